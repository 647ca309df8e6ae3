package com.talnobex.evcharge.ue.ui.record;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.ue.Device;
import com.talnobex.evcharge.ue.ui.home.HomeActivity;
import com.talnobex.evcharge.ue.ui.view.PullToRefreshListView;

import org.robolectric.Shadows;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/** What the records and invoice tests do on their screens: the home menu, the tabs, the lists. */
final class RecordScreens {
    private RecordScreens() {
    }

    /** Settles, with the clock running (the lists refresh after a delay), until the condition holds, for at most 10 s. */
    static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Device.settle(1);
        }
    }

    /** Taps the home menu cell of that name. */
    static void tapMenu(HomeActivity home, String name) {
        ArrayList<View> found = new ArrayList<>();
        home.findViewById(R.id.recycler_display).findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        View cell = found.get(0);
        while (cell.getId() != R.id.item_grid) {
            cell = (View) cell.getParent();
        }
        cell.performClick();
    }

    /** Turns the tab screen to a tab and gives its page. */
    static Fragment tab(MyRecordActivity records, int tab) throws InterruptedException {
        ViewPager pager = records.findViewById(R.id.viewpager);
        pager.setCurrentItem(tab);
        Device.settle(5);
        return (Fragment) pager.getAdapter().instantiateItem(pager, tab);
    }

    /** The list of a tab's page. */
    static PullToRefreshListView list(MyRecordActivity records, int tab) throws InterruptedException {
        return tab(records, tab).getView().findViewById(R.id.plistview);
    }

    static int rows(PullToRefreshListView list) {
        ListView view = list.getRefreshableView();
        return view.getAdapter() == null ? 0 : view.getAdapter().getCount() - view.getHeaderViewsCount() - view.getFooterViewsCount();
    }

    /** The view of a list's row, as the list draws it. */
    static View row(PullToRefreshListView list, int row) {
        ListView view = list.getRefreshableView();
        return view.getAdapter().getView(row, null, view);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
