/*
 * Exercises the personal center's customer entry against a BackendStub, using an enterprise
 * account whose stored login the app signs in with. openCustomer waits for the login and for the
 * entry to appear, then opens CustomerActivity. The tests then switch its ViewPager tabs (1
 * discounts, 2 sub-accounts, 3 records) and read each tab's list through list(). The date screen,
 * filled through pick, sends a range back that narrows the records tab. A personal account is
 * checked to get no entry at all.
 */
package com.talnobex.evcharge.ue.ui.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.network.response.entity.CustomerDiscount;
import com.talnobex.evcharge.network.response.entity.SubCustomerInfo;
import com.talnobex.evcharge.network.response.entity.TradingRecord;
import com.talnobex.evcharge.ue.Device;
import com.talnobex.evcharge.ue.ui.FragmentHolderActivity;
import com.talnobex.evcharge.ue.ui.home.HomeActivity;
import com.talnobex.evcharge.ue.ui.record.TradingRecordFragment;
import com.talnobex.evcharge.ue.ui.station.StationDetailActivity;
import com.talnobex.evcharge.ue.ui.view.PullToRefreshListView;
import com.talnobex.evcharge.ue.ui.view.TTToolbar;

import backend.BackendStub;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The personal center's customer entry: an enterprise user's profile, discounts, sub-accounts and dated records. */
@RunWith(RobolectricTestRunner.class)
public class CustomerTest {
    /**
     * Set in each test, directly or through openCustomer, and stopped in tearDown.
     */
    private BackendStub backend;

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty("evcharge.location");
    }

    @Test
    public void enterpriseUserSeesProfileDiscountsAndSubAccounts() throws Exception {
        CustomerActivity customer = openCustomer();
        // The name and the pile count come from the stub's profile for the enterprise account.
        assertEquals("Green Fleet Ltd", ((TextView) customer.findViewById(R.id.customer_name)).getText().toString());
        assertEquals("1", ((TextView) customer.findViewById(R.id.customer_pile_count)).getText().toString());
        ViewPager pager = customer.findViewById(R.id.viewpager);
        pager.setCurrentItem(1);
        ListView discounts = list(customer, CustomerDiscountFragment.class);
        // Header rows come before the data rows, so the first data row sits at the header count:
        // position 1 with one header, 0 with none.
        int first = discounts.getHeaderViewsCount();
        Device.until(() -> discounts.getAdapter().getCount() > first);
        assertEquals("Xujiahui Station", ((CustomerDiscount) discounts.getAdapter().getItem(first)).getChargeStationName());
        // The row view is built fresh through getView so the click goes through the list's item
        // listener as a tap would.
        discounts.performItemClick(discounts.getAdapter().getView(first, null, discounts), first, 0);
        Intent station = Shadows.shadowOf(customer).getNextStartedActivity();
        assertEquals(StationDetailActivity.class.getName(), station.getComponent().getClassName());
        // The discount's station id travels as the "stationId" extra, "s2" for this discount.
        assertEquals("s2", station.getStringExtra("stationId"));
        pager.setCurrentItem(2);
        ListView accounts = list(customer, SubAccountListFragment.class);
        Device.until(() -> accounts.getAdapter().getCount() > first);
        // Exactly two sub-accounts. With one header, for example, the count is 3.
        assertEquals(first + 2, accounts.getAdapter().getCount());
        assertEquals("Fleet car 1", ((SubCustomerInfo) accounts.getAdapter().getItem(first)).getAccountNo());
        // the sub-account's row opens that account's charge records
        accounts.performItemClick(accounts.getAdapter().getView(first, null, accounts), first, 0);
        // A sub-account's row opens a FragmentHolderActivity that hosts a TradingRecordFragment.
        // list() works here because it searches any FragmentActivity.
        ListView records = list(Device.follow(customer, FragmentHolderActivity.class).get(), TradingRecordFragment.class);
        int head = records.getHeaderViewsCount();
        // The wait is for an exact count, so both rows have arrived before their serials are read.
        Device.until(() -> records.getAdapter().getCount() == head + 2);
        assertEquals(head + 2, records.getAdapter().getCount());
        assertEquals("F20261202", ((TradingRecord) records.getAdapter().getItem(head)).getSerialnum());
        assertEquals("F20261105", ((TradingRecord) records.getAdapter().getItem(head + 1)).getSerialnum());
    }

    @Test
    public void personalUserIsNotOfferedTheEntry() throws Exception {
        backend = Device.backend();
        View personal = personalCenter(Device.loggedInHome());
        TextView balance = personal.findViewById(R.id.balance);
        // The balance starts empty and is waited on until the account's reply fills it.
        Device.until(() -> balance.getText().length() > 0);
        assertTrue(balance.getText().toString().contains("100"));
        // For a personal account, customer_img stays GONE while the customerg_rl row is still
        // shown.
        assertEquals(View.GONE, personal.findViewById(R.id.customer_img).getVisibility());
        assertEquals(View.VISIBLE, personal.findViewById(R.id.customerg_rl).getVisibility());
    }

    @Test
    public void dateRangeNarrowsTheChargeRecords() throws Exception {
        CustomerActivity customer = openCustomer();
        ((ViewPager) customer.findViewById(R.id.viewpager)).setCurrentItem(3);
        ListView records = list(customer, TradingRecordFragment.class);
        int first = records.getHeaderViewsCount();
        // Before any range is chosen, the records tab lists all three of the account's charges.
        Device.until(() -> records.getAdapter().getCount() == first + 3);
        assertEquals(first + 3, records.getAdapter().getCount());
        ((TTToolbar) customer.findViewById(R.id.toolbar)).getRightActionView().performClick();
        DateActivity date = Device.follow(customer, DateActivity.class).get();
        // An end picked on its own here is refused: the screen shows customer_sel_date_err1 and
        // does not finish.
        pick(date, R.id.end_time_rl, 2026, 9, 1, 0, 0);
        date.findViewById(R.id.rightActionView).performClick();
        assertEquals(date.getString(R.string.customer_sel_date_err1), ShadowToast.getTextOfLatestToast());
        assertFalse(date.isFinishing());
        // With a start before the end, the confirm action finishes the date screen and sends the
        // range back.
        pick(date, R.id.start_time_rl, 2026, 10, 1, 0, 0);
        pick(date, R.id.end_time_rl, 2026, 10, 30, 23, 59);
        date.findViewById(R.id.rightActionView).performClick();
        assertTrue(date.isFinishing());
        // Only two of the three charges fall inside the chosen range.
        Device.until(() -> records.getAdapter().getCount() == first + 2);
        assertEquals(first + 2, records.getAdapter().getCount());
        assertEquals("F20261120", ((TradingRecord) records.getAdapter().getItem(first)).getSerialnum());
        // a range without charges empties the list
        ((TTToolbar) customer.findViewById(R.id.toolbar)).getRightActionView().performClick();
        DateActivity empty = Device.follow(customer, DateActivity.class).get();
        pick(empty, R.id.start_time_rl, 2020, 0, 1, 0, 0);
        pick(empty, R.id.end_time_rl, 2020, 0, 31, 23, 59);
        empty.findViewById(R.id.rightActionView).performClick();
        // A range without charges leaves only the header rows, so the count drops to exactly the
        // header count.
        Device.until(() -> records.getAdapter().getCount() == first);
        assertEquals(first, records.getAdapter().getCount());
    }

    /** Logs the enterprise user in as the app's auto-login does and opens the personal center's customer entry. */
    private CustomerActivity openCustomer() throws Exception {
        // openCustomer starts the stub itself, so its callers must not start another.
        backend = Device.backend();
        Device.storedAccount("13800000002", "u1002", "123456");
        HomeActivity home = Device.home(Device.SHANGHAI);
        // The entry is looked up only after login, since its visibility depends on the logged-in
        // account.
        Device.until(TTApplication.getInstance()::isLoggedIn);
        View entry = personalCenter(home).findViewById(R.id.customer_img);
        // The wait is for the entry to become visible; personalUserIsNotOfferedTheEntry shows it
        // stays GONE for a personal account.
        Device.until(() -> entry.getVisibility() == View.VISIBLE);
        // Intents started earlier are cleared so the peek below sees only the one this tap starts.
        Shadows.shadowOf(home).clearNextStartedActivities();
        entry.performClick();
        // The new activity may be started after the click returns, so its intent is waited for
        // before it is followed.
        Device.until(() -> Shadows.shadowOf(home).peekNextStartedActivity() != null);
        return Device.follow(home, CustomerActivity.class).get();
    }

    private static View personalCenter(HomeActivity home) throws InterruptedException {
        // Tab index 2 holds the personal center.
        home.tabHostView.setCurrentTab(2);
        Device.settle(5);
        // The fragment's tag is the decimal form of the resource id R.string.personal, not the
        // string's text.
        return home.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.string.personal)).getView();
    }

    /** The list of the customer screen's tab (or a screen's fragment) of that type, once the tab has asked for its first page. */
    private static ListView list(FragmentActivity customer, Class<? extends Fragment> type) throws InterruptedException {
        Device.settle(3);
        // Advances the main looper by 200 ms so tasks the new tab posted with a delay run before
        // the fragments are searched.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        for (Fragment f : customer.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                // PullToRefreshListView wraps the real ListView. getRefreshableView returns that
                // inner list, whose adapter and headers the tests read.
                return ((PullToRefreshListView) f.getView().findViewById(R.id.plistview)).getRefreshableView();
            }
        }
        // Fails the test when no attached fragment has the requested type.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Picks a day and a time in the picker that the given row of the date screen opens. */
    private static void pick(DateActivity date, int row, int year, int month, int day, int hour, int minute)
            throws InterruptedException {
        date.findViewById(row).performClick();
        Device.settle(2);
        // Tapping the row opens a DatePickerDialog, which this cast relies on.
        DatePickerDialog days = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based here, as in DatePickerDialog.updateDate.
        days.updateDate(year, month, day);
        days.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Device.settle(1);
        // Confirming the date opens a TimePickerDialog, so the latest dialog is now the time
        // picker.
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Device.settle(2);
    }
}
