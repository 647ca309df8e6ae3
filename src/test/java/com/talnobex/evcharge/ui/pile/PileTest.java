package com.talnobex.evcharge.ui.pile;

import static com.talnobex.evcharge.ue.ui.order.ChargeTest.text;
import static com.talnobex.evcharge.ue.ui.order.ChargeTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talnobex.evcharge.R;
import com.talnobex.evcharge.network.response.entity.StationPile;
import com.talnobex.evcharge.ue.Device;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.talnobex.evcharge.ue.ui.home.HomeActivity;
import com.talnobex.evcharge.ue.ui.order.OrderActivity;

import backend.BackendStub;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** A pile's details, its gun's state and prices by time of day; booking its gun. */
@RunWith(RobolectricTestRunner.class)
public class PileTest {
    private BackendStub backend;

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty("evcharge.location");
    }

    /** Opens the pile's details as a station's detail does when the pile is tapped (PileSelectHandler). */
    private static PileInfoActivity pileInfo(HomeActivity home) throws InterruptedException {
        StationPile pile = new Gson().fromJson("{\"gunNum\":\"SH0001_1\",\"platNum\":\"s1\",\"serialInStation\":\"SH0001\","
                + "\"chargeType\":\"1\",\"maxPower\":60}", StationPile.class);
        Shadows.shadowOf(home).clearNextStartedActivities();
        ActivityNavigator.openPileInfo(home, "s1", pile, 0, 0);
        PileInfoActivity info = Device.follow(home, PileInfoActivity.class).get();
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
        until(() -> ranges.getAdapter() != null && ranges.getAdapter().getItemCount() == 2);
        assertEquals(2, ranges.getAdapter().getItemCount());
    }

    @Test
    public void gunIsBookedShownAndCancelled() throws Exception {
        backend = Device.backend();
        PileInfoActivity info = pileInfo(Device.loggedInHome());
        // the booking form opens once the charge types are kept on the device
        info.findViewById(R.id.submit).performClick();
        until(() -> Shadows.shadowOf(info).peekNextStartedActivity() != null);
        AppointmentActivity form = Device.follow(info, AppointmentActivity.class).get();
        form.findViewById(R.id.submit).performClick();
        until(() -> Shadows.shadowOf(form).peekNextStartedActivity() != null);
        OrderActivity booking = Device.follow(form, OrderActivity.class).get();
        until(() -> text(booking, R.id.order_station_name).equals("People's Square Station"));
        assertEquals("SH0001", text(booking, R.id.order_pile));

        booking.findViewById(R.id.rightActionView).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        until(booking::isFinishing);
        assertTrue(booking.isFinishing());
    }
}
