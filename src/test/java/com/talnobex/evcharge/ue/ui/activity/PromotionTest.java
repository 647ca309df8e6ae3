/*
 * Robolectric test of the promotions flow. It starts a backend stub and a logged-in home screen,
 * opens the promotions list, and picks its one promotion. On the detail screen it checks the two
 * sub-activities. The first row's button must start RechargeActivity, and the second must start
 * the stations map and finish the detail screen. Teardown stops the stub and clears the location
 * property.
 */
package com.talnobex.evcharge.ue.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.app.personal.RechargeActivity;
import com.talnobex.evcharge.ue.Device;
import com.talnobex.evcharge.ue.ui.home.HomeActivity;
import com.talnobex.evcharge.ue.ui.map.StationsMapActivity;
import com.talnobex.evcharge.util.DialogManager;

import backend.BackendStub;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The home screen's promotions: the list, a promotion's sub-activities, and where their buttons lead. */
@RunWith(RobolectricTestRunner.class)
public class PromotionTest {
    /**
     * Assigned in the test body; `tearDown` stops it after every test.
     */
    private BackendStub backend;

    @After
    public void tearDown() {
        backend.stop();
        // The location property is cleared so a value set during this test does not reach later
        // tests.
        System.clearProperty("evcharge.location");
    }

    @Test
    public void promotionDetailLeadsToRechargeAndStations() throws Exception {
        backend = Device.backend();
        HomeActivity home = Device.loggedInHome();
        // Clearing the started-activity queue means the next intent `follow` checks is the one the
        // promotions button starts.
        Shadows.shadowOf(home).clearNextStartedActivities();
        home.findViewById(R.id.busnessActivity).performClick();
        ActyListActivity list = Device.follow(home, ActyListActivity.class).get();
        ListView promotions = list.findViewById(R.id.accounts_list);
        // The list loads asynchronously, so the test waits for rows before checking there is
        // exactly one.
        Device.until(() -> promotions.getAdapter().getCount() > 0);
        assertEquals(1, promotions.getAdapter().getCount());
        promotions.performItemClick(null, 0, 0);

        ActyDetailActivity detail = Device.follow(list, ActyDetailActivity.class).get();
        ListView activities = detail.findViewById(R.id.activity_list);
        // Waits for both sub-activities of the promotion to load.
        Device.until(() -> activities.getAdapter().getCount() == 2);
        // the spinner that the activities' query showed goes with its reply
        assertFalse(DialogManager.getLoadingDialog().isShowing());
        assertEquals("Service fee halved 00:00-08:00", ((TextView) detail.findViewById(R.id.activity_desc)).getText().toString());
        // Passing a null convert view makes the adapter build a new row, which can then be
        // inspected and clicked.
        View recharge = activities.getAdapter().getView(0, null, activities);
        assertEquals("Recharge now", ((TextView) recharge.findViewById(R.id.ok_btn)).getText().toString());
        recharge.findViewById(R.id.ok_btn).performClick();
        // Follows RechargeActivity to check that it was the activity started.
        Device.follow(detail, RechargeActivity.class);

        activities.getAdapter().getView(1, null, activities).findViewById(R.id.ok_btn).performClick();
        // The second row's button must open the stations map and also finish the detail screen.
        Intent map = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(StationsMapActivity.class.getName(), map.getComponent().getClassName());
        assertTrue(detail.isFinishing());
    }
}
