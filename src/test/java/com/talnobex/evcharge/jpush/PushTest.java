/*
 * Delivers the same bill push twice, once with the stub's user logged in and once with no login.
 * When logged in, the message must be stored for u1001 and exactly one notification titled
 * bill_notify_msg must be posted. Opening HomeActivity with that notification's tap intent must
 * then lead to MyMessageActivity. Without a login, nothing is stored or posted.
 */
package com.talnobex.evcharge.jpush;

import static org.junit.Assert.assertEquals;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.database.entity.EvMessage;
import com.talnobex.evcharge.ue.Device;
import com.talnobex.evcharge.ue.ui.home.HomeActivity;
import com.talnobex.evcharge.ue.ui.notify.MyMessageActivity;

import backend.BackendStub;

import cn.jpush.android.service.PushService;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** A push is stored and shown as a notification whose tap opens the messages; without a login it is dropped. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * A type 8 payload addressed to u1001, the user that Device.loggedInHome logs in.
     */
    private static final String BILL = "{\"type\":8,\"data\":{\"content\":\"Your charge bill is ready.\","
            + "\"userID\":\"u1001\",\"objID\":\"F20261201\"}}";
    private BackendStub backend;

    @After
    public void tearDown() {
        backend.stop();
        // Device.home sets this property; clearing it keeps the position out of later tests.
        System.clearProperty("evcharge.location");
    }

    @Test
    public void pushIsStoredAndShownAndItsTapOpensTheMessages() throws Exception {
        backend = Device.backend();
        HomeActivity home = Device.loggedInHome();
        PushService.deliverMessage(home, "Charge bill", "Your charge bill is ready.", BILL);
        Device.settle(5);
        assertEquals("Your charge bill is ready.", EvMessage.getUserMessages("u1001").get(0).getContent());
        List<Notification> shown = notifications(home);
        assertEquals(1, shown.size());
        assertEquals(home.getString(R.string.bill_notify_msg), Shadows.shadowOf(shown.get(0)).getContentTitle());
        // The pending intent's saved intent is what a tap would send. HomeActivity is built from
        // it, and Device.follow asserts that it then starts MyMessageActivity.
        Intent tap = Shadows.shadowOf(shown.get(0).contentIntent).getSavedIntent();
        HomeActivity opened = Robolectric.buildActivity(HomeActivity.class, tap).setup().get();
        Device.settle(5);
        Device.follow(opened, MyMessageActivity.class);
    }

    @Test
    public void pushWithoutLoginIsDropped() throws Exception {
        backend = Device.backend();
        // Device.home stores no account, so the app starts without a login.
        HomeActivity home = Device.home(Device.SHANGHAI);
        PushService.deliverMessage(home, "Charge bill", "Your charge bill is ready.", BILL);
        Device.settle(5);
        assertEquals(0, EvMessage.getUserMessages("u1001").size());
        assertEquals(0, notifications(home).size());
    }

    private static List<Notification> notifications(Context context) {
        return Shadows.shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }
}
