/*
 * Separate Dagger component, also fed by AppComponent, whose only job is injecting
 * ServerHomeFragment.
 */
package com.talnobex.evcharge.injection;

import com.talnobex.evcharge.ue.ui.serverhome.ServerHomeFragment;

import dagger.Component;

@Component(
        dependencies = AppComponent.class
)
public interface FragmentComponent {
    ServerHomeFragment inject(ServerHomeFragment fragment);
}
