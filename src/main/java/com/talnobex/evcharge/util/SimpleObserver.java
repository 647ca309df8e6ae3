/*
 * Observer base with empty onSubscribe, onComplete and onError, so subclasses only implement
 * onNext; errors are ignored unless a subclass overrides onError.
 */
package com.talnobex.evcharge.util;

public abstract class SimpleObserver<T> implements io.reactivex.Observer<T> {

    @Override
    public void onSubscribe(@io.reactivex.annotations.NonNull io.reactivex.disposables.Disposable d) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(@io.reactivex.annotations.NonNull Throwable e) {

    }
}
