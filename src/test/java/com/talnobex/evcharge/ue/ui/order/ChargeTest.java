package com.talnobex.evcharge.ue.ui.order;

import static com.talnobex.evcharge.ue.ui.record.RecordScreens.tapMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.huawei.hms.hmsscankit.RemoteView;
import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.app.personal.ChargeSettingActivity;
import com.talnobex.evcharge.ue.editHome.EditHomeActivity;
import com.talnobex.evcharge.util.AppUrlUtil;
import com.talnobex.evcharge.ue.Device;
import com.talnobex.evcharge.ue.ui.home.HomeActivity;
import com.talnobex.evcharge.ue.ui.record.MyRecordActivity;
import com.talnobex.evcharge.ue.ui.record.PayInfoActivity;
import com.talnobex.evcharge.ue.ui.record.RecordScreens;
import com.talnobex.evcharge.ue.ui.scan.ScanChargeActivity;
import com.talnobex.evcharge.ue.ui.view.PullToRefreshListView;

import backend.BackendStub;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** A scanned gun charges; the charge is watched over the push socket, stopped, and ends as an unpaid order. */
@RunWith(RobolectricTestRunner.class)
public class ChargeTest {
    private BackendStub backend;

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty("evcharge.location");
    }

    /** The home screen with the given account logged in and the app-URL setting (the push socket's address) that the welcome screen asks for at the start. */
    public static HomeActivity started(String account, String userId) throws InterruptedException {
        // The account is stored before the home screen starts, so the app finds it logged in.
        Device.storedAccount(account, userId, "123456");
        HomeActivity home = Device.home(Device.SHANGHAI);
        // This waits for the login to finish before the app-URL request, which follows it.
        until(TTApplication.getInstance()::isLoggedIn);
        TTApplication.getInstance().initStorageDirectories(home, home.getCompositeSubscription());
        // The charging screen watches the charge over the push socket, so its address must be
        // known first.
        until(() -> AppUrlUtil.pushSocketUrl != null);
        return home;
    }

    /** Opens the scan screen from the home screen's scan button. */
    static ScanChargeActivity scanScreen(HomeActivity home) throws InterruptedException {
        // the device plays the scanner's beep
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // Clearing older starts lets follow() and the peeks below see only what the scan leads to.
        Shadows.shadowOf(home).clearNextStartedActivities();
        home.findViewById(R.id.scanZone).performClick();
        return Device.follow(home, ScanChargeActivity.class).get();
    }

    /** Shows the camera the code; the scan screen stays until what it asked for is under way. */
    static ScanChargeActivity scan(HomeActivity home, String code) throws InterruptedException {
        ScanChargeActivity scan = scanScreen(home);
        // show() is retried until it returns true.
        until(() -> RemoteView.show(code));
        return scan;
    }

    /** Types the pile and gun code into the scan screen's input dialog. */
    static ScanChargeActivity type(HomeActivity home, String code) throws InterruptedException {
        ScanChargeActivity scan = scanScreen(home);
        scan.findViewById(R.id.btn_input).performClick();
        // The latest dialog is the input dialog that the button just opened.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.input)).setText(code);
        input.findViewById(R.id.ok_input_btn).performClick();
        return scan;
    }

    /** Scans the code and starts the charge on the charging screen that follows. */
    static ActivityController<ChargingWSActivity> scanAndCharge(HomeActivity home, String code) throws InterruptedException {
        return charge(scan(home, code));
    }

    /** Starts the charge on the charging screen that the scan screen opens. */
    static ActivityController<ChargingWSActivity> charge(ScanChargeActivity scan) throws InterruptedException {
        // The scan screen starts the next screen only after the backend has answered.
        until(() -> Shadows.shadowOf(scan).peekNextStartedActivity() != null);
        ActivityController<ChargingWSActivity> charging = Device.follow(scan, ChargingWSActivity.class);
        ChargingWSActivity screen = charging.get();
        // the gun is in the car: the screen offers to start
        until(() -> screen.findViewById(R.id.charge_iv).isEnabled());
        screen.findViewById(R.id.charge_iv).performClick();
        // The charge is under way once the button reads stop.
        until(() -> text(screen, R.id.charge_tv).equals(screen.getString(R.string.stop_charge_title_text)));
        return charging;
    }

    /** The latest dialog shows the given text. */
    static boolean dialogShows(String text) {
        ArrayList<View> found = new ArrayList<>();
        // With no dialog yet, or a hidden one, nothing is found and the result is false.
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        }
        return !found.isEmpty();
    }

    /** Waits on a condition for at most 10 s, the main looper's clock keeping up with the time that passes. */
    public static void until(BooleanSupplier done) throws InterruptedException {
        Device.until(() -> {
            // Each poll moves the main looper on by 100 ms, so callbacks posted with a delay run
            // while waiting.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return done.getAsBoolean();
        });
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void scannedGunChargesAndStopsIntoAnUnpaidOrder() throws Exception {
        backend = Device.backend();
        HomeActivity home = started("13800000001", "u1001");
        // The code names pile SH0001, gun 1.
        ChargingWSActivity screen = scanAndCharge(home, "SH0001_1").get();
        assertEquals("People's Square Station", text(screen, R.id.station_name_tv));
        assertEquals("400.0V", text(screen, R.id.voltage_tv));
        // energy grows with time at the pile's power
        String energy = text(screen, R.id.power_tv);
        // The energy shown first is kept and then waited on until it changes.
        until(() -> !text(screen, R.id.power_tv).equals(energy));
        assertNotEquals(energy, text(screen, R.id.power_tv));

        screen.findViewById(R.id.charge_iv).performClick();
        // The stop asks for confirmation; its OK button ends the charge.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        // the finished order leads on to its payment
        until(() -> Shadows.shadowOf(screen).peekNextStartedActivity() != null);
        Intent pay = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(PayInfoActivity.class.getName(), pay.getComponent().getClassName());
        JsonObject order = null;
        // The last order of u1001 is kept; orders with no userId are skipped.
        for (JsonElement e : backend.list("orders")) {
            if ("u1001".equals(e.getAsJsonObject().get("userId") == null ? null : e.getAsJsonObject().get("userId").getAsString())) {
                order = e.getAsJsonObject();
            }
        }
        // The payment screen is given the serial number of that order.
        assertEquals(order.get("serialnum").getAsString(), pay.getStringExtra("serialNumber"));
        // finished and unpaid, its amount as the screen last showed it
        assertEquals(0, order.get("accountStatus").getAsInt());
        // The screen shows the amount as text, so a tolerance of 0.001 absorbs the rounding of the
        // parse.
        assertEquals(order.get("totalAmount").getAsDouble(), Double.parseDouble(text(screen, R.id.stt_total_tv)), 0.001);
        assertTrue(order.get("totalAmount").getAsDouble() > 0);
        // the order screen shows the amount to pay
        PayInfoActivity info = Robolectric.buildActivity(PayInfoActivity.class, pay).setup().get();
        until(() -> text(info, R.id.actual_fee).length() > 0);
        // This uses two decimals with a US locale, so 12.5 shows as "¥12.50" on any device locale.
        assertEquals(String.format(Locale.US, "¥%.2f", order.get("totalAmount").getAsDouble()), text(info, R.id.actual_fee));
        // My records list it first, as an unpaid charge session whose tap opens its order
        tapMenu(home, "我的记录");
        MyRecordActivity records = Device.follow(home, MyRecordActivity.class).get();
        PullToRefreshListView charges = RecordScreens.list(records, 0);
        until(() -> RecordScreens.rows(charges) > 0);
        View row = RecordScreens.row(charges, 0);
        // The record names the station, the pile and the gun.
        assertEquals("People's Square Station SH0001-1号枪", RecordScreens.text(row, R.id.name_tv));
        assertEquals(records.getString(R.string.not_pay), RecordScreens.text(row, R.id.status_tv));
        row.findViewById(R.id.trading_record_ll).performClick();
        // Tapping the record opens the same order by its serial number.
        assertEquals(order.get("serialnum").getAsString(), Shadows.shadowOf(records).getNextStartedActivity().getStringExtra("serialNumber"));
    }

    @Test
    public void chargeForASetTimeShowsTheTimeLeft() throws Exception {
        backend = Device.backend();
        HomeActivity home = started("13800000001", "u1001");
        // the user chooses to charge for a set time (the home menu's more functions: charge setting)
        tapMenu(home, "更多功能");
        EditHomeActivity menu = Device.follow(home, EditHomeActivity.class).get();
        tapMenu(menu, "充电设置");
        ChargeSettingActivity setting = Device.follow(menu, ChargeSettingActivity.class).get();
        setting.findViewById(R.id.time_charge_rl).performClick();
        // The checkmark shows that the set-time choice was taken before the scan.
        until(() -> setting.findViewById(R.id.charge_setting_img2).getVisibility() == View.VISIBLE);

        // after the scan the time is asked for
        ScanChargeActivity scan = scan(home, "SH0001_1");
        // Only the time dialog has an input field, so other dialogs do not end this wait.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.input) != null);
        Dialog time = ShadowDialog.getLatestDialog();
        ((EditText) time.findViewById(R.id.input)).setText("10");
        time.findViewById(R.id.ok_input_btn).performClick();
        ChargingWSActivity screen = charge(scan).get();
        // This waits on the start of the text and then checks the whole, unit included.
        until(() -> text(screen, R.id.remaining_time_tv).startsWith("10"));
        assertEquals("10" + screen.getString(R.string.minute_text), text(screen, R.id.remaining_time_tv));
        // The newest order carries the set time.
        assertEquals(10, backend.list("orders").get(backend.list("orders").size() - 1).getAsJsonObject()
                .get("durationAppointment").getAsInt());
    }

    @Test
    public void runningChargeShowsAgainAfterARestart() throws Exception {
        backend = Device.backend();
        // Only the screen is destroyed; the backend still holds the running charge.
        scanAndCharge(started("13800000001", "u1001"), "SH0001_1").pause().stop().destroy();
        // a new start: the home screen's charge entry opens the running charge
        HomeActivity home = Device.home(Device.SHANGHAI);
        // Clearing older starts lets the peek below see only what the charge entry opens.
        Shadows.shadowOf(home).clearNextStartedActivities();
        home.findViewById(R.id.appointmentZone).performClick();
        until(() -> Shadows.shadowOf(home).peekNextStartedActivity() != null);
        ChargingWSActivity screen = Device.follow(home, ChargingWSActivity.class).get();
        until(() -> text(screen, R.id.charge_tv).equals(screen.getString(R.string.stop_charge_title_text)));
        assertEquals("People's Square Station", text(screen, R.id.station_name_tv));
    }

    @Test
    public void shortBalanceIsRefused() throws Exception {
        backend = Device.backend();
        // The account 13800000002 is refused, with its balance too short.
        ScanChargeActivity scan = scan(started("13800000002", "u1002"), "SH0001_1");
        until(() -> dialogShows("余额不足，请先充值"));
        assertTrue(dialogShows("余额不足，请先充值"));
        // After the refusal the scan screen starts nothing.
        assertNull(Shadows.shadowOf(scan).peekNextStartedActivity());
    }

    @Test
    public void parkingLockIsLoweredBeforeTheCharge() throws Exception {
        backend = Device.backend();
        // This pile's parking lock is lowered first, and then the charging screen follows.
        ScanChargeActivity scan = type(started("13800000001", "u1001"), "SH0002_1");
        until(() -> Shadows.shadowOf(scan).peekNextStartedActivity() != null);
        LockStateActivity lock = Device.follow(scan, LockStateActivity.class).get();
        until(() -> text(lock, R.id.msg_1_tv).equals(lock.getString(R.string.lock_state_down_success)));
        until(() -> Shadows.shadowOf(lock).peekNextStartedActivity() != null);
        assertEquals(ChargingWSActivity.class.getName(),
                Shadows.shadowOf(lock).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void faultyParkingLockShowsTheFailure() throws Exception {
        backend = Device.backend();
        // SH0003's lock fails to lower, so the lock screen shows the failure and goes no further.
        ScanChargeActivity scan = scan(started("13800000001", "u1001"), "SH0003_1");
        until(() -> Shadows.shadowOf(scan).peekNextStartedActivity() != null);
        LockStateActivity lock = Device.follow(scan, LockStateActivity.class).get();
        until(() -> text(lock, R.id.msg_1_tv).equals(lock.getString(R.string.lock_state_down_fail)));
        assertEquals(lock.getString(R.string.lock_state_down_fail), text(lock, R.id.msg_1_tv));
    }
}
