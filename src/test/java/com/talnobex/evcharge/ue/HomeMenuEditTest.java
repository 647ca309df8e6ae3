/*
 * Opens the home screen, records the menu's entry names, opens the editor through the 更多功能 cell,
 * adds 我的车辆 and closes the editor. The same home menu view must then list the old names with the
 * new one placed before the last. The cell and names helpers both identify entries by their desc
 * text.
 */
package com.talnobex.evcharge.ue;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.ue.editHome.EditHomeActivity;
import com.talnobex.evcharge.ue.ui.home.HomeActivity;

import backend.BackendStub;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** "更多功能" opens the menu editor; an entry added there is kept and shows on the home menu. */
@RunWith(RobolectricTestRunner.class)
public class HomeMenuEditTest {
    private BackendStub backend;

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty("evcharge.location");
    }

    /** The menu cell (item_grid) under the view whose name is the given text. */
    private static View cell(View view, String name) {
        // Searches depth first: the first item_grid in child order whose desc text equals the name
        // is returned. When none matches it returns null, so a click on the result then fails.
        if (view.getId() == R.id.item_grid && name.equals(((TextView) view.findViewById(R.id.desc)).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = cell(((ViewGroup) view).getChildAt(i), name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Reads desc from each direct child, in order; every child must have one.
     */
    private static List<String> names(ViewGroup menu) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < menu.getChildCount(); i++) {
            names.add(((TextView) menu.getChildAt(i).findViewById(R.id.desc)).getText().toString());
        }
        return names;
    }

    @Test
    public void addedEntryIsKeptAndShownOnHome() throws Exception {
        backend = Device.backend();
        HomeActivity home = Device.home(Device.SHANGHAI);
        ViewGroup menu = home.findViewById(R.id.recycler_display);
        List<String> before = names(menu);
        cell(menu, "更多功能").performClick();
        ActivityController<EditHomeActivity> editor = Device.follow(home, EditHomeActivity.class);
        EditHomeActivity edit = editor.get();
        // The editor's right action is tapped before the entry is chosen in its edit list and
        // again after.
        edit.findViewById(R.id.rightActionView).performClick();
        Device.settle(5);
        cell(edit.findViewById(R.id.edit), "我的车辆").performClick();
        edit.findViewById(R.id.rightActionView).performClick();
        // Takes the editor through pause, stop and destroy, then settles about 1 s before the menu
        // is read again.
        editor.pause().stop().destroy();
        Device.settle(10);
        // For example, [A, B, C] becomes [A, B, 我的车辆, C]. With an empty list, size() - 1 is -1 and
        // add throws.
        before.add(before.size() - 1, "我的车辆");
        assertEquals(before, names(menu));
    }
}
