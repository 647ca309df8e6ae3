/*
 * Declares one callback that takes the distance as a boxed Double, so the implementation may
 * receive null.
 */
package com.talnobex.evcharge.mvp.view;

public interface DistanceView extends BaseView {

    void showDistance(Double distance);

}
