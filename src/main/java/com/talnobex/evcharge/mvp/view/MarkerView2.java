/*
 * Declares no methods of its own, so implementers need only satisfy BaseView's contract.
 */
package com.talnobex.evcharge.mvp.view;

public interface MarkerView2 extends BaseView {
}
