/*
 * Exercises the home search on a Robolectric device against a backend started by each test and
 * stopped afterwards. The first test covers three searches: an empty one, which opens nothing; one
 * with no match, which shows the tip; and a match that opens the station detail with its id. It
 * then checks the kept history and clears it. The second test follows one search into the "more"
 * list, then the address map, the marker panel and the station's piles. Each step waits on the
 * view it reads, because results arrive after the clicks.
 */
package com.talnobex.evcharge.ue.ui.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.Marker;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.network.response.entity.StationItem;
import com.talnobex.evcharge.ue.Device;
import com.talnobex.evcharge.ue.ui.home.HomeActivity;
import com.talnobex.evcharge.ue.ui.search.AboutMoreActivity;
import com.talnobex.evcharge.ue.ui.search.SearchMapActivity;
import com.talnobex.evcharge.ue.ui.station.ChargeStationActivity;
import com.talnobex.evcharge.ue.ui.station.StationDetailActivity;
import com.talnobex.evcharge.ue.ui.view.PullToRefreshListView;

import backend.BackendStub;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;

/**
 * The home search box: a keyword lists the matching stations, one opens, or says that none matches, and
 * the keyword is kept in the search history, which can be cleared; an empty keyword searches nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class StationSearchTest {
    /**
     * Assigned at the start of each test and stopped in tearDown.
     */
    private BackendStub backend;

    @After
    public void tearDown() {
        backend.stop();
        // Clears the property so that a value set during one test does not reach the next.
        System.clearProperty("evcharge.location");
    }

    /**
     * Opens a fresh search screen each time, which lets the test check that the history survives a
     * reopen.
     */
    private static SearchActivity search(HomeActivity home) throws Exception {
        home.findViewById(R.id.search_key_txt).performClick();
        return Device.follow(home, SearchActivity.class).get();
    }

    @Test
    public void keywordListsMatchingStationsAndIsKeptInHistory() throws Exception {
        backend = Device.backend();
        HomeActivity home = Device.home(Device.SHANGHAI);
        SearchActivity search = search(home);
        search.findViewById(R.id.rightActionView).performClick();
        // With the keyword still empty, pressing search must start no activity.
        assertNull(Shadows.shadowOf(search).getNextStartedActivity());
        // Runs pending work before the next keyword is typed.
        Device.settle(11);

        // a keyword that no station matches shows the screen's tip
        ((EditText) search.findViewById(R.id.search_key_txt)).setText("Nowhere");
        search.findViewById(R.id.rightActionView).performClick();
        StationSearchActivity none = Device.follow(search, StationSearchActivity.class).get();
        // The no-match layout appears only after the backend answers, so the test waits for it to
        // become visible.
        Device.until(() -> none.findViewById(R.id.no_search_station_ll).getVisibility() == View.VISIBLE);
        assertEquals("No stations match \"Nowhere\"", none.<TextView>findViewById(R.id.no_search_station_tv).getText().toString());

        ((EditText) search.findViewById(R.id.search_key_txt)).setText("Xujiahui");
        search.findViewById(R.id.rightActionView).performClick();
        StationSearchActivity results = Device.follow(search, StationSearchActivity.class).get();
        ListView list = results.findViewById(R.id.list_view);
        Device.until(() -> list.getCount() > 0);
        // Waits for any rows, then requires exactly one, so extra matches would fail the test.
        assertEquals(1, list.getCount());
        assertEquals("s2", ((StationItem) list.getItemAtPosition(0)).getStationId());
        list.performItemClick(null, 0, 0);
        // The detail screen identifies the station only through the "stationId" extra.
        assertEquals("s2", Device.follow(results, StationDetailActivity.class).get().getIntent().getStringExtra("stationId"));

        SearchActivity again = search(home);
        ListView history = again.findViewById(R.id.listview);
        // Two searches ran with a keyword, "Nowhere" and "Xujiahui", so the history counts 2. The
        // empty search adds no entry.
        assertEquals(2, history.getCount());
        again.findViewById(R.id.clearAll).performClick();
        assertEquals(0, history.getCount());
        assertEquals(View.VISIBLE, again.findViewById(R.id.no_search).getVisibility());
        // A newly opened search screen is also empty, so clearing lasts beyond the current screen.
        assertEquals(0, search(home).<ListView>findViewById(R.id.listview).getCount());
    }

    /**
     * A search's "more" opens the matching stations; its address opens on the map with the stations,
     * where a marker's panel shows the station's price and opens its details and piles.
     */
    @Test
    public void resultsOpenMoreStationsAndTheAddressOnTheMapOnToTheStation() throws Exception {
        backend = Device.backend();
        SearchActivity search = search(Device.home(Device.SHANGHAI));
        ((EditText) search.findViewById(R.id.search_key_txt)).setText("Xujiahui");
        search.findViewById(R.id.rightActionView).performClick();
        StationSearchActivity results = Device.follow(search, StationSearchActivity.class).get();
        LinearLayout addresses = results.findViewById(R.id.search_loc_ll);
        // The address row and the station list fill independently, so the test waits for both
        // before clicking either.
        Device.until(() -> addresses.getChildCount() > 0 && results.<ListView>findViewById(R.id.list_view).getCount() > 0);

        results.findViewById(R.id.more_station_ll).performClick();
        ListView more = Device.follow(results, AboutMoreActivity.class).get().<PullToRefreshListView>findViewById(R.id.listview).getRefreshableView();
        // Waits for more than one row because the next line reads position 1.
        Device.until(() -> more.getCount() > 1);
        assertEquals("s2", ((StationItem) more.getItemAtPosition(1)).getStationId());

        addresses.getChildAt(0).performClick();
        SearchMapActivity map = Device.follow(results, SearchMapActivity.class).get();
        for (Marker marker : map.<TextureMapView>findViewById(R.id.mapView_map).getMap().getMapScreenMarkers()) {
            // A marker's object is a list of stations. Only the marker whose first station is "s2"
            // is clicked.
            if (marker.getObject() instanceof List && ((List<StationItem>) marker.getObject()).get(0).getStationId().equals("s2")) {
                map.onMarkerClick(marker);
            }
        }
        assertEquals("Xujiahui Station", map.<TextView>findViewById(R.id.station_name).getText().toString());
        // The distance and time fill after the marker click, so the price is read only once they
        // show.
        Device.until(() -> map.<TextView>findViewById(R.id.dis_time_tv).getText().length() > 0);
        assertEquals("1.40", map.<TextView>findViewById(R.id.dis_total_count_tv).getText().toString());

        map.findViewById(R.id.map_station_ll).performClick();
        ChargeStationActivity station = Device.follow(map, ChargeStationActivity.class).get();
        // Waits for the pager's adapter and a filled pile list before reading the station name and
        // first gun.
        Device.until(() -> station.<ViewPager>findViewById(R.id.viewpager).getAdapter() != null
                && station.findViewById(R.id.listview1) != null && station.<ListView>findViewById(R.id.listview1).getCount() > 0);
        assertEquals("Xujiahui Station", station.<TextView>findViewById(R.id.stationName).getText().toString());
        assertEquals("SH0003-gun 1", station.<TextView>findViewById(R.id.tv_station_serial_in_group).getText().toString());
    }
}
