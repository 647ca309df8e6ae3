/*
 * Declares an empty interface that has no methods to implement.
 */
package com.talnobex.evcharge.presenter;

public interface EmptyMarker2 {
}
