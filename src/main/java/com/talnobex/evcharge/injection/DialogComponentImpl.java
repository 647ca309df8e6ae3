/*
 * Builds a small injection graph for ServerHomeFragment: an ApiClient read from AppComponent feeds
 * a PileJoinPresenter factory, and a members injector places that presenter provider into the
 * fragment. It follows ActivityComponentImpl's layout, with a private AppServiceProvider and a
 * builder that must be given an AppComponent through inject before build.
 */
package com.talnobex.evcharge.injection;

import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.presenter.PileJoinPresenter;
import com.talnobex.evcharge.presenter.PileJoinPresenter_Factory;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DialogComponentImpl implements FragmentComponent {
    private Provider<ApiClient> appService;

    /**
     * Assigned in initialize only after appService, because the factory keeps the provider value
     * it is handed.
     */
    private Provider<PileJoinPresenter> dialogRepositoryProvider;

    private dagger.MembersInjector<com.talnobex.evcharge.ue.ui.serverhome.ServerHomeFragment> dialogInjector;

    public static DialogComponentBuilder newBuilder() {
        return new DialogComponentBuilder();
    }

    private DialogComponentImpl(DialogComponentBuilder builder) {
        this.initialize(builder);
    }


    @SuppressWarnings("unchecked")
    private void initialize(final DialogComponentBuilder builder) {
        this.appService = new AppServiceProvider(builder.appService);
        this.dialogRepositoryProvider = PileJoinPresenter_Factory.create(MembersInjectors.noOp(), appService);
        this.dialogInjector = com.talnobex.evcharge.ue.ui.serverhome.ServerHomeFragment_MembersInjector.create(dialogRepositoryProvider);
    }

    @Override
    public com.talnobex.evcharge.ue.ui.serverhome.ServerHomeFragment inject(com.talnobex.evcharge.ue.ui.serverhome.ServerHomeFragment homeFragment) {
        dialogInjector.injectMembers(homeFragment);
        return homeFragment;
    }

    private static class AppServiceProvider implements Provider<ApiClient> {
        private final AppComponent dependency;

        AppServiceProvider(AppComponent dependency) {
            this.dependency = dependency;
        }

        @Override
        public ApiClient get() {
            // Asks AppComponent for the client on every call without caching it; a null result
            // throws NullPointerException with this message.
            return Preconditions.checkNotNull(dependency.apiClient(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class DialogComponentBuilder {
        private AppComponent appService;

        private DialogComponentBuilder() {
        }

        public FragmentComponent build() {
            // Building without inject throws IllegalStateException naming AppComponent.
            if (appService == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName()
                        + " must be set");
            }

            return new DialogComponentImpl(this);
        }

        /**
         * Rejects null at once through Preconditions; calling it again replaces the earlier
         * AppComponent.
         */
        public DialogComponentBuilder inject(AppComponent appService) {
            this.appService = Preconditions.checkNotNull(appService);
            return this;
        }
    }
}
