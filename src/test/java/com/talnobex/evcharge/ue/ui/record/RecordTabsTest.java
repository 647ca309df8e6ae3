/*
 * Opens the records tabs from the home menu with the unchanged seeded data and checks the first
 * row of each tab's list. Each list loads on its own, so every check first waits with until for
 * the expected row count. The charges tab pages: the first load shows 20 rows, and dragging past
 * the end loads the rest, 25 in all.
 */
package com.talnobex.evcharge.ue.ui.record;

import static com.talnobex.evcharge.ue.ui.record.RecordScreens.list;
import static com.talnobex.evcharge.ue.ui.record.RecordScreens.pullUp;
import static com.talnobex.evcharge.ue.ui.record.RecordScreens.row;
import static com.talnobex.evcharge.ue.ui.record.RecordScreens.rows;
import static com.talnobex.evcharge.ue.ui.record.RecordScreens.tapMenu;
import static com.talnobex.evcharge.ue.ui.record.RecordScreens.text;
import static com.talnobex.evcharge.ue.ui.record.RecordScreens.until;
import static org.junit.Assert.assertEquals;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.ue.Device;
import com.talnobex.evcharge.ue.ui.home.HomeActivity;
import com.talnobex.evcharge.ue.ui.view.PullToRefreshListView;

import backend.BackendStub;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** "我的记录" on the home menu opens the records tabs: charges (paged), recharges, points and bookings. */
@RunWith(RobolectricTestRunner.class)
public class RecordTabsTest {
    /**
     * Started by the test and stopped in tearDown after it.
     */
    private BackendStub backend;

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty("evcharge.location");
    }

    @Test
    public void tabsListTheUsersRecordsPaged() throws Exception {
        backend = Device.backend();
        HomeActivity home = Device.loggedInHome();
        tapMenu(home, "我的记录");
        MyRecordActivity records = Device.follow(home, MyRecordActivity.class).get();

        PullToRefreshListView charges = list(records, 0);
        // 20 is the first page; rows leaves out the list's header and footer views.
        until(() -> rows(charges) == 20);
        assertEquals(20, rows(charges));
        assertEquals("Xujiahui Station SH0003-1", text(row(charges, 0), R.id.name_tv));
        assertEquals("1小时15分钟 ¥15.20", text(row(charges, 0), R.id.use_time_tv));
        // Dragging past the end asks for the next page, which adds 5 rows here.
        pullUp(charges);
        until(() -> rows(charges) == 25);
        assertEquals(25, rows(charges));

        // list turns the pager to tab 1 before reading its list, so each tab's load starts only
        // when it is shown.
        PullToRefreshListView recharges = list(records, 1);
        until(() -> rows(recharges) == 3);
        assertEquals("+¥30.00", text(row(recharges, 0), R.id.data_tv));
        PullToRefreshListView points = list(records, 2);
        until(() -> rows(points) == 2);
        // The points row joins a signed amount with the app's points label string.
        assertEquals("-50" + records.getString(R.string.integral_text), text(row(points, 0), R.id.data_tv));
        PullToRefreshListView bookings = list(records, 3);
        until(() -> rows(bookings) == 2);
        assertEquals("Xujiahui Station", text(row(bookings, 0), R.id.station_tv));
    }
}
