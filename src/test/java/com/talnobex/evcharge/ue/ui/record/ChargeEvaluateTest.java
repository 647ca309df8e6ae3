/*
 * Tests of a charge record's detail and its evaluation, run against a BackendStub started by each
 * test. openNewestCharge goes from the home menu to the records screen, waits for the first list
 * to have rows, taps the first row and returns the detail once its station name has loaded. The
 * evaluation test first submits without stars, then with a star, text and a picture returned as an
 * activity result. It then reopens the evaluation screen to check that the saved evaluation is
 * read-only and that its picture key is stored on the backend.
 */
package com.talnobex.evcharge.ue.ui.record;

import static com.talnobex.evcharge.ue.ui.record.RecordScreens.list;
import static com.talnobex.evcharge.ue.ui.record.RecordScreens.row;
import static com.talnobex.evcharge.ue.ui.record.RecordScreens.rows;
import static com.talnobex.evcharge.ue.ui.record.RecordScreens.tapMenu;
import static com.talnobex.evcharge.ue.ui.record.RecordScreens.text;
import static com.talnobex.evcharge.ue.ui.record.RecordScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.ue.Device;
import com.talnobex.evcharge.ue.ui.home.HomeActivity;
import com.talnobex.evcharge.ue.ui.view.ImagesPickView;
import com.talnobex.evcharge.ue.ui.view.PullToRefreshListView;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.ViewUtils;

import backend.BackendStub;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** A charge of the records list opens its detail; from there it is evaluated with stars, text and a picture. */
@RunWith(RobolectricTestRunner.class)
public class ChargeEvaluateTest {
    private BackendStub backend;

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty("evcharge.location");
    }

    /** The detail of the newest charge, opened from the records list. */
    private PayInfoActivity openNewestCharge() throws Exception {
        HomeActivity home = Device.loggedInHome();
        // Taps the home menu entry that carries this label.
        tapMenu(home, "我的记录");
        MyRecordActivity records = Device.follow(home, MyRecordActivity.class).get();
        // The records screen's list at index 0 is the one whose first row is the newest charge.
        PullToRefreshListView charges = list(records, 0);
        until(() -> rows(charges) > 0);
        // The click goes to the inner trading_record_ll layout, not to the list row itself.
        row(charges, 0).findViewById(R.id.trading_record_ll).performClick();
        PayInfoActivity detail = Device.follow(records, PayInfoActivity.class).get();
        // Returns only after the detail's station name has text, so callers read loaded fields.
        until(() -> !text(detail.getWindow().getDecorView(), R.id.station_name).isEmpty());
        return detail;
    }

    @Test
    public void detailShowsStationEnergyTimeAndAmounts() throws Exception {
        backend = Device.backend();
        View detail = openNewestCharge().getWindow().getDecorView();
        assertEquals("Xujiahui Station", text(detail, R.id.station_name));
        assertEquals("19 kWh", text(detail, R.id.charge_number));
        // Formatted with the app's own ViewUtils.formatTime, so the expected text uses the same
        // pattern and time zone as the screen.
        assertEquals(ViewUtils.formatTime(1795075200000L), text(detail, R.id.start_time));
        assertEquals("¥15.20", text(detail, R.id.charge_money));
        assertEquals("¥9.50", text(detail, R.id.service_money));
        assertEquals("¥1.00", text(detail, R.id.favorable_fee));
        // The amounts agree with 15.20 + 9.50 − 1.00 = 23.70.
        assertEquals("¥23.70", text(detail, R.id.actual_fee));
    }

    @Test
    public void evaluatedWithStarsTextAndPicture() throws Exception {
        backend = Device.backend();
        PayInfoActivity detail = openNewestCharge();
        detail.findViewById(R.id.btn_comment).performClick();
        TradingEvaluateActivity evaluate = Device.follow(detail, TradingEvaluateActivity.class).get();

        ((EditText) evaluate.findViewById(R.id.content_edit)).setText("Quick and clean");
        // Text alone, with no stars, is refused with a toast, and the screen stays open.
        evaluate.findViewById(R.id.btn_comment).performClick();
        assertEquals(evaluate.getString(R.string.order_evaluate_text), ShadowToast.getTextOfLatestToast());
        assertFalse(evaluate.isFinishing());

        evaluate.findViewById(R.id.evaluation_4).performClick();
        ImagesPickView pictures = evaluate.findViewById(R.id.imagePickView);
        // Tapping picture slot 0 opens a popup; its child at index 1 is then clicked to start the
        // picking activity.
        pictures.performItemClick(null, 0, 0);
        ViewGroup actions = (ViewGroup) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        actions.getChildAt(1).performClick();
        File picture = File.createTempFile("charge", ".jpg");
        Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        // Answers the activity that was just started with RESULT_OK and the temporary file's URI,
        // as if a picture had been chosen.
        Shadows.shadowOf(evaluate).receiveResult(Shadows.shadowOf(evaluate).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        Device.settle(11); // the button answers one tap a second
        evaluate.findViewById(R.id.btn_comment).performClick();
        // The screen finishing shows that the evaluation, with its picture, was accepted.
        until(evaluate::isFinishing);
        assertTrue(evaluate.isFinishing());
        assertFalse(DialogManager.getLoadingDialog().isShowing());

        detail.findViewById(R.id.btn_comment).performClick();
        TradingEvaluateActivity again = Device.follow(detail, TradingEvaluateActivity.class).get();
        // Reopened after evaluating, the screen hides its submit button once the saved evaluation
        // has loaded.
        until(() -> again.findViewById(R.id.btn_comment).getVisibility() == View.GONE);
        assertEquals("Quick and clean", ((EditText) again.findViewById(R.id.content_edit)).getText().toString());
        // The saved text is shown but cannot be edited.
        assertFalse(again.findViewById(R.id.content_edit).isEnabled());
        // the spinner of the record's loading goes with its reply
        assertFalse(DialogManager.getLoadingDialog().isShowing());
        // The reopened screen's picture path is the key under which the backend stored the
        // uploaded file.
        String key = ((ImagesPickView) again.findViewById(R.id.imagePickView)).getImagePaths().get(0);
        assertNotNull(backend.file(key));
    }
}
