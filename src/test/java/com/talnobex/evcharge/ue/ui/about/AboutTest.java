/*
 * Tests of the about screen and the service tab, run against a BackendStub that each test starts
 * and tearDown stops. pageOpenedBy is the shared step: it clicks a view, builds the WebActivity
 * from the intent that the click started, checks the title shown on that screen and that the URL
 * it loaded is on the backend, and then fetches that URL to return the page's HTML title. One test
 * rewrites the backend's data file without versionInfo to cover the version check's "already
 * current" answer.
 */
package com.talnobex.evcharge.ue.ui.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.ue.Device;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.talnobex.evcharge.ue.ui.WelcomeActivity;
import com.talnobex.evcharge.ue.ui.feedback.FeedbackActivity;
import com.talnobex.evcharge.ue.ui.home.HomeActivity;
import com.talnobex.evcharge.util.AppUrlUtil;
import com.talnobex.evcharge.util.DialogManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import backend.BackendStub;

import java.io.File;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** The about screen and the service tab open the web pages that the backend stand-in serves. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    /**
     * Started by each test; tearDown stops it.
     */
    private BackendStub backend;

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Clicks the view, opens the web page screen it asked for and returns the page's title as the stand-in serves it. */
    private String pageOpenedBy(Activity screen, int id, String title) throws Exception {
        // Lets pending work finish before the click, since this helper is called repeatedly on the
        // same screen.
        Device.settle(11);
        screen.findViewById(id).performClick();
        Device.settle(2);
        Intent intent = Shadows.shadowOf(screen).getNextStartedActivity();
        // setup() takes the built activity through create, start and resume, so its title and
        // WebView are filled in before they are read.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals(title, ((TextView) web.findViewById(R.id.title)).getText().toString());
        String url = Shadows.shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The URL is used as the failure message; the page must come from this backend's base URL.
        assertTrue(url, url.startsWith(backend.baseUrl()));
        try (InputStream page = new URL(url).openStream()) {
            // With (?s), the dot also matches line breaks, so the whole document is replaced by
            // the text inside the title tags. A page with no title element is returned unchanged.
            return new String(page.readAllBytes(), StandardCharsets.UTF_8).replaceAll("(?s).*<title>(.*)</title>.*", "$1");
        }
    }

    @Test
    public void aboutShowsTheVersionAndOpensEachPage() throws Exception {
        backend = Device.backend();
        HomeActivity home = Device.home(Device.SHANGHAI);
        ActivityNavigator.openAbout(home);
        AboutActivity about = Device.follow(home, AboutActivity.class).get();
        // Reads the installed version name, so the assertion follows whatever version the build
        // carries.
        String version = home.getPackageManager().getPackageInfo(home.getPackageName(), 0).versionName;
        assertEquals("Version " + version, ((TextView) about.findViewById(R.id.about_appversion)).getText().toString());

        assertEquals("Software licence agreement", pageOpenedBy(about, R.id.about_agreement, "Software licence agreement"));
        assertEquals("Privacy policy", pageOpenedBy(about, R.id.about_privacy, "Privacy policy"));
        assertEquals("Version introduction", pageOpenedBy(about, R.id.about_version, "Version introduction"));
        // The screen title and the page title can differ: here the screen shows "About the
        // company", while the page it loads is titled "Company introduction".
        assertEquals("Company introduction", pageOpenedBy(about, R.id.about_company, "About the company"));
        assertEquals("Help", pageOpenedBy(about, R.id.help_rl, "Help"));
        Device.settle(11);
        about.findViewById(R.id.about_feedback).performClick();
        Device.follow(about, FeedbackActivity.class);
        // CALL_PHONE is granted before the tap; the test expects the tap to start an ACTION_CALL
        // intent with a tel: URI built from phone_no_text.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Device.settle(11);
        about.findViewById(R.id.ser_phone_tv).performClick();
        Intent call = Shadows.shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + about.getString(R.string.phone_no_text), call.getDataString());
    }

    @Test
    public void versionCheckWithNoPublishedVersionSaysTheAppIsCurrent() throws Exception {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/backend/data.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        // Removing versionInfo from a copy of the shared data leaves the backend with no published
        // version to offer.
        data.remove("versionInfo");
        File file = File.createTempFile("data", ".json");
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        // Starts on the port of evcharge.api.base, so the app's configured base URL reaches this
        // backend.
        backend = BackendStub.start(URI.create(System.getProperty("evcharge.api.base")).getPort(), file);
        HomeActivity home = Device.home(Device.SHANGHAI);
        ActivityNavigator.openAbout(home);
        AboutActivity about = Device.follow(home, AboutActivity.class).get();
        about.findViewById(R.id.version_update).performClick();
        Device.until(() -> about.getString(R.string.is_new_version_text).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(about.getString(R.string.is_new_version_text), ShadowToast.getTextOfLatestToast());
        // The loading dialog must be closed once the reply has been shown.
        assertFalse(DialogManager.getLoadingDialog().isShowing());
    }

    @Test
    public void serviceTabOpensTheViolationQueryAndSaysWhatIsInDevelopment() throws Exception {
        backend = Device.backend();
        HomeActivity home = Device.loggedInHome();
        // Building the welcome screen is what fills AppUrlUtil.TRAFFIC_QUERY_URL, and the next
        // line waits for that static to be set.
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        Device.until(() -> AppUrlUtil.TRAFFIC_QUERY_URL != null);
        home.tabHostView.setCurrentTab(1);
        Device.settle(5);
        // Clears earlier launches so that pageOpenedBy picks up the violation query page.
        Shadows.shadowOf(home).clearNextStartedActivities();
        assertEquals("Traffic violation query", pageOpenedBy(home, R.id.wzcxZone, "Violation query"));
        for (int zone : new int[]{R.id.sellCarZone, R.id.carThingsZone, R.id.rentZone, R.id.callCarZone, R.id.mobileDataZone}) {
            // Resetting before each click makes the latest toast belong to this zone alone.
            ShadowToast.reset();
            home.findViewById(zone).performClick();
            assertEquals(home.getString(R.string.tips_developing), ShadowToast.getTextOfLatestToast());
        }
    }
}
