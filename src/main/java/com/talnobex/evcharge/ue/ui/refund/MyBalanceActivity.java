/*
 * Shows the logged-in user's wallet balance and links to the recharge and refund screens. onCreate
 * attaches this activity to the injected presenter as view and context, then binds the views and
 * the toolbar. onResume asks the presenter for the balance of the login user, and the result comes
 * back through showDistance. onDestroy detaches view and context so the presenter no longer points
 * at the finished activity.
 */
package com.talnobex.evcharge.ue.ui.refund;

import com.talnobex.evcharge.injection.AppComponentImpl;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.mvp.view.DistanceView;
import com.talnobex.evcharge.presenter.UserInfoPresenter;
import com.talnobex.evcharge.ue.ui.BaseIIActivity;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.talnobex.evcharge.ue.ui.view.TTToolbar;
import com.talnobex.evcharge.util.StringUtils;
import com.talnobex.evcharge.util.ViewUtils;

/**
 * 我的余额界面
 * <p>
 */
public class MyBalanceActivity extends BaseIIActivity<UserInfoPresenter> implements DistanceView {

    /**
     * 余额
     */
    private TextView balanceValueView;

    /**
     * 充值按钮
     */
    private Button appCardButton;
    /**
     * 申请退款
     */
    private LinearLayout refundLayout;
    /**
     * 申请退款详情
     */
    private LinearLayout refundTextView;


    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the injection component on top of the app-wide component and injects this
        // activity's fields.
        AppComponentImpl.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    /**
     * {@link Toolbar}
     */
    private TTToolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance);
        if (mPresenter != null) {
            mPresenter.setView(this);
            mPresenter.setContext(this);
        }

        initViews();

        initToolbar();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every return to the foreground, so the balance shown is refreshed after coming
        // back from recharge or refund.
        mPresenter.loadBalance(TTApplication.getInstance().getLoginUserId());

    }

    private void initToolbar() {
        toolbar = (TTToolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.my_balance_text));
        toolbar.setSupportBack(backClickListener);
    }

    private View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };


    @Override
    protected void onDestroy() {

        if (mPresenter != null) {
            // Clearing both references before super.onDestroy means the presenter no longer holds
            // this activity once it is gone.
            mPresenter.setView(null);
            mPresenter.setContext(null);
        }

        super.onDestroy();
    }


    public void initViews() {

        balanceValueView = (TextView) findViewById(R.id.tvBlanceValue);
        appCardButton = (Button) findViewById(R.id.btn_app_card);

        refundLayout = (LinearLayout) findViewById(R.id.refund_ll);
        refundTextView = (LinearLayout) findViewById(R.id.refund_text);
        // Both taps are handled in onClickEffective. refundLayout gets no listener here; only its
        // refund_text row does.
        ViewUtils.setClickListener(appCardButton, this);
        ViewUtils.setClickListener(refundTextView, this);
    }


    @Override
    public void showDistance(Double balance) {
        // Auto-unboxing, so a null balance throws NullPointerException here. The value then goes
        // through formatDecimal and formatPrice before it is written into tvBlanceValue.
        double value = balance;
        viewHelper.setText(R.id.tvBlanceValue, StringUtils.formatPrice(ViewUtils.formatDecimal(Double.valueOf(value))));
    }

    @Override
    public void onClickEffective(View v) {
        switch (v.getId()) {
            case R.id.btn_app_card:
                // The fourth argument is the literal string "null", not a null reference.
                ActivityNavigator.openRecharge(mContext, null, false, "null","isMyBalance");
                break;
            case R.id.refund_text:
                ActivityNavigator.openRefund(mContext);
                break;
        }


    }

}
