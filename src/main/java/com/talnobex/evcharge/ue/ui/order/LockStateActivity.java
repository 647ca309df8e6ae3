/*
 * Screen that follows a charging gun's lock through the presenter's WebSocket and shows the
 * result. onCreate binds the presenter, reads the gun and order extras, and shows the waiting
 * state. onResume opens the socket and onStop closes it, so the link lives only while the screen
 * is visible. The OrderView2 callbacks then carry the flow: showOrderList asks for the lock state,
 * showOrderCount draws it, showOrderEnd moves on to charging and showOrderEmpty gives up. After a
 * -2 or -3 state, a tap on the icon retries the lock and disables the icon until
 * showOrderStatus(3) arrives.
 */
package com.talnobex.evcharge.ue.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.injection.ActivityComponentImpl;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.presenter.LockStatePresenter;
import com.talnobex.evcharge.mvp.view.OrderView2;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.talnobex.evcharge.ue.ui.BaseIIActivity;
import com.talnobex.evcharge.ue.ui.view.TTToolbar;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;

public class LockStateActivity extends BaseIIActivity<LockStatePresenter> implements
        OrderView2 {
    private final String className = LockStateActivity.class
            .getSimpleName();
    /**
     * gunNum and serialNumber are read once from the intent extras in onCreate and reused by the
     * presenter calls and by showOrderEnd.
     */
    private String gunNum;
    private String serialNumber;
    /**
     * immediate and relief are only forwarded to the charging screen; a missing "isImmediate" or
     * "isRelief" extra leaves false and 0.
     */
    private boolean immediate;
    private int relief;
    private TextView msg1Text;
    private TextView msg2Text;
    private TextView msg3Text;

    private ImageView msgIcon;
    /**
     * Last value passed to showOrderCount, 0 before any arrives; the icon tap retries only when it
     * is -2 or -3.
     */
    private int lockState;
    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        ActivityComponentImpl.newBuilder().appComponent(appComponent).build().injectLockStateActivity(this);
    }

    private void initView() {
        TTToolbar toolbar = (TTToolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.lock_state_title_text);
        toolbar.setLeftIcon(R.drawable.ic_left, this);
        msg1Text = (TextView) findViewById(R.id.msg_1_tv);
        msg2Text = (TextView) findViewById(R.id.msg_2_tv);
        msg3Text = (TextView) findViewById(R.id.msg_3_tv);
        msgIcon = (ImageView) findViewById(R.id.msg_iv);
        // Registers the icon so onClickEffective receives its taps for the retry.
        ViewUtils.setClickListener(msgIcon,this);
        // Starts in the waiting layout until showOrderCount draws a reported state.
        showOrderStart();
    }

    private void loadIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            // With no intent or no extras all four fields keep their defaults; Bundle getters also
            // give null, false or 0 for a single missing key.
            Bundle args = intent.getExtras();
            if (args != null) {
                gunNum = args.getString("gunNum");
                serialNumber = args.getString("serialNumber");
                immediate = args.getBoolean("isImmediate");
                relief = args.getInt("isRelief");
            }
        }
    }

    @Override
    public void showOrderStart() {
        msgIcon.setImageResource(R.drawable.electricpile_lock_icon);
        msg1Text.setText(R.string.lock_state_downing);
        msg2Text.setText(R.string.lock_state_downing2);
        msg3Text.setVisibility(View.GONE);
    }

    @Override
    public void showOrderEnd() {
        // Forwards the stored extras with a fixed true flag and a trailing 0 to the delayed
        // charging start, then finishes so Back does not return here.
        ActivityNavigator.startChargingDelayed(this, gunNum, "", serialNumber, immediate, true, relief, 0);
        finish();
    }

    @Override
    public void showOrderEmpty() {
        // Clears any loading dialog before the timeout toast, because the screen finishes right
        // after.
        DialogManager.dismissLoadingDialog();
        ToastHelper.showShortToast(R.string.con_timeout_msg);
        finish();
        Log.i(className, "-websocket open fail!");
    }

    @Override
    public void showOrderList() {
        // Used as the trigger to query the lock state for this gun and serial number.
        mPresenter.requestLockState(gunNum, serialNumber);
    }

    @Override
    public void showOrderCount(int state) {
        // Stored before the switch, so a value with no case, such as 0 or 3, still decides whether
        // a tap may retry, while leaving the display as it was.
        lockState = state;
        switch (state) {
            case -2:
                msgIcon.setImageResource(R.drawable.electricpile_lock_fail);
                msg1Text.setText(R.string.lock_state_down_fail);
                msg2Text.setText(R.string.lock_state_down_fail2);
                msg3Text.setVisibility(View.GONE);
                break;
            case -3:
                msgIcon.setImageResource(R.drawable.electricpile_lock_timeout);
                msg1Text.setText(R.string.lock_state_over_time);
                msg2Text.setText(R.string.lock_state_over_time2);
                msg3Text.setVisibility(View.GONE);
                break;
            case 1:
                msgIcon.setImageResource(R.drawable.electricpile_lock_suss);
                msg1Text.setText(R.string.lock_state_down_success);
                msg2Text.setText(R.string.lock_state_down_success2);
                // Only state 1 shows the third line; each other handled state hides it.
                msg3Text.setVisibility(View.VISIBLE);
                msg3Text.setText(R.string.lock_state_down_success3);
                break;
            case 2:
                msgIcon.setImageResource(R.drawable.electricpile_lock_fa);
                msg1Text.setText(R.string.lock_state_down_err);
                msg2Text.setText(R.string.lock_state_down_err2);
                msg3Text.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void clearOrders() {
        finish();
    }

    @Override
    public void showOrderStatus(int status) {
        // Re-enables the icon that onClickEffective disabled for a retry; any other status leaves
        // it as it is.
        if (status == 3) {
            msgIcon.setEnabled(true);
        }
    }

    @Override
    public void onClickEffective(View v) {
        switch (v.getId()) {
            case R.id.leftActionView:
                finish();
                break;

            case R.id.msg_iv:
                // Example: after showOrderCount(-3), a tap disables the icon and calls lockGun
                // with the logged-in user id and gunNum; after state 1 or 2, a tap does nothing.
                if (lockState == -3 || lockState == -2) {
                    msgIcon.setEnabled(false);
                    mPresenter.lockGun(TTApplication.getInstance().getLoginUserId(),gunNum);
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_state);
        // Binds this screen and its context to the presenter before anything else uses it;
        // onDestroy clears both references again.
        if (null != mPresenter) {
            mPresenter.setView(this);
            mPresenter.setContext(this);
        }
        loadIntentExtras();
        initView();
    }

    @Override
    protected void onDestroy() {
        if (null != mPresenter) {
            mPresenter.setView(null);
            mPresenter.setContext(null);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Connects on every resume and disconnects in onStop, so the socket is reopened when the
        // screen returns from the background.
        mPresenter.connectWebSocket();
    }


    @Override
    protected void onStop() {
        mPresenter.disconnectWebSocket();
        super.onStop();
    }
}
