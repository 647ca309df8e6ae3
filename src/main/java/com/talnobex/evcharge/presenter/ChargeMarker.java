/*
 * Declares an empty interface with no methods, so implementers need add nothing.
 */
package com.talnobex.evcharge.presenter;

public interface ChargeMarker {}
