/*
 * Dagger module that supplies an ApiClient by returning ApiClient.getInstance() each time one is
 * requested.
 */
package com.talnobex.evcharge.di;

import com.talnobex.evcharge.api.ApiClient;

import dagger.Module;
import dagger.Provides;

/**
 * 生成Service对象的module类
 *
 */
@Module
public class AppModule {

    @Provides
    protected ApiClient provideService() {
        return ApiClient.getInstance();
    }
}
