package com.talnobex.evcharge.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.os.Looper;
import android.provider.Settings;

import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.database.entity.UserAccount;
import com.talnobex.evcharge.util.PasswordEncoder;

import backend.BackendStub;

import io.reactivex.disposables.CompositeDisposable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** TTApplication logs a stored account in at start; a stored password the backend refuses logs it out. */
@RunWith(RobolectricTestRunner.class)
public class AutoLoginTest {
    private BackendStub backend;
    private TTApplication app;

    @Before
    public void setUp() throws Exception {
        // The stub runs on the port the app's API base points at.
        backend = BackendStub.start(java.net.URI.create(System.getProperty("evcharge.api.base")).getPort());
        app = TTApplication.getInstance();
        // a device: it has an id, and the app may read the phone state
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "android-1");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private void autoLogin(String password) throws Exception {
        UserAccount user = new UserAccount();
        user.setAccount("13800000001");
        // Stored encoded, as the app keeps it; the stub accepts 123456 for this account.
        user.setPassword(PasswordEncoder.encode(password));
        // Status "1" marks the stored account as logged in, which is what autoLogin picks up.
        user.setLoginStatus("1");
        user.save();
        // as the welcome screen does: the first call finds the device id, the second logs in
        app.autoLogin(new CompositeDisposable());
        app.autoLogin(new CompositeDisposable());
        // Waits about 10 s at most, until the login succeeds or the refused account is cleared.
        for (int i = 0; i < 100 && !app.isLoggedIn() && app.getCurrentUser() != null; i++) {
            Thread.sleep(100);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void storedAccountLogsIn() throws Exception {
        autoLogin("123456");
        assertTrue(app.isLoggedIn());
        // u1001 is the user id the stub gives this account.
        assertEquals("u1001", app.getLoginUserId());
    }

    @Test
    public void wrongStoredPasswordIsRefused() throws Exception {
        autoLogin("654321");
        // A refused password clears the current user entirely, not just the logged-in flag.
        assertNull(app.getCurrentUser());
    }
}
