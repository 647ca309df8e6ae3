/*
 * Builds the app-level component by hand. The nested Builder collects AppModule and ContextModule,
 * build validates them, and the private constructor turns the AppModule into a Provider of
 * ApiClient through ServiceFactory.create. apiClient then asks that provider for a value on each
 * call.
 */
package com.talnobex.evcharge.injection;

import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.di.AppModule;
import com.talnobex.evcharge.di.ContextModule;
import com.talnobex.evcharge.di.ServiceFactory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implementation of AppComponent, built once by TTApplication from its two modules.
 */
public final class AppComponentBuilder implements AppComponent {
    private Provider<ApiClient> provideServiceProvider;

    private AppComponentBuilder(Builder builder) {
        this.provideServiceProvider = ServiceFactory.create(builder.appModule);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public ApiClient apiClient() {
        return provideServiceProvider.get();
    }

    public static final class Builder {
        private AppModule appModule;

        private ContextModule contextModule;

        private Builder() {
        }

        public AppComponent build() {
            // AppModule is optional and defaults to a new instance here. ContextModule must be
            // supplied through contextModule, otherwise build throws IllegalStateException.
            if (appModule == null) {
                this.appModule = new AppModule();
            }
            if (contextModule == null) {
                throw new IllegalStateException(ContextModule.class.getCanonicalName() + " must be set");
            }
            return new AppComponentBuilder(this);
        }

        public Builder appModule(AppModule appModule) {
            // Preconditions.checkNotNull rejects null modules in the setter, so build can only
            // meet a module that was never set, never an explicit null.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder contextModule(ContextModule contextModule) {
            this.contextModule = Preconditions.checkNotNull(contextModule);
            return this;
        }
    }
}
