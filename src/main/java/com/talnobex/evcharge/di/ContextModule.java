/*
 * Dagger module that keeps the Context passed to its constructor and provides that same object on
 * every request.
 */
package com.talnobex.evcharge.di;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

/**
 * 存储Context对象的module类
 *
 */
@Module
public class ContextModule {

    private Context context;

    public ContextModule(Context context) {
        this.context = context;
    }

    @Provides
    public Context getContext() {
        return context;
    }
}
