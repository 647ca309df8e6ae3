/*
 * Adds no callbacks beyond BaseView, so implementers only supply the CompositeDisposable accessor.
 */
package com.talnobex.evcharge.mvp.view;

public interface EmptyView extends BaseView{
}
