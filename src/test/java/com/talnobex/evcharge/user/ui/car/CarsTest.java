/*
 * Drives the car list screen under Robolectric against a backend started through Device.backend(),
 * reading each row back as one string so that a whole list compares in a single assertion. Each
 * test opens the list from the home menu and waits for rows. It then acts through buttons, the
 * long-press menu, or follow-on activities reached with Device.follow. Child activities are
 * paused, stopped and destroyed before the list is resumed, and the test then waits for the
 * reloaded rows. tearDown stops the backend and clears the location property after every test.
 */
package com.talnobex.evcharge.user.ui.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.ue.Device;
import com.talnobex.evcharge.ue.ui.home.HomeActivity;

import backend.BackendStub;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** My cars, opened from the home menu's "我的车辆": listed, added with a picked province, brand and model, edited, made default, deleted. */
@RunWith(RobolectricTestRunner.class)
public class CarsTest {
    /**
     * Set by openMyCars, so every test must open the list through it for tearDown to have a
     * backend to stop.
     */
    private BackendStub backend;

    /**
     * Runs after every test, passed or failed, so one test's backend and evcharge.location value
     * do not reach the next.
     */
    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty("evcharge.location");
    }

    /**
     * Depth-first, pre-order search: returns root itself if it is of the type, else the first
     * match among its children in child order, or null when there is none; used to reach the
     * picker and button inside a dialog that has no ids.
     */
    private static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        // The instanceof check in the loop condition lets a plain view end the search at once
        // instead of failing the cast.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = first(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The rows' texts of the car list: "name plate brand+model" each. */
    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Reads the laid-out child views, not the adapter, so it sees what is on screen; the
            // default mark is appended only while default_iv is visible.
            rows.add(((TextView) row.findViewById(R.id.car_name)).getText() + " " + ((TextView) row.findViewById(R.id.vehicle_plate)).getText()
                    + " " + ((TextView) row.findViewById(R.id.vehicle_brand)).getText()
                    + (row.findViewById(R.id.default_iv).getVisibility() == View.VISIBLE ? " 默认" : ""));
        }
        return rows;
    }

    /** Opens "我的车辆" from the home menu. */
    private ActivityController<CarActivity> openMyCars() throws Exception {
        // The backend is started before the home screen opens, so the list's first load finds the
        // two cars the tests expect.
        backend = Device.backend();
        HomeActivity home = HomeMenuEntry.tap("我的车辆");
        ActivityController<CarActivity> cars = Device.follow(home, CarActivity.class);
        ListView list = cars.get().findViewById(R.id.listView);
        // Returns only once at least one row is drawn, so callers can read rows straight away.
        Device.until(() -> list.getChildCount() > 0);
        return cars;
    }

    /** Long-presses a row and picks the swipe action with the given title. */
    private static void rowAction(ListView list, int position, String action) throws InterruptedException {
        // Calls the long-click listener directly, with position passed as both position and id,
        // then takes the menu from the latest dialog Robolectric recorded.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(position), position, position);
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        ListView items = menu.getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            // Clicks every item whose text equals action; an unknown title clicks nothing, and the
            // caller's assertion then fails.
            if (items.getAdapter().getItem(i).toString().equals(action)) {
                items.performItemClick(null, i, i);
            }
        }
        // Gives the action's backend call and the list refresh time before the caller reads rows.
        Device.settle(10);
    }

    @Test
    public void listsMyCarsAndAddsOneWithPickedProvinceBrandAndModel() throws Exception {
        ActivityController<CarActivity> cars = openMyCars();
        ListView list = cars.get().findViewById(R.id.listView);
        // Before any change, the first car carries the default mark.
        assertEquals(List.of("通勤车 沪A12345 比亚迪秦EV 默认", "家用车 沪B67890 蔚来ES6"), rows(list));

        cars.get().findViewById(R.id.rightActionView).performClick();
        ActivityController<AddCarActivity> add = Device.follow(cars.get(), AddCarActivity.class);
        Activity form = add.get();
        ((TextView) form.findViewById(R.id.car_name_text)).setText("新车");
        form.findViewById(R.id.select_car_model).performClick();
        ActivityController<PickerCarBrandModelActivity> picker = Device.follow(form, PickerCarBrandModelActivity.class);
        // Picking a brand fills the model list; picking the model closes the picker and hands
        // 蔚来ES6 back to the form.
        HomeMenuEntry.withText(picker.get().findViewById(R.id.brand_list), "蔚来").performClick();
        Device.settle(3);
        HomeMenuEntry.withText(picker.get().findViewById(R.id.model_list), "ES6").performClick();
        Device.settle(3);
        assertTrue(picker.get().isFinishing());
        assertEquals("蔚来ES6", ((TextView) form.findViewById(R.id.car_modle)).getText().toString());

        // no plate yet: the screen refuses it
        form.findViewById(R.id.btn_add_mycar_save).performClick();
        Device.settle(3);
        assertEquals("请输入车牌号", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        form.findViewById(R.id.car_num_first).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The province string has 14 characters, so value 13 selects its last entry, 苏, which the
        // saved row's plate must start with.
        first(dialog, NumberPicker.class).setValue("京津沪渝冀豫云辽黑湘皖鲁新苏".length() - 1);
        // The dialog's first button confirms the pick.
        first(dialog, Button.class).performClick();
        ((TextView) form.findViewById(R.id.car_number_last)).setText("e88888");
        Device.settle(11); // the save button takes one tap a second
        // The plate typed as lower-case e88888 must show as E88888 in the saved row.
        form.findViewById(R.id.btn_add_mycar_save).performClick();
        Device.until(form::isFinishing);
        // The form is torn down and the list resumed by hand, so the list loads the new car as its
        // third row.
        add.pause().stop().destroy();
        cars.resume();
        Device.until(() -> list.getChildCount() == 3);
        assertEquals("新车 苏E88888 蔚来ES6", rows(list).get(2));
    }

    @Test
    public void editsSetsDefaultAndDeletesFromTheRowActions() throws Exception {
        ActivityController<CarActivity> cars = openMyCars();
        ListView list = cars.get().findViewById(R.id.listView);

        // Making the second car default moves the mark off the first, so only one row shows it.
        rowAction(list, 1, "设为默认");
        assertEquals(List.of("通勤车 沪A12345 比亚迪秦EV", "家用车 沪B67890 蔚来ES6 默认"), rows(list));

        // Tapping a row opens the same form filled for that car, with the plate split into
        // province part and rest.
        list.performItemClick(list.getChildAt(1), 1, 1);
        ActivityController<AddCarActivity> edit = Device.follow(cars.get(), AddCarActivity.class);
        assertEquals("沪B 67890", ((TextView) edit.get().findViewById(R.id.car_num_first)).getText() + " "
                + ((TextView) edit.get().findViewById(R.id.car_number_last)).getText());
        ((TextView) edit.get().findViewById(R.id.car_name_text)).setText("周末车");
        // Saves with only the name changed; the plate stays as loaded.
        edit.get().findViewById(R.id.btn_add_mycar_save).performClick();
        Device.until(edit.get()::isFinishing);
        edit.pause().stop().destroy();
        cars.resume();
        // Waits for the reload to show the new name in the second row.
        Device.until(() -> rows(list).get(1).startsWith("周末车"));

        // The default mark stays on the surviving car after the first row is deleted.
        rowAction(list, 0, "删除");
        assertEquals(List.of("周末车 沪B67890 蔚来ES6 默认"), rows(list));
        // a tap on the row left opens that car, not the deleted one that stood first
        list.performItemClick(list.getChildAt(0), 0, 0);
        ActivityController<AddCarActivity> left = Device.follow(cars.get(), AddCarActivity.class);
        assertEquals("沪B 67890", ((TextView) left.get().findViewById(R.id.car_num_first)).getText() + " "
                + ((TextView) left.get().findViewById(R.id.car_number_last)).getText());
        left.pause().stop().destroy();
        // the backend holds what the list shows: the list reloads on resume
        cars.pause().resume();
        Device.settle(10);
        // The same single row after a fresh load shows that the delete reached the backend.
        assertEquals(List.of("周末车 沪B67890 蔚来ES6 默认"), rows(list));
    }
}
