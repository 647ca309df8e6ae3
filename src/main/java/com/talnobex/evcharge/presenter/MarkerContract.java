/*
 * Declares no methods, so implementing it adds only the type.
 */
package com.talnobex.evcharge.presenter;

public interface MarkerContract {

}
