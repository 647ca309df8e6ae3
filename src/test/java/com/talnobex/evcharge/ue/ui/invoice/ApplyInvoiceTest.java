/*
 * Tests the invoice application flow against a stub whose seeded charges are shifted in time so
 * the newest falls within the offered period. applyWithPicked opens the invoice records, then the
 * apply screen, and picks the newest charges. form opens the invoice form for them. The tests fill
 * the form and choose a region through pickFirstRegion when it is a paper invoice. submit confirms
 * the preview and returns it, and the preview's texts are then checked. What one submission
 * stores, such as a title and tax number, is offered again to the next form.
 */
package com.talnobex.evcharge.ue.ui.invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.ue.Device;
import com.talnobex.evcharge.ue.ui.record.MyRecordActivity;
import com.talnobex.evcharge.ue.ui.record.RecordScreens;

import backend.BackendStub;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The invoice service of the home menu's "more": apply for invoices of charges that can still be invoiced. */
@RunWith(RobolectricTestRunner.class)
public class ApplyInvoiceTest {
    private BackendStub backend;

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty("evcharge.location");
    }

    /** The apply screen with the newest charges picked; the newest seeded charge moved to a day ago (it offers the last month's). */
    private ApplyInvoiceActivity applyWithPicked(int count) throws Exception {
        // The shift is now minus one day minus 1795075200000. A charge stamped 1795075200000
        // therefore lands exactly 86400000 ms before now, and every other seeded charge moves by
        // the same amount, keeping their spacing.
        long shift = System.currentTimeMillis() - 86400000L - 1795075200000L;
        backend = RecordScreens.backendWithChargesMoved(time -> time + shift);
        MyRecordActivity invoices = RecordScreens.openInvoices(Device.loggedInHome());
        invoices.findViewById(R.id.rightActionView).performClick();
        ApplyInvoiceActivity apply = Device.follow(invoices, ApplyInvoiceActivity.class).get();
        ListView charges = apply.findViewById(R.id.invoice_lv);
        RecordScreens.until(() -> charges.getAdapter() != null && charges.getAdapter().getCount() > 0);
        // At least ten charges must be listed, so picking up to `count` rows stays in range.
        assertTrue(charges.getAdapter().getCount() >= 10);
        for (int i = 0; i < count; i++) {
            // Clicks with a null view at position i and id i, picking the first `count` rows.
            charges.performItemClick(null, i, i);
        }
        return apply;
    }

    /** The form of an invoice of the picked charges, as the apply screen's "next" opens it. */
    private static AddInvoiceActivity form(ApplyInvoiceActivity apply) throws InterruptedException {
        apply.findViewById(R.id.btn_next).performClick();
        return Device.follow(apply, AddInvoiceActivity.class).get();
    }

    private static void type(AddInvoiceActivity form, int id, String text) {
        ((TextView) form.findViewById(id)).setText(text);
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Picks the region picker's first province, city and area; gives the names that its wheels showed. */
    private static List<String> pickFirstRegion(AddInvoiceActivity form) {
        form.findViewById(R.id.invoice_city_ll).performClick();
        Dialog regions = ShadowDialog.getLatestDialog();
        // Assumes the dialog's content holds the picker as its first child. The picker's second
        // child holds the wheels and its last child is the confirm button.
        ViewGroup picker = (ViewGroup) ((ViewGroup) regions.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup wheels = (ViewGroup) picker.getChildAt(1);
        List<String> names = new ArrayList<>();
        // Wheels sit at even child indexes, so the step of 2 skips the views between them.
        for (int i = 0; i < wheels.getChildCount(); i += 2) {
            // Each wheel's displayed values are joined by commas, for example "黄浦区,徐汇区" for a
            // wheel offering two areas.
            names.add(String.join(",", ((NumberPicker) wheels.getChildAt(i)).getDisplayedValues()));
        }
        ((Button) picker.getChildAt(picker.getChildCount() - 1)).performClick();
        return names;
    }

    /** Submits the preview of the filled form and gives what it showed. */
    private static InvoicePreviewActivity submit(AddInvoiceActivity form) throws Exception {
        form.findViewById(R.id.invoice_btn_next).performClick();
        InvoicePreviewActivity preview = Device.follow(form, InvoicePreviewActivity.class).get();
        preview.findViewById(R.id.ok_btn).performClick();
        // The preview finishes once the submission is accepted. It is returned finished, and its
        // views can still be read.
        RecordScreens.until(preview::isFinishing);
        assertTrue(preview.isFinishing());
        return preview;
    }

    @Test
    public void electronicInvoiceOfPickedChargesKeepsItsTitle() throws Exception {
        ApplyInvoiceActivity apply = applyWithPicked(2);
        // The two newest charges are picked, and the summary gives their count and their total of
        // 47.1.
        assertEquals("2条账单,共47.1元(满100元包邮)", text(apply, R.id.invoice_item_text0));
        AddInvoiceActivity form = form(apply);
        // The title is prefilled from what the stub already holds for this account, so the test
        // waits for it before overwriting anything.
        RecordScreens.until(() -> text(form, R.id.invoice_title_tv).equals("Talnobex Shanghai Ltd"));
        assertEquals("Talnobex Shanghai Ltd", text(form, R.id.invoice_title_tv));
        form.findViewById(R.id.electronic_general_invoice_ll).performClick();
        // With every other field filled, an empty title alone keeps "next" disabled, and typing a
        // title enables it again.
        type(form, R.id.invoice_title_tv, "");
        type(form, R.id.invoice_tax_number_tv, "91310000MA1FL0A001");
        type(form, R.id.invoice_bank_tv, "Bank of Shanghai");
        type(form, R.id.invoice_account_tv, "6222000011112222");
        type(form, R.id.invoice_email_tv, "driver@example.com");
        assertFalse(form.findViewById(R.id.invoice_btn_next).isEnabled());
        type(form, R.id.invoice_title_tv, "Talnobex Ltd");
        assertTrue(form.findViewById(R.id.invoice_btn_next).isEnabled());
        InvoicePreviewActivity preview = submit(form);
        assertEquals("Talnobex Ltd", text(preview, R.id.invoice_title_tv));
        // The preview's amount matches the 47.1 total of the two picked charges.
        assertEquals("47.1", text(preview, R.id.invoice_amount_tv));

        // the next application offers the new title
        Device.settle(11); // the button answers one tap a second
        // Reopened from the same apply screen with the same two charges still picked.
        AddInvoiceActivity next = form(apply);
        RecordScreens.until(() -> text(next, R.id.invoice_title_tv).equals("Talnobex Ltd"));
        // The tax number submitted with the last application is also prefilled.
        assertEquals("91310000MA1FL0A001", text(next, R.id.invoice_tax_number_tv));
    }

    @Test
    public void paperInvoiceGoesToTheChosenRegion() throws Exception {
        AddInvoiceActivity form = form(applyWithPicked(1));
        // A personal title on a paper invoice, so no tax or bank fields are typed.
        form.findViewById(R.id.invoice_personal_rb).performClick();
        form.findViewById(R.id.paper_general_invoice_ll).performClick();
        type(form, R.id.invoice_title_tv, "Driver One");
        type(form, R.id.invoice_name_tv, "Driver One");
        type(form, R.id.invoice_call_tv1, "13800000001");
        type(form, R.id.invoice_address_tv, "1 Renmin Ave");
        // The first wheel offers two provinces, the second one city, and the third two areas. The
        // first of each is what gets picked.
        assertEquals(Arrays.asList("上海市,江苏省", "上海市", "黄浦区,徐汇区"), pickFirstRegion(form));
        // The chosen region is the three first names joined with no separator.
        assertEquals("上海市上海市黄浦区", text(form, R.id.invoice_city_tv));
        InvoicePreviewActivity preview = submit(form);
        // The preview's address is the region text followed by the typed street.
        assertEquals("上海市上海市黄浦区1 Renmin Ave", text(preview, R.id.address_tv));
    }

    @Test
    public void specialInvoiceCarriesTheCompanysRegistration() throws Exception {
        ApplyInvoiceActivity apply = applyWithPicked(1);
        AddInvoiceActivity form = form(apply);
        RecordScreens.until(() -> text(form, R.id.invoice_title_tv).equals("Talnobex Shanghai Ltd"));
        form.findViewById(R.id.paper_special_invoice_ll).performClick();
        type(form, R.id.invoice_register_address_text, "5 Xinghu St");
        type(form, R.id.invoice_register_call_text, "02160000000");
        type(form, R.id.invoice_name_tv, "Driver One");
        type(form, R.id.invoice_call_tv1, "13800000001");
        type(form, R.id.invoice_address_tv, "88 Hongqiao Rd");
        // The region names are not checked here; the pick only fills the required region.
        pickFirstRegion(form);
        InvoicePreviewActivity preview = submit(form);
        // No tax number is typed in this test; the one shown comes with the prefilled company
        // form.
        assertEquals("91310000MA1FL0A009", text(preview, R.id.ratepayer_num_tv));
        assertEquals("上海市上海市黄浦区88 Hongqiao Rd", text(preview, R.id.address_tv));

        // a new start date drops the picked charge: "next" waits for a new pick
        apply.findViewById(R.id.invoice_start_time_ll).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Device.settle(1);
        // After the date change no charge is picked any longer, so "next" is disabled.
        assertFalse(apply.findViewById(R.id.btn_next).isEnabled());
    }
}
