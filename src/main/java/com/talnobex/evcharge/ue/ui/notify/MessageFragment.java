/*
 * Lists the logged-in user's messages inside a fragment, fed by the presenter. In onViewCreated it
 * binds the presenter to this fragment and its context, builds the adapter around the messages
 * list, and requests the current user's messages. showMessageList refills that shared list in
 * place. Each onStop marks all messages read for the user, and onDestroy unbinds the presenter.
 * Both click callbacks are empty, so tapping a row does nothing.
 */
package com.talnobex.evcharge.ue.ui.notify;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;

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
import com.talnobex.evcharge.ue.ui.BaseFragment;
import com.talnobex.evcharge.ue.ui.view.NoDataTipsView;
import com.talnobex.evcharge.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 模块名: 全部消息 <br>
 * 文件名称: MessageFragment.java  <br>
 */
public class MessageFragment extends BaseFragment<MessagePresenter> implements MessageListView {

    private ListView listView;

    /**
     * The adapter holds this list, so only its contents may change, never the reference.
     */
    private List<EvMessage> messages = new ArrayList<>();

    private BaseListAdapter<EvMessage> adapter;

    private NoDataTipsView emptyView;

    @Override
    public void onItemClicked(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onViewClicked(View view) {

    }

    @Override
    protected void setupComponent(AppComponent appComponent) {
        AppComponentImpl.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    /**
     * Views are built before the load request, so the adapter exists when showMessageList arrives.
     */
    private void initData(View view) {
        initViews();
        String userId = TTApplication.getInstance().getLoginUserId();
        presenter.loadMessages(userId);

    }

    private void initViews() {
        listView = (ListView) viewFinder.findView(R.id.listview);
        adapter = new BaseListAdapter<EvMessage>(getContext(), messages, R.layout.item_message) {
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
    public void showMessageList(List<EvMessage> models) {

        // Clearing first replaces the previous list entirely. An empty result shows no rows.
        messages.clear();
        messages.addAll(models);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing null as the parent makes the inflater ignore the layout_ attributes on the root
        // of message_fragment.
        return inflater.inflate(R.layout.message_fragment, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding is done here, once the view exists, so the presenter has both a view and a
        // context before initData triggers loading.
        if (presenter != null) {
            presenter.setView(this);
            presenter.setContext(getContext());
        }
        initData(view);
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            // Drops the presenter's view and context before the fragment is destroyed.
            presenter.setView(null);
            presenter.setContext(null);
        }
        super.onDestroy();
    }


    /**
     * Every time the fragment stops, markAllRead runs for the current user.
     */
    @Override
    public void onStop() {
        super.onStop();
        // The user id is looked up fresh at each stop rather than stored in a field.
        String userId = TTApplication.getInstance().getLoginUserId();
        presenter.markAllRead(userId);

    }
}
