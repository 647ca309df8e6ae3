/*
 * Lists promotions and opens the detail screen for the tapped one. onCreate attaches the
 * PromotionPresenter, builds the list and requests promotions. showPromotions puts the result into
 * the adapter, and bindItem draws each row with its title, content and an image from ossPicUrl. A
 * tap passes the promotion with the id text "null", so the detail screen queries by the promotion
 * itself.
 */
package com.talnobex.evcharge.ue.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.injection.ActivityComponentImpl;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.mvp.view.ActivityPromotionView;
import com.talnobex.evcharge.presenter.PromotionPresenter;
import com.talnobex.evcharge.network.response.entity.ActivityPromotions;
import com.talnobex.evcharge.ui.adapter.CommonViewHolder;
import com.talnobex.evcharge.ui.adapter.BaseListAdapter;
import com.talnobex.evcharge.ue.ui.BaseIIActivity;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.talnobex.evcharge.ue.ui.view.TTToolbar;
import com.talnobex.evcharge.util.AppUrlUtil;
import com.talnobex.evcharge.util.ViewUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ActyListActivity extends BaseIIActivity<PromotionPresenter>
        implements ActivityPromotionView {

    private BaseListAdapter<ActivityPromotions> adapter;
    private ListView listView;

    private void initView() {
        TTToolbar toolbar = (TTToolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.activity_list);
        toolbar.setSupportBack(this);
        // The adapter must exist before setAdapter below, so initAdapter runs first.
        initAdapter();
        listView = (ListView) findViewById(R.id.accounts_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // No header views are added to this list, so position indexes the adapter
                // directly.
                ActivityPromotions promotions = (ActivityPromotions) adapter.getItem(position);
                ActivityNavigator.openActyDetail(mContext,promotions,"null");
            }
        });
    }

    private void initAdapter() {
        // Starts empty until showPromotions supplies data.
        adapter = new BaseListAdapter<ActivityPromotions>(this, new ArrayList<ActivityPromotions>(), R.layout.list_acty_item) {
            @Override
            public void convert(CommonViewHolder holder, ActivityPromotions item, int position) {
                ActyListActivity.this.bindItem(holder, item, position);
            }
        };
    }

    @Override
    public void onClickEffective(View v) {
        switch (v.getId()) {
            case R.id.leftActionView:
                this.finish();
                break;
        }
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_accounts);
        if (this.mPresenter != null) {
            this.mPresenter.setView(this);
            this.mPresenter.setContext(this);
        }
        initView();
        // Obtain type 2 is passed straight to the presenter. Unlike the calls above it, this one does
        // not check mPresenter for null.
        mPresenter.queryPromotions(2);
    }

    @Override
    protected void onDestroy() {
        if (this.mPresenter != null) {
            this.mPresenter.setView(null);
            this.mPresenter.setContext(null);
        }
        super.onDestroy();
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        ActivityComponentImpl
                .newBuilder()
                .appComponent(appComponent)
                .build()
                .injectActyListActivity(this);
    }

    private void bindItem(CommonViewHolder holder, ActivityPromotions promotions, int position) {
        holder.setText2(R.id.title_tv, promotions.getTitle());
        holder.setText2(R.id.content_tv,promotions.getContent());
        // A blank image path returns before the icon is loaded; otherwise the path is appended to
        // ossPicUrl.
        if (ViewUtils.isBlank(promotions.getPromotionUrl())) return;
        String url = "";
        ImageView iconImageView = (ImageView) holder.findView(R.id.icon);
        if (promotions.getPromotionUrl() != null && !promotions.getPromotionUrl().equals("")) {
            url = AppUrlUtil.ossPicUrl + promotions.getPromotionUrl();
        }
        ImageLoader.getInstance().displayImage(
                url
                , iconImageView
                , ViewUtils.getDisplayImageOptions());
    }

    @Override
    public void showPromotions(List<ActivityPromotions> promotions) {
        // Replaces the adapter's rows with the presenter's result.
        adapter.setData(promotions, true);
    }
}
