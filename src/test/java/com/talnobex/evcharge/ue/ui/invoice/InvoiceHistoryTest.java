/*
 * Opens the invoice list through RecordScreens from a logged-in home. It checks that the one
 * applied invoice appears in list 0 and in list 2, with its name, status and the value 26.3. It
 * then opens that invoice from list 0 and checks the detail's title, main body and count.
 * RecordScreens.list selects a list by position before it is read, so it is called with 0 again
 * before the row click.
 */
package com.talnobex.evcharge.ue.ui.invoice;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.ue.Device;
import com.talnobex.evcharge.ue.ui.record.MyRecordActivity;
import com.talnobex.evcharge.ue.ui.record.RecordScreens;
import com.talnobex.evcharge.ue.ui.view.PullToRefreshListView;

import backend.BackendStub;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The invoice service lists the invoices applied for, all and by status; one opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceHistoryTest {
    private BackendStub backend;

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty("evcharge.location");
    }

    @Test
    public void appliedInvoiceIsListedAndOpensItsDetail() throws Exception {
        backend = Device.backend();
        MyRecordActivity invoices = RecordScreens.openInvoices(Device.loggedInHome());
        PullToRefreshListView all = RecordScreens.list(invoices, 0);
        // One row means the backend's single invoice has loaded into this list.
        RecordScreens.until(() -> RecordScreens.rows(all) == 1);
        View row = RecordScreens.row(all, 0);
        assertEquals(invoices.getString(R.string.electronic_general_invoice), RecordScreens.text(row, R.id.name_tv));
        assertEquals(invoices.getString(R.string.invoice_type_text2), RecordScreens.text(row, R.id.status_tv));
        assertEquals("26.3", RecordScreens.text(row, R.id.start_time2_tv));

        // Position 2 is the list for issued invoices, where the same invoice must also appear.
        PullToRefreshListView issued = RecordScreens.list(invoices, 2);
        RecordScreens.until(() -> RecordScreens.rows(issued) == 1);
        assertEquals("26.3", RecordScreens.text(RecordScreens.row(issued, 0), R.id.start_time2_tv));

        // Reselects list 0 so that the All list is the one on screen when its row is clicked.
        RecordScreens.list(invoices, 0);
        ListView list = all.getRefreshableView();
        // The first data row follows the header views, so its position equals the header count.
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        InvoiceDetailActivity detail = Device.follow(invoices, InvoiceDetailActivity.class).get();
        View screen = detail.getWindow().getDecorView();
        // Detail fields fill in after loading, so an empty title means not yet loaded.
        RecordScreens.until(() -> !RecordScreens.text(screen, R.id.invoice_title_tv).isEmpty());
        assertEquals("Talnobex Shanghai Ltd", RecordScreens.text(screen, R.id.invoice_title_tv));
        assertEquals("Shanghai EV Charging Co.", RecordScreens.text(screen, R.id.invoice_main_tv));
        assertEquals("2", RecordScreens.text(screen, R.id.invoice_count_tv));
    }
}
