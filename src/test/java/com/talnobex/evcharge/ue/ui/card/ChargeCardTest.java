/*
 * Drives the charge-card flows in Robolectric against a BackendStub that each test starts and
 * tearDown stops. Each step taps a view, moves onto the next started screen with Device.follow,
 * and types text straight into fields. It then waits with Device.until for a toast or for a screen
 * to finish. The stub keeps the card state between steps, so tapping "实体卡" again routes by what
 * came before: to the application, to the card's status, or back to the application once the card
 * is unbound.
 */
package com.talnobex.evcharge.ue.ui.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.RadioButton;
import android.widget.TextView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.ue.Device;
import com.talnobex.evcharge.ue.ui.home.HomeActivity;
import com.talnobex.evcharge.user.ui.car.HomeMenuEntry;
import com.talnobex.evcharge.util.DialogManager;

import backend.BackendStub;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home menu's "实体卡": apply for a charge card and see it under review; bind a stock card (a wrong code refused) and cancel the binding. */
@RunWith(RobolectricTestRunner.class)
public class ChargeCardTest {
    /**
     * Assigned at the start of each test and stopped in tearDown. It holds the card application,
     * the binding and the codes sent to phones across one test's steps.
     */
    private BackendStub backend;

    @After
    public void tearDown() {
        backend.stop();
        // Cleared after every test so no value of this property carries into the next test.
        System.clearProperty("evcharge.location");
    }

    /**
     * Sets the text directly rather than through key events, so only the field's text listeners
     * see the change.
     */
    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Asks for the code on the screen's button and, once the screen says it is sent, types what the account's phone received. */
    private void enterCode(Activity screen, int codeField) throws InterruptedException {
        screen.findViewById(R.id.auth_code_btn).performClick();
        // Both conditions are needed. The stub must have issued a code for this number before one
        // can be typed, and the toast shows that the screen has handled the reply.
        Device.until(() -> backend.cards.code("13800000001") != null && "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(screen, codeField, backend.cards.code("13800000001"));
    }

    @Test
    public void appliesByMailAndSeesTheCardUnderReview() throws Exception {
        backend = Device.backend();
        HomeActivity home = HomeMenuEntry.tap("实体卡");
        CardApplyActivity apply = Device.follow(home, CardApplyActivity.class).get();
        // the spinner that the card query showed on home goes with its reply
        assertFalse(DialogManager.getLoadingDialog().isShowing());
        ((RadioButton) apply.findViewById(R.id.mail_rb)).setChecked(true);
        type(apply, R.id.receiver, "张三");
        type(apply, R.id.mail, "200001");
        type(apply, R.id.address, "上海市黄浦区人民大道1号");
        type(apply, R.id.ide_card_no, "110101199003071234");
        apply.findViewById(R.id.btn_app_card).performClick();
        // This ID number differs from the one accepted later only in its last digit, and the
        // screen refuses it with a toast.
        Device.settle(3);
        assertEquals("身份证号有误", ShadowToast.getTextOfLatestToast());

        type(apply, R.id.ide_card_no, "110101199003071233");
        Device.settle(11); // the button takes one tap a second
        apply.findViewById(R.id.btn_app_card).performClick();
        // Tapping the button opens a confirmation dialog, and the application goes out only
        // through that dialog's ok_btn.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        Device.until(() -> "申请已提交，请等待审核".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("申请已提交，请等待审核", ShadowToast.getTextOfLatestToast());

        // With an application pending in the stub, the same entry now leads to CardStatusActivity
        // instead of the application form.
        HomeMenuEntry.again(home, "实体卡");
        CardStatusActivity status = Device.follow(home, CardStatusActivity.class).get();
        assertEquals("审核中", text(status, R.id.card_status));
        // While the application is under review, no card number has been assigned yet.
        assertEquals("卡号待分配", text(status, R.id.card_no));
    }

    @Test
    public void bindsAStockCardAndCancelsTheBinding() throws Exception {
        backend = Device.backend();
        HomeActivity home = HomeMenuEntry.tap("实体卡");
        ActivityController<CardApplyActivity> applying = Device.follow(home, CardApplyActivity.class);
        CardApplyActivity apply = applying.get();
        // The apply screen's toolbar action leads to binding a card the user already holds rather
        // than applying for one.
        apply.findViewById(R.id.rightActionView).performClick();
        ActivityController<CardBindingActivity> binding = Device.follow(apply, CardBindingActivity.class);
        CardBindingActivity bind = binding.get();
        type(bind, R.id.cardNum, "8860000000000001");
        type(bind, R.id.vaildCode, "0");
        // The code "0" is wrong, so the stub refuses it. The card number stays typed, and only the
        // code is replaced afterwards.
        bind.findViewById(R.id.btnSubmit).performClick();
        Device.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        enterCode(bind, R.id.vaildCode);
        Device.settle(11); // the button takes one tap a second
        bind.findViewById(R.id.btnSubmit).performClick();
        // A successful binding closes the binding screen first and then the apply screen beneath
        // it.
        Device.until(bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        Device.until(apply::isFinishing);
        // the closed screens go, as on a device
        binding.pause().stop().destroy();
        // The closed screens are destroyed, the binding one before the apply one, so that only
        // home stays alive for the next tap.
        applying.pause().stop().destroy();

        HomeMenuEntry.again(home, "实体卡");
        CardStatusActivity status = Device.follow(home, CardStatusActivity.class).get();
        // Status and number are joined with a space. The number is masked except for its last four
        // digits, "0001" from the bound "8860000000000001".
        assertEquals("使用中 ************0001", text(status, R.id.card_status) + " " + text(status, R.id.card_no));
        status.findViewById(R.id.rightActionView).performClick();
        CardBindingActivity unbind = Device.follow(status, CardBindingActivity.class).get();
        // The unbinding screen comes prefilled with the bound card, so only a fresh code is
        // needed.
        assertEquals("8860000000000001", text(unbind, R.id.cardNum));
        enterCode(unbind, R.id.vaildCode);
        unbind.findViewById(R.id.btnSubmit).performClick();
        Device.until(unbind::isFinishing);
        assertEquals("已解除绑定", ShadowToast.getTextOfLatestToast());

        // with no card in use the entry leads to the application again
        HomeMenuEntry.again(home, "实体卡");
        // No assertion follows this; the test ends once the entry has been followed to
        // CardApplyActivity.
        Device.follow(home, CardApplyActivity.class);
    }
}
