/*
 * Covers the join entry on the service tab. The first test logs in as the stored account u1003,
 * fills the join form, picks an address on the map and submits. It checks the stored alliance
 * record, then reopens the entry and expects a read-only form under review with the cancel button
 * shown. Reverse lookups are answered by setting the result of the Android Geocoder inside the map
 * screen's GeocodeSearch, reached by reflection, before the map is tapped. The second test expects
 * the default logged-in user to get a refusal toast and no new screen.
 */
package com.talnobex.evcharge.ue.ui.join;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.location.Address;
import android.location.Geocoder;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.google.gson.JsonObject;
import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.ue.Device;
import com.talnobex.evcharge.ue.ui.home.HomeActivity;

import backend.BackendStub;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** The service tab's join entry: a verified user applies with an address picked on the map, then sees it under review. */
@RunWith(RobolectricTestRunner.class)
public class PileJoinTest {
    /**
     * Used both as the geocoder's answer and in the checks on the form and the backend record.
     */
    private static final String ADDRESS = "100 Century Ave, Pudong, Shanghai";
    private BackendStub backend;

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty("evcharge.location");
    }

    /** Opens the service tab of the given logged-in home screen and taps its join entry. */
    private static void tapJoin(HomeActivity home) throws InterruptedException {
        // Tab index 1 is the service tab holding the join zone.
        home.tabHostView.setCurrentTab(1);
        Device.settle(5);
        // Cleared so the started-activity wait below sees only what the join tap starts.
        Shadows.shadowOf(home).clearNextStartedActivities();
        home.findViewById(R.id.joinZone).performClick();
        Device.until(() -> Shadows.shadowOf(home).peekNextStartedActivity() != null);
    }

    /** Plays the device's geocoder: the map's reverse lookups find the given address. */
    private static void geocoderFinds(PileMapActivity map, String line) throws Exception {
        // Reaches the map screen's private geocodeSearch field and, inside it, GeocodeSearch's
        // geocoder field, so this setup depends on both field names.
        Field search = PileMapActivity.class.getDeclaredField("geocodeSearch");
        search.setAccessible(true);
        Field geocoder = GeocodeSearch.class.getDeclaredField("geocoder");
        geocoder.setAccessible(true);
        Address address = new Address(Locale.CHINA);
        address.setAddressLine(0, line);
        // Robolectric's shadow Geocoder returns this list from getFromLocation, so every reverse
        // lookup yields the single address line.
        Shadows.shadowOf((Geocoder) geocoder.get(search.get(map))).setFromLocation(Collections.singletonList(address));
    }

    @Test
    public void appliesWithAMapAddressAndReopensTheApplicationUnderReview() throws Exception {
        backend = Device.backend();
        // Stored before the home screen starts so that it logs in as u1003, the userId the backend
        // record must carry.
        Device.storedAccount("13800000003", "u1003", "123456");
        HomeActivity home = Device.home(Device.SHANGHAI);
        // Login must finish before tapping join, because the entry depends on the logged-in user.
        Device.until(TTApplication.getInstance()::isLoggedIn);
        tapJoin(home);
        PileJoinActivity join = Device.follow(home, PileJoinActivity.class).get();
        ((EditText) join.findViewById(R.id.edt_electricpile_join_name)).setText("Century Ave car park");
        ((EditText) join.findViewById(R.id.edt_electricpile_join_contactName)).setText("Operator Two");
        ((EditText) join.findViewById(R.id.edt_electricpile_join_tel)).setText("13800000003");
        ((EditText) join.findViewById(R.id.edt_electricpile_join_email)).setText("operator@example.com");

        join.findViewById(R.id.btn_electricpile_join_address2).performClick();
        Device.settle(2);
        PileMapActivity map = Device.follow(join, PileMapActivity.class).get();
        // Set before the map click so that the lookup the click triggers finds the address.
        geocoderFinds(map, ADDRESS);
        map.onMapClick(new LatLng(31.2310, 121.4750));
        Device.settle(2);
        TextureMapView mapView = map.findViewById(R.id.mapview_pile);
        // Marker 1 is taken as the one placed by the tap; clicking its info window fills the join
        // form's address, as the next assertion checks.
        map.onInfoWindowClick(mapView.getMap().getMapScreenMarkers().get(1));
        Device.settle(2);
        assertEquals(ADDRESS, ((TextView) join.findViewById(R.id.btn_electricpile_join_address)).getText().toString());

        join.findViewById(R.id.btn_join).performClick();
        Device.until(join::isFinishing);
        // Follows the finish screen only to take its intent; the screen itself is not inspected.
        Device.follow(join, PileJoinFinishActivity.class);
        JsonObject applied = backend.list("alliances").get(0).getAsJsonObject();
        assertEquals("u1003", applied.get("userId").getAsString());
        assertEquals(ADDRESS, applied.get("stationAddress").getAsString());
        assertEquals("Century Ave car park", applied.get("name").getAsString());

        tapJoin(home);
        PileJoinActivity reopened = Device.follow(home, PileJoinActivity.class).get();
        // Reopening shows the pending application: the status text, the disabled name field, the
        // hidden join layout and the visible cancel button.
        assertEquals(reopened.getString(R.string.joined_apply_msg_text),
                ((TextView) reopened.findViewById(R.id.join_status)).getText().toString());
        assertEquals("Century Ave car park", ((TextView) reopened.findViewById(R.id.edt_electricpile_join_name)).getText().toString());
        assertFalse(reopened.findViewById(R.id.edt_electricpile_join_name).isEnabled());
        assertEquals(View.GONE, reopened.findViewById(R.id.join_layout).getVisibility());
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.btn_cancelJoin).getVisibility());
    }

    @Test
    public void userWithoutVerifiedIdentityMayNotApply() throws Exception {
        backend = Device.backend();
        // The default logged-in user is expected to lack a verified identity, so the join tap
        // should only show a toast.
        HomeActivity home = Device.loggedInHome();
        home.tabHostView.setCurrentTab(1);
        Device.settle(5);
        Shadows.shadowOf(home).clearNextStartedActivities();
        home.findViewById(R.id.joinZone).performClick();
        Device.until(() -> ShadowToast.showedToast(home.getString(R.string.tips_unauthuser_cannot_join)));
        assertTrue(ShadowToast.showedToast(home.getString(R.string.tips_unauthuser_cannot_join)));
        // The tap started no activity, so the join form never opened.
        assertNull(Shadows.shadowOf(home).getNextStartedActivity());
    }
}
