/*
 * Callback base class that hands one boolean result to doCallBack.
 */
package com.talnobex.evcharge.util;

public abstract class BooleanCallback {

    public abstract void doCallBack(boolean flag);
}
