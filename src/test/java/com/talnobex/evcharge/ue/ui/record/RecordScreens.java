package com.talnobex.evcharge.ue.ui.record;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.ue.Device;
import com.talnobex.evcharge.ue.editHome.EditHomeActivity;
import com.talnobex.evcharge.ue.ui.home.HomeActivity;
import com.talnobex.evcharge.ue.ui.view.PullToRefreshListView;

import org.robolectric.Shadows;

import backend.BackendStub;

import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.LongUnaryOperator;

/** What the records and invoice tests do on their screens: the home menu, the tabs, the lists. */
public final class RecordScreens {
    /**
     * Holds only static helpers; never instantiated.
     */
    private RecordScreens() {
    }

    /** Settles, with the clock running (the lists refresh after a delay), until the condition holds, for at most 10 s. */
    public static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Device.settle(1);
        }
    }

    /** The stand-in with the times (in ms) of the seeded charges moved (the screens ask for dates near today). */
    public static BackendStub backendWithChargesMoved(LongUnaryOperator move) throws Exception {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(new File("stubs/backend/data.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement order : data.getAsJsonArray("orders")) {
            for (String time : new String[]{"startTime", "endTime", "leaveTime"}) {
                JsonElement value = order.getAsJsonObject().get(time);
                if (value != null && value.getAsJsonPrimitive().isNumber()) {
                    order.getAsJsonObject().addProperty(time, move.applyAsLong(value.getAsLong()));
                }
            }
        }
        File file = File.createTempFile("data", ".json");
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        return BackendStub.start(URI.create(System.getProperty("evcharge.api.base")).getPort(), file);
    }

    /** Taps the menu cell of that name on a screen (the home menu, or its editor's groups, scrolled to it). */
    public static void tapMenu(Activity screen, String name) throws InterruptedException {
        ArrayList<View> found = new ArrayList<>();
        RecyclerView groups = screen.findViewById(R.id.edit);
        screen.getWindow().getDecorView().findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        for (int i = 0; found.isEmpty() && groups != null && i < groups.getAdapter().getItemCount(); i++) {
            groups.scrollToPosition(i);
            Device.settle(1);
            screen.getWindow().getDecorView().findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        }
        View cell = found.get(0);
        // The label sits inside the cell, and the cell carries the click listener. The walk up
        // assumes some ancestor has the id item_grid.
        while (cell.getId() != R.id.item_grid) {
            cell = (View) cell.getParent();
        }
        cell.performClick();
    }

    /** The invoice service, as the home menu's "更多功能" offers it: the records screen in its invoice mode. */
    public static MyRecordActivity openInvoices(HomeActivity home) throws InterruptedException {
        tapMenu(home, "更多功能");
        EditHomeActivity menu = Device.follow(home, EditHomeActivity.class).get();
        tapMenu(menu, "发票服务");
        return Device.follow(menu, MyRecordActivity.class).get();
    }

    /** Turns the tab screen to a tab and gives its page. */
    public static Fragment tab(MyRecordActivity records, int tab) throws InterruptedException {
        // The settle lets the pager create the page, and instantiateItem is then expected to hand
        // back that page rather than a new one.
        ViewPager pager = records.findViewById(R.id.viewpager);
        pager.setCurrentItem(tab);
        Device.settle(5);
        return (Fragment) pager.getAdapter().instantiateItem(pager, tab);
    }

    /** The list of a tab's page. */
    public static PullToRefreshListView list(MyRecordActivity records, int tab) throws InterruptedException {
        // getView is null until the page's view exists, which tab waits for.
        return tab(records, tab).getView().findViewById(R.id.plistview);
    }

    /** Drags the list up past its end, as a finger does. */
    public static void pullUp(PullToRefreshListView list) throws InterruptedException {
        // Selecting the last row puts the list at its end, so the drag reads as a pull-up rather
        // than a scroll.
        ListView view = list.getRefreshableView();
        view.setSelection(view.getCount() - 1);
        Device.settle(3);
        long now = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        float y = list.getHeight() - 10f;
        // Starts 10 px above the bottom and moves up 100 px every 10 ms for five steps. It lifts
        // 500 px higher, at height − 510.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 5; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 10, MotionEvent.ACTION_MOVE, x, y - step * 100, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, x, y - 500, 0));
    }

    public static int rows(PullToRefreshListView list) {
        ListView view = list.getRefreshableView();
        // Header and footer views, such as loading indicators, are not counted. No adapter yet
        // counts as 0 rows.
        return view.getAdapter() == null ? 0 : view.getAdapter().getCount() - view.getHeaderViewsCount() - view.getFooterViewsCount();
    }

    /** The view of a list's row, as the list draws it. */
    public static View row(PullToRefreshListView list, int row) {
        ListView view = list.getRefreshableView();
        // Offset by the headers, so row 0 is the first data row. This is a fresh view bound by the
        // adapter, not the one on screen.
        return view.getAdapter().getView(view.getHeaderViewsCount() + row, null, view);
    }

    public static String text(View view, int id) {
        // The id must name a TextView inside view, or the cast or lookup fails.
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
