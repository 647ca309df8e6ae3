/*
 * Tests of a pile's screens and of booking its gun, run against a BackendStub that each test
 * starts and tearDown stops. pileInfo opens station s1's detail directly, waits for it to load,
 * and taps the first gun on the DC page. book taps the booking button and submits the form it
 * opens. One test moves the default time zone so the clock reads 08:20 and checks the latest start
 * time the picker offers. One test starts the backend with a data copy whose first gun is
 * charging, to check that the booking is refused.
 */
package com.talnobex.evcharge.ui.pile;

import static com.talnobex.evcharge.ue.ui.order.ChargeTest.text;
import static com.talnobex.evcharge.ue.ui.order.ChargeTest.until;
import static com.talnobex.evcharge.ue.ui.record.RecordScreens.list;
import static com.talnobex.evcharge.ue.ui.record.RecordScreens.row;
import static com.talnobex.evcharge.ue.ui.record.RecordScreens.rows;
import static com.talnobex.evcharge.ue.ui.record.RecordScreens.tapMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talnobex.evcharge.R;
import com.talnobex.evcharge.ue.Device;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.talnobex.evcharge.ue.ui.home.HomeActivity;
import com.talnobex.evcharge.ue.ui.order.OrderActivity;
import com.talnobex.evcharge.ue.ui.record.MyRecordActivity;
import com.talnobex.evcharge.ue.ui.record.RecordScreens;
import com.talnobex.evcharge.ue.ui.station.StationDetailActivity;
import com.talnobex.evcharge.ue.ui.view.PullToRefreshListView;
import com.talnobex.evcharge.util.DialogManager;

import backend.BackendStub;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/** A pile's details, its gun's state and prices by time of day; booking its gun, seen in the booking records; a taken gun refused. */
@RunWith(RobolectricTestRunner.class)
public class PileTest {
    /**
     * Started by each test; tearDown stops it and clears the location property.
     */
    private BackendStub backend;

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty("evcharge.location");
    }

    /**
     * Opens the DC pile's first gun's details from its station's detail, opened as the map's list of
     * stations opens it (the map screen itself is left out: it is slow to start).
     */
    private static PileInfoActivity pileInfo(HomeActivity home) throws Exception {
        // Clears earlier launches so that Device.follow picks up the station detail this call
        // starts.
        Shadows.shadowOf(home).clearNextStartedActivities();
        ActivityNavigator.openStationDetail(home, "s1", "People's Square Station", 0);
        StationDetailActivity detail = Device.follow(home, StationDetailActivity.class).get();
        ViewPager pages = detail.findViewById(R.id.viewpager);
        View booking = detail.findViewById(R.id.submit);
        // the station's details are in: it is open for booking
        Device.until(() -> pages.getAdapter() != null
                && Shadows.shadowOf(booking.getBackground()).getCreatedFromResId() == R.drawable.button_bg_selector);
        // the second page: the DC pile's guns (the AC pile's come first)
        ((ListView) pages.getChildAt(1).findViewById(R.id.listview)).performItemClick(null, 0, 0);
        PileInfoActivity info = Device.follow(detail, PileInfoActivity.class).get();
        // Returns once the pile number reads SH0001 and the electricity fee has text, so callers
        // read loaded fields.
        until(() -> text(info, R.id.pile_no).equals("SH0001") && !text(info, R.id.electric_fee).isEmpty());
        return info;
    }

    @Test
    public void pileShowsItsGunStateAndPricesByTimeOfDay() throws Exception {
        backend = Device.backend();
        PileInfoActivity info = pileInfo(Device.loggedInHome());
        assertEquals("People's Square Station", text(info, R.id.stationName));
        assertEquals(info.getString(R.string.pile_free_text), text(info, R.id.curstatus));
        // the cheapest and the dearest electricity fee of the day
        assertTrue(text(info, R.id.electric_fee), text(info, R.id.electric_fee).startsWith("0.60")
                && text(info, R.id.electric_fee).contains("1.10"));

        info.findViewById(R.id.electric_charge_rl).performClick();
        StrategyActivity prices = Device.follow(info, StrategyActivity.class).get();
        RecyclerView ranges = prices.findViewById(R.id.recly_view);
        // Waits for the price screen's list to hold exactly two time ranges.
        until(() -> ranges.getAdapter() != null && ranges.getAdapter().getItemCount() == 2);
        assertEquals(2, ranges.getAdapter().getItemCount());
    }

    /** Books the gun of the pile's details: its booking form, sent as it opens. */
    private static AppointmentActivity book(PileInfoActivity info) throws InterruptedException {
        // the booking form opens once the charge types are kept on the device
        info.findViewById(R.id.submit).performClick();
        // peek does not consume the intent, so Device.follow can still take it next.
        until(() -> Shadows.shadowOf(info).peekNextStartedActivity() != null);
        AppointmentActivity form = Device.follow(info, AppointmentActivity.class).get();
        // Submits the form at once; callers check the outcome themselves.
        form.findViewById(R.id.submit).performClick();
        return form;
    }

    @Test
    public void gunIsBookedShownAndCancelled() throws Exception {
        backend = Device.backend();
        HomeActivity home = Device.loggedInHome();
        AppointmentActivity form = book(pileInfo(home));
        // A started activity means the booking went through and the form moved on to the booking
        // screen.
        until(() -> Shadows.shadowOf(form).peekNextStartedActivity() != null);
        assertFalse(DialogManager.getLoadingDialog().isShowing());
        OrderActivity booking = Device.follow(form, OrderActivity.class).get();
        until(() -> text(booking, R.id.order_station_name).equals("People's Square Station"));
        assertEquals("SH0001", text(booking, R.id.order_pile));

        booking.findViewById(R.id.rightActionView).performClick();
        // Confirms the cancel dialog with its ok button; the booking screen then finishes.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        until(booking::isFinishing);
        assertTrue(booking.isFinishing());

        // the booking records (the home menu's records, bookings tab) list it, cancelled
        Shadows.shadowOf(home).clearNextStartedActivities();
        tapMenu(home, "我的记录");
        PullToRefreshListView bookings = list(Device.follow(home, MyRecordActivity.class).get(), 3);
        // Waits for the bookings list at index 3 to show three rows; the first row is the
        // cancelled booking.
        until(() -> rows(bookings) == 3);
        assertEquals("People's Square Station", RecordScreens.text(row(bookings, 0), R.id.station_tv));
        assertEquals("Cancelled", RecordScreens.text(row(bookings, 0), R.id.status_tv));
    }

    /**
     * Collects every view of the given type, depth first: the view itself, then each child in
     * order. Results are appended to found, which is also returned; views that are not a ViewGroup
     * have no children to visit.
     */
    private static <T extends View> List<T> views(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            views(((ViewGroup) view).getChildAt(i), type, found);
        }
        return found;
    }

    @Test
    public void bookingStartTimeTakesTheLastHourOfAWindowWithinOneDay() throws Exception {
        // the device's clock reads 08:20, so the 13 hours offered end on the same day
        TimeZone zone = TimeZone.getDefault();
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // The offset in minutes is 08:20 minus the current UTC time. At 14:00 UTC it is 500 − 840
        // = −340, giving UTC−5:40; at 23:50 UTC it is 500 − 1430 = −930.
        int offset = 8 * 60 + 20 - utc.get(Calendar.HOUR_OF_DAY) * 60 - utc.get(Calendar.MINUTE);
        // Offsets below −12:00 get a day added, so −930 becomes 510, giving UTC+8:30 and 08:20 on
        // the next day. The result is converted from minutes to milliseconds.
        TimeZone.setDefault(new SimpleTimeZone((offset < -12 * 60 ? offset + 24 * 60 : offset) * 60000, "morning"));
        try {
            backend = Device.backend();
            PileInfoActivity info = pileInfo(Device.loggedInHome());
            info.findViewById(R.id.submit).performClick();
            until(() -> Shadows.shadowOf(info).peekNextStartedActivity() != null);
            AppointmentActivity form = Device.follow(info, AppointmentActivity.class).get();
            form.findViewById(R.id.rl_start_charg_time).performClick();
            View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            List<NumberPicker> wheels = views(picker, NumberPicker.class, new ArrayList<>());
            // At 08:20, the hour wheel at index 1 starts at 08.
            assertEquals("08", wheels.get(1).getDisplayedValues()[0]);
            // The wheel's last value is the latest hour offered; the test expects this to end at
            // 20:00.
            wheels.get(1).setValue(wheels.get(1).getMaxValue());
            List<Button> buttons = views(picker, Button.class, new ArrayList<>());
            // The picker's last button is taken as OK.
            buttons.get(buttons.size() - 1).performClick(); // OK
            assertTrue(text(form, R.id.tv_start_charg_time), text(form, R.id.tv_start_charg_time).endsWith(" 20:00"));
        } finally {
            // Restores the zone even if the test fails, so later tests keep the real clock.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void takenGunIsNotBooked() throws Exception {
        // the stand-in with the pile's first gun charging another driver's car
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/backend/data.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        // The copy sets the first station's first pile's first gun to status 1; the pile screen
        // then shows it as charging.
        data.getAsJsonArray("stations").get(0).getAsJsonObject().getAsJsonArray("piles").get(0).getAsJsonObject()
                .getAsJsonArray("guns").get(0).getAsJsonObject().addProperty("status", 1);
        File file = File.createTempFile("data", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        // Starts on the port of evcharge.api.base, so the app reaches this backend.
        backend = BackendStub.start(URI.create(System.getProperty("evcharge.api.base")).getPort(), file);

        PileInfoActivity info = pileInfo(Device.loggedInHome());
        assertEquals(info.getString(R.string.pile_charging_text), text(info, R.id.curstatus));
        AppointmentActivity form = book(info);
        // Waits for the backend's refusal toast before asserting on it.
        until(() -> "该充电枪已被占用".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("该充电枪已被占用", ShadowToast.getTextOfLatestToast());
        // No booking screen was started after the refusal.
        assertNull(Shadows.shadowOf(form).peekNextStartedActivity());
        // The backend's bookings list holds two entries after the refused booking.
        assertEquals(2, backend.list("bookings").size());
    }
}
