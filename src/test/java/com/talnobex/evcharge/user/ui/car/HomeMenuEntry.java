package com.talnobex.evcharge.user.ui.car;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.ue.Device;
import com.talnobex.evcharge.ue.editHome.MenuHelper;
import com.talnobex.evcharge.ue.editHome.entity.MenuItem;
import com.talnobex.evcharge.ue.ui.home.HomeActivity;

import java.util.ArrayList;
import java.util.List;

/** The logged-in user's home screen with an entry put on its menu, as the menu editor puts it there. */
public final class HomeMenuEntry {
    /**
     * Holds static helpers only, so it is never instantiated.
     */
    private HomeMenuEntry() {
    }

    /** The first view under root (itself included) that shows the text, or null. */
    public static View withText(View root, String text) {
        // Text must not be null, since it is the receiver of equals.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        // Depth-first in child order, so the match nearest the front of the tree wins over a
        // deeper or later one.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Logs in with the given entry on the home menu and taps it. */
    public static HomeActivity tap(String name) throws InterruptedException {
        // Copied into a new list so that adding the second list leaves the helper's own list as it
        // was.
        List<MenuItem> all = new ArrayList<>(MenuHelper.getPreferMyChargeList());
        all.addAll(MenuHelper.getPreferPayBagServiceList());
        // Every item with the name is stored, one from each list if both have it; a name on
        // neither stores nothing.
        for (MenuItem item : all) {
            if (item.getName().equals(name)) {
                MenuHelper.addPreferHomeItem(item);
            }
        }
        // The entry is stored before the home screen is made.
        HomeActivity home = Device.loggedInHome();
        // With no entry showing the name, withText gives null and this throws a
        // NullPointerException.
        again(home, name);
        return home;
    }

    /** Taps the entry again on the home menu. */
    public static void again(HomeActivity home, String name) throws InterruptedException {
        ((View) withText(home.findViewById(R.id.recycler_display), name).getParent()).performClick();
        Device.settle(10);
    }
}
