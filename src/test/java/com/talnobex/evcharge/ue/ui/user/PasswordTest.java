/*
 * Tests of resetting the password, run against a BackendStub that each test starts and tearDown
 * stops. reset reads the phone shown on the screen, asks for a code, waits for the backend to
 * record a code for that phone, types that code and the new password twice, submits, and waits for
 * the screen to finish. One test starts from the login screen and logs in with the new password.
 * The other starts from settings and checks that the locally stored account holds the encoded new
 * password.
 */
package com.talnobex.evcharge.ue.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.app.personal.PersonalCenterTest;
import com.talnobex.evcharge.app.personal.SettingActivity;
import com.talnobex.evcharge.database.entity.UserAccount;
import com.talnobex.evcharge.ue.Device;
import com.talnobex.evcharge.ue.ui.home.HomeActivity;
import com.talnobex.evcharge.ue.ui.view.dialog.LoadingDialog;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.PasswordEncoder;

import backend.BackendStub;

import com.orm.SugarRecord;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The password is reset with the code that the backend sent, from the login screen and from settings. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    private BackendStub backend;

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Asks for a code for the phone that the screen shows and resets the password with it. */
    private void reset(PasswordActivity screen, String password) throws InterruptedException {
        // The code is looked up for the same phone the screen sends, read before the click.
        String phone = ((EditText) screen.findViewById(R.id.phone_edit)).getText().toString();
        screen.findViewById(R.id.auth_code_btn).performClick();
        // Waits until the backend has issued a code for that phone, so the typed code matches the
        // one it checks.
        Device.until(() -> backend.account.code(phone) != null);
        ((EditText) screen.findViewById(R.id.auth_code_edit)).setText(backend.account.code(phone));
        ((EditText) screen.findViewById(R.id.passwd_edit)).setText(password);
        ((EditText) screen.findViewById(R.id.conf_edit)).setText(password);
        Device.settle(11);
        screen.findViewById(R.id.reset_passwd_btn).performClick();
        // The screen finishing is taken as the reset being accepted.
        Device.until(screen::isFinishing);
    }

    @Test
    public void resetFromTheLoginScreenThenLogIn() throws Exception {
        backend = Device.backend();
        LoginActivity login = LoginTest.open();
        ((EditText) login.findViewById(R.id.account_edit)).setText("13800000001");
        login.findViewById(R.id.forget_passwd).performClick();
        PasswordActivity screen = Device.follow(login, PasswordActivity.class).get();
        // no code is asked for without a phone, and the screen stays usable
        ((EditText) screen.findViewById(R.id.phone_edit)).setText("");
        LoadingDialog earlier = DialogManager.getLoadingDialog();
        screen.findViewById(R.id.auth_code_btn).performClick();
        assertEquals(screen.getString(R.string.account_null_text), ShadowToast.getTextOfLatestToast());
        // The loading dialog is still the same instance, so the empty phone started no request.
        assertSame(earlier, DialogManager.getLoadingDialog());
        ((EditText) screen.findViewById(R.id.phone_edit)).setText("13800000001");
        Device.settle(11);
        reset(screen, "654321");

        // Logging in with the new password shows that the backend accepted the reset.
        LoginTest.submit(login, "13800000001", "654321");
        Device.until(login::isFinishing);
        assertTrue(TTApplication.getInstance().isLoggedIn());
    }

    @Test
    public void resetFromSettings() throws Exception {
        backend = Device.backend();
        HomeActivity home = Device.loggedInHome();
        PersonalCenterTest.personalTab(home).getView().findViewById(R.id.setting_rl).performClick();
        SettingActivity settings = Device.follow(home, SettingActivity.class).get();
        settings.findViewById(R.id.rest_password).performClick();
        PasswordActivity screen = Device.follow(settings, PasswordActivity.class).get();
        // Opened from settings, the screen starts with the logged-in account's phone already
        // filled in.
        assertEquals("13800000001", ((EditText) screen.findViewById(R.id.phone_edit)).getText().toString());
        reset(screen, "135790");

        UserAccount stored = SugarRecord.find(UserAccount.class, "ACCOUNT = ?", "13800000001").get(0);
        // The stored password is compared with PasswordEncoder's encoding of the new one, not with
        // the plain text.
        assertEquals(PasswordEncoder.encode("135790"), stored.getPassword());
    }
}
