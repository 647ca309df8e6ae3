/*
 * Drives registration from the login screen against the in-process backend. It asks for a code and
 * reads the code the backend stored for the phone. It submits a wrong code and then the right one.
 * It then logs in with the new account through LoginTest's helper.
 */
package com.talnobex.evcharge.ue.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.ue.Device;

import backend.BackendStub;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A new account registers with the code that the backend sent to its phone, then logs in; a wrong code is refused. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    /**
     * The same number is registered here and logged in with at the end, so the final account check
     * compares against it.
     */
    private static final String PHONE = "13900000002";
    private BackendStub backend;

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Types the code and the fixed password "246810", which the closing login reuses, and lets the
     * device settle before tapping register.
     */
    private static void submit(RegisterActivity register, String code) throws InterruptedException {
        ((EditText) register.findViewById(R.id.auth_code_edit)).setText(code);
        ((EditText) register.findViewById(R.id.passwd_edit)).setText("246810");
        Device.settle(11);
        register.findViewById(R.id.register_btn).performClick();
    }

    @Test
    public void registerWithTheSentCodeThenLogIn() throws Exception {
        backend = Device.backend();
        LoginActivity login = LoginTest.open();
        login.findViewById(R.id.register_account).performClick();
        RegisterActivity register = Device.follow(login, RegisterActivity.class).get();
        ((EditText) register.findViewById(R.id.phone_edit)).setText(PHONE);
        register.findViewById(R.id.auth_code_btn).performClick();
        // The backend holds the code only after it has handled the send-code request, so the test
        // polls for it rather than reading it at once.
        Device.until(() -> backend.account.code(PHONE) != null);
        String code = backend.account.code(PHONE);

        // Picks a code that cannot match: "111111" if the sent code is "000000", otherwise
        // "000000" (a sent "482913" gives "000000"). The backend removes a code only on a match,
        // so the real code still works on the next submit.
        submit(register, code.equals("000000") ? "111111" : "000000");
        Device.until(() -> "wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("wrong verification code", ShadowToast.getTextOfLatestToast());
        submit(register, code);
        // A successful registration finishes the register activity.
        Device.until(register::isFinishing);
        assertTrue(register.isFinishing());

        // The login activity is still open beneath, so it takes the new phone and password
        // directly.
        LoginTest.submit(login, PHONE, "246810");
        Device.until(login::isFinishing);
        assertTrue(TTApplication.getInstance().isLoggedIn());
        assertEquals(PHONE, TTApplication.getInstance().getCurrentUser().getAccount());
    }
}
