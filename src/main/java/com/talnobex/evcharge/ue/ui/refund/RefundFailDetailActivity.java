/*
 * Shows why a refund request failed, using the text passed in the "checkReason" intent extra, in a
 * scrollable text view. A toolbar back action closes the screen. The injected presenter is
 * attached to this activity in onCreate and detached in onDestroy.
 */
package com.talnobex.evcharge.ue.ui.refund;

import com.talnobex.evcharge.injection.AppComponentImpl;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.mvp.view.MarkerView;
import com.talnobex.evcharge.presenter.ContactPresenter;
import com.talnobex.evcharge.ue.ui.BaseIIActivity;
import com.talnobex.evcharge.ue.ui.view.TTToolbar;

/**
 * 退款失败详情页面
 */

public class RefundFailDetailActivity extends BaseIIActivity<ContactPresenter> implements MarkerView {
    /**
     * 审核原因
     */
    private String checkReason = "";
    /**
     * 详情内容
     */
    private TextView detailView;

    @Override
    protected boolean supportEventBus() {
        // This screen opts out of the event bus, unlike the balance and refund screens.
        return false;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        AppComponentImpl.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.refund_list_fail_detail);
        if (mPresenter != null) {
            mPresenter.setView(this);
            mPresenter.setContext(this);
        }

        // getStringExtra returns null when the extra is missing, which replaces the "" default;
        // initView checks for that.
        checkReason = getIntent().getStringExtra("checkReason");
        initView();
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.setView(null);
            mPresenter.setContext(null);
        }
        super.onDestroy();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        TTToolbar toolbar = (TTToolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.refund_fail_detail_title);
        // Back clicks go to onClickEffective, which finishes the activity for leftActionView.
        toolbar.setSupportBack(this);

        detailView = (TextView) findViewById(R.id.refund_fail_context);
        // Lets a reason longer than the view scroll inside the TextView.
        detailView.setMovementMethod(ScrollingMovementMethod.getInstance());

        // With no reason, the view keeps whatever text the layout gives it.
        if (checkReason != null) {
            detailView.setText(checkReason);
        }
    }

    @Override
    public void onClickEffective(View v) {
        switch (v.getId()) {
            case R.id.leftActionView:
                finish();
                break;
        }
    }
}
