package com.talnobex.evcharge.ue.ui.map;

import static org.junit.Assert.assertEquals;

import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.database.entity.BaseEntity;
import com.talnobex.evcharge.ue.Device;
import com.talnobex.evcharge.util.FilterHelper;

import backend.BackendStub;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The map's filter offers the backend's charge types and speeds; leaving one out narrows the list, taking it back restores it. */
@RunWith(RobolectricTestRunner.class)
public class FilterTest {
    private BackendStub backend;

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty("evcharge.location");
    }

    /** Opens the filter, taps the given entries of one grid row (1 charge type, 2 speed) and confirms. */
    private static void tap(StationsMapActivity map, int row, int... entries) throws Exception {
        // The filter opens anew on every tap(), so each call starts from the choices kept so far.
        map.findViewById(R.id.select_ll).performClick();
        FilterActivity filter = Device.follow(map, FilterActivity.class).get();
        // the rows: voltage, charge type, speed, ...
        GridView grid = ((LinearLayout) filter.findViewById(R.id.content_ll)).getChildAt(row).findViewById(R.id.item_gv);
        for (int entry : entries) {
            // A click toggles an entry. The same entries clicked again take it back, as the test's
            // restoring steps rely on.
            grid.performItemClick(null, entry, 0);
        }
        filter.findViewById(R.id.ok_btn).performClick();
        // Gives the map time to reload its list with the new filter.
        Device.settle(5);
    }

    @Test
    public void chargeTypeAndSpeedNarrowTheListAndClearingThemRestoresIt() throws Exception {
        backend = Device.backend();
        StationsMapActivity map = MapScreen.open(Device.home(Device.SHANGHAI));
        ListView list = MapScreen.list(map);
        Device.until(() -> MapScreen.listed(list).size() == 2);
        assertEquals(Arrays.asList("s1", "s2"), MapScreen.listed(list));

        // leaving out DC keeps the station with an AC pile
        tap(map, 1, 0);
        // Entry 0 of the charge type row is DC fast, so tapping it leaves only AC piles.
        assertEquals("DC fast", FilterHelper.getFilterInfo().getChargeTypes().get(0).getName());
        // This waits on the size before reading the ids, because the list reloads asynchronously.
        Device.until(() -> MapScreen.listed(list).size() == 1);
        assertEquals(Arrays.asList("s1"), MapScreen.listed(list));
        tap(map, 1, 0);
        Device.until(() -> MapScreen.listed(list).size() == 2);
        assertEquals(Arrays.asList("s1", "s2"), MapScreen.listed(list));

        // the speeds and voltages of the stand-in's piles; leaving out slow and fast keeps the 120 kW pile's station
        assertEquals(Arrays.asList("Any", "220V", "500V", "750V"), names(FilterHelper.getFilterInfo().getVoltageInfos()));
        // Entries 0 and 1 of the speed row are slow and fast, which leaves only super fast (100 kW
        // and up).
        tap(map, 2, 0, 1);
        assertEquals(Arrays.asList("Slow (under 30 kW)", "Fast (30 to 100 kW)", "Super fast (100 kW and up)"),
                names(FilterHelper.getFilterInfo().getChargePowers()));
        Device.until(() -> MapScreen.listed(list).size() == 1);
        // s2 is the station with the 120 kW pile.
        assertEquals(Arrays.asList("s2"), MapScreen.listed(list));
        tap(map, 2, 0, 1);
        Device.until(() -> MapScreen.listed(list).size() == 2);
        assertEquals(Arrays.asList("s1", "s2"), MapScreen.listed(list));
    }

    private static List<String> names(List<? extends BaseEntity> entities) {
        List<String> names = new ArrayList<>();
        entities.forEach(entity -> names.add(entity.getName()));
        return names;
    }
}
