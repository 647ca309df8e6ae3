/*
 * Drives a station's info screen, which is reached from its detail screen, through the entries of
 * its popup menu. details opens the station from the list, moves to the info screen and waits for
 * its name. menu opens the popup with the same right-side action and taps an entry by id. The
 * tests favourite a station and check the personal center's favourites list, tap the same entry
 * again to unfavourite it, share through the first choice of the share board, and check the map
 * marker and the route that navigation builds.
 */
package com.talnobex.evcharge.ue.ui.station;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.Marker;
import com.amap.api.navi.AMapNavi;
import com.talnobex.evcharge.R;
import com.talnobex.evcharge.app.personal.FavoriteActivity;
import com.talnobex.evcharge.app.personal.PersonalCenterTest;
import com.talnobex.evcharge.ue.Device;
import com.talnobex.evcharge.ue.ui.GPSNavActivity;
import com.talnobex.evcharge.ue.ui.home.HomeActivity;
import com.talnobex.evcharge.ue.ui.map.MapDisplayActivity;
import com.talnobex.evcharge.ue.ui.map.MapScreen;
import com.talnobex.evcharge.ue.ui.view.PullToRefreshListView;

import backend.BackendStub;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** A station's details menu: favourite and unfavourite it, share it, navigate to it; its address on the map. */
@RunWith(RobolectricTestRunner.class)
public class StationActionsTest {
    /**
     * Started by each test and stopped in tearDown after it.
     */
    private BackendStub backend;

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty("evcharge.location");
    }

    private static StationInfoActivity details(HomeActivity home, String stationId) throws Exception {
        StationDetailActivity detail = StationDetailTest.openFromList(home, stationId);
        detail.findViewById(R.id.rightActionView).performClick();
        StationInfoActivity info = Device.follow(detail, StationInfoActivity.class).get();
        // The info screen fills in asynchronously; a non-empty station name shows that it has
        // loaded.
        Device.until(() -> ((TextView) info.findViewById(R.id.stationName)).length() > 0);
        return info;
    }

    /** Taps an entry of the details' menu. */
    private static void menu(StationInfoActivity info, int entry) throws Exception {
        info.findViewById(R.id.rightActionView).performClick();
        // The menu is a PopupWindow, found as the application's most recent one through
        // Robolectric's shadow.
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(entry).performClick();
        // Lets the entry's work, a request or a new screen, finish before the caller checks the
        // result.
        Device.settle(12);
    }

    /** The stations that the favourites list (the personal center's entry). */
    private static List<String> favourites(HomeActivity home) throws Exception {
        PersonalCenterTest.personalTab(home).getView().findViewById(R.id.collect).performClick();
        FavoriteActivity favorites = Device.follow(home, FavoriteActivity.class).get();
        // The station ids that MapScreen.listed reads from the favourites list view.
        return MapScreen.listed(((PullToRefreshListView) favorites.findViewById(R.id.listview)).getRefreshableView());
    }

    @Test
    public void favouritedStationIsListedUntilUnfavourited() throws Exception {
        backend = Device.backend();
        HomeActivity home = Device.loggedInHome();
        StationInfoActivity info = details(home, "s2");
        menu(info, R.id.collectZone);
        assertEquals(Arrays.asList("s2"), favourites(home));
        // The favourite entry toggles, so a second tap removes the station again and the list
        // comes back empty.
        menu(info, R.id.collectZone);
        assertEquals(Arrays.asList(), favourites(home));
    }

    @Test
    public void sharedStationIsReportedDone() throws Exception {
        backend = Device.backend();
        StationInfoActivity info = details(Device.home(Device.SHANGHAI), "s1");
        menu(info, R.id.shareZone);
        AlertDialog board = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Taps the first choice on the share board.
        board.getListView().performItemClick(null, 0, 0);
        Device.settle(2);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void navigationRoutesFromThePositionToTheStation() throws Exception {
        backend = Device.backend();
        StationInfoActivity info = details(Device.home(Device.SHANGHAI), "s2");
        info.findViewById(R.id.showMap).performClick();
        MapDisplayActivity map = Device.follow(info, MapDisplayActivity.class).get();
        // Only the station's marker is expected, titled with its address.
        List<Marker> markers = ((TextureMapView) map.findViewById(R.id.mapview_pile)).getMap().getMapScreenMarkers();
        assertEquals(1, markers.size());
        assertEquals("88 Hongqiao Rd", markers.get(0).getTitle());
        assertEquals(31.1955, markers.get(0).getPosition().latitude, 1e-6);

        menu(info, R.id.navZone);
        GPSNavActivity nav = Device.follow(info, GPSNavActivity.class).get();
        // The navigation view gets a child once a route has been calculated.
        Device.until(() -> ((android.view.ViewGroup) nav.findViewById(R.id.navi_view)).getChildCount() > 0);
        // 5167 is the route's total length. Rounded to one decimal of a kilometre it gives the 5.2
        // km shown in the view's text.
        assertEquals(5167, AMapNavi.getInstance(nav).getNaviPath().getAllLength());
        View shown = ((android.view.ViewGroup) nav.findViewById(R.id.navi_view)).getChildAt(0);
        assertEquals("5.2 km to 31.1955, 121.4376", ((TextView) shown).getText().toString());
    }
}
