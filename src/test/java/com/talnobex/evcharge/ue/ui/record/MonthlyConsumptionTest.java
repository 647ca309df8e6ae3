/*
 * Checks the monthly bill screen against a backend whose seeded charge times are shifted by whole
 * months, so the October and November 2026 charges fall one and two months before the current
 * month. The test logs in, opens the records screen from the home menu, waits for its charges,
 * then opens the bill. It picks each month through pickMonth and checks that month's totals, then
 * reads the bar chart's entries. tearDown stops whichever backend the test started and clears the
 * location property.
 */
package com.talnobex.evcharge.ue.ui.record;

import static com.talnobex.evcharge.ue.ui.record.RecordScreens.backendWithChargesMoved;
import static com.talnobex.evcharge.ue.ui.record.RecordScreens.list;
import static com.talnobex.evcharge.ue.ui.record.RecordScreens.rows;
import static com.talnobex.evcharge.ue.ui.record.RecordScreens.tapMenu;
import static com.talnobex.evcharge.ue.ui.record.RecordScreens.text;
import static com.talnobex.evcharge.ue.ui.record.RecordScreens.until;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.talnobex.evcharge.R;
import com.talnobex.evcharge.ue.Device;
import com.talnobex.evcharge.ue.ui.home.HomeActivity;
import com.talnobex.evcharge.ue.ui.view.PullToRefreshListView;

import backend.BackendStub;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** The monthly bill of the records screen: a month's totals and the months' bar chart, for two months whose figures differ. */
@RunWith(RobolectricTestRunner.class)
public class MonthlyConsumptionTest {
    /**
     * Assigned inside the test, after the seeded data has been rewritten, and stopped in tearDown.
     */
    private BackendStub backend;

    @After
    public void tearDown() {
        backend.stop();
        // A system property lives for the whole JVM, so clearing it keeps the value from reaching
        // later tests run in the same process.
        System.clearProperty("evcharge.location");
    }

    /**
     * Walks the tree depth first and adds a matching view before its children, so the list is in
     * layout order. That order is why the pickers and buttons are taken by index; a view that is
     * not a ViewGroup fails the loop's check at once.
     */
    private static void collect(View view, List<View> found, Class<?> type) {
        if (type.isInstance(view)) {
            found.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), found, type);
        }
    }

    /** Picks a month (months before this one) in the screen's year-month picker. */
    private static void pickMonth(PersonalConsumeActivity bill, int monthsBack) throws InterruptedException {
        // Calendar.add carries across year ends: in January, one month back gives December of the
        // previous year, so the year wheel must be set as well as the month wheel.
        Calendar month = Calendar.getInstance();
        month.add(Calendar.MONTH, -monthsBack);
        bill.findViewById(R.id.select_year_month_ll).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> wheels = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), wheels, NumberPicker.class);
        NumberPicker year = (NumberPicker) wheels.get(0);
        int before = year.getValue();
        // The wheel's value is set to the year label's position in its displayed values, which
        // treats values as zero-based positions.
        year.setValue(Arrays.asList(year.getDisplayedValues()).indexOf(String.valueOf(month.get(Calendar.YEAR))));
        // NumberPicker.setValue does not notify the listener, so the dialog's year-change listener
        // is called by hand before the month wheel is set.
        Shadows.shadowOf(year).getOnValueChangeListener().onValueChange(year, before, year.getValue());
        NumberPicker months = (NumberPicker) wheels.get(1);
        // Calendar.MONTH counts from zero, so one is added to match the labels: November, 10,
        // becomes "11".
        months.setValue(Arrays.asList(months.getDisplayedValues()).indexOf(String.valueOf(month.get(Calendar.MONTH) + 1)));
        List<View> buttons = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), buttons, Button.class);
        // Taps the first Button in layout order, which the test relies on to apply the picked
        // month.
        buttons.get(0).performClick();
        Device.settle(10);
    }

    @Test
    public void monthsShowTheirOwnTotals() throws Exception {
        // the seeded charges of October and November 2026 move to the two months before this one
        Calendar now = Calendar.getInstance();
        // Months from November 2026 to now. In March 2027 (MONTH 2) this gives 12 + 2 − 11 = 3, so
        // November moves to February, one month back, and October moves to January, two months
        // back.
        int shift = (now.get(Calendar.YEAR) - 2026) * 12 + now.get(Calendar.MONTH) - Calendar.DECEMBER;
        backend = backendWithChargesMoved(time -> {
            Calendar moved = Calendar.getInstance();
            moved.setTimeInMillis(time);
            moved.add(Calendar.MONTH, shift);
            return moved.getTimeInMillis();
        });
        HomeActivity home = Device.loggedInHome();
        tapMenu(home, "我的记录");
        MyRecordActivity records = Device.follow(home, MyRecordActivity.class).get();
        PullToRefreshListView charges = list(records, 0);
        until(() -> rows(charges) > 0);
        records.findViewById(R.id.select_total).performClick();
        PersonalConsumeActivity bill = Device.follow(records, PersonalConsumeActivity.class).get();
        View screen = bill.getWindow().getDecorView();

        pickMonth(bill, 1);
        // The bill loads asynchronously, so the test polls until the charge count for that month
        // appears.
        until(() -> text(screen, R.id.charge_total).contains("10"));
        assertEquals("共消费10笔，合计", text(screen, R.id.charge_total));
        assertEquals("¥ 184.5", text(screen, R.id.charge_amount));
        assertEquals("145", text(screen, R.id.charge_degree));
        // The detail area is expected to be shown for a month that has charges.
        assertEquals(View.VISIBLE, bill.findViewById(R.id.charge_sv).getVisibility());

        // Two months back is the moved October, with 12 charges.
        pickMonth(bill, 2);
        until(() -> text(screen, R.id.charge_total).contains("12"));
        assertEquals("共消费12笔，合计", text(screen, R.id.charge_total));
        assertEquals("¥ 237.8", text(screen, R.id.charge_amount));
        assertEquals("186", text(screen, R.id.charge_degree));
        assertEquals("690", text(screen, R.id.charge_time));

        // the month bar chart: a placeholder bar, then the six months up to this one, each with its amount
        IBarDataSet months = ((BarChart) bill.findViewById(R.id.barChart)).getData().getDataSetByIndex(0);
        // Seven entries: a placeholder at index 0 and the six months at indexes 1 to 6, with 6
        // being the current month. Index 5 is one month back (184.5), index 4 is two months back
        // (237.8), and index 3, three months back, has no moved charges and so shows 0.
        assertEquals(7, months.getEntryCount());
        assertEquals(237.8f, months.getEntryForIndex(4).getY(), 0.001f);
        assertEquals(184.5f, months.getEntryForIndex(5).getY(), 0.001f);
        assertEquals(0f, months.getEntryForIndex(3).getY(), 0.001f);
    }
}
