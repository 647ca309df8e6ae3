package com.talnobex.evcharge.ue.ui.map;

import android.widget.ListView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.network.response.entity.StationItem;
import com.talnobex.evcharge.ue.Device;
import com.talnobex.evcharge.ue.editHome.MenuHelper;
import com.talnobex.evcharge.ue.editHome.entity.MenuItem;
import com.talnobex.evcharge.ue.ui.home.HomeActivity;
import com.talnobex.evcharge.ue.ui.home.HomeFragment;
import com.talnobex.evcharge.ue.ui.view.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/** The home menu's station map as the station tests reach it: its list and the stations listed. */
public final class MapScreen {
    private MapScreen() {
    }

    /** Opens "地图找站" from the home menu. */
    public static StationsMapActivity open(HomeActivity home) throws InterruptedException {
        // The home fragment must be the first fragment held by the activity, or this cast fails.
        HomeFragment fragment = (HomeFragment) home.getSupportFragmentManager().getFragments().get(0);
        // Matching is on the exact name. Without such an item nothing is clicked, and the follow
        // below fails.
        for (MenuItem item : MenuHelper.getPreferFindPileServiceList()) {
            if (item.getName().equals("地图找站")) {
                // The view and positions are not needed; the clicked item alone picks the screen.
                fragment.onItemClick(null, item, 0, 0);
            }
        }
        return Device.follow(home, StationsMapActivity.class).get();
    }

    /** Switches the map to its list. */
    public static ListView list(StationsMapActivity map) throws InterruptedException {
        map.findViewById(R.id.rightActionView).performClick();
        Device.until(() -> map.findViewById(R.id.listview) != null);
        // This returns the inner list, whose positions also count the pull-to-refresh's extra
        // rows.
        return ((PullToRefreshListView) map.findViewById(R.id.listview)).getRefreshableView();
    }

    /** The ids of the stations that the list shows. */
    public static List<String> listed(ListView list) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // Rows that are not stations, such as headers and footers, are skipped.
            if (list.getItemAtPosition(i) instanceof StationItem) {
                ids.add(((StationItem) list.getItemAtPosition(i)).getStationId());
            }
        }
        return ids;
    }
}
