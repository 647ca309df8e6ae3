/*
 * Calls getAppUrlSetting with a session token the stub never issued and waits for the ConfURLResp
 * that the app posts on its event bus. The test instance itself subscribes for that event; setUp
 * starts a stub on the configured port, and tearDown unsubscribes and stops it. The answer must be
 * a failure, carry back tag 7 and hold the err_403 text.
 */
package com.talnobex.evcharge.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Looper;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.database.entity.AppUrlDetailInfo;
import com.talnobex.evcharge.database.entity.UserAccount;
import com.talnobex.evcharge.network.response.ConfURLResp;

import backend.BackendStub;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** A session token the backend never handed out is refused (HTTP 403): the caller gets a failure. */
@RunWith(RobolectricTestRunner.class)
public class NetSubscriberTest {
    private BackendStub backend;
    /**
     * Written by the main-thread subscriber below; it stays null until the answer is delivered.
     */
    private ConfURLResp received;

    @Before
    public void setUp() throws Exception {
        backend = BackendStub.start(java.net.URI.create(System.getProperty("evcharge.api.base")).getPort());
    }

    @After
    public void tearDown() {
        // The bus is static, so an instance left subscribed would receive the events of later
        // tests.
        EventBusManager.getInstance().unRegister(this);
        backend.stop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ConfURLResp resp) {
        received = resp;
    }

    @Test
    public void refusedTokenReachesCallerAsFailure() throws Exception {
        TTApplication app = TTApplication.getInstance();
        UserAccount user = new UserAccount();
        user.setUserId("u1001");
        app.setCurrentUser(user);
        app.setSessionToken("stale-token");
        app.deviceId = "imei-1";
        EventBusManager.getInstance().register(this);
        ApiClient.getInstance().getAppUrlSetting(new CompositeDisposable(), new AppUrlDetailInfo(), 7);
        // Runs up to 100 rounds of a 100 ms sleep plus a main looper idle, about 10 s in all. A
        // MAIN thread mode subscriber receives the event only when the looper runs.
        for (int i = 0; i < 100 && received == null; i++) {
            Thread.sleep(100);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(received.isSuccess());
        assertEquals(7, received.getTag());
        assertEquals(app.getString(R.string.err_403), received.getMessage());
    }
}
