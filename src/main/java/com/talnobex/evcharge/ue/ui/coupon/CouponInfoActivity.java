/*
 * Shows the details of one coupon activity. onCreate attaches the presenter, reads the
 * ActivityUser extra "activityUser" and builds the toolbar titled from it. When that extra is
 * present, it asks the presenter for the activity's details for the logged-in user. The result
 * comes back through showActivityInfo, which fills the text fields and appends one row per coupon
 * item; it relies on initToolbar having already set the toolbar field. Without the extra no query
 * is made and the title stays empty.
 */
package com.talnobex.evcharge.ue.ui.coupon;

import com.talnobex.evcharge.injection.AppComponentImpl;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.mvp.view.ActivityView;
import com.talnobex.evcharge.presenter.ActivityInfoPresenter;
import com.talnobex.evcharge.network.response.entity.ActivityInfo;
import com.talnobex.evcharge.network.response.entity.ActivityItemInfo;
import com.talnobex.evcharge.network.response.entity.ActivityUser;
import com.talnobex.evcharge.ue.ui.BaseIIActivity;
import com.talnobex.evcharge.ue.ui.view.CouponItemLayout;
import com.talnobex.evcharge.ue.ui.view.TTToolbar;
import com.talnobex.evcharge.util.ViewUtils;

/**
 * 优惠券信息
 *
 */
public class CouponInfoActivity extends BaseIIActivity<ActivityInfoPresenter> implements ActivityView {
    private TTToolbar toolbar;
    /**
     * Taken from the intent in onCreate; when the extra is absent it stays null, and that also
     * suppresses the details query.
     */
    private ActivityUser activityUser;

    private void initToolbar() {
        toolbar = (TTToolbar) viewHelper.findView(R.id.toolbar);
        String title = "";
        // Falls back to an empty title when there is no user or it has no title; showActivityInfo
        // later replaces it with the fetched title.
        if (activityUser != null && activityUser.getTitle() != null) {
            title = activityUser.getTitle();
        }
        toolbar.setTitle(title);
        toolbar.setLeftIcon(R.drawable.ic_left, this);
    }

    @Override
    public void showActivityInfo(ActivityInfo _activityInfo) {
        toolbar.getTitle().setText(_activityInfo.getTitle());
        viewHelper.setText(R.id.activity_type_tv, _activityInfo.getActivityTypeName());
        viewHelper.setText(R.id.activity_content_tv, _activityInfo.getContent());
        // Activity types 1 and 4 show a fixed recharge label in the coupon type field; every other
        // type shows the coupon type name from the response.
        if (_activityInfo.getActivityType() == 1 || _activityInfo.getActivityType() == 4) {
            viewHelper.setTextRes(R.id.coupon_type_tv, R.string.activity_type_recharge_text);
        } else {
            viewHelper.setText(R.id.coupon_type_tv, _activityInfo.getCouponTypeName());
        }
        viewHelper.setText(R.id.use_start_date_tv, ViewUtils.formatDate(_activityInfo.getUseStartTime()));
        viewHelper.setText(R.id.use_end_date_tv, ViewUtils.formatDate(_activityInfo.getUseEndTime()));
        viewHelper.setText(R.id.use_dis_tv, _activityInfo.getRangeInfoBuf());
        // A null or empty item list leaves the content area without rows.
        if (_activityInfo.getList() != null && _activityInfo.getList().size() > 0) {
            LinearLayout contentView = (LinearLayout) viewHelper.findView(R.id.contentView);
            for (ActivityItemInfo itemInfo : _activityInfo.getList()) {
                String couponMsg = "";
                // Type 1 items use the usage-type template and every other type uses the condition
                // template. Both receive the achieve fee and then the usage fee, each formatted as
                // money.
                if (_activityInfo.getActivityType() == 1) {
                    couponMsg = String.format(getString(R.string.coupon_use_type_msg_text),
                            ViewUtils.formatMoney(Double.valueOf(itemInfo.getUseAchieveFee())),
                            ViewUtils.formatMoney(Double.valueOf(itemInfo.getUseFee())));
                } else {
                    couponMsg = String.format(getString(R.string.coupon_use_cond_msg_text),
                            ViewUtils.formatMoney(Double.valueOf(itemInfo.getUseAchieveFee())),
                            ViewUtils.formatMoney(Double.valueOf(itemInfo.getUseFee())));
                }
                // Rows are appended to contentView without removing earlier ones, so each call
                // adds its items after any rows already there. Each row also shows the item's dct
                // value, its available count and its total.
                contentView.addView(new CouponItemLayout(mContext, couponMsg,
                        itemInfo.getDct(), itemInfo.getTotalAvailable(), itemInfo.getTotal()));
            }
        }
    }

    @Override
    public void onItemClickEffective(AdapterView l, View v, int position, long id) {

    }

    @Override
    public void onClickEffective(View context) {
        switch (context.getId()) {
            case R.id.leftActionView:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_coupon_info);
        if (mPresenter != null) {
            mPresenter.setView(this);
            mPresenter.setContext(this);
        }
        // Both the intent and its extras are checked, because getExtras returns null when nothing
        // was put in them.
        if (getIntent() != null && getIntent().getExtras() != null) {
            activityUser = (ActivityUser) getIntent().getExtras().getSerializable("activityUser");
        }
        initToolbar();
        if (activityUser != null)
            mPresenter.queryActivityInfo(activityUser.getActivityId(), TTApplication.getInstance().getLoginUserId());
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.setView(null);
            mPresenter.setContext(null);
        }
        super.onDestroy();
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Injects this activity's members from a component built on the given app component.
        AppComponentImpl.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override protected boolean supportEventBus() {
        return true;
    }

}
