/*
 * Declares no methods, so any class can implement it without adding code.
 */
package com.talnobex.evcharge.presenter;

public interface PlaceholderView {
}
