package com.talnobex.evcharge.ue.ui.map;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.citypicker.adapter.SideBar;
import com.talnobex.evcharge.network.response.entity.StationItem;
import com.talnobex.evcharge.ue.Device;
import com.talnobex.evcharge.ue.editHome.MenuHelper;
import com.talnobex.evcharge.ue.editHome.entity.MenuItem;
import com.talnobex.evcharge.ue.ui.home.HomeActivity;
import com.talnobex.evcharge.ue.ui.home.HomeFragment;
import com.talnobex.evcharge.ue.ui.view.PullToRefreshListView;
import com.talnobex.evcharge.ui.adapter.CityPickerAdapter;

import backend.BackendStub;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The home toolbar's city opens the picker: the cities sorted by pinyin, a side bar of their letters,
 * a search by pinyin initials; the picked city is kept in the history and the map lists its stations.
 */
@RunWith(RobolectricTestRunner.class)
public class CityPickTest {
    private BackendStub backend;

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty("evcharge.location");
    }

    private static List<String> names(CityPickerAdapter adapter) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            names.add(adapter.getItem(i).getAreaName());
        }
        return names;
    }

    private static CityPickerActivity picker(HomeActivity home) throws Exception {
        home.findViewById(R.id.leftActionView).performClick();
        CityPickerActivity picker = Device.follow(home, CityPickerActivity.class).get();
        Device.until(() -> ((RecyclerView) picker.findViewById(R.id.recyclerView)).getAdapter() != null);
        return picker;
    }

    @Test
    public void cityPickedByLetterAndSearchIsKeptAndItsStationsShow() throws Exception {
        backend = Device.backend();
        HomeActivity home = Device.home(Device.SHANGHAI);
        CityPickerActivity picker = picker(home);
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        CityPickerAdapter adapter = (CityPickerAdapter) list.getAdapter();
        assertEquals(Arrays.asList("北京", "杭州", "Shanghai", "Suzhou"), names(adapter));

        ((EditText) picker.findViewById(R.id.filter_edit)).setText("hz");
        assertEquals(Arrays.asList("杭州"), names(adapter));
        ((EditText) picker.findViewById(R.id.filter_edit)).setText("");

        // the side bar's third letter, S, shows the letter and brings Shanghai, the first S city, into view
        SideBar sideBar = picker.findViewById(R.id.sideBar);
        float y = sideBar.getHeight() * 2.5f / 3;
        sideBar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, y, 0));
        Device.settle(2);
        assertEquals("S", ((TextView) picker.findViewById(R.id.dialog)).getText().toString());
        int shanghai = adapter.getPositionForLetter('S');
        assertEquals("Shanghai", adapter.getItem(shanghai).getAreaName());
        list.findViewHolderForAdapterPosition(shanghai + 1).itemView.findViewById(R.id.name).performClick();
        Device.until(picker::isFinishing);

        HomeFragment fragment = (HomeFragment) home.getSupportFragmentManager().getFragments().get(0);
        assertEquals("Suzhou", TTApplication.getInstance().getCityName());
        CityPickerActivity again = picker(home);
        assertEquals("Suzhou", ((TextView) again.findViewById(R.id.history_city_text_1)).getText().toString());

        for (MenuItem item : MenuHelper.getPreferFindPileServiceList()) {
            if (item.getName().equals("地图找站")) {
                fragment.onItemClick(null, item, 0, 0);
            }
        }
        StationsMapActivity map = Device.follow(home, StationsMapActivity.class).get();
        map.findViewById(R.id.rightActionView).performClick();
        Device.until(() -> map.findViewById(R.id.listview) != null);
        ListView stations = ((PullToRefreshListView) map.findViewById(R.id.listview)).getRefreshableView();
        Device.until(() -> stations.getCount() > 2);
        List<String> listed = new ArrayList<>();
        for (int i = 0; i < stations.getCount(); i++) {
            if (stations.getItemAtPosition(i) instanceof StationItem) {
                listed.add(((StationItem) stations.getItemAtPosition(i)).getStationId());
            }
        }
        assertEquals(Arrays.asList("s3", "s4"), listed);
    }
}
