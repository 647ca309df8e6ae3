/*
 * Checks which screen the launcher activity starts. With no first-run flag stored it opens the
 * guide pages. Once the flag is set in the welcome preferences it opens the welcome screen. Both
 * launches run in one test, so the second launch sees the preference the first step wrote.
 */
package com.talnobex.evcharge;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.talnobex.evcharge.ue.ui.StartActivity;
import com.talnobex.evcharge.ue.ui.WelcomeActivity;
import com.talnobex.evcharge.ue.ui.home.PageViewActivity;
import com.talnobex.evcharge.util.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The start: a first run opens the guide pages, a later run the welcome screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Builds and sets up a new StartActivity from a launcher intent, then returns the class name
     * of the next activity it started. If it started none, the test fails with an exception.
     */
    private String launch() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        return Shadows.shadowOf(start).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstRunOpensGuidePagesLaterRunOpensWelcome() {
        assertEquals(PageViewActivity.class.getName(), launch());
        // Sets firstrunning to 1 in welcomeSharePreferences, the value the second launch needs in
        // order to skip the guide.
        SpUtils.putString(RuntimeEnvironment.getApplication(), "welcomeSharePreferences", "firstrunning", "1");
        assertEquals(WelcomeActivity.class.getName(), launch());
    }
}
