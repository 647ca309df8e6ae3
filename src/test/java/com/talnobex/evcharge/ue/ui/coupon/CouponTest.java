/*
 * Opens the coupon list from a logged-in user's personal center. It checks that the three tabs
 * carry counts from the backend's coupons and that the first tab's list holds two rows. It also
 * checks that tapping a row's info field opens the coupon's rule screen with its content, type and
 * amounts. The tab helper reads each title from the tab's custom view, so the test waits until
 * that view exists. tearDown also clears the evcharge.location system property.
 */
package com.talnobex.evcharge.ue.ui.coupon;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talnobex.evcharge.R;
import com.talnobex.evcharge.app.personal.RechargeTest;
import com.talnobex.evcharge.ue.Device;
import com.talnobex.evcharge.ue.ui.home.HomeActivity;
import com.talnobex.evcharge.ue.ui.view.PullToRefreshListView;

import backend.BackendStub;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The personal center's coupon entry: tabs counted from the backend's coupons, and a coupon's rules. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {
    private BackendStub backend;

    @After
    public void tearDown() {
        backend.stop();
        // Cleared after each test so a value left in this JVM-wide property cannot reach later
        // tests.
        System.clearProperty("evcharge.location");
    }

    private static String tab(TabLayout tabs, int position) {
        // Reads the title from the tab's custom view, so it fails with a null pointer if the tab
        // has none yet.
        return ((TextView) tabs.getTabAt(position).getCustomView().findViewById(R.id.tv_tab_title)).getText().toString();
    }

    @Test
    public void couponTabsAreCountedAndACouponOpens() throws Exception {
        backend = Device.backend();
        HomeActivity home = Device.loggedInHome();
        RechargeTest.tapPersonalEntry(home, R.id.ll_card_case);
        CouponListActivity coupons = Device.follow(home, CouponListActivity.class).get();
        TabLayout tabs = coupons.findViewById(R.id.viewpagertab);
        // Waits for the three tabs and for the first tab's custom view, because tab() reads its
        // title from there.
        Device.until(() -> tabs.getTabCount() == 3 && tabs.getTabAt(0).getCustomView() != null);
        // The total matches the other two tabs: 3 used plus 2 unused makes 5.
        assertEquals("All (5)", tab(tabs, 0));
        assertEquals("Used (3)", tab(tabs, 1));
        assertEquals("Unused (2)", tab(tabs, 2));

        ViewPager pager = coupons.findViewById(R.id.viewpager);
        // Position 0 is the All tab, whose fragment holds the list checked below.
        CouponListFragment all = (CouponListFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        ListView list = ((PullToRefreshListView) all.getView().findViewById(R.id.plistview)).getRefreshableView();
        // Header views are subtracted from the adapter count, so 2 counts coupon rows only.
        assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount());
        // The row view is built through the adapter rather than found on screen; clicking its
        // coupon info field opens the detail.
        list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.coupon_info_tv).performClick();
        CouponInfoActivity info = Device.follow(coupons, CouponInfoActivity.class).get();
        TextView content = info.findViewById(R.id.activity_content_tv);
        // The rule text is filled in after the detail loads, so empty text means not yet loaded.
        Device.until(() -> content.getText().length() > 0);
        assertEquals("Recharge 100 yuan or more and get a 10 yuan coupon.", content.getText().toString());
        assertEquals("Recharge coupon", ((TextView) info.findViewById(R.id.coupon_type_tv)).getText().toString());
        // Amounts are shown with two decimal places, so 2 becomes 2.00.
        assertEquals("Available: 2.00", ((TextView) info.findViewById(R.id.use_tv)).getText().toString());
        assertEquals("Total: 3.00", ((TextView) info.findViewById(R.id.total_tv)).getText().toString());
    }
}
