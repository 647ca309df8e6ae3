package com.talnobex.evcharge.app.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.ue.Device;
import com.talnobex.evcharge.ue.ui.home.HomeActivity;
import com.talnobex.evcharge.ue.ui.user.LoginActivity;

import backend.BackendStub;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The personal tab shows the logged-in user from the backend; logging out in settings shows it logged out. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterTest {
    private BackendStub backend;

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Switches the home screen to its personal tab and returns the tab's fragment. */
    public static PersonalCenterFragment personalTab(HomeActivity home) throws InterruptedException {
        // Robolectric's TabHost reports no first tab as Android's does when it is added
        home.tabHostView.setCurrentTab(0);
        // Index 2 is the personal tab.
        home.tabHostView.setCurrentTab(2);
        // Lets the tab's fragment attach and start loading before it is looked up.
        Device.settle(5);
        // The tab's fragment is tagged with the decimal id of R.string.personal, not the string's
        // text.
        return (PersonalCenterFragment) home.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.string.personal));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheUserAndLogsOutFromSettings() throws Exception {
        backend = Device.backend();
        HomeActivity home = Device.loggedInHome();
        View root = personalTab(home).getView();
        // Waits for the stub's user data; 120, the name and the phone number are its values for
        // u1001.
        Device.until(() -> "120".equals(text(root, R.id.jifen)));
        assertEquals("120", text(root, R.id.jifen));
        assertEquals("Driver One", text(root, R.id.user_name));
        assertEquals("13800000001", text(root, R.id.user_number));
        // Checks only that the balance contains 100, whatever its formatting.
        assertTrue(text(root, R.id.balance).contains("100"));
        // the unused coupons of the user's two coupon activities (2 and 0)
        assertEquals("2", text(root, R.id.card_case));

        root.findViewById(R.id.setting_rl).performClick();
        SettingActivity settings = Device.follow(home, SettingActivity.class).get();
        settings.findViewById(R.id.logout_btn).performClick();
        Device.until(settings::isFinishing);
        assertFalse(TTApplication.getInstance().isLoggedIn());
        // Once logged out, the tab shows the sampleTextMoney placeholder in R.id.jifen.
        assertEquals(home.getString(R.string.sampleTextMoney), text(root, R.id.jifen));
        // Cleared so the next started activity is the one the logged-out tab opens.
        Shadows.shadowOf(home).clearNextStartedActivities();
        personalTab(home);
        // While logged out, choosing the personal tab leaves tab 0 selected and opens
        // LoginActivity.
        assertEquals(0, home.tabHostView.getCurrentTab());
        assertEquals(LoginActivity.class.getName(),
                Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
