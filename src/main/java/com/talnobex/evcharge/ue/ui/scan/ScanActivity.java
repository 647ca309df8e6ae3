/*
 * Concrete scan screen driven by the simple presenter. It turns auto refresh off and attaches
 * itself as the presenter's view and context, but only after the base onCreate has built the
 * scanner and passed the intent extras to the presenter. It detaches both before the base teardown
 * runs.
 */
package com.talnobex.evcharge.ue.ui.scan;

import android.os.Bundle;

import com.talnobex.evcharge.injection.ActivityComponentImpl;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.presenter.SimplePresenter;
import com.talnobex.evcharge.mvp.view.ProfileMarkerView;

public class ScanActivity extends BaseScanActivity<SimplePresenter> implements ProfileMarkerView {

    private final String simpleName = ScanActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAutoRefresh(false);
        if (mPresenter != null) {
            mPresenter.setView((ProfileMarkerView) this);
            mPresenter.setContext(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.setView((ProfileMarkerView) null);
            mPresenter.setContext(null);
        }
        super.onDestroy();
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Injection through the activity component is what sets mPresenter for the base class.
        ActivityComponentImpl.newBuilder().appComponent(appComponent).build().injectScanActivity(this);
    }
}
