/*
 * Declares no members; it serves only as a type.
 */
package com.talnobex.evcharge.presenter;

public interface EmptyContract {
}
