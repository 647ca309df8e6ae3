package com.talnobex.evcharge.ue.ui.map;

import static org.junit.Assert.assertEquals;

import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.database.entity.ChargeTypeInfo;
import com.talnobex.evcharge.ue.Device;

import backend.BackendStub;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The map's filter offers the backend's charge types; leaving out DC narrows the list, taking it back restores it. */
@RunWith(RobolectricTestRunner.class)
public class FilterTest {
    private BackendStub backend;

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty("evcharge.location");
    }

    /** Opens the filter, taps the charge types' first entry (DC) and confirms. */
    private static void toggleDc(StationsMapActivity map) throws Exception {
        map.findViewById(R.id.select_ll).performClick();
        FilterActivity filter = Device.follow(map, FilterActivity.class).get();
        // the rows: voltage, charge type, ...
        GridView types = ((LinearLayout) filter.findViewById(R.id.content_ll)).getChildAt(1).findViewById(R.id.item_gv);
        assertEquals("DC fast", ((ChargeTypeInfo) types.getItemAtPosition(0)).getName());
        types.performItemClick(null, 0, 0);
        filter.findViewById(R.id.ok_btn).performClick();
        Device.settle(5);
    }

    @Test
    public void chargeTypeFilterNarrowsTheListAndClearingItRestoresIt() throws Exception {
        backend = Device.backend();
        StationsMapActivity map = MapScreen.open(Device.home(Device.SHANGHAI));
        ListView list = MapScreen.list(map);
        Device.until(() -> MapScreen.listed(list).size() == 2);
        assertEquals(Arrays.asList("s1", "s2"), MapScreen.listed(list));

        toggleDc(map);
        Device.until(() -> MapScreen.listed(list).size() == 1);
        assertEquals(Arrays.asList("s1"), MapScreen.listed(list));
        toggleDc(map);
        Device.until(() -> MapScreen.listed(list).size() == 2);
        assertEquals(Arrays.asList("s1", "s2"), MapScreen.listed(list));
    }
}
