/*
 * Runs a service home screen made of a row of service tiles and a pull-to-refresh list of
 * promotion images. onViewCreated attaches the presenter to this view and context, builds the
 * views, and, when the network is up, puts the list into its refreshing state 200 ms later.
 * Pulling the list calls presenter.loadPromotions, and the presenter replies through the
 * PromotionView callbacks, which replace, append or clear the adapter's rows and end the refresh.
 * Each row is drawn by bindItem, which compares the promotion's end time with createTime to choose
 * the ended look, and onDestroy detaches the presenter again.
 */
package com.talnobex.evcharge.ue.ui.serverhome;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.injection.DialogComponentImpl;
import com.talnobex.evcharge.presenter.PileJoinPresenter;
import com.talnobex.evcharge.mvp.view.PromotionView;
import com.talnobex.evcharge.network.response.ActivityPromotionsResp;
import com.talnobex.evcharge.network.response.entity.ActivityPromotions;
import com.talnobex.evcharge.ui.adapter.CommonViewHolder;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.talnobex.evcharge.ue.ui.BaseFragment;
import com.talnobex.evcharge.ue.ui.view.NoDataTipsView;
import com.talnobex.evcharge.ue.ui.view.PullToRefreshBase;
import com.talnobex.evcharge.ue.ui.view.PullToRefreshListView;
import com.talnobex.evcharge.ue.ui.view.TTToolbar;
import com.talnobex.evcharge.util.AppUrlUtil;
import com.talnobex.evcharge.util.ScreenUtils;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;

import com.squareup.picasso.Transformation;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ServerHomeFragment extends BaseFragment<PileJoinPresenter> implements PromotionView {

    /**
     * The inner list of refreshListView; the item-click handler in bindItem reads the list from
     * refreshListView directly instead of this field.
     */
    private ListView listView;
    private com.talnobex.evcharge.ui.adapter.BaseListAdapter<ActivityPromotions> adapter;
    private PullToRefreshListView refreshListView;
    private LinearLayout toolbarLayout;
    private NoDataTipsView noDataTipsView;
    /**
     * Backing list given to the adapter when it is built in initAdapter; later rows arrive through
     * adapter.setData, addData and clearData.
     */
    private ArrayList<ActivityPromotions> promotionList = new ArrayList<>();

    /**
     * The join tile sends the logged-in user's id to the presenter with no login check here; every
     * other tile acts only when ActivityNavigator.requireLogin returns true.
     */
    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.joinZone:
                presenter.queryAuthInfoForJoin(TTApplication.getInstance().getLoginUserId());
                break;

            case R.id.sellCarZone:       //卖车
            {
                if (ActivityNavigator.requireLogin(getContext())) {
                    ToastHelper.showShortToast(R.string.tips_developing);
                }

            }
            break;
            case R.id.carThingsZone:     //车务
            {
                if (ActivityNavigator.requireLogin(getContext())) {
                    ToastHelper.showShortToast(R.string.tips_developing);
                }

            }
            break;
            case R.id.rentZone:          //租车
            {
                if (ActivityNavigator.requireLogin(getContext())) {
                    ToastHelper.showShortToast(R.string.tips_developing);
                }

            }
            break;
            case R.id.wzcxZone:          //违章查询
            {
                if (ActivityNavigator.requireLogin(getContext())) {
                    // Violation query is the only gated tile that opens a screen; the others only
                    // show the tips_developing toast.
                    ActivityNavigator.openViolationQuery(getContext());
                }

            }
            break;
            case R.id.callCarZone:       //叫车
            {
                if (ActivityNavigator.requireLogin(getContext())) {
                    ToastHelper.showShortToast(R.string.tips_developing);
                }

            }
            break;
            case R.id.mobileDataZone:    //移动数据
            {
                if (ActivityNavigator.requireLogin(getContext())) {
                    ToastHelper.showShortToast(R.string.tips_developing);
                }
            }
            break;
        }
    }

    @Override
    public void onItemClicked(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    /**
     * Taken once when the fragment object is built, not per bind, so a promotion's ended state
     * does not change while this fragment lives; endTime must be on the same millisecond epoch
     * scale as Date.getTime for the comparison in bindItem to hold.
     */
    private long createTime = new Date().getTime();

    /**
     * Picasso transformation that cuts out the largest centered square, e.g. a 400x300 source
     * gives size 300, x = 50, y = 0.
     */
    public class SquareCropTransformation implements Transformation {

        // 裁剪为居中的正方形
        @Override
        public Bitmap transform(Bitmap source) {
            int size = Math.min(source.getWidth(), source.getHeight());

            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;

            Bitmap result = Bitmap.createBitmap(source, x, y, size, size);

            // Bitmap.createBitmap can return the source itself when the crop covers the whole
            // image, as for an already square source; recycling it then would destroy the result,
            // so only a distinct source is recycled.
            if (result != source) {
                source.recycle();
            }
            return result;
        }

        @Override
        public String key() {
            // Picasso uses this key in its cache keys, so two transformations must not share it
            // unless they give the same output.
            return "square()";
        }
    }

    /**
     * Must run before refreshListView.setAdapter in initViews, since the adapter field is null
     * until here.
     */
    private void initAdapter() {
        adapter = new com.talnobex.evcharge.ui.adapter.BaseListAdapter<ActivityPromotions>(getContext(), promotionList, R.layout.new_acty_img_item) {
            @Override
            public void convert(CommonViewHolder holder, ActivityPromotions data, int pos) {
                ServerHomeFragment.this.bindItem(holder, data, pos);
            }
        };
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_server_home, null);
    }


    @Override
    public void onDestroy() {
        // Clearing view and context keeps the presenter from holding or calling back into a
        // destroyed fragment.
        if (null != presenter) {
            presenter.setView(null);
            presenter.setContext(null);
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is attached before initViews and scheduleRefresh because the refresh
        // listener calls it as soon as a refresh starts.
        if (null != presenter) {
            presenter.setView(this);
            presenter.setContext(getContext());
        }
        initViews(view);

        scheduleRefresh(view);


    }

    private void scheduleRefresh(View view) {
        if (TTApplication.isNetworkAvailable()) {
            // Posted on the view, so it runs after onViewCreated returns and after initViews has
            // set refreshListView; with no network nothing is scheduled and the list stays idle.
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshListView.setRefreshing();
                }
            }, 200);
        }
    }

    @Override
    public void hidePromotions() {
        if (null != refreshListView) {
            // Waits 200 ms before ending the refresh and setting the no-data tips; without
            // refreshListView there is nothing to post on, so the call does nothing.
            refreshListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshListView.onRefreshComplete();
                    if (null != noDataTipsView) {
                        noDataTipsView.setActText(true);
                    }
                }
            }, 200);

        }
    }

    @Override
    public void showPromotionList(List<ActivityPromotions> promotions) {
        adapter.setData(promotions, true);
    }

    private void initViews(View rootView) {
        toolbarLayout = rootView.findViewById(R.id.toolbar_ll);
        //顶部工具栏
        TTToolbar toolbar = rootView.findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.title_server);
        //顶部填充高度
        toolbarLayout.setPadding(0, ScreenUtils.getStatusBarHeight(context), 0, 0);

        rootView.findViewById(R.id.joinZone).setOnClickListener(this);
        rootView.findViewById(R.id.otZone).setVisibility(View.GONE);
        rootView.findViewById(R.id.sellCarZone).setOnClickListener(this);
        rootView.findViewById(R.id.carThingsZone).setOnClickListener(this);
        //租车
        rootView.findViewById(R.id.rentZone).setOnClickListener(this);
        rootView.findViewById(R.id.wzcxZone).setOnClickListener(this);
        rootView.findViewById(R.id.callCarZone).setOnClickListener(this);
        rootView.findViewById(R.id.mobileDataZone).setOnClickListener(this);


        //优惠活动
        initAdapter();
        refreshListView = (PullToRefreshListView) rootView.findViewById(R.id.plistview);
        refreshListView.setAdapter(adapter);

        // Set a listener to be invoked when the list should be refreshed.
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (null != noDataTipsView) {
                    noDataTipsView.setActText(false);
                }
                presenter.loadPromotions(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                presenter.loadPromotions(false);
            }
        });

        // noDataTipsView stays null until this line, which is why every callback checks it before
        // use.
        noDataTipsView = ActivityNavigator.attachEmptyView(refreshListView.getRefreshableView());

    }

    /**
     * Replaces the rows: an error response sets the tips and stops before touching the adapter, a
     * non-empty promotion list becomes the whole data set, and an empty list or a response without
     * data sets the tips and clears the rows.
     */
    @Override
    public void showPromotions(ActivityPromotionsResp resp) {
        if (ViewUtils.isResponseError(context, resp)) {
            if (null != noDataTipsView) {
                noDataTipsView.setActText(true);
            }
            ActivityNavigator.updateRefreshMode(refreshListView, 20);
            return;
        }
        if (resp.hasAdaptaData()) {
            if (!resp.getData().getActivityPromotions().isEmpty()) {
                if (resp.getData().getActivityPromotions().size() > 0) {
                    adapter.setData(resp.getData().getActivityPromotions(), true);
                }
            } else {
                if (null != noDataTipsView) {
                    noDataTipsView.setActText(true);
                }
                adapter.clearData(true);
            }
        } else {
            if (null != noDataTipsView) {
                noDataTipsView.setActText(true);
            }
            adapter.clearData(true);
        }
        // Reached on every path but the error one, which makes the same call before returning;
        // both pass 20.
        ActivityNavigator.updateRefreshMode(refreshListView, 20);
    }

    @Override
    public void showPromotionEmpty() {
        refreshListView.onRefreshComplete();
    }

    /**
     * Same checks as showPromotions, but rows are appended with addData, and an empty or missing
     * result only sets the tips, so rows already shown stay.
     */
    @Override
    public void showPromotionDetail(ActivityPromotionsResp resp) {
        if (ViewUtils.isResponseError(context, resp)) {
            if (null != noDataTipsView) {
                noDataTipsView.setActText(true);
            }
            ActivityNavigator.updateRefreshMode(refreshListView, 20);
            return;
        }
        if (resp.hasAdaptaData()) {
            if (!resp.getData().getActivityPromotions().isEmpty()) {
                if (resp.getData().getActivityPromotions().size() > 0) {
                    adapter.addData(resp.getData().getActivityPromotions(), true);
                }
            } else {
                if (null != noDataTipsView) {
                    noDataTipsView.setActText(true);
                }
            }
        } else {
            if (null != noDataTipsView) {
                noDataTipsView.setActText(true);
            }
        }
        ActivityNavigator.updateRefreshMode(refreshListView, 20);
    }

    @Override
    protected void setupComponent(AppComponent appComponent) {
        DialogComponentImpl.newBuilder().inject(appComponent).build().inject(ServerHomeFragment.this);
    }

    private void bindItem(com.talnobex.evcharge.ui.adapter.CommonViewHolder holder, ActivityPromotions entity, int position) {
        refreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // ListView positions count header views, so the header count is taken off before
                // reading the adapter; e.g. with one header, a tap at i = 3 reads adapter item 2.
                int offset = ((ListView) refreshListView.getRefreshableView()).getHeaderViewsCount();
                int position = i - offset;//扣除header数量偏移
                ActivityPromotions entityPromotions = (ActivityPromotions) adapter.getItem(position);
                ActivityNavigator.openActyDetail(context, entityPromotions, "null");
                ViewUtils.onEvent(context, "server_banner_click");
            }
        });
        RelativeLayout recharge_item = (RelativeLayout) holder.findView(R.id.recharge_item);
        long endTime = entity.getEndTime();


        ImageView imgView = (ImageView) holder.findView(R.id.acty_img);
        ImageView imgBg = (ImageView) holder.findView(R.id.acty_img_bg);
        ImageView endImg = (ImageView) holder.findView(R.id.acty_end_img);
        // Image height keeps a 1.875 width-to-height ratio: with an lp width of 750 px the height
        // is 400; with no positive width, a 1080 px screen and 30 px for each x30 dimension gives
        // (1080 - 30 - 30) / 1.875 = 544.
        ViewGroup.LayoutParams lp = imgView.getLayoutParams();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mScreenWidth = dm.widthPixels;
        float padding = getResources().getDimension(R.dimen.x30);
        // 设置图片高度
        float dimension = getResources().getDimension(R.dimen.x30);
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) ((mScreenWidth - padding - dimension) / 1.875));
        } else {
            if (lp.width > 0) {
                lp.height = (int) (lp.width / 1.875);
            } else {
                lp.height = (int) ((mScreenWidth - padding - dimension) / 1.875);
            }
        }
        // The same LayoutParams object goes to the image and its background, so both always share
        // one size.
        imgView.setLayoutParams(lp);
        imgBg.setLayoutParams(lp);

        endImg.setVisibility(View.VISIBLE);
        endImg.bringToFront();

        ColorMatrix matrix = new ColorMatrix();

        // Stays empty when the entity has no promotion URL; otherwise the path is joined to
        // AppUrlUtil.ossPicUrl.
        String imgUrl = "";
        if (null != entity.getPromotionUrl() && !entity.getPromotionUrl().equals("")) {
            imgUrl = AppUrlUtil.ossPicUrl + entity.getPromotionUrl();
        }

        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(imgUrl, imgView, ViewUtils.getDisplayOptions());


        // A promotion whose end time is before createTime shows the end badge and the background
        // image and marks the row clickable; any other promotion hides both and marks the row not
        // clickable.
        if (createTime > endTime) {
            recharge_item.setClickable(true);
            endImg.setVisibility(View.VISIBLE);
            imgBg.setVisibility(View.VISIBLE);
        } else {
            recharge_item.setClickable(false);
            endImg.setVisibility(View.GONE);
            imgBg.setVisibility(View.GONE);
        }
    }
}
