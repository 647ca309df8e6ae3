/*
 * Shows the logged-in user's messages as a full-screen list fed by the presenter. onCreate binds
 * the presenter to this screen and builds the adapter around the messages list. It then asks the
 * presenter to load messages for the current user id. Results arrive through showMessageList,
 * which refills that same list in place and refreshes the adapter. onStop marks all messages read,
 * onDestroy unbinds the presenter, and a click on leftActionView finishes the activity.
 */
package com.talnobex.evcharge.ue.ui.notify;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.database.entity.EvMessage;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.injection.AppComponentImpl;
import com.talnobex.evcharge.mvp.view.MessageListView;
import com.talnobex.evcharge.presenter.MessagePresenter;
import com.talnobex.evcharge.ui.adapter.BaseListAdapter;
import com.talnobex.evcharge.ui.adapter.CommonViewHolder;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.talnobex.evcharge.ue.ui.BaseIIActivity;
import com.talnobex.evcharge.ue.ui.view.NoDataTipsView;
import com.talnobex.evcharge.ue.ui.view.TTToolbar;
import com.talnobex.evcharge.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 模块名: 全部消息 <br>
 * 文件名称: MessageActivity.java  <br>
 */
public class MessageActivity extends BaseIIActivity<MessagePresenter> implements MessageListView {

    private ListView listView;

    /**
     * The adapter is built on this very list, so its contents must be changed in place; replacing
     * the reference would leave the adapter showing stale data.
     */
    private List<EvMessage> messages = new ArrayList<>();

    private BaseListAdapter<EvMessage> adapter;
    private NoDataTipsView emptyView;

    @Override
    public void showMessageList(List<EvMessage> models) {
        // Clearing first makes each call a full replacement rather than an append. An empty result
        // leaves the list empty.
        messages.clear();
        messages.addAll(models);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClickEffective(AdapterView parent, View view, int position, long id) {

    }

    @Override
    public void onClickEffective(View view) {
        switch (view.getId()) {
            case R.id.leftActionView:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_message);
        // The view and context are bound before loadMessages below, so the presenter has a view to
        // report to.
        if (mPresenter != null) {
            mPresenter.setView(this);
            mPresenter.setContext(this);
        }

        TTToolbar toolbar = (TTToolbar) viewHelper.findView(R.id.toolbar);
        toolbar.setTitle(R.string.my_msg_text);
        toolbar.setSupportBack(this);
        // initViews must run before the load request, because showMessageList calls
        // adapter.notifyDataSetChanged().
        initViews();
        mPresenter.loadMessages(TTApplication.getInstance().getLoginUserId());
    }

    private void initViews() {
        listView = (ListView) viewHelper.findView(R.id.listview);
        adapter = new BaseListAdapter<EvMessage>(this, messages, R.layout.item_message) {
            @Override
            public void convert(CommonViewHolder holder, EvMessage model, int position) {
                holder.setText2(R.id.time, ViewUtils.formatTime(model.getReceiveTime()));
                holder.setText2(R.id.title, model.getTitle());
                holder.setText2(R.id.content, model.getContent());
            }
        };
        listView.setAdapter(adapter);
        emptyView = ActivityNavigator.attachEmptyView(listView);
    }

    @Override
    public void onDestroy() {
        // Clears the view and context held by the presenter before the activity goes away.
        if (mPresenter != null) {
            mPresenter.setView(null);
            mPresenter.setContext(null);
        }
        super.onDestroy();
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Component injection sets mPresenter before onCreate uses it;
        // MessageActivity_MembersInjector does the member work.
        AppComponentImpl.builder().appComponent(appComponent).build().inject(this);
    }

    /**
     * Every time the screen stops, markAllRead runs for the current user.
     */
    @Override
    public void onStop() {
        super.onStop();
        mPresenter.markAllRead(TTApplication.getInstance().getLoginUserId());
    }
}
