package com.talnobex.evcharge.ue.ui.invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.ue.Device;
import com.talnobex.evcharge.ue.editHome.EditHomeActivity;
import com.talnobex.evcharge.ue.ui.home.HomeActivity;
import com.talnobex.evcharge.ue.ui.record.MyRecordActivity;
import com.talnobex.evcharge.ue.ui.record.RecordScreens;

import backend.BackendStub;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The invoice service of the home menu's "more": apply for one, picking charges that can still be invoiced. */
@RunWith(RobolectricTestRunner.class)
public class ApplyInvoiceTest {
    private BackendStub backend;

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty("evcharge.location");
    }

    @Test
    public void pickedChargesMakeTheTotal() throws Exception {
        // the newest seeded charge moves to a day ago: the screen offers the last month's charges
        long newest = 1795075200000L;
        long shift = System.currentTimeMillis() - 86400000L - newest;
        backend = RecordScreens.backendWithChargesMoved(time -> time + shift);
        HomeActivity home = Device.loggedInHome();
        RecordScreens.tapMenu(home, "更多功能");
        EditHomeActivity menu = Device.follow(home, EditHomeActivity.class).get();
        RecordScreens.tapMenu(menu, "发票服务");
        MyRecordActivity invoices = Device.follow(menu, MyRecordActivity.class).get();
        invoices.findViewById(R.id.rightActionView).performClick();
        ApplyInvoiceActivity apply = Device.follow(invoices, ApplyInvoiceActivity.class).get();
        ListView charges = apply.findViewById(R.id.invoice_lv);
        RecordScreens.until(() -> charges.getAdapter() != null && charges.getAdapter().getCount() > 0);
        assertTrue(charges.getAdapter().getCount() >= 10);

        charges.performItemClick(null, 0, 0);
        charges.performItemClick(null, 1, 1);
        assertEquals("2条账单,共47.1元(满100元包邮)", ((TextView) apply.findViewById(R.id.invoice_item_text0)).getText().toString());
        assertTrue(apply.findViewById(R.id.btn_next).isEnabled());
    }
}
