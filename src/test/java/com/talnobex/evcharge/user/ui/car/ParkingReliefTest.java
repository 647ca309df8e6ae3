package com.talnobex.evcharge.user.ui.car;

import static com.talnobex.evcharge.ue.ui.record.RecordScreens.list;
import static com.talnobex.evcharge.ue.ui.record.RecordScreens.pullUp;
import static com.talnobex.evcharge.ue.ui.record.RecordScreens.row;
import static com.talnobex.evcharge.ue.ui.record.RecordScreens.rows;
import static com.talnobex.evcharge.ue.ui.record.RecordScreens.tapMenu;
import static com.talnobex.evcharge.ue.ui.record.RecordScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.ue.Device;
import com.talnobex.evcharge.ue.ui.home.HomeActivity;
import com.talnobex.evcharge.ue.ui.record.MyRecordActivity;
import com.talnobex.evcharge.ue.ui.view.PullToRefreshListView;
import com.talnobex.evcharge.util.SpUtils;

import backend.BackendStub;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Parking relief on a charge record of the records list: the plate typed on the plate keyboard, a wrong plate refused, the upload then reported. */
@RunWith(RobolectricTestRunner.class)
public class ParkingReliefTest {
    /**
     * Set by the test itself, and stopped by tearDown.
     */
    private BackendStub backend;

    @After
    public void tearDown() {
        backend.stop();
        // System properties outlive a test in the same JVM, so the location is cleared for the
        // next one.
        System.clearProperty("evcharge.location");
    }

    /** Taps the plate keyboard's keys in turn. */
    private static void type(GridView keyboard, String... keys) {
        // Each key taps the first cell whose item equals it; a key not on the keyboard is passed
        // over without a tap.
        for (String key : keys) {
            for (int i = 0; i < keyboard.getAdapter().getCount(); i++) {
                if (keyboard.getAdapter().getItem(i).equals(key)) {
                    // The position is passed as the item id too, and no view is given.
                    keyboard.performItemClick(null, i, i);
                    break;
                }
            }
        }
    }

    @Test
    public void appliesWithAPlateFromThePlateKeyboardAndSeesTheUpload() throws Exception {
        backend = Device.backend();
        // the phone that the account's manual login stored (Device.storedAccount stores the rest of it)
        SpUtils.putString(RuntimeEnvironment.getApplication(), "welcomeSharePreferences", "USERNAME", "13800000001");
        HomeActivity home = Device.loggedInHome();
        tapMenu(home, "我的记录");
        MyRecordActivity records = Device.follow(home, MyRecordActivity.class).get();
        PullToRefreshListView charges = list(records, 0);
        // The first page holds 20 charges.
        until(() -> rows(charges) == 20);
        // the charge at a station with parking relief is the oldest of the list, on its second page
        pullUp(charges);
        // The second page adds 5, making 25; row 24 is the last, zero-based.
        until(() -> rows(charges) == 25);
        View entry = row(charges, 24).findViewById(R.id.free_car_rl);
        assertEquals(View.VISIBLE, entry.getVisibility());
        entry.performClick();
        AddFreeCarActivity relief = Device.follow(records, AddFreeCarActivity.class).get();
        TextView status = relief.findViewById(R.id.park_status);
        Device.until(() -> status.getText().toString().equals("待申请"));
        assertEquals("充电满30分钟减免2小时停车费", ((TextView) relief.findViewById(R.id.park_tj)).getText().toString());
        // The phone 13800000001 keeps its first 3 and last 4 digits: 138****0001.
        assertEquals("138****0001", ((TextView) relief.findViewById(R.id.park_user_phone)).getText().toString());
        assertEquals("2026 1201 **** 0010 0001", ((TextView) relief.findViewById(R.id.park_order)).getText().toString());
        // the charge's end as a date, as its start shows
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(1796087700000L)),
                ((TextView) relief.findViewById(R.id.charge_end_time)).getText().toString());

        EditText plate = relief.findViewById(R.id.licese);
        // A touch down on the plate field opens the plate keyboard as a popup, whose content is
        // the grid read next.
        plate.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        GridView keyboard = (GridView) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The second character here is a digit, and this plate is the one refused below.
        type(keyboard, "沪", "1", "A", "2", "3", "4", "5");
        // Taken at the first tap, so the second tap can be held back until two seconds have
        // passed.
        long firstTap = System.currentTimeMillis();
        relief.findViewById(R.id.add_btn).performClick();
        Device.settle(3);
        assertEquals("请输入正确的车牌号", ShadowToast.getTextOfLatestToast());

        // Six deletes take "1A2345" off "沪1A2345", leaving "沪"; the keys that follow give
        // "沪D12345".
        type(keyboard, "删除", "删除", "删除", "删除", "删除", "删除", "D", "1", "2", "3", "4", "5");
        assertEquals("沪D12345", plate.getText().toString());
        // the button takes one tap in two seconds (ClickGuard reads the real clock, which the looper's idling does not move)
        Device.until(() -> System.currentTimeMillis() - firstTap > 2000);
        relief.findViewById(R.id.add_btn).performClick();
        Device.until(() -> status.getText().toString().equals("上传成功"));
        assertEquals("上传成功", status.getText().toString());
        // After the upload the plate can no longer be edited.
        assertFalse(plate.isEnabled());
    }
}
