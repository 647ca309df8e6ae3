package com.talnobex.evcharge.ue.ui.onecard;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.ue.Device;
import com.talnobex.evcharge.ue.ui.home.HomeActivity;
import com.talnobex.evcharge.ue.ui.order.ChargingWSActivity;
import com.talnobex.evcharge.user.ui.car.HomeMenuEntry;
import com.talnobex.evcharge.util.AppUrlUtil;

import backend.BackendStub;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The home menu's "充电订单" with two orders at connected guns: the tabs all, charging and waiting to unplug, and a card order's detail. */
@RunWith(RobolectricTestRunner.class)
public class CardChargeOrdersTest {
    private BackendStub backend;

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty("evcharge.location");
    }

    /** The guns listed on a tab. */
    private static List<String> guns(Fragment tab) {
        RecyclerView list = tab.getView().findViewById(R.id.mAllView);
        List<String> guns = new ArrayList<>();
        // Only laid-out rows are children, which covers the two orders here.
        for (int i = 0; i < list.getChildCount(); i++) {
            guns.add(((TextView) list.getChildAt(i).findViewById(R.id.gun_name_tv)).getText().toString());
        }
        return guns;
    }

    @Test
    public void tabsListTheOrdersOfTheirStateAndACardOrderOpensItsDetail() throws Exception {
        backend = Device.backend();
        HomeActivity home = HomeMenuEntry.tap("充电订单");
        OneCardActivity orders = Device.follow(home, OneCardActivity.class).get();
        // the push socket's address, which the welcome screen asks for at the start
        TTApplication.getInstance().initStorageDirectories(home, home.getCompositeSubscription());
        Device.until(() -> AppUrlUtil.pushSocketUrl != null);
        ViewPager pager = orders.findViewById(R.id.viewpager);
        Device.until(() -> pager.getAdapter() != null);
        FragmentPagerAdapter tabs = (FragmentPagerAdapter) pager.getAdapter();
        // The page titles are in pager order; guns() reads the tabs by the same indices.
        assertEquals(List.of("全部", "充电中", "待拔枪"), List.of(tabs.getPageTitle(0), tabs.getPageTitle(1), tabs.getPageTitle(2)));
        // each tab reloads its own state from the backend and shows it half a second later
        Device.settle(10);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // "All" lists both orders. Each state tab lists only its own: SH0003 gun 1 is charging,
        // and SH0001 gun 2 waits to be unplugged.
        assertEquals(List.of("直流SH0003_1", "直流SH0001_2"), guns(tabs.getItem(0)));
        assertEquals(List.of("直流SH0003_1"), guns(tabs.getItem(1)));
        assertEquals(List.of("直流SH0001_2"), guns(tabs.getItem(2)));

        pager.setCurrentItem(1);
        Device.settle(3);
        // This reads the tab's view again after the switch, since the list shown is the tab's own.
        RecyclerView charging = tabs.getItem(1).getView().findViewById(R.id.mAllView);
        charging.getChildAt(0).findViewById(R.id.onclick_ll).performClick();
        // the detail opens half a second later
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Robolectric records the start without launching it, so the screen is built from this
        // intent below.
        Intent detail = Shadows.shadowOf(orders).getNextStartedActivity();
        assertEquals(ChargingWSActivity.class.getName(), detail.getComponent().getClassName());
        // The serial number identifies the charging order, as the detail screen receives it.
        assertEquals("20261214090000SH0003G1U100100002", detail.getStringExtra("serialNumber"));
        // the charging screen shows the order's pile and charge type
        ChargingWSActivity screen = Robolectric.buildActivity(ChargingWSActivity.class, detail).setup().get();
        TextView pile = screen.findViewById(R.id.pile_tv);
        Device.until(() -> pile.getText().length() > 0);
        assertEquals("SH0003(快充)", pile.getText().toString());
        assertEquals("Xujiahui Station", ((TextView) screen.findViewById(R.id.station_name_tv)).getText().toString());
    }
}
