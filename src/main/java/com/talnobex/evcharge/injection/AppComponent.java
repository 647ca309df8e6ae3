package com.talnobex.evcharge.injection;

import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.di.AppModule;
import com.talnobex.evcharge.di.ContextModule;

import dagger.Component;

/**
 * The app-level component. The screen components depend on it for the shared ApiClient.
 */
@Component(
        modules = {AppModule.class, ContextModule.class}
)
public interface AppComponent {
    // Exposed so dependent screen components can receive the shared ApiClient from this component.
    ApiClient apiClient();
}
