/*
 * Opens the welcome screen against a BackendStub on the port of the evcharge.api.base system
 * property. It then polls the Sugar database until an AppUrlSettingInfo row appears, and checks
 * that the row holds the stub's base URL and version 1.
 */
package com.talnobex.evcharge.api;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.os.Looper;

import com.orm.SugarRecord;
import com.talnobex.evcharge.database.entity.AppUrlSettingInfo;
import com.talnobex.evcharge.ue.ui.WelcomeActivity;

import backend.BackendStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The welcome screen asks the backend for the app-URL setting and TTApplication keeps it. */
@RunWith(RobolectricTestRunner.class)
public class AppUrlSettingTest {
    /**
     * Started before and stopped after each test, so every test gets its own server on the same
     * port.
     */
    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        // Only the port of the configured base is reused, so the app's configured API address
        // reaches this server. The property must be set, or URI.create fails on null.
        backend = BackendStub.start(java.net.URI.create(System.getProperty("evcharge.api.base")).getPort());
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void welcomeStoresUrlSettingFromBackend() throws Exception {
        // Granted before setup, because the next call creates and resumes the activity in one
        // step.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // Polls up to 100 times at 100 ms, about 10 seconds. Each round runs queued main-looper
        // tasks, so work posted to the main thread can store the row. The loop stops early once a
        // row exists.
        for (int i = 0; i < 100 && SugarRecord.first(AppUrlSettingInfo.class) == null; i++) {
            Thread.sleep(100);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        // If polling timed out, stored is null and the next line fails with a NullPointerException
        // rather than an assertion message.
        AppUrlSettingInfo stored = SugarRecord.first(AppUrlSettingInfo.class);
        assertEquals(backend.baseUrl(), stored.getApiUrl());
        assertEquals("1", stored.getVersion());
    }
}
