/*
 * Shows a static information screen. Dependency injection supplies a WalletPresenter before
 * onCreate runs. onCreate then inflates the layout, binds the presenter to this activity as both
 * view and context, and sets up the toolbar. Last, it hides the phone section whenever the phone
 * format string resource is empty.
 */
package com.talnobex.evcharge.ue.ui.textui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.injection.ActivityComponentImpl;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.presenter.WalletPresenter;
import com.talnobex.evcharge.mvp.view.EmptyView;
import com.talnobex.evcharge.ue.ui.BaseIIActivity;
import com.talnobex.evcharge.ue.ui.view.TTToolbar;

public class TextUI extends BaseIIActivity<WalletPresenter> implements EmptyView {

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds an activity component on top of the app component and injects this activity,
        // which fills mPresenter before onCreate reads it.
        ActivityComponentImpl.newBuilder()
                .appComponent(appComponent)
                .build()
                .injectTextUI(this);
    }

    @Override
    protected boolean supportEventBus() {
        // Returning false keeps this screen off the event bus.
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_text_ui);
        // Injection may leave mPresenter null, so the view and context are only attached when it
        // is present.
        if (mPresenter != null) {
            mPresenter.setView(this);
            mPresenter.setContext(this);
        }
        initToolbar();

        // 未配置客服电话时隐藏客服电话区域（保留占位）
        if (getString(R.string.phone_no_format_text).length() == 0) {
            LinearLayout mSerPhonePart = findViewById(R.id.ser_phone_part);
            mSerPhonePart.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * The toolbar's back action is set with this activity as its target.
     */
    private void initToolbar() {
        TTToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.about_info_text);
        toolbar.setSupportBack(this);
    }

    /**
     * The screen has no clickable controls of its own, so click events are ignored.
     */
    @Override
    public void onClickEffective(View v) {

    }
}
