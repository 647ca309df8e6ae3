package com.talnobex.evcharge.ue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.Marker;
import com.talnobex.evcharge.R;
import com.talnobex.evcharge.network.response.entity.StationItem;
import com.talnobex.evcharge.ue.editHome.MenuHelper;
import com.talnobex.evcharge.ue.editHome.entity.MenuItem;
import com.talnobex.evcharge.ue.ui.home.HomeActivity;
import com.talnobex.evcharge.ue.ui.home.HomeFragment;
import com.talnobex.evcharge.ue.ui.map.StationMapFragment;
import com.talnobex.evcharge.ue.ui.map.StationsMapActivity;
import com.talnobex.evcharge.ue.ui.station.StationDetailActivity;
import com.talnobex.evcharge.ue.ui.view.PullToRefreshListView;

import backend.BackendStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * "地图找站" on the home menu: the stations around the position come back from the backend and show as
 * markers on the map and, nearest first, in the list with their guns per charge type; a station with no
 * position gets no marker.
 */
@RunWith(RobolectricTestRunner.class)
public class StationsNearbyTest {
    /**
     * Created before each test and stopped after it.
     */
    private BackendStub backend;
    /** The map's list that mapAndList opened. */
    private ListView list;

    @Before
    public void setUp() throws Exception {
        backend = Device.backend();
    }

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty("evcharge.location");
    }

    /** Opens the map from the home menu at the position. */
    private StationsMapActivity map(String position) throws Exception {
        HomeActivity home = Device.home(position);
        HomeFragment fragment = (HomeFragment) home.getSupportFragmentManager().getFragments().get(0);
        // The entry is chosen by its name; if none matches, nothing opens.
        for (MenuItem item : MenuHelper.getPreferFindPileServiceList()) {
            if (item.getName().equals("地图找站")) {
                fragment.onItemClick(null, item, 0, 0);
            }
        }
        StationsMapActivity map = Device.follow(home, StationsMapActivity.class).get();
        // The markers are read from this view, so wait until it exists.
        Device.until(() -> map.findViewById(R.id.mapView_map) != null);
        return map;
    }

    /** Answers the marked stations, then the listed ones. */
    private List<List<String>> mapAndList(String position) throws Exception {
        StationsMapActivity map = map(position);
        List<String> marked = new ArrayList<>();
        for (Marker marker : ((TextureMapView) map.findViewById(R.id.mapView_map)).getMap().getMapScreenMarkers()) {
            // Markers without an attached object are skipped. A station marker holds a list of
            // stations, and only the first one's id is recorded.
            if (marker.getObject() != null) {
                marked.add(((List<StationItem>) marker.getObject()).get(0).getStationId());
            }
        }
        // The title bar's right action switches the map to the list.
        map.findViewById(R.id.rightActionView).performClick();
        Device.until(() -> map.findViewById(R.id.listview) != null);
        list = ((PullToRefreshListView) map.findViewById(R.id.listview)).getRefreshableView();
        List<String> listed = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // Header and footer rows are not StationItem and are left out.
            if (list.getItemAtPosition(i) instanceof StationItem) {
                listed.add(((StationItem) list.getItemAtPosition(i)).getStationId());
            }
        }
        // Marked ids come first, then listed ids, each in the order the screen holds them.
        return Arrays.asList(marked, listed);
    }

    /** The texts that a view shows: those of its visible text views whose containers are visible too. */
    private static List<String> shown(View view) {
        List<String> texts = new ArrayList<>();
        // A view counts only when it is visible and its text is not empty; INVISIBLE and GONE are
        // both left out.
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        // The loop condition re-checks visibility, so a hidden container adds none of its
        // children's texts. Texts come depth-first in layout order, which the subList below relies
        // on.
        for (int i = 0; view.getVisibility() == View.VISIBLE && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(shown(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    @Test
    public void stationsAroundTheSetPositionShowOnMapAndList() throws Exception {
        // Both s1 and s2 are marked and listed, with s1 listed first as the nearer one.
        assertEquals(Arrays.asList(Arrays.asList("s1", "s2"), Arrays.asList("s1", "s2")), mapAndList(Device.SHANGHAI));
        // s1's row: its height is unknown, it has no BYD guns and no price now, so the row shows none of them
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        List<String> texts = shown(row);
        assertEquals(Arrays.asList("People's Square Station", "1 Renmin Ave", "53m", "Public", "限时免费"), texts.subList(0, 5));
        // The hidden views' own texts must not be among those shown. An empty text is never among
        // them, so such a view passes either way.
        for (int hidden : new int[] {R.id.limit_height, R.id.byd_text_tv, R.id.dis_total_count_text1}) {
            assertFalse(texts.contains(((TextView) row.findViewById(hidden)).getText().toString()));
        }
        // and counts its DC pile's two guns and its AC pile's one, all free
        assertEquals("DC 2/2", ((TextView) row.findViewById(R.id.zl_text_tv)).getText().toString());
        assertEquals("AC 1/1", ((TextView) row.findViewById(R.id.jl_text_tv)).getText().toString());
    }

    @Test
    public void stationWithoutPositionIsListedButNotMarked() throws Exception {
        // Near Suzhou, s3 and s4 are both listed but only s3 has a marker, since s4 has no
        // position.
        assertEquals(Arrays.asList(Arrays.asList("s3"), Arrays.asList("s3", "s4")), mapAndList(Device.SUZHOU));
    }

    @Test
    public void tappedMarkerPanelOpensItsStation() throws Exception {
        StationsMapActivity map = map(Device.SHANGHAI);
        StationMapFragment fragment = (StationMapFragment) map.getSupportFragmentManager()
                .findFragmentByTag(StationMapFragment.class.getSimpleName());
        for (Marker marker : ((TextureMapView) map.findViewById(R.id.mapView_map)).getMap().getMapScreenMarkers()) {
            // s2's marker is passed straight to the fragment's marker-click handler.
            if (marker.getObject() != null && ((List<StationItem>) marker.getObject()).get(0).getStationId().equals("s2")) {
                fragment.onMarkerClick(marker);
            }
        }
        Device.settle(5);
        // The marker click shows the station panel, and tapping it opens that station's detail
        // with its id.
        map.findViewById(R.id.map_station_ll).performClick();
        StationDetailActivity detail = Device.follow(map, StationDetailActivity.class).get();
        assertEquals("s2", detail.getIntent().getStringExtra("stationId"));
    }
}
