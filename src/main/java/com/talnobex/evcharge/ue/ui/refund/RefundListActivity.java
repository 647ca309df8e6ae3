/*
 * Shows the logged-in user's refund records in a list, and the toolbar's back action closes the
 * screen. onCreate attaches this activity and its context to the injected presenter, then asks it
 * to load the list for the current user id. The presenter answers through showActivityRefunds,
 * which switches between an empty-state text and the list and installs a new grouping adapter.
 * onDestroy detaches both, so the presenter keeps no reference to a finished activity.
 */
package com.talnobex.evcharge.ue.ui.refund;

import com.talnobex.evcharge.injection.AppComponentImpl;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.presenter.RefundListPresenter;
import com.talnobex.evcharge.mvp.view.ActivityRefundView;
import com.talnobex.evcharge.network.response.ActivityRefundListResp;
import com.talnobex.evcharge.ui.adapter.RefundGroupAdapter;
import com.talnobex.evcharge.ue.ui.BaseIIActivity;
import com.talnobex.evcharge.ue.ui.view.TTToolbar;

public class RefundListActivity extends BaseIIActivity<RefundListPresenter> implements ActivityRefundView {

    private RefundGroupAdapter adapter;
    private ListView refundListView;
    private TextView refund_none_text;

    private void initView() {
        TTToolbar toolbar = (TTToolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.my_balance_text10);
        toolbar.setSupportBack(this);
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    public void onClickEffective(View view) {
        // Only the toolbar's left action is handled here; any other click id falls through and
        // does nothing.
        switch (view.getId()) {
            case R.id.leftActionView:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_list);
        if (mPresenter != null) {
            mPresenter.setView((ActivityRefundView) this);
            mPresenter.setContext(this);
        }
        initView();
        // This runs after the presenter has been given this view, so the reply has somewhere to
        // go.
        mPresenter.loadRefundList(TTApplication.getInstance().getLoginUserId());
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.setView((ActivityRefundView) null);
            mPresenter.setContext(null);
        }
        super.onDestroy();

    }

    @Override
    public void showActivityRefunds(ActivityRefundListResp data) {
        refundListView = (ListView) findViewById(R.id.refund_list);
        refund_none_text = (TextView) findViewById(R.id.refund_list_text);
        // An empty map shows the "none" text and hides the list, and any entry does the reverse.
        // The adapter is still built in both cases, so an empty result leaves an empty adapter on
        // the hidden list.
        if (data.getData().getMap().isEmpty() && data.getData().getMap().size() == 0) {
            refund_none_text.setVisibility(View.VISIBLE);
            refundListView.setVisibility(View.GONE);
        } else {
            refundListView.setVisibility(View.VISIBLE);
            refund_none_text.setVisibility(View.GONE);
        }
        adapter = new RefundGroupAdapter(mContext, data.getData());
        refundListView.setAdapter(adapter);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the injection component from the app component and injects this activity, which
        // is what sets mPresenter.
        AppComponentImpl.builder().appComponent(appComponent).build().inject(this);
    }
}
