/*
 * Confirms a submitted refund. A message chosen from the launching intent's "type" extra is shown.
 * The Next button opens the refund list and closes this screen, while the toolbar's back action
 * only closes it. The presenter gets this view and context in onCreate and gives them up in
 * onDestroy, and no event bus subscription is requested.
 */
package com.talnobex.evcharge.ue.ui.refund;

import com.talnobex.evcharge.injection.AppComponentImpl;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.presenter.ProfilePresenter;
import com.talnobex.evcharge.mvp.view.MarkerView2;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.talnobex.evcharge.ue.ui.BaseIIActivity;
import com.talnobex.evcharge.ue.ui.view.TTToolbar;
import com.talnobex.evcharge.util.ViewUtils;

public class RefundSusscesActivity extends BaseIIActivity<ProfilePresenter> implements MarkerView2 {

    private TTToolbar toolbar;
    private Button nextButton;
    private TextView finish_text;

    /**
     * The listener is passed to the toolbar as its own object rather than as this activity, so
     * back taps never reach onClickEffective.
     */
    private View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

    private void initToolbar() {
        toolbar = (TTToolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.refund_finish_title));
        toolbar.setSupportBack(backClickListener);
    }

    private void initView() {
        finish_text = (TextView) findViewById(R.id.refund_finish_text);
        // The extra must be present: "0" picks the first message and any other value picks the
        // second, while a null extra throws here.
        if (getIntent().getStringExtra("type").equals("0")) {
            finish_text.setText(R.string.refund_finish_text1);
        } else {
            finish_text.setText(R.string.refund_finish_text2);
        }
        nextButton = (Button) findViewById(R.id.btn_next);
        ViewUtils.setClickListener(nextButton, this);
    }

    @Override
    protected boolean supportEventBus() {
        return false;
    }

    @Override
    public void onClickEffective(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // The list is opened before this screen finishes, so Back from the list does not
                // come back to this confirmation.
                ActivityNavigator.openRefundList(mContext);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_finish);
        if (mPresenter != null) {
            mPresenter.setView((MarkerView2) this);
            mPresenter.setContext(this);
        }
        initView();
        initToolbar();
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.setView((MarkerView2) null);
            mPresenter.setContext(null);
        }
        super.onDestroy();

    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Injection through the app component is what sets mPresenter before onCreate uses it.
        AppComponentImpl.builder().appComponent(appComponent).build().inject(this);
    }
}
