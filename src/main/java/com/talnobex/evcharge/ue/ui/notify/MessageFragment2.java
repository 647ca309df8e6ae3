/*
 * Shows the logged-in user's message notices in a pull-to-refresh list and opens a detail screen
 * when a row is tapped. onViewCreated binds the presenter to this view, builds the list, adapter
 * and empty-state tip, and then starts a refresh 200 ms later if the network is up. Pulling down
 * or up calls presenter.loadMessageList with the adapter's current item count. The presenter
 * answers through the MessageTextView callbacks: showMessageText replaces the items,
 * showMessageTextDetail appends them, and hideMessageText and showMessageTextEmpty only end the
 * refresh. onDestroy detaches the presenter so it stops holding the fragment.
 */
package com.talnobex.evcharge.ue.ui.notify;

import com.talnobex.evcharge.injection.AppComponentImpl;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.presenter.MessageListPresenter;
import com.talnobex.evcharge.mvp.view.MessageTextView;
import com.talnobex.evcharge.network.response.MessageTextResp;
import com.talnobex.evcharge.network.response.entity.MessageText;
import com.talnobex.evcharge.ui.adapter.BaseListAdapter;
import com.talnobex.evcharge.ui.adapter.CommonViewHolder;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.talnobex.evcharge.ue.ui.BaseFragment;
import com.talnobex.evcharge.ue.ui.view.NoDataTipsView;
import com.talnobex.evcharge.ue.ui.view.PullToRefreshBase;
import com.talnobex.evcharge.ue.ui.view.PullToRefreshListView;
import com.talnobex.evcharge.util.ViewUtils;

import java.util.ArrayList;

public class MessageFragment2 extends BaseFragment<MessageListPresenter> implements MessageTextView {
    private PullToRefreshListView listView;
    private BaseListAdapter<MessageText> adapter;
    /**
     * The adapter is built over this same list instance, so the rows it shows start from this
     * list.
     */
    private ArrayList<MessageText> messages = new ArrayList<>();
    private NoDataTipsView noDataTips;
    private int page = 0;

    private void initAdapter() {
        // Each row uses the item_msg layout, and convert hands every row to bindItem.
        adapter = new BaseListAdapter<MessageText>(getContext(), messages, R.layout.item_msg) {
            @Override
            public void convert(CommonViewHolder holder, MessageText item, int position) {
                MessageFragment2.this.bindItem(holder, item, position);
            }
        };
    }

    @Override
    public void hideMessageText() {
        // listView is assigned only in initListView, so a call that arrives before the view exists
        // does nothing.
        if (listView != null) {
            // The refresh is finished 200 ms later rather than at once, and the empty tip is shown
            // on the same delayed run.
            listView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listView.finishRefresh();
                    // Every no-data or error path calls setText(true), while a pull-down calls
                    // setText(false) before it loads.
                    if (noDataTips != null)
                        noDataTips.setText(true);
                }
            }, 200);
        }
    }

    @Override
    public void showMessageText(MessageTextResp resp) {
        // When checkError reports a failure, the tip is shown and the refresh mode is updated, and
        // the method returns without touching the adapter.
        if (ViewUtils.checkError(mContext, resp)) {
            if (noDataTips != null)
                noDataTips.setText(true);

            ActivityNavigator.updateRefreshMode(listView, 20);
            return;
        }

        // New items go through setItems here, whereas showMessageTextDetail passes them to
        // addItems, so this callback replaces the list instead of growing it.
        if (resp.hasAdaptaData() && !resp.getData().getAppNoticeList().isEmpty()) {
            if (resp.getData().getAppNoticeList().size() > 0)
                adapter.setItems(resp.getData().getAppNoticeList(), true);
        } else {
            if (noDataTips != null)
                noDataTips.setText(true);
        }
        // Every path that leaves the method ends with this same call using 20.
        ActivityNavigator.updateRefreshMode(listView, 20);
    }


    @Override
    public void showMessageTextDetail(MessageTextResp resp) {
        if (ViewUtils.checkError(mContext, resp)) {
            if (noDataTips != null)
                noDataTips.setText(true);
            ActivityNavigator.updateRefreshMode(listView, 20);
            return;
        }

        if (resp.hasAdaptaData() && !resp.getData().getAppNoticeList().isEmpty()) {
            if (resp.getData().getAppNoticeList().size() > 0)
                adapter.addItems(resp.getData().getAppNoticeList(), true);
        } else {
            if (noDataTips != null)
                noDataTips.setText(true);
            // Unlike showMessageText, the no-data path here also marks the adapter as empty.
            adapter.setEmpty(true);
        }
        ActivityNavigator.updateRefreshMode(listView, 20);

    }

    @Override
    public void showMessageTextEmpty() {
        // Only the refresh indicator is stopped here, and the empty tip is left as it is. There is
        // no null check, so this needs initListView to have run.
        listView.finishRefresh();
    }

    private void scheduleRefresh(final View view) {
        // With no network the automatic refresh is skipped, but the user can still pull to load.
        if (!TTApplication.isNetworkAvailable()) {
            return;

        }
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Posted on the root view after 200 ms, once initListView has set up the listener
                // this refresh relies on.
                listView.startRefresh();
            }
        }, 200);
    }

    private void bindItem(CommonViewHolder holder, MessageText item, int position) {
        // Each field goes through String.valueOf before it is set on its row view.
        holder.setText2(R.id.title, String.valueOf(item.getTitle()));
        holder.setText2(R.id.content, String.valueOf(item.getContent()));
        holder.setText2(R.id.time, String.valueOf(item.getStartTime()));
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.msg_fragment, null);
    }

    @Override
    public void onDestroy() {
        // Clearing the view and context means later presenter responses no longer reach this
        // destroyed fragment.
        if (presenter != null) {
            presenter.setView(null);
            presenter.setContext(null);

        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is attached before scheduleRefresh, so the first load already has a view
        // to call back.
        if (presenter != null) {
            presenter.setView(this);
            presenter.setContext(getContext());

        }
        initListView(view);
        scheduleRefresh(view);
    }

    private void initListView(View view) {
        initAdapter();
        listView = view.findViewById(R.id.plistview);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override

            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (noDataTips != null)
                    noDataTips.setText(false);
                // A pull-down passes true and a pull-up passes false. Both pass the adapter's
                // current count, which the presenter can use as an offset.
                presenter.loadMessageList(true, TTApplication.getInstance().getLoginUserId(), adapter.getCount());
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

                presenter.loadMessageList(false, TTApplication.getInstance().getLoginUserId(), adapter.getCount());
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int anInt, long l) {
                // ListView click positions count header views, so the header count is subtracted
                // to get the adapter index. For example, with one header a tap at position 3 reads
                // item 2.
                int lastIndex = ((ListView) listView.getRefreshableView()).getHeaderViewsCount();
                int index = anInt - lastIndex;
                MessageText item = (MessageText) adapter.getItem(index);
                ActivityNavigator.openMessageDetail(getContext(), item);

            }
        });
        // The empty view is attached to the inner ListView, and the returned tip is kept for the
        // callbacks. Until this line noDataTips is null, which is why every use checks it.
        noDataTips = ActivityNavigator.attachEmptyView(listView.getRefreshableView());
    }

    @Override
    public void onViewClicked(View view) {

    }

    @Override
    protected void setupComponent(AppComponent appComponent) {
        // Builds the injection component from the app component and injects this fragment's
        // dependencies.
        AppComponentImpl
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    public void onItemClicked(AdapterView<?> parent, View view, int anInt, long l) {

    }
}
