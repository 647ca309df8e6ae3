/*
 * Keeps a static, tag-keyed registry of activities so code anywhere can look one up, drop it, or
 * finish them all together; putting a second activity under an existing tag replaces the first.
 */
package com.talnobex.evcharge.ue.ui;

import android.app.Activity;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class ActivityStack {
    private static Map<String, Activity> activities = new HashMap<>();

    public static Map<String, Activity> getActivities() {
        return activities;
    }

    public static void removeActivity(String tag) {
        activities.remove(tag);
    }

    public static Activity getActivity(String tag) {
        return activities.get(tag);
    }

    public static void finishAll() {
        Collection<Activity> vs = activities.values();
        for (Activity v : vs) {
            v.finish();
        }
        // The map is cleared only after the loop, because removing entries while iterating its
        // values view would throw ConcurrentModificationException.
        activities.clear();
    }

    public static void addActivity(Activity activity, String tag) {
        activities.put(tag, activity);
    }
}
