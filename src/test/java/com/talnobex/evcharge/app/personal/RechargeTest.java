/*
 * Tests recharging from the balance screen. It opens RechargeActivity and expects three channels.
 * A custom amount of 6000 is refused over the 5000 limit and 50 is accepted. The first payment
 * ends cancelled; after PayTask.payNext the next one succeeds. Only the paid recharge raises the
 * shown balance from 100.00 to 150.00. PayTest also uses the static helpers here to reach the
 * balance screen.
 */
package com.talnobex.evcharge.app.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.talnobex.evcharge.R;
import com.talnobex.evcharge.ue.Device;
import com.talnobex.evcharge.ue.ui.home.HomeActivity;
import com.talnobex.evcharge.ue.ui.refund.MyBalanceActivity;

import backend.BackendStub;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Recharge from the balance screen: refused over the limit, unpaid when Alipay cancels, credited when it pays. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {
    /**
     * Set inside the test; tearDown stops it.
     */
    private BackendStub backend;

    @After
    public void tearDown() {
        backend.stop();
        // Clears the evcharge.location system property so no value carries over to later tests in
        // the same JVM.
        System.clearProperty("evcharge.location");
    }

    /** Taps an entry of the personal center tab. */
    public static void tapPersonalEntry(HomeActivity home, int entry) throws InterruptedException {
        // Switches to the tab at index 2, the personal center, lets queued work settle, and clears
        // recorded starts. The next Device.follow then sees only the activity this click starts.
        home.tabHostView.setCurrentTab(2);
        Device.settle(5);
        Shadows.shadowOf(home).clearNextStartedActivities();
        // The fragment is found by the string-resource id used as its tag. The fragment and its
        // view must exist, or this throws.
        home.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.string.personal))
                .getView().findViewById(entry).performClick();
    }

    /** Opens the balance screen from the personal center's balance entry and waits for the balance. */
    public static MyBalanceActivity openBalance(HomeActivity home, String shown) throws InterruptedException {
        tapPersonalEntry(home, R.id.ll_balance);
        MyBalanceActivity balance = Device.follow(home, MyBalanceActivity.class).get();
        TextView value = balance.findViewById(R.id.tvBlanceValue);
        // The balance arrives after the screen opens, so this waits for the expected text, e.g.
        // 100.00, before asserting.
        Device.until(() -> shown.equals(value.getText().toString()));
        assertEquals(shown, value.getText().toString());
        return balance;
    }

    @Test
    public void rechargeIsCreditedOnlyWhenPaid() throws Exception {
        backend = Device.backend();
        MyBalanceActivity balance = openBalance(Device.loggedInHome(), "100.00");
        balance.findViewById(R.id.btn_app_card).performClick();
        RechargeActivity recharge = Device.follow(balance, RechargeActivity.class).get();
        ListView channels = recharge.findViewById(R.id.recharge_type_lv);
        Device.until(() -> channels.getAdapter() != null);
        // The adapter is set once the channels load, so the count is checked only after it
        // appears.
        assertEquals(3, channels.getAdapter().getCount());

        GridView amounts = recharge.findViewById(R.id.recharge_gv);
        // Clicking the last grid cell opens the custom-amount dialog read below.
        amounts.performItemClick(null, amounts.getCount() - 1, 0);
        Dialog custom = ShadowDialog.getLatestDialog();
        ((EditText) custom.findViewById(R.id.pay_money_et)).setText("6000");
        custom.findViewById(R.id.ok_btn).performClick();
        // 6000 is over the 5000.0 limit, so a toast refuses it and the dialog stays open for a
        // second try.
        assertEquals("The amount can't be more than 5000.0 yuan", ShadowToast.getTextOfLatestToast());
        Device.settle(11); // a second click within a second is dropped
        ((EditText) custom.findViewById(R.id.pay_money_et)).setText("50");
        // 50 is accepted as the recharge amount.
        custom.findViewById(R.id.ok_btn).performClick();

        recharge.findViewById(R.id.btn_rechange_ok).performClick();
        // The first payment ends cancelled, so no credit is expected yet.
        Device.until(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());

        // Waits again so the next recharge click isn't dropped as a repeat.
        Device.settle(11);
        // Makes the next Alipay payment succeed.
        PayTask.payNext();
        recharge.findViewById(R.id.btn_rechange_ok).performClick();
        Device.until(recharge::isFinishing);
        assertTrue(recharge.isFinishing());
        // After success the recharge screen opens a new balance screen, which must show 100.00
        // plus 50, that is 150.00.
        MyBalanceActivity after = Device.follow(recharge, MyBalanceActivity.class).get();
        TextView value = after.findViewById(R.id.tvBlanceValue);
        Device.until(() -> "150.00".equals(value.getText().toString()));
        assertEquals("150.00", value.getText().toString());
    }
}
