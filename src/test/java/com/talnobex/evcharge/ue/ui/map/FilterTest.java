package com.talnobex.evcharge.ue.ui.map;

import static org.junit.Assert.assertEquals;

import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.network.response.entity.StationItem;
import com.talnobex.evcharge.ue.Device;
import com.talnobex.evcharge.ue.editHome.MenuHelper;
import com.talnobex.evcharge.ue.editHome.entity.MenuItem;
import com.talnobex.evcharge.ue.ui.home.HomeActivity;
import com.talnobex.evcharge.ue.ui.home.HomeFragment;
import com.talnobex.evcharge.ue.ui.view.PullToRefreshListView;

import backend.BackendStub;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The map's filter offers the backend's charge types; leaving out DC narrows the list, taking it back restores it. */
@RunWith(RobolectricTestRunner.class)
public class FilterTest {
    private BackendStub backend;

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty("evcharge.location");
    }

    private static List<String> listed(ListView list) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i) instanceof StationItem) {
                ids.add(((StationItem) list.getItemAtPosition(i)).getStationId());
            }
        }
        return ids;
    }

    /** Opens the filter, taps the charge types' first entry (DC) and confirms. */
    private static void toggleDc(StationsMapActivity map) throws Exception {
        map.findViewById(R.id.select_ll).performClick();
        FilterActivity filter = Device.follow(map, FilterActivity.class).get();
        // the rows: voltage, charge type, ...
        GridView types = ((LinearLayout) filter.findViewById(R.id.content_ll)).getChildAt(1).findViewById(R.id.item_gv);
        assertEquals("DC fast", ((com.talnobex.evcharge.database.entity.ChargeTypeInfo) types.getItemAtPosition(0)).getName());
        types.performItemClick(null, 0, 0);
        filter.findViewById(R.id.ok_btn).performClick();
        Device.settle(5);
    }

    @Test
    public void chargeTypeFilterNarrowsTheListAndClearingItRestoresIt() throws Exception {
        backend = Device.backend();
        HomeActivity home = Device.home(Device.SHANGHAI);
        HomeFragment fragment = (HomeFragment) home.getSupportFragmentManager().getFragments().get(0);
        for (MenuItem item : MenuHelper.getPreferFindPileServiceList()) {
            if (item.getName().equals("地图找站")) {
                fragment.onItemClick(null, item, 0, 0);
            }
        }
        StationsMapActivity map = Device.follow(home, StationsMapActivity.class).get();
        map.findViewById(R.id.rightActionView).performClick();
        Device.until(() -> map.findViewById(R.id.listview) != null);
        ListView list = ((PullToRefreshListView) map.findViewById(R.id.listview)).getRefreshableView();
        Device.until(() -> listed(list).size() == 2);
        assertEquals(Arrays.asList("s1", "s2"), listed(list));

        toggleDc(map);
        Device.until(() -> listed(list).size() == 1);
        assertEquals(Arrays.asList("s1"), listed(list));
        toggleDc(map);
        Device.until(() -> listed(list).size() == 2);
        assertEquals(Arrays.asList("s1", "s2"), listed(list));
    }
}
