/*
 * Opens the logged-in home screen's third tab and waits for the car card to hold two rows. It then
 * checks each row's name, plate and model in order. Finally it taps the visible "more" icon and
 * expects the car list screen to follow from home.
 */
package com.talnobex.evcharge.user.ui.car;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.ue.Device;
import com.talnobex.evcharge.ue.ui.home.HomeActivity;

import backend.BackendStub;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The personal tab's car card lists the user's cars, and its "more" opens my cars. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCarsTest {
    private BackendStub backend;

    @After
    public void tearDown() {
        backend.stop();
        // Clears the location property so it does not carry into later tests.
        System.clearProperty("evcharge.location");
    }

    @Test
    public void carCardListsMyCarsAndOpensTheList() throws Exception {
        backend = Device.backend();
        HomeActivity home = Device.loggedInHome();
        home.tabHostView.setCurrentTab(2);
        Device.settle(5);
        ViewGroup card = home.findViewById(R.id.my_car_detail_ll);
        // The rows arrive after the backend answers, so the test waits until exactly two are
        // present.
        Device.until(() -> card.getChildCount() == 2);
        List<String> cars = new ArrayList<>();
        for (int i = 0; i < card.getChildCount(); i++) {
            View row = card.getChildAt(i);
            // Each row is joined as "name plate model", so the card compares as one ordered list.
            cars.add(((TextView) row.findViewById(R.id.my_car_detail_car_name)).getText() + " "
                    + ((TextView) row.findViewById(R.id.my_car_detail_car_number)).getText() + " "
                    + ((TextView) row.findViewById(R.id.my_car_detail_car_model)).getText());
        }
        assertEquals(List.of("通勤车 沪A12345 比亚迪秦EV", "家用车 沪B67890 蔚来ES6"), cars);
        View more = home.findViewById(R.id.car_more_img);
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        // The returned value is unused; the call stands on its own as the check that CarActivity
        // opened.
        Device.follow(home, CarActivity.class);
    }
}
