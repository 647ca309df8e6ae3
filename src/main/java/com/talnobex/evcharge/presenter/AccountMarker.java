/*
 * Declares an empty interface with no methods, so implementing it requires nothing.
 */
package com.talnobex.evcharge.presenter;

public interface AccountMarker {}
