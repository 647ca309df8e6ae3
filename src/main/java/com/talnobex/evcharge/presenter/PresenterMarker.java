/*
 * Declares no methods; implementers only gain the PresenterMarker type.
 */
package com.talnobex.evcharge.presenter;

public interface PresenterMarker {

}
