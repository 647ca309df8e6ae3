/*
 * Opens the home screen at Shanghai, then removes the active network and later restores a
 * connected Wi-Fi one through the ConnectivityManager shadow. After each change it sends
 * CONNECTIVITY_ACTION and waits until TTApplication.isNetworkAvailable reflects the new state.
 */
package com.talnobex.evcharge.receiver;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.ue.Device;
import com.talnobex.evcharge.ue.ui.home.HomeActivity;

import backend.BackendStub;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Losing and regaining the network, as the system broadcasts it, changes what the app reports. */
@RunWith(RobolectricTestRunner.class)
public class NetworkBroadcastReceiverTest {
    private BackendStub backend;

    @After
    public void tearDown() {
        backend.stop();
        // Device.home sets this property; clearing it keeps the position out of later tests.
        System.clearProperty("evcharge.location");
    }

    @Test
    public void losingAndRegainingTheNetworkIsSeen() throws Exception {
        backend = Device.backend();
        HomeActivity home = Device.home(Device.SHANGHAI);
        ConnectivityManager manager = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        assertTrue(TTApplication.isNetworkAvailable());
        // A null active network means no connection; the broadcast that follows announces the
        // change.
        Shadows.shadowOf(manager).setActiveNetworkInfo(null);
        home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Device.until(() -> !TTApplication.isNetworkAvailable());
        assertFalse(TTApplication.isNetworkAvailable());
        // Connected network info: type TYPE_WIFI, subtype 0, available, state CONNECTED.
        Shadows.shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Device.until(TTApplication::isNetworkAvailable);
        assertTrue(TTApplication.isNetworkAvailable());
    }
}
