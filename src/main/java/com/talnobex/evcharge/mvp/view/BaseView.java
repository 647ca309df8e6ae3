/*
 * Root of all the view contracts here; each implementer exposes a CompositeDisposable for its
 * RxJava disposables.
 */
package com.talnobex.evcharge.mvp.view;

import io.reactivex.disposables.CompositeDisposable;

public interface BaseView {

    /**
     * 获取CompositeSubscription(观察者集合)
     * @return 观察者集合
     */
    CompositeDisposable getCompositeSubscription();
}
