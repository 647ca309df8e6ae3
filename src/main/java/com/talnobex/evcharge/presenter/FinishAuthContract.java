/*
 * Declares an empty interface with no methods to implement.
 */
package com.talnobex.evcharge.presenter;

public interface FinishAuthContract
{
}
