/*
 * Shows the charge order screen and ties it to a CloseOrderPresenter that Dagger injects. onCreate
 * sets this activity as the presenter's view and context, builds the toolbar, and onDestroy clears
 * both again. closeOrderPage and a click on R.id.leftActionView both end the page with finish.
 */
package com.talnobex.evcharge.ue.ui.station;

import android.os.Bundle;
import android.view.View;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.injection.AppComponentImpl;
import com.talnobex.evcharge.mvp.view.ResultView;
import com.talnobex.evcharge.presenter.CloseOrderPresenter;
import com.talnobex.evcharge.ue.ui.BaseIIActivity;
import com.talnobex.evcharge.ue.ui.view.TTToolbar;

/**
 * Charge order page shown while the user has no charge in progress; it closes itself when a charge
 * starts (CloseOrderActivityEvent).
 */
public class ChargeOrderActivity extends BaseIIActivity<CloseOrderPresenter> implements ResultView {

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds a component on top of the app-wide one and injects mPresenter; onCreate and
        // onDestroy still check mPresenter for null before using it.
        AppComponentImpl.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_order);
        if (mPresenter != null) {
            mPresenter.setView(this);
            mPresenter.setContext(this);
        }
        TTToolbar toolbar = (TTToolbar) viewHelper.findView(R.id.toolbar);
        toolbar.setTitle(R.string.order_text);
        toolbar.setSupportBack(this);
    }

    @Override
    protected void onDestroy() {
        // Clears view and context before super.onDestroy, so the presenter keeps no reference to
        // this finished activity.
        if (mPresenter != null) {
            mPresenter.setView(null);
            mPresenter.setContext(null);
        }
        super.onDestroy();
    }

    /**
     * Lets other code finish the page; it has the same effect as the left action click.
     */
    public void closeOrderPage() {
        finish();
    }

    @Override
    public void onClickEffective(View v) {
        // Only R.id.leftActionView finishes the page; clicks from any other view are ignored.
        switch (v.getId()) {
            case R.id.leftActionView:
                finish();
                break;
            default:
                break;
        }
    }
}
