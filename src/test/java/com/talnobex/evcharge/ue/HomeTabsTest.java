/*
 * Robolectric tests of the home screen, each run against a BackendStub that the test starts before
 * it builds any screen and that tearDown stops afterwards. The first test follows the banner
 * notice into the service tab's promotions and then tries the personal tab while logged out. The
 * second pushes a message broadcast and checks the unread badge, then hands a reopen intent to the
 * running home screen. The third presses back twice.
 */
package com.talnobex.evcharge.ue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.talnobex.evcharge.ue.ui.activity.ActyDetailActivity;
import com.talnobex.evcharge.ue.ui.home.HomeActivity;
import com.talnobex.evcharge.ue.ui.notify.MyMessageActivity;
import com.talnobex.evcharge.ue.ui.serverhome.ServerHomeFragment;
import com.talnobex.evcharge.ue.ui.user.LoginActivity;
import com.talnobex.evcharge.ue.ui.view.PullToRefreshListView;

import backend.BackendStub;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The home screen shows the backend's notice; its tabs switch; the personal tab asks a logged-out user to log in and stays where it was. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
    /**
     * Assigned at the start of each test; tearDown stops it after every test.
     */
    private BackendStub backend;

    @After
    public void tearDown() {
        backend.stop();
        // Clears the location property after each test, so one test's location does not carry into
        // the next.
        System.clearProperty("evcharge.location");
    }

    @Test
    public void tabsSwitchAndPersonalTabWantsLogin() throws Exception {
        backend = Device.backend();
        HomeActivity home = Device.home(Device.SHANGHAI);
        // the start shows the backend's notice in the banner and no error
        TextView notice = home.findViewById(R.id.test_switch_one);
        // The notice arrives from the backend asynchronously, so the test waits for the banner to
        // have text before it reads it.
        Device.until(() -> notice.length() > 0);
        assertFalse(ShadowToast.showedToast(home.getString(R.string.order_server_err_text)));
        assertEquals("Service upgrade", notice.getText().toString());
        // Drops the activities launched during start-up, so the later getNextStartedActivity
        // returns the promotion that the row click opens.
        Shadows.shadowOf(home).clearNextStartedActivities();
        home.tabHostView.setCurrentTab(1);
        Device.settle(5);
        // The tag is the string resource's numeric id written as text, not the title itself.
        ServerHomeFragment service = (ServerHomeFragment) home.getSupportFragmentManager()
                .findFragmentByTag(String.valueOf(R.string.title_server));
        // the service tab's promotions: a pull fills them, and a row opens its promotion
        PullToRefreshListView promotions = service.getView().findViewById(R.id.plistview);
        // Starting a refresh is what asks the backend for the promotions.
        promotions.setRefreshing();
        ListView rows = promotions.getRefreshableView();
        int first = rows.getHeaderViewsCount();
        // The adapter counts header and footer rows as well as data rows. With one header and one
        // footer, for example, the wait ends once the count passes 2, which means at least one
        // promotion has arrived.
        Device.until(() -> rows.getAdapter().getCount() > first + rows.getFooterViewsCount());
        // Clicks the first data row at adapter position first, which skips the headers.
        rows.performItemClick(rows.getAdapter().getView(first, null, rows), first, 0);
        assertEquals(ActyDetailActivity.class.getName(),
                Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.tabHostView.setCurrentTab(2);
        Device.settle(5);
        // The personal tab is refused while logged out: the current tab stays at 1 (service), and
        // the login screen is started instead.
        assertEquals(1, home.tabHostView.getCurrentTab());
        assertEquals(LoginActivity.class.getName(),
                Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pushedMessageShowsTheUnreadBadge() throws Exception {
        backend = Device.backend();
        HomeActivity home = Device.loggedInHome();
        ArrayList<View> personal = new ArrayList<>();
        // Finds the tab label by its text; the badge is looked up under the label's parent, as a
        // sibling view.
        home.getWindow().getDecorView().findViewsWithText(personal, home.getString(R.string.personal), View.FIND_VIEWS_WITH_TEXT);
        View badge = ((View) personal.get(0).getParent()).findViewById(R.id.iv_flag_unread);
        assertEquals(View.GONE, badge.getVisibility());
        // A JPush message-received broadcast, limited to the app's own package and carrying its
        // package as the category, delivers the message "charged".
        home.sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").setPackage(home.getPackageName())
                .addCategory(home.getPackageName()).putExtra("cn.jpush.android.MESSAGE", "charged"));
        Device.settle(5);
        assertEquals(View.VISIBLE, badge.getVisibility());

        // reopened with its messages asked for, the running home screen opens them
        Shadows.shadowOf(home).clearNextStartedActivities();
        ActivityNavigator.openHome(home, true);
        Intent reopen = Shadows.shadowOf(home).getNextStartedActivity();
        // Robolectric does not hand the started intent to the running activity, so the test calls
        // the protected onNewIntent through reflection with that intent.
        ReflectionHelpers.callInstanceMethod(home, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent.class, reopen));
        assertEquals(MyMessageActivity.class.getName(), Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void secondBackWithinTwoSecondsExits() throws Exception {
        backend = Device.backend();
        HomeActivity home = Device.home(Device.SHANGHAI);
        // The first back press is consumed and only shows the exit toast. The second one, sent
        // without any time passing, falls within the two-second window and finishes the screen.
        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(home.isFinishing());
        assertEquals(home.getString(R.string.exit_app), ShadowToast.getTextOfLatestToast());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(home.isFinishing());
    }
}
