package com.talnobex.evcharge.app.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.ue.Device;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.talnobex.evcharge.ue.ui.home.HomeActivity;
import com.talnobex.evcharge.ue.ui.record.PayInfoActivity;

import backend.BackendStub;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** A finished charge order's payment detail, and paying it from the balance on PayActivity. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    private BackendStub backend;

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty("evcharge.location");
    }

    private ActivityController<PayInfoActivity> openPayInfo(HomeActivity home, String serialNumber) throws InterruptedException {
        Shadows.shadowOf(home).clearNextStartedActivities();
        ActivityNavigator.openPayInfo(home, serialNumber);
        ActivityController<PayInfoActivity> info = Device.follow(home, PayInfoActivity.class);
        TextView status = info.get().findViewById(R.id.pay_status);
        Device.until(() -> status.getText().length() > 0);
        return info;
    }

    /** Pays the order from the balance, the last pay type offered; returns the pay screen. */
    private PayActivity payFromBalance(PayInfoActivity info) throws InterruptedException {
        info.findViewById(R.id.btn_pay).performClick();
        PayActivity pay = Device.follow(info, PayActivity.class).get();
        RadioGroup types = pay.findViewById(R.id.pay_type_group);
        Device.until(() -> types.getChildCount() == 4);
        types.check(3);
        pay.findViewById(R.id.btn_pay).performClick();
        return pay;
    }

    @Test
    public void finishedOrderIsPaidFromTheBalance() throws Exception {
        backend = Device.backend();
        HomeActivity home = Device.loggedInHome();
        ActivityController<PayInfoActivity> info = openPayInfo(home, "C20261201001");
        assertEquals("Not paid", ((TextView) info.get().findViewById(R.id.pay_status)).getText().toString());
        assertEquals("¥24.60", ((TextView) info.get().findViewById(R.id.actual_fee)).getText().toString());

        PayActivity pay = payFromBalance(info.get());
        assertEquals("Balance ¥100.00", ((TextView) pay.findViewById(R.id.balance_text)).getText().toString());
        Device.until(pay::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        info.pause().resume();
        TextView status = info.get().findViewById(R.id.pay_status);
        Device.until(() -> "Paid".equals(status.getText().toString()));
        assertEquals("Paid", status.getText().toString());
        assertEquals(View.GONE, info.get().findViewById(R.id.btn_pay).getVisibility());
        RechargeTest.openBalance(home, "75.40");
    }

    @Test
    public void orderOverTheBalanceStaysUnpaid() throws Exception {
        backend = Device.backend();
        ActivityController<PayInfoActivity> info = openPayInfo(Device.loggedInHome(), "C20261202001");
        PayActivity pay = payFromBalance(info.get());
        Device.until(() -> "余额不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("余额不足，请先充值", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
    }
}
