package com.talnobex.evcharge.ue.ui.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.network.response.entity.StationItem;
import com.talnobex.evcharge.ue.Device;
import com.talnobex.evcharge.ue.ui.home.HomeActivity;
import com.talnobex.evcharge.ue.ui.station.StationDetailActivity;

import backend.BackendStub;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The home search box: a keyword lists the matching stations, one opens, and the keyword is kept in the
 * search history, which can be cleared; an empty keyword searches nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class StationSearchTest {
    private BackendStub backend;

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty("evcharge.location");
    }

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
        assertNull(Shadows.shadowOf(search).getNextStartedActivity());
        Device.settle(11);

        ((EditText) search.findViewById(R.id.search_key_txt)).setText("Xujiahui");
        search.findViewById(R.id.rightActionView).performClick();
        StationSearchActivity results = Device.follow(search, StationSearchActivity.class).get();
        ListView list = results.findViewById(R.id.list_view);
        Device.until(() -> list.getCount() > 0);
        assertEquals(1, list.getCount());
        assertEquals("s2", ((StationItem) list.getItemAtPosition(0)).getStationId());
        list.performItemClick(null, 0, 0);
        assertEquals("s2", Device.follow(results, StationDetailActivity.class).get().getIntent().getStringExtra("stationId"));

        SearchActivity again = search(home);
        ListView history = again.findViewById(R.id.listview);
        assertEquals(1, history.getCount());
        again.findViewById(R.id.clearAll).performClick();
        assertEquals(0, history.getCount());
        assertEquals(View.VISIBLE, again.findViewById(R.id.no_search).getVisibility());
        assertEquals(0, search(home).<ListView>findViewById(R.id.listview).getCount());
    }
}
