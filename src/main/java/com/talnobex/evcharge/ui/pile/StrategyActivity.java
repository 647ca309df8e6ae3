/*
 * Price-detail screen for one charging pile. onCreate attaches this activity to the injected
 * PileStrategyPresenter and asks it to query by the platNum intent extra. The presenter answers
 * through showPileStrategy, showError or hideLoading. showPileStrategy fills a RecyclerView with
 * the electricity and service rate list, and a LinearLayout with one inflated row per merged
 * stay-fee period. onDestroy detaches the view and context so the presenter holds no reference to
 * the finished activity.
 */
package com.talnobex.evcharge.ui.pile;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.injection.ActivityComponentImpl;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.presenter.PileStrategyPresenter;
import com.talnobex.evcharge.mvp.view.PileStrategyView;
import com.talnobex.evcharge.network.response.PileStrategyV2Resp;
import com.talnobex.evcharge.network.response.entity.PileStayInfoItem;
import com.talnobex.evcharge.ui.adapter.EleSerRateAdapter;
import com.talnobex.evcharge.ue.ui.BaseIIActivity;
import com.talnobex.evcharge.ue.ui.view.TTToolbar;
import com.talnobex.evcharge.util.ViewUtils;
import com.talnobex.evcharge.util.charge.StrategyBuilder;

import java.util.ArrayList;
import java.util.List;

public class StrategyActivity extends BaseIIActivity<PileStrategyPresenter> implements PileStrategyView {

    private RecyclerView recyclerView;
    private EleSerRateAdapter adapter;

    private void renderStrategy(PileStrategyV2Resp response) {
        // A response with no data returns early and leaves any earlier rows in place.
        if (response.getData() == null) return;
        List<PileStayInfoItem> stayInfos = response.getData().getStayStrategys();
        adapter = new EleSerRateAdapter(response.getData().getEleSerRateInfoList());
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        // Stay periods pass through StrategyBuilder.mergeStayInfo before display, and a null list
        // becomes an empty one, so no rows are drawn.
        List<PileStayInfoItem> stayInfoItem = stayInfos == null ? new ArrayList<PileStayInfoItem>()
                : StrategyBuilder.mergeStayInfo(stayInfos);
        int stayCnt = stayInfoItem.size();
        LinearLayout mStayList = (LinearLayout) findViewById(R.id.stay_list);
        // Clearing first stops a second response from adding a second set of rows.
        mStayList.removeAllViews();
        for(int i=0;i<stayCnt;i++)
        {
            PileStayInfoItem stayInfo = stayInfoItem.get(i);
            View view = layoutInflater.inflate(R.layout.activity_electricpile_charge_item, null,false);
            ((TextView) view.findViewById(R.id.section_time)).setText(String.format(getString(R.string.time_use_text), stayInfo.getBegin(), stayInfo.getEnd()));
            //如果实际费率小于标准费率，显示实际费率以及费率标准
            if(stayInfo.getRealRate() < stayInfo.getRate())
            {
                ((TextView) view.findViewById(R.id.rate_text)).setText(ViewUtils.formatDecimal(stayInfo.getRealRate())+ "元/分钟");
                ((TextView) view.findViewById(R.id.rate_text)).setTextColor(ContextCompat.getColor(mContext,R.color.zd_color1));
                ((TextView) view.findViewById(R.id.real_rate_text)).setText(ViewUtils.formatDecimal(stayInfo.getRate())+"元/分钟");
                ((TextView) view.findViewById(R.id.real_rate_text)).setTextColor(ContextCompat.getColor(mContext,R.color.textColorGreyC15));
                ((TextView) view.findViewById(R.id.real_rate_text)).setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                ((TextView) view.findViewById(R.id.rate_text)).setVisibility(View.VISIBLE);
                ((TextView) view.findViewById(R.id.real_rate_text)).setVisibility(View.VISIBLE);
            }
            else
            {
                ((TextView) view.findViewById(R.id.rate_text)).setText(ViewUtils.formatDecimal(stayInfo.getRealRate())+ "元/分钟");
                ((TextView) view.findViewById(R.id.rate_text)).setTextColor(ContextCompat.getColor(mContext,R.color.textColorGreyC15));
                ((TextView) view.findViewById(R.id.real_rate_text)).setVisibility(View.GONE);
            }
            mStayList.addView(view);
        }
    }

    @Override
    public void showPileStrategy(PileStrategyV2Resp response) {
        renderStrategy(response);
        // The content state is shown even when renderStrategy returned early on null data.
        viewHelper.showContent();
    }

    @Override
    public void showError() {
        viewHelper.showError();
    }

    @Override
    public void hideLoading() {
        viewHelper.hideLoading();
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    public void onClickEffective(View view) {
        switch (view.getId()) {
            // The toolbar's left icon is registered with this activity as its click handler in
            // onCreate, so tapping it closes the screen.
            case R.id.leftActionView:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electricpile_charge_kt);
        // The view and context are given to the presenter before the query below, so its callbacks
        // can reach this activity.
        if (mPresenter != null) {
            mPresenter.setView(this);
            mPresenter.setContext(this);
        }
        recyclerView = (RecyclerView) findViewById(R.id.recly_view);
        TTToolbar toolbar = (TTToolbar) this.findViewById(R.id.toolbar);
        toolbar.setTitle("价格详情");
        toolbar.setLeftIcon(R.drawable.ic_left, this);
        if (getIntent() != null) {
            String platNum = getIntent().getStringExtra("platNum");
            // The query runs only for a non-null, non-empty platNum, so without it the screen
            // stays in its initial state.
            if (platNum != null && !platNum.equals("")) {
                mPresenter.queryPileStrategy(platNum);
            }
        }
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds a fresh activity component from the app component, which then injects the
        // presenter into this activity.
        ActivityComponentImpl.newBuilder().appComponent(appComponent).build().injectStrategyActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Detaching before super.onDestroy keeps later presenter callbacks from reaching a
        // destroyed activity.
        if (mPresenter != null) {
            mPresenter.setView(null);
            mPresenter.setContext(null);
        }
        super.onDestroy();
    }
}
