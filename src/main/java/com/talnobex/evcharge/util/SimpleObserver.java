package com.talnobex.evcharge.util;

/**
 * Adapter with empty subscribe, complete and error handlers, so errors are silently ignored.
 * Subclasses supply onNext.
 */
public abstract class SimpleObserver<T> implements g.a.e0 {

    @Override
    public void onSubscribe(@g.a.o0.f_2 g.a.p0.c_2 d) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(@g.a.o0.f_2 Throwable e) {

    }
}
