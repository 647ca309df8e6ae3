package com.talnobex.evcharge.ue.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.EditText;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.ue.Device;
import com.talnobex.evcharge.ue.ui.home.HomeActivity;

import backend.BackendStub;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** The personal tab asks for a login; the screen catches empty fields, the backend refuses a wrong password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private BackendStub backend;

    @After
    public void tearDown() {
        // Stops the backend so it does not outlive the test.
        backend.stop();
    }

    /** Fills the login form and taps the button, after the second that its click throttle drops. */
    static void submit(LoginActivity login, String phone, String password) throws InterruptedException {
        ((EditText) login.findViewById(R.id.account_edit)).setText(phone);
        ((EditText) login.findViewById(R.id.passwd_edit)).setText(password);
        ((CheckBox) login.findViewById(R.id.login_agreement_check)).setChecked(true);
        // Every submit waits here, so calls in quick succession are not swallowed by the click
        // throttle.
        Device.settle(11);
        login.findViewById(R.id.login_btn).performClick();
    }

    /** Opens the home screen of a device that is not logged in, and the login screen that its personal tab asks for. */
    static LoginActivity open() throws InterruptedException {
        // Gives the device a known ANDROID_ID before the home screen starts.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "android-1");
        HomeActivity home = Device.home(Device.SHANGHAI);
        // Clears earlier starts, so the next started activity followed is the one the personal tab
        // opens.
        Shadows.shadowOf(home).clearNextStartedActivities();
        // Robolectric's TabHost reports no first tab as Android's does when it is added
        home.tabHostView.setCurrentTab(0);
        // Tab 2 is the personal tab, which asks a logged-out user to log in.
        home.tabHostView.setCurrentTab(2);
        Device.settle(5);
        return Device.follow(home, LoginActivity.class).get();
    }

    @Test
    public void logInFromThePersonalTab() throws Exception {
        backend = Device.backend();
        LoginActivity login = open();

        // Empty fields are refused on the screen with a toast. The wrong password goes to the
        // backend, hence the wait for its toast.
        submit(login, "", "123456");
        assertEquals(login.getString(R.string.login_phone_null_text), ShadowToast.getTextOfLatestToast());
        submit(login, "13800000001", "");
        assertEquals(login.getString(R.string.passwd_null_text), ShadowToast.getTextOfLatestToast());
        submit(login, "13800000001", "654321");
        Device.until(() -> "wrong password".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("wrong password", ShadowToast.getTextOfLatestToast());

        submit(login, "13800000001", "123456");
        Device.until(login::isFinishing);
        assertTrue(TTApplication.getInstance().isLoggedIn());
        // u1001 is the id that the backend gives this phone's account.
        assertEquals("u1001", TTApplication.getInstance().getLoginUserId());
    }
}
