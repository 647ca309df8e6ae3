/*
 * Tests of a station's screens, run against a BackendStub that each test starts and tearDown stops
 * (tearDown also clears the location property). openFromList reaches the station through the map
 * screen's list. The first test checks the gun pages by charge type, opens a pile, then opens the
 * info screen for prices, parking fee and the loaded photo. The second test finds station s1's
 * marker on the map and checks the panel's current and next period prices against the device
 * clock.
 */
package com.talnobex.evcharge.ue.ui.station;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.Marker;
import com.talnobex.evcharge.R;
import com.talnobex.evcharge.network.response.entity.StationItem;
import com.talnobex.evcharge.network.response.entity.StationPile;
import com.talnobex.evcharge.ue.Device;
import com.talnobex.evcharge.ue.ui.home.HomeActivity;
import com.talnobex.evcharge.ue.ui.map.MapScreen;
import com.talnobex.evcharge.ue.ui.map.StationMapFragment;
import com.talnobex.evcharge.ue.ui.map.StationsMapActivity;
import com.talnobex.evcharge.ui.pile.PileInfoActivity;
import com.talnobex.evcharge.util.DialogManager;

import backend.BackendStub;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A station opened from the map's list: its piles' guns by charge type with their states, on to a
 * pile; its details with photos, prices and parking fee; on the map, its marker's panel with the
 * prices by period.
 */
@RunWith(RobolectricTestRunner.class)
public class StationDetailTest {
    private BackendStub backend;

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty("evcharge.location");
    }

    /** Opens the station from the list of the home menu's map. */
    static StationDetailActivity openFromList(HomeActivity home, String stationId) throws Exception {
        // Opens the map screen from the home screen and waits until more than one entry is listed.
        StationsMapActivity map = MapScreen.open(home);
        ListView list = MapScreen.list(map);
        Device.until(() -> MapScreen.listed(list).size() > 1);
        for (int i = 0; i < list.getCount(); i++) {
            // Items that are not a StationItem are skipped. Every item with a matching id is
            // clicked, because the loop does not stop at the first match.
            if (list.getItemAtPosition(i) instanceof StationItem
                    && ((StationItem) list.getItemAtPosition(i)).getStationId().equals(stationId)) {
                list.performItemClick(null, i, i);
            }
        }
        // Builds the detail screen from the intent that the click started.
        return Device.follow(map, StationDetailActivity.class).get();
    }

    @Test
    public void stationShowsItsGunsDetailsPhotosAndPrices() throws Exception {
        backend = Device.backend();
        HomeActivity home = Device.loggedInHome();
        StationDetailActivity detail = openFromList(home, "s1");
        ViewPager pages = detail.findViewById(R.id.viewpager);
        Device.until(() -> pages.getAdapter() != null);
        // Each page is titled with a charge type and its gun count in parentheses.
        assertEquals(Arrays.asList("AC slow(1)", "DC fast(2)"),
                Arrays.asList(pages.getAdapter().getPageTitle(0).toString(), pages.getAdapter().getPageTitle(1).toString()));
        ListView guns = pages.getChildAt(0).findViewById(R.id.listview);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < guns.getCount(); i++) {
            StationPile gun = (StationPile) guns.getItemAtPosition(i);
            // Each gun is written as serial-name:status; for example, "SH0002-gun 1:2" is serial
            // SH0002, gun "gun 1", status 2.
            shown.add(gun.getSerialInStation() + "-" + gun.getGunName() + ":" + gun.getStatus());
        }
        assertEquals(Arrays.asList("SH0002-gun 1:2"), shown);
        // Waits for the activity's stationOpen flag, and then for the loading dialog to be gone.
        Device.until(() -> detail.stationOpen);
        assertFalse(DialogManager.getLoadingDialog().isShowing());
        guns.performItemClick(null, 0, 0);
        Intent pile = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(PileInfoActivity.class.getName(), pile.getComponent().getClassName());
        // The pile screen receives the chosen StationPile as a serializable extra; its gun number
        // is "1".
        assertEquals("1", ((StationPile) pile.getSerializableExtra("pile")).getGunNo());

        detail.findViewById(R.id.rightActionView).performClick();
        StationInfoActivity info = Device.follow(detail, StationInfoActivity.class).get();
        Device.until(() -> ((TextView) info.findViewById(R.id.stationName)).length() > 0);
        assertEquals("People's Square Station", ((TextView) info.findViewById(R.id.stationName)).getText().toString());
        // Each fee is shown as the lowest and the highest price across the day, joined by "~".
        assertEquals("0.60~1.10", ((TextView) info.findViewById(R.id.chargefee)).getText().toString());
        assertEquals("0.40~0.60", ((TextView) info.findViewById(R.id.servicefee)).getText().toString());
        assertEquals("4.00", ((TextView) info.findViewById(R.id.stopfee)).getText().toString());
        // the station's photo, loaded from the backend, takes the default picture's place
        ImageView photo = (ImageView) ((ViewGroup) info.findViewById(R.id.banner)).getChildAt(0);
        // Waits until the banner's first image is no longer the bg_default placeholder; the loaded
        // bitmap is 64 pixels wide.
        Device.until(() -> Shadows.shadowOf(photo.getDrawable()).getCreatedFromResId() != R.drawable.bg_default);
        assertEquals(64, ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void mapPanelShowsTheCurrentAndNextPeriodsPrices() throws Exception {
        backend = Device.backend();
        StationsMapActivity map = MapScreen.open(Device.home(Device.SHANGHAI));
        Device.until(() -> map.findViewById(R.id.mapView_map) != null);
        StationMapFragment fragment = (StationMapFragment) map.getSupportFragmentManager()
                .findFragmentByTag(StationMapFragment.class.getSimpleName());
        for (Marker marker : ((TextureMapView) map.findViewById(R.id.mapView_map)).getMap().getMapScreenMarkers()) {
            // Each marker's object is a list of stations, and the one whose first station is s1 is
            // clicked through the fragment's listener.
            if (marker.getObject() != null && ((List<StationItem>) marker.getObject()).get(0).getStationId().equals("s1")) {
                fragment.onMarkerClick(marker);
            }
        }
        TextView now = fragment.getView().findViewById(R.id.dis_total_count_tv);
        // Waits until the panel shows a plain number, meaning the prices have arrived.
        Device.until(() -> now.getText().toString().matches("[0-9.]+"));
        // s1: 00:00-08:00 at 0.60 + 0.40, 08:00-24:00 at 1.10 + 0.60 a kWh
        boolean night = LocalTime.now().isBefore(LocalTime.of(8, 0));
        assertEquals(night ? "1.00" : "1.70", now.getText().toString());
        assertEquals(night ? "08:00开始 1.70元/度" : "00:00开始 1.00元/度",
                ((TextView) fragment.getView().findViewById(R.id.dis_time_tv)).getText().toString());
    }
}
