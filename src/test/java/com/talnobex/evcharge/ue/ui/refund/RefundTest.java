/*
 * Applies for a refund of 40 from a balance of 100.00 and follows the flow through to the refund
 * list. Tapping next before a reason is chosen must show a prompt; after a reason is picked and
 * the confirm dialog accepted, the screen finishes and a success screen follows. The list groups
 * refunds by day: the second row of today's group carries the new 40.00, and the second row of the
 * earlier group opens a failed refund's detail with its reason. Finally the balance must read
 * 60.00, that is 100.00 less 40.
 */
package com.talnobex.evcharge.ue.ui.refund;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.app.personal.RechargeTest;
import com.talnobex.evcharge.ue.Device;

import backend.BackendStub;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Apply for a refund from the balance screen, then find it and an earlier failed one in the refund list. */
@RunWith(RobolectricTestRunner.class)
public class RefundTest {
    /**
     * Started by the test and stopped in tearDown after it.
     */
    private BackendStub backend;

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty("evcharge.location");
    }

    /**
     * Reads the message of a refund dialog from its refund_context text view.
     */
    private static String dialogText(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.refund_context)).getText().toString();
    }

    @Test
    public void refundIsAppliedForAndListedWithAFailedOne() throws Exception {
        backend = Device.backend();
        MyBalanceActivity balance = RechargeTest.openBalance(Device.loggedInHome(), "100.00");
        balance.findViewById(R.id.refund_text).performClick();
        RefundActivity refund = Device.follow(balance, RefundActivity.class).get();
        EditText money = refund.findViewById(R.id.refund_money_et);
        // The field is first filled with the whole balance, so the test waits for that value
        // before typing the amount to apply for.
        Device.until(() -> "100.00".equals(money.getText().toString()));
        money.setText("40");
        Device.settle(2);

        refund.findViewById(R.id.btn_next).performClick();
        // With no reason chosen, next shows this prompt, which is then closed.
        assertEquals("Please give a reason for the refund", dialogText(ShadowDialog.getLatestDialog()));
        ShadowDialog.getLatestDialog().findViewById(R.id.refund_colse_tips).performClick();

        GridView reasons = refund.findViewById(R.id.refund_gv);
        // Picks the grid item at position 2, id 2; no item view is passed.
        reasons.performItemClick(null, 2, 2);
        Device.settle(11); // a second click within a second is dropped
        refund.findViewById(R.id.btn_next).performClick();
        // The confirm dialog's button is found by the platform's OK text.
        ArrayList<View> ok = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView()
                .findViewsWithText(ok, refund.getString(android.R.string.ok), View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
        // The refund screen finishing is the sign that the application went through.
        Device.until(refund::isFinishing);
        RefundSusscesActivity applied = Device.follow(refund, RefundSusscesActivity.class).get();
        assertEquals(applied.getString(R.string.refund_finish_text1),
                ((TextView) applied.findViewById(R.id.refund_finish_text)).getText().toString());

        applied.findViewById(R.id.btn_next).performClick();
        RefundListActivity list = Device.follow(applied, RefundListActivity.class).get();
        ListView days = list.findViewById(R.id.refund_list);
        Device.until(() -> days.getAdapter() != null);
        // Two day groups, today's and an earlier one.
        assertEquals(2, days.getAdapter().getCount());
        ListView today = days.getAdapter().getView(0, null, days).findViewById(R.id.lv_tab_item_listview);
        View row = today.getAdapter().getView(1, null, today);
        assertEquals("40.00", ((TextView) row.findViewById(R.id.refund_amount)).getText().toString());

        ListView earlier = days.getAdapter().getView(1, null, days).findViewById(R.id.lv_tab_item_listview);
        // The row's refund_list_rl container takes the tap that opens the failed refund's detail.
        earlier.getAdapter().getView(1, null, earlier).findViewById(R.id.refund_list_rl).performClick();
        RefundFailDetailActivity failed = Device.follow(list, RefundFailDetailActivity.class).get();
        assertEquals("支付宝账户与姓名不符", ((TextView) failed.findViewById(R.id.refund_fail_context)).getText().toString());
        // Opens the balance again, expecting 60.00: 100.00 less the 40 applied for.
        RechargeTest.openBalance(Device.loggedInHome(), "60.00");
    }
}
