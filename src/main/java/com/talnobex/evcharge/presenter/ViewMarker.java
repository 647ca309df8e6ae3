/*
 * Empty marker interface that ChargeView extends; it declares no methods.
 */
package com.talnobex.evcharge.presenter;

public interface ViewMarker {

}
