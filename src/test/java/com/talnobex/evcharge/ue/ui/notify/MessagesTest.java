/*
 * Checks the message screen on a Robolectric device with a logged-in user and a backend started by
 * the test. A delivered push sets unread dots on the home tab and the personal page. The message
 * screen's notices tab loads two notices after a short delay, and a refresh does not change the
 * count. Opening a notice shows its title and text in the detail screen. Once the message screen
 * is paused and stopped, both dots are hidden.
 */
package com.talnobex.evcharge.ue.ui.notify;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.ue.Device;
import com.talnobex.evcharge.ue.ui.home.HomeActivity;
import com.talnobex.evcharge.ue.ui.view.PullToRefreshListView;

import backend.BackendStub;

import java.time.Duration;
import java.util.ArrayList;

import cn.jpush.android.service.PushService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/** The message screen lists the backend's notices and the pushed messages; reading clears the dots. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    /**
     * Assigned at the start of the test and stopped in tearDown.
     */
    private BackendStub backend;

    @After
    public void tearDown() {
        backend.stop();
        // Clears the property so that a value set during the test does not reach later tests.
        System.clearProperty("evcharge.location");
    }

    @Test
    public void tabsListNoticesAndMessagesAndReadingClearsTheDots() throws Exception {
        backend = Device.backend();
        HomeActivity home = Device.loggedInHome();
        PushService.deliverMessage(home, "Charge finished", "Your charge at People's Square is done.", null);
        Device.settle(5);
        ArrayList<View> personalTab = new ArrayList<>();
        // Finds the personal tab by its label text. The dot is looked up in that label's parent
        // view.
        home.getWindow().getDecorView().findViewsWithText(personalTab, home.getString(R.string.personal), View.FIND_VIEWS_WITH_TEXT);
        View homeDot = ((View) personalTab.get(0).getParent()).findViewById(R.id.iv_flag_unread);
        assertEquals(View.VISIBLE, homeDot.getVisibility());
        // Tab index 2 is taken to be the personal page, whose fragment is found by the string
        // resource id used as its tag.
        home.tabHostView.setCurrentTab(2);
        Device.settle(10);
        View personal = home.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.string.personal)).getView();
        assertEquals(View.VISIBLE, personal.findViewById(R.id.msg_red).getVisibility());

        // Drops earlier started activities so that the follow below picks up the message screen.
        Shadows.shadowOf(home).clearNextStartedActivities();
        personal.findViewById(R.id.msg_rl).performClick();
        ActivityController<MyMessageActivity> screen = Device.follow(home, MyMessageActivity.class);
        MyMessageActivity messages = screen.get();
        PullToRefreshListView pull = fragment(messages, MessageFragment2.class).getView().findViewById(R.id.plistview);
        ListView notices = pull.getRefreshableView();
        // the notices tab asks for its first page 200 ms after it shows
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Device.until(() -> notices.getAdapter().getCount() > notices.getHeaderViewsCount());
        // The first notice row comes right after the headers. For example, with one header, one
        // footer and an adapter count of 4, the notices count 4 - 1 - 1 = 2.
        int first = notices.getHeaderViewsCount();
        assertEquals(2, notices.getAdapter().getCount() - first - notices.getFooterViewsCount());
        pull.startRefresh();
        Device.until(() -> !pull.isRefreshing());
        // After the refresh the count is still 2, so reloading replaces the rows instead of
        // appending duplicates.
        assertEquals(2, notices.getAdapter().getCount() - first - notices.getFooterViewsCount());
        // Builds the row through the adapter, because the title is read before any click.
        View row = notices.getAdapter().getView(first, null, notices);
        assertEquals("Invoice issued", ((TextView) row.findViewById(R.id.title)).getText().toString());
        notices.performItemClick(row, first, 0);
        MessageDetailActivity detail = Device.follow(messages, MessageDetailActivity.class).get();
        assertEquals("Invoice issued", ((TextView) detail.findViewById(R.id.msg_title)).getText().toString());
        assertEquals("Your invoice for November is ready.", ((TextView) detail.findViewById(R.id.context)).getText().toString());

        ListView pushed = fragment(messages, MessageFragment.class).getView().findViewById(R.id.listview);
        assertEquals(1, pushed.getAdapter().getCount());
        // The dots are checked only after the message screen is paused and stopped.
        screen.pause().stop();
        Device.settle(5);
        assertEquals(View.GONE, homeDot.getVisibility());
        assertEquals(View.GONE, personal.findViewById(R.id.msg_red).getVisibility());
    }

    /**
     * Returns the first fragment of the given type, or fails the test with an AssertionError
     * naming the type when none is attached.
     */
    private static <T extends Fragment> T fragment(MyMessageActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
