/*
 * Shows one promotion's details and its list of activity rows, each row with a button that leads
 * to recharge or to a station map. onCreate attaches the PayPresenter and asks it for the detail,
 * using the intent's "record" promotion or its "id" string. showActivityDetail then binds the
 * header, fills the adapter and resizes the list. The list height is set in two passes: one from
 * freshly built row views, and one after layout from the attached children. showEmpty closes the
 * screen.
 */
package com.talnobex.evcharge.ue.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;

import com.amap.api.location.AMapLocation;
import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.injection.ActivityComponentImpl;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.mvp.view.ActivityDetailView;
import com.talnobex.evcharge.presenter.PayPresenter;
import com.talnobex.evcharge.network.response.entity.ActivityDetail;
import com.talnobex.evcharge.network.response.entity.ActivityPromotions;
import com.talnobex.evcharge.network.response.entity.MriInfo;
import com.talnobex.evcharge.ui.adapter.CommonViewHolder;
import com.talnobex.evcharge.ui.adapter.BaseListAdapter;
import com.talnobex.evcharge.ue.ui.BaseIIActivity;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.talnobex.evcharge.ue.ui.ActivityStack;
import com.talnobex.evcharge.ue.ui.view.RechargeDialog;
import com.talnobex.evcharge.ue.ui.view.TTToolbar;
import com.talnobex.evcharge.util.AppUrlUtil;
import com.talnobex.evcharge.util.BooleanCallback;
import com.talnobex.evcharge.util.DebugLog;
import com.talnobex.evcharge.util.PermissionUtil;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ActyDetailActivity extends BaseIIActivity<PayPresenter>
        implements ActivityDetailView {

    public static final String TAG = ActyDetailActivity.class.getSimpleName();

    /**
     * Written by bindItem for each row it binds, so it holds the status of the most recently bound
     * row, not of any single item.
     */
    private boolean activityActive;
    /**
     * Stored by queryActivity before the payment request is submitted.
     */
    private String recordId;
    /**
     * Starts true and is cleared by the layout listener in setListViewHeight after its first full
     * pass, so later layout passes leave the list height alone.
     */
    private boolean needsMeasure = true;
    private BaseListAdapter<ActivityDetail> detailAdapter;
    /**
     * Created by showDialog; the cancel_btn and ok_btn cases in onClickEffective act on this
     * instance.
     */
    private RechargeDialog dialog;
    private ListView activityListView;
    private TTToolbar toolbar;
    private ScrollView contentScroll;

    private void initView() {
        toolbar = (TTToolbar) findViewById(R.id.toolbar);
        toolbar.setSupportBack(this);
        contentScroll = (ScrollView) findViewById(R.id.content_sv);
        DisplayMetrics mertrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(mertrics);
        // Integer arithmetic gives nine tenths of the screen width in pixels: a 1080 px screen
        // gives 1080 * 9 / 10 = 972. showDialog applies this width to the recharge dialog.
        dialogWidth = mertrics.widthPixels * 9 / 10;
        activityListView = (ListView) findViewById(R.id.activity_list);
        activityListView.setFocusable(false);

        // Starts with an empty list. Rows appear once showActivityDetail calls setData, and each
        // row is drawn through bindItem.
        detailAdapter = new BaseListAdapter<ActivityDetail>(this, new ArrayList<ActivityDetail>(), R.layout.list_acty_detail) {
            @Override
            public void convert(CommonViewHolder holder, ActivityDetail item, int position) {
                ActyDetailActivity.this.bindItem(holder, item, position);
            }
        };
        activityListView.setAdapter(detailAdapter);
    }

    @Override
    public void onClickEffective(View v) {
        switch (v.getId()) {
            case R.id.leftActionView:
                finish();
                break;
            case R.id.cancel_btn:
                dialog.dismissDialog();
                break;
            case R.id.ok_btn:
                // The call is placed only when the permission callback reports success; a refusal
                // leaves the dialog as it is.
                PermissionUtil.requestPermission(this, new BooleanCallback() {
                    @Override
                    public void doCallBack(boolean isPermissonSuccess) {
                        if (isPermissonSuccess) {
                            dialog.callPhone(ActyDetailActivity.this);
                        }
                    }
                }, R.string.open_phone_text);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        if (this.mPresenter != null) {
            this.mPresenter.setView(this);
            this.mPresenter.setContext(this);
        }
        initView();
        // Either extra alone can start a query. When both a usable id and a record are present,
        // queryMriDetail is called twice.
        if (getIntent() != null && getIntent().getExtras() != null) {
            ActivityPromotions promotions = (ActivityPromotions) getIntent().getExtras().getSerializable("record");
            String rId = getIntent().getExtras().getString("id");

            // The string "null" stands for no id, as ActyListActivity passes it. A missing "id"
            // extra makes rId null and is skipped here.
            if (rId != null && !rId.equals("null")) {
                mPresenter.queryMriDetail(rId, "2", "206");
            }
            if (null != promotions) {
                mPresenter.queryMriDetail(promotions.getId(), "2", "206");
            }
        }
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
                .injectActyDetailActivity(this);
    }

    public void showDialog(double money) {
        // A new dialog replaces any earlier one held in the field. Its window is centered and set
        // to dialogWidth before it is shown.
        dialog = new RechargeDialog(this, this, money);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        lp.width = dialogWidth;
        window.setAttributes(lp);
        dialog.show();
    }

    @Override
    public void showError(String message) {

    }

    public void queryActivity(final double money, final String recordId, final String rechargeType) {
        this.recordId = recordId;
        // Location state is sent to the presenter as 1 when enabled and 0 when not.
        int isOpenLocation = ViewUtils.isLocationEnabled(mContext) ? 1 : 0;

        mPresenter.submitPayment(money, recordId, rechargeType, isOpenLocation);
    }

    @Override
    public void showActivityDetail(MriInfo mriInfo, List<ActivityDetail> list) {
        // The row data must be replaced before the resize below, because setListViewHeight builds
        // its row views from the adapter.
        bindMriInfo(mriInfo);
        detailAdapter.setData(list, true);

        DebugLog.logDebugWithTag(TAG, "setMriDetail*********=" );
        setListViewHeight(activityListView);
    }

    @Override
    public void showEmpty() {
        // An empty detail result closes the screen instead of showing blank content.
        finish();
    }

    /**
     * First pass: builds each row from the adapter, measures it with no size limit, and adds a
     * divider only between rows. For example, three rows of 200 px with a 2 px divider give 600 +
     * 2 * 2 = 604.
     */
    public void setListViewHeight(final ListView listView) {
        ListAdapter mAdapter = listView.getAdapter();
        DebugLog.logDebugWithTag(TAG, "mAdapter == null=" + (mAdapter == null));
        if (mAdapter == null) return;
        int totalHeight = 0;
        for (int i = 0, len = mAdapter.getCount(); i < len; i++) {
            View listItem = mAdapter.getView(i, null, listView);
            listItem.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight
                + (listView.getDividerHeight() * (mAdapter.getCount() - 1));
        listView.setLayoutParams(params);
        listView.requestLayout();
        // Second pass, after layout: sums the laid-out heights of the attached child views and
        // skips any index with no child. It adds a divider after every counted row except the last
        // index, then scrolls the content to the top and turns needsMeasure off.
        final ViewTreeObserver vto = listView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener stays registered, so this flag limits the work to the first layout
                // pass; a listener added by a later call also returns here at once.
                if (!needsMeasure) return;

                ListAdapter listAdapter = listView.getAdapter();
                if (listAdapter == null) return;

                int listTotalHeight = 0;
                int len = listAdapter.getCount(); // 适配器子项数量

                for (int i = 0; i < len; i++) {
                    // listAdapter.getCount()返回数据项的数目
                    View listItem = listView.getChildAt(i);
                    if (listItem != null) {
                        //计算子项View 的宽高
                        listItem.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                        listTotalHeight += listItem.getHeight(); // 统计所有子项的总高度
                        if (i < len - 1) {
                            listTotalHeight += listView.getDividerHeight();
                        }
                    }
                }
                ViewGroup.LayoutParams params = listView.getLayoutParams();
                params.height = listTotalHeight;
                listView.setLayoutParams(params);
                //滚动到顶部
                contentScroll.fullScroll(ScrollView.FOCUS_UP);
                needsMeasure = false;
            }
        });

    }

    /**
     * Sets the title, merchant and content. It then loads the promotion image from ossPicUrl plus
     * its path; a blank path returns before the image view is touched.
     */
    private void bindMriInfo(MriInfo mriInfo) {
        toolbar.setTitle(mriInfo.getTitle());
        toolbar.setSupportBack(this);
        viewHelper.setText(R.id.activity_name, mriInfo.getPromotionMerchant());
        viewHelper.setText(R.id.activity_desc, mriInfo.getContent());
        if (ViewUtils.isBlank(mriInfo.getPromotionUrl())) return;
        ImageView iconImageView = (ImageView) viewHelper.findView(R.id.acty_image);
        String url = "";
        if (mriInfo.getPromotionUrl() != null && !mriInfo.getPromotionUrl().equals("")) {
            url = AppUrlUtil.ossPicUrl + mriInfo.getPromotionUrl();
        }
        ImageLoader.getInstance().displayImage(
                url
                , iconImageView
                , ViewUtils.getDisplayImageOptions());
    }

    /**
     * Called for every row the adapter draws. The click listener captures this row's detail, so
     * each button acts on its own item even though activityActive is shared.
     */
    private void bindItem(CommonViewHolder holder, final ActivityDetail detail, int position) {
        activityActive = detail.isActivityStatus();
        holder.setText2(R.id.item_title, detail.getActivityTitle());
        holder.setText2(R.id.item_content, detail.getActivityContent());
        holder.setText2(R.id.item_active_time, ViewUtils.formatTime(detail.getsTime()) + "\n" + ViewUtils.formatTime(detail.geteTime()));
        Button okBtn = (Button) holder.findView(R.id.ok_btn);
        ViewUtils.setDebouncedClickListener(okBtn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 leads to recharge, and users who are not logged in are sent to login
                // first; any other type goes to the station map.
                if (detail.getActivityType() == 1) {
                    if (!TTApplication.getInstance().isLoggedIn()) {
                        ActivityNavigator.openLoginDirect(mContext);
                    } else {
                        ActivityNavigator.openRecharge(mContext, null, false, "null", "isRecharge");
                    }
                } else {
                    // Any station list and map screens already in the stack are finished first, so
                    // no older copy stays beneath the new map; this screen is finished at the end
                    // as well.
                    Activity stationListAct = ActivityStack.getActivity("ChargeStation");
                    Activity stationsMapAct = ActivityStack.getActivity("StationsMap");
                    if (stationListAct != null) stationListAct.finish();
                    if (stationsMapAct != null) stationsMapAct.finish();
                    // rType 2 passes rInfo as the first argument, 3 passes it as the second, and 1
                    // uses the current location's city with no filter; any other value opens the
                    // map with an empty key.
                    if (detail.getrType() == 2) {
                        ActivityNavigator.openStationsMapByStation(mContext, detail.getrInfo(), "");
                    } else if (detail.getrType() == 3) {
                        ActivityNavigator.openStationsMapByStation(mContext, "", detail.getrInfo());
                    } else if (detail.getrType() == 1) {
                        AMapLocation aMapLocation = TTApplication.getInstance().getLocation();
                        if (aMapLocation != null) {
                            // String.valueOf turns a null city into the text "null" instead of
                            // failing.
                            TTApplication.getInstance().setCityName(String.valueOf(aMapLocation.getCity()));
                        } else {
                            ToastHelper.showShortToast("当前应用需要打开定位功能。请点击'设置'定位服务-打开定位功能。");
                        }
                        ActivityNavigator.openStationsMapByStation(mContext, "", "");
                    } else {
                        ActivityNavigator.openStationsMapWithKey(mContext, "");
                    }
                    finish();
                }
            }
        });

        if (detail.getActivityType() == 1) {
            okBtn.setText(R.string.detail_recharge);
        } else {
            okBtn.setText(R.string.detail_pile);
        }
        // List rows can be reused, so the button's first background is kept in a tag and
        // restored when a later item is active.
        if (okBtn.getTag(R.id.ok_btn) == null) okBtn.setTag(R.id.ok_btn, okBtn.getBackground());
        // Inactive rows get a disabled button with the btn_unable background. Active rows
        // re-enable the button and put back the saved original background.
        if (!activityActive) {
            okBtn.setEnabled(false);
            okBtn.setBackgroundResource(R.drawable.btn_unable);
        } else {
            okBtn.setEnabled(true);
            okBtn.setBackgroundDrawable((android.graphics.drawable.Drawable) okBtn.getTag(R.id.ok_btn));
        }
    }
}
