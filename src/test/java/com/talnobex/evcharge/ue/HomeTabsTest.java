package com.talnobex.evcharge.ue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.ue.ui.home.HomeActivity;
import com.talnobex.evcharge.ue.ui.serverhome.ServerHomeFragment;
import com.talnobex.evcharge.ue.ui.user.LoginActivity;

import backend.BackendStub;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The home tabs switch; the personal tab asks a logged-out user to log in and stays where it was. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
    private BackendStub backend;

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty("evcharge.location");
    }

    @Test
    public void tabsSwitchAndPersonalTabWantsLogin() throws Exception {
        backend = Device.backend();
        HomeActivity home = Device.home(Device.SHANGHAI);
        Shadows.shadowOf(home).clearNextStartedActivities();
        home.tabHostView.setCurrentTab(1);
        Device.settle(5);
        assertTrue(home.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.string.title_server))
                instanceof ServerHomeFragment);
        home.tabHostView.setCurrentTab(2);
        Device.settle(5);
        assertEquals(1, home.tabHostView.getCurrentTab());
        assertEquals(LoginActivity.class.getName(),
                Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
