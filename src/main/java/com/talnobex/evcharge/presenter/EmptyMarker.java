/*
 * Declares no methods, so a type can implement it without adding any behaviour.
 */
package com.talnobex.evcharge.presenter;

public interface EmptyMarker {
}
