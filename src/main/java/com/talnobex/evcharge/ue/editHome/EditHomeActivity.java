/*
 * Runs a screen where the user picks which menu items appear in a pinned "home" header group,
 * shown above four category groups in one vertical RecyclerView. onCreate reads the launch extras,
 * builds the toolbar and adapters, and asks the presenter to refresh user status. The toolbar's
 * right action switches the static isShow flag into and out of edit mode. In edit mode, add and
 * delete taps change the home list through MenuHelper and rebuild the header; outside it, taps
 * open the feature named by the item. Presenter callbacks through CardStatusView update the static
 * tip flags and redraw every grid, and onDestroy broadcasts "refreshMainListData" when the list
 * was edited or dragged.
 */
package com.talnobex.evcharge.ue.editHome;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.injection.AppComponentImpl;
import com.talnobex.evcharge.database.entity.EvMessage;
import com.talnobex.evcharge.mvp.view.CardStatusView;
import com.talnobex.evcharge.presenter.ChargeApplyPresenter;
import com.talnobex.evcharge.ue.editHome.adapter.MenuHeaderRecyclerGridAdapter;
import com.talnobex.evcharge.ue.editHome.adapter.MenuRecyclerGridAdapter;
import com.talnobex.evcharge.ue.editHome.adapter.MenuRecyclerListAdapter;
import com.talnobex.evcharge.ue.editHome.adapter.MenuRecyclerListHeaderWrapper;
import com.talnobex.evcharge.ue.editHome.entity.EditItem;
import com.talnobex.evcharge.ue.editHome.entity.MenuItem;
import com.talnobex.evcharge.ue.editHome.recyclerview.OnRecyclerItemClickListener;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.talnobex.evcharge.ue.ui.BaseIIActivity;
import com.talnobex.evcharge.ue.ui.view.ChargeTipsDialog;
import com.talnobex.evcharge.ue.ui.view.TTToolbar;
import com.talnobex.evcharge.util.BooleanCallback;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.PermissionUtil;
import com.talnobex.evcharge.util.TapThrottle;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the header's delete listener, the category grids' add listener, and CardStatusView so
 * the presenter can call back into this screen.
 */
public class EditHomeActivity extends BaseIIActivity<ChargeApplyPresenter> implements MenuHeaderRecyclerGridAdapter.OnDeleteClickListener, MenuRecyclerGridAdapter.OnAddClickListener,CardStatusView {

    private RecyclerView mRecyclerView;
    private List<EditItem> mEditList;
    /**
     * Each list holds the MenuItems of one section; mHomeList is replaced with a fresh MenuHelper
     * read after every add or delete.
     */
    private List<MenuItem> mHomeList, mFindList, mBagList, mMyList, mInfoList;
    private MenuRecyclerListAdapter mListAdapter;
    private MenuRecyclerListHeaderWrapper mListHeaderWrapper;
    private TTToolbar ttToolbar;

    /**
     * Static, so the value is shared by every instance of this activity and outlives it; set by
     * the presenter callbacks setAppoBtnStatus and isShowDialog.
     */
    public static boolean isEditShowChargeTips;//编辑首页扫码充电按钮上的提示
    public static boolean isEditShowMsgTips;//编辑首页我的消息按钮上的提示
    /**
     * Filled from the launch extras or by isShowDialog, and handed to the pay-info screen when the
     * charge tips dialog is confirmed.
     */
    private String serialNumber;//编辑首页扫码充电按钮上的流水号
    private boolean isShowDialog;//编辑首页扫码充电按钮上的流水号是否需要用到
    private ChargeTipsDialog dialog;//充电状态提示
    /**
     * Static edit-mode flag; cleared before finishing on the back key and on both toolbar actions.
     */
    public static boolean isShow = false;//是否处于编辑状态
    /**
     * Passed to openMyMessage; refreshed by setUnReadFlag.
     */
    private boolean isMsg;//是否有未读消息
    private MenuRecyclerGridAdapter menuRecyclerGridAdapter;
    private List<MenuRecyclerGridAdapter> adapterList;
    private int userType;
    private int userFrom;
    private String cityCode = "";
    private String cityName = "";
    /**
     * Re-read from MenuHelper on every onAddClick and compared with MAX_SLOTS before an add.
     */
    private int listSize = 0;
    private int appChargeMode;
    /**
     * Cap on home header items: given to the header wrapper, and onAddClick refuses an add when
     * the home list already holds exactly this many.
     */
    static final int MAX_SLOTS = 11;
    /**
     * Set by notifyFavDataAdded and notifyFavDataRemoved; together with the wrapper's drag-change
     * flag, it decides whether onDestroy sends the refresh broadcast.
     */
    private boolean hasChangedListData;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        AppComponentImpl.builder()
                .appComponent(appComponent)
                .build().inject(this);
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Gives the presenter this view and context so it can call back through the CardStatusView
        // methods below.
        if (mPresenter != null) {
            mPresenter.setView(this);
            mPresenter.setContext(mContext);
        }

        setContentView(R.layout.activity_edit);

        // Each extra is read only when its key is present, so absent keys leave the defaults:
        // false, 0, a null serialNumber and empty city strings.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle.containsKey("serialNumber")) {
                this.serialNumber = bundle.getString("serialNumber");
            }
            if (bundle.containsKey("isShowDialog")) {
                this.isShowDialog = bundle.getBoolean("isShowDialog");
            }
            if (bundle.containsKey("isMsg")) {
                this.isMsg = bundle.getBoolean("isMsg");
            }
            if (bundle.containsKey("userType")) {
                this.userType = bundle.getInt("userType");
            }
            if (bundle.containsKey("userFrom")) {
                this.userFrom = bundle.getInt("userFrom");
            }
            if (bundle.containsKey("appChargeMode")) {
                this.appChargeMode = bundle.getInt("appChargeMode");
            }
            if (bundle.containsKey("cityName")) {
                this.cityName = bundle.getString("cityName");
            }
            if (bundle.containsKey("cityCode")) {
                this.cityCode = bundle.getString("cityCode");
            }
        }
        // initView must run first because initEvents sets the adapter on the RecyclerView it
        // finds; the status refresh comes last, once mListAdapter and mListHeaderWrapper exist for
        // any callback that redraws them.
        initView();
        initEvents();
        mPresenter.refreshUserStatus();
    }

    @Override
    protected void onDestroy() {
        // Releases the wrapper's drag manager, then sends the broadcast only if items were dragged
        // or added or removed here, so an unchanged screen sends nothing.
        mListHeaderWrapper.releaseDragManager();
        if (mListHeaderWrapper.isHasDragChanged() ||hasChangedListData){
            Intent refreshIntent = new Intent("refreshMainListData");
            sendBroadcast(refreshIntent);
        }
        super.onDestroy();
    }


    /**
     * Taps on category grid children do nothing here; adding and removing go through onAddClick
     * instead.
     */
    private class ListChildItemClickListener implements OnRecyclerItemClickListener<MenuItem> {
        @Override
        public void onItemClick(View v, MenuItem item, int groupPosition, int childPosition) {

        }
    }

    private class HeaderChildItemClickListener implements OnRecyclerItemClickListener<MenuItem> {
        @Override
        public void onItemClick(View v, MenuItem item, int groupPosition, int childPosition) {
            // Header taps open a feature only outside edit mode, so tapping while dragging or
            // deleting never navigates away.
            if (!isShow) {
                itemClickWithName(item);
            }
        }
    }

    private void initView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.edit);
        ttToolbar = (TTToolbar) findViewById(R.id.toolbar);

        ttToolbar.setTitle(R.string.edit_home_title);
        ttToolbar.setLeftTitleAction(R.string.edit_home_text1, this);
        ttToolbar.setSupportBack(this);
    }

    private void initEvents() {
        mHomeList = MenuHelper.getPreferHomeList();
        mFindList = MenuHelper.getPreferFindPileServiceList();
        mBagList = MenuHelper.getPreferPayBagServiceList();
        mMyList = MenuHelper.getPreferMyChargeList();
        mInfoList = MenuHelper.getPreferInfoList();
        // Drops the last info item when the package name contains "wxapi"; an empty info list
        // would make remove(-1) throw IndexOutOfBoundsException.
        if (mContext.getPackageName().contains("wxapi")){
            mInfoList.remove(mInfoList.size()-1);
        }
        mEditList = new ArrayList<EditItem>();
        mEditList.add(new EditItem("home", getString(R.string.home_edit_body_text0), mFindList, 1));
        mEditList.add(new EditItem("my_charge", getString(R.string.home_edit_body_text2), mMyList, 2));
        mEditList.add(new EditItem("pay_bag_service", getString(R.string.home_edit_body_text1), mBagList, 2));
        mEditList.add(new EditItem("info", getString(R.string.home_edit_body_text3), mInfoList, 4));
        mListAdapter = new MenuRecyclerListAdapter(mEditList);
        mListAdapter.setChildItemClickListener(new ListChildItemClickListener());
        mListAdapter.setOnAddClickListener(this);
        // Wraps the category adapter so the home group sits as a header above it, capped at
        // MAX_SLOTS items and wired to the header tap and delete listeners.
        mListHeaderWrapper = new MenuRecyclerListHeaderWrapper(mListAdapter);
        mListHeaderWrapper.setMaxSlots(MAX_SLOTS);
        mListHeaderWrapper.setOnChildItemClickListener(new HeaderChildItemClickListener());
        mListHeaderWrapper.setOnDeleteClickListener(this);
        mListHeaderWrapper.addHeader(new EditItem("home", getString(R.string.home_edit_head_title), mHomeList));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRecyclerView.setAdapter(mListHeaderWrapper);
        // The loading dialog stays up for 500 ms, then drag is turned off on the main looper, so
        // the header starts out not draggable until edit mode turns drag back on.
        DialogManager.showLoadingDialog(mContext, R.string.loading);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mListHeaderWrapper.getmDragDropManager().setDragEnabled(false);
                DialogManager.dismissLoadingDialog();
            }
        }, 500L);
    }

    @Override
    public void onAddClick(final View view, final MenuItem item, int groupPosition) {
        // Reads the size from MenuHelper, not from mHomeList, so it reflects the latest stored
        // list.
        listSize = MenuHelper.getPreferHomeList().size();
        // Outside edit mode an add tap acts like a normal tap and opens the feature; inside edit
        // mode it toggles membership of the home list.
        if (!isShow) {
            itemClickWithName(item);
        } else {
            // Rapid taps in edit mode are refused with a toast before any state changes.
            if (!TapThrottle.allowTap()) {
                ToastHelper.showShortToast("点太快啦");
                return;
            }
            // In edit mode, taps on these three items fall through with no effect, so their add
            // state never changes from this grid.
            if (item.getName().equals("扫码充电")) {
            } else if (item.getName().equals("站点搜索")) {
            } else if (item.getName().equals("地图找站")) {
            } else {
                int size = mHomeList.size();
                int count = 0;
                for (int i = 0; i < size; i++) {
                    if (mHomeList.get(i).getViewType() == 1) {
                        count = i;
                        break;
                    }
                }
                // The add view's tag tracks membership: "add" means the item is not in the home
                // list, and after a successful add the tag and icon switch to "del". Example: with
                // 10 home items the add goes through and the list grows to 11; on the next add,
                // listSize is 11 and only the toast appears.
                if (view.findViewById(R.id.add).getTag().equals("add")) {
                    /**
                     *在常用服务列表下面的模块点击添加时
                     * */
                    if (listSize == MAX_SLOTS) {
                        Toast.makeText(EditHomeActivity.this, "最多只可添加11个", Toast.LENGTH_SHORT).show();
                    } else {
                        view.findViewById(R.id.add).setBackgroundResource(R.drawable.ic_delect_icon);
                        view.findViewById(R.id.add).setTag("del");
                        MenuHelper.addPreferHomeItem(item);
                        final Handler handler = new Handler();
                        notifyFavDataAdded(item);
                    }
                } else if (view.findViewById(R.id.add).getTag().equals("del")) {
                    /**
                     *在常用服务列表上面的模块点击删除时
                     * */
                    view.findViewById(R.id.add).setBackgroundResource(R.drawable.ic_add_icon);
                    view.findViewById(R.id.add).setTag("add");
                    // Removes the item from the stored home list first, so notifyFavDataRemoved
                    // re-reads the shortened list.
                    MenuHelper.deletePreferHomeItem(item);
                    notifyFavDataRemoved(item);
                }
            }
        }
    }

    @Override
    public void onDeleteClick(View v, MenuItem item, int groupPosition) {
        // Acts only when the delete view's tag is "del"; it then redraws the category list as well
        // as the header.
        if (v.findViewById(R.id.delete).getTag().equals("del")) {
            MenuHelper.deletePreferHomeItem(item);
            notifyFavDataRemoved(item);
            mListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 选择添加模块后 将做相应的操作
     */
    private void itemClickWithName(MenuItem item) {
        String title = item.getName();
        ViewUtils.trackEvent(EditHomeActivity.this, item.getUmengActionName());
        switch (title) {

            case "扫码充电"://扫码充电
                if (isShow) {
                    break;
                }
                // The permission result arrives in a callback; after a granted permission and a
                // passed login check, a pending serial number shows the tips dialog, otherwise the
                // scanner opens. Example offset: a 24 px status bar plus a 56 px toolbar passes
                // 80.
                PermissionUtil.checkPermission(this, new BooleanCallback() {
                    @Override
                    public void doCallBack(boolean passed) {
                        if (passed) {
                            if (ActivityNavigator.requireLogin(EditHomeActivity.this)) {
                                if (isShowDialog) {
                                    showDialog(serialNumber);
                                } else {
                                    int height = ViewUtils.getStatusBarHeight(getWindow()) + ttToolbar.getHeight();
                                    ActivityNavigator.openScanCharge(EditHomeActivity.this, 0, height);
                                }
                            }
                        }
                    }
                });
                break;
            case "站点搜索"://站点搜索
                if (isShow) {
                    break;
                }
                ActivityNavigator.openStationsMapByArea(this, cityCode, cityName, 4);

                break;
            case "联系客服"://联系客服
                ActivityNavigator.callService(this);
                break;
            case "关于我们"://关于我们
                ActivityNavigator.openAbout(this);
                break;
            case "充值中心"://充值中心
                ActivityNavigator.openRecharge(this, null, false, "null", "isRecharge");
                break;
            case "我的记录"://我的记录
                ActivityNavigator.openMyRecord(this, 0, false);
                break;
            case "我的卡包"://我的卡包
                mContext.getPackageName();
                // When checkAccess returns false, nothing is opened.
                if (!ViewUtils.checkAccess(mContext)) {
                    break;
                }
                ActivityNavigator.openCouponList(this, 0.0);
                break;
            case "我的车辆"://我的车辆
                ActivityNavigator.openCar(this, userType, userFrom);
                break;
            case "充电订单"://充电订单
                // Only queries status after a passed login check; the presenter delivers the
                // result through its own callbacks.
                if (ActivityNavigator.requireLogin(this)) {
                    mPresenter.queryUserStatus();
                }
                break;
            case "申请建桩"://申请建桩
                // These presenter queries each take the logged-in user's id and do not navigate
                // here.
                mPresenter.queryAuthInfoForJoin(TTApplication.getInstance().getLoginUserId());
                break;
            case "我的消息"://我的消息
                ActivityNavigator.openMyMessage(this, isMsg, false);
                break;
            case "我的收藏"://我的收藏
                ActivityNavigator.openFavorites(this);
                break;
            case "发票服务"://发票服务
                ActivityNavigator.openMyRecord(this, 0, true);
                break;
            case "地图找站"://地图找站
                if (isShow) {
                    break;
                }
                ActivityNavigator.openStationsMapWithFlag(this, "", cityName, cityCode, true, 4);
                break;
            case "实名认证":
                mPresenter.queryAuthInfo(TTApplication.getInstance().getLoginUserId());
                break;
            case "大客户":
                mPresenter.queryCustomerInfo(TTApplication.getInstance().getLoginUserId());
                break;
            case "实体卡":
                mPresenter.queryBankCards(TTApplication.getInstance().getLoginUserId());
                break;
            case "充电设置":
                ActivityNavigator.openChargeSetting(this, appChargeMode);
                break;
            case "预约充电":
                ActivityNavigator.openStationsMapByArea(this, cityCode, cityName, 4);
                break;
            case "违章查询":
                if (ActivityNavigator.requireLogin(this)) {
                    ActivityNavigator.openViolationQuery(this);
                }
                break;
        }
    }

    @Override
    public void onClickEffective(View view) {
        // The left action always leaves. The right action enters edit mode on the first tap,
        // showing a save label, and on the second tap leaves edit mode and finishes; either way
        // all grids redraw, the header is rebuilt from mHomeList, and drag is enabled.
        switch (view.getId()) {
            case R.id.leftActionView:
                finish();
                isShow = false;
                break;
            case R.id.rightActionView:
                if (isShow) {
                    ttToolbar.setLeftTitleAction(R.string.edit_home_text1, this);
                    isShow = false;
                    finish();
                } else {
                    ttToolbar.setRightText("保存", this);
                    isShow = true;
                }
                // Notifies every category grid adapter so each one rebinds under the new mode.
                adapterList = mListAdapter.getMenAdapter();
                for (int i = 0; i < adapterList.size(); i++) {
                    menuRecyclerGridAdapter = adapterList.get(i);
                    menuRecyclerGridAdapter.notifyDataSetChanged();
                }
                //刷新常用服务头部
                mListHeaderWrapper.removeHeader();
                mListHeaderWrapper.addHeader(new EditItem("home", getString(R.string.home_edit_head_title), mHomeList));
                mListHeaderWrapper.notifyChildDataChanged();

                //adapter的拖动开关状态做对应处理
                mListHeaderWrapper.getmDragDropManager().setDragEnabled(true);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a first, non-repeated back press clears edit mode and finishes; returning true
        // consumes every key, so none reach default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            isShow = false;
            finish();
        }
        return true;
    }

    /**
     * 从常用服务列表删除后刷新列表
     */
    private void notifyFavDataRemoved(MenuItem item) {
        mHomeList = MenuHelper.getPreferHomeList();
        mListHeaderWrapper.removeHeader();
        mListHeaderWrapper.addHeader(new EditItem("home", getString(R.string.home_edit_head_title), mHomeList));
        mListHeaderWrapper.notifyChildDataRemoved(item);
        hasChangedListData = true;
    }

    /**
     * 在常用服务列表添加模块后刷新列表
     */
    private void notifyFavDataAdded(MenuItem item) {
        mHomeList = MenuHelper.getPreferHomeList();
        mListHeaderWrapper.removeHeader();
        mListHeaderWrapper.addHeader(new EditItem("home", getString(R.string.home_edit_head_title), mHomeList));
        mListHeaderWrapper.notifyChildDataAdded(item);
        hasChangedListData = true;
    }

    @Override
    public void isShowDialog(String serialNumber) {
        //更新首页的数据
        isEditShowChargeTips = true;

        adapterList = mListAdapter.getMenAdapter();

        for (int i = 0; i < adapterList.size(); i++) {
            menuRecyclerGridAdapter = adapterList.get(i);
            menuRecyclerGridAdapter.notifyDataSetChanged();
        }
        isShowDialog = true;
        this.serialNumber = serialNumber;

        mListHeaderWrapper.notifyChildDataChanged();
    }

    @Override
    public void isNotShowDialog() {
        // With this cleared, the next scan tap opens the scanner rather than the dialog.
        this.isShowDialog = false;
    }

    /**
     * Centers the dialog at dialogWidth and blocks dismissal by outside touch; cancel only
     * dismisses, while OK opens pay info for serialNum and then dismisses.
     */
    public void showDialog(final String serialNum) {
        dialog = new ChargeTipsDialog(mContext);
        dialog.setActivity(this);
        dialog.setListener(this);
        Window mDiLogWindow = dialog.getWindow();
        WindowManager.LayoutParams mParams = mDiLogWindow.getAttributes();  //获取窗口参数
        mDiLogWindow.setGravity(Gravity.CENTER);
        mParams.width = dialogWidth;
        mDiLogWindow.setAttributes(mParams);  //设置生效
        dialog.getWindow().findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.getWindow().findViewById(R.id.ok_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.openPayInfo(mContext, serialNum);
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void setAppoBtnStatus(final int tag) {

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (tag == 0) {
                    isEditShowChargeTips = false;
                    //更新首页的数据
                    adapterList = mListAdapter.getMenAdapter();

                    for (int i = 0; i < adapterList.size(); i++) {
                        menuRecyclerGridAdapter = adapterList.get(i);
                        menuRecyclerGridAdapter.notifyDataSetChanged();
                    }
                    mListHeaderWrapper.notifyChildDataChanged();
                } else if (tag == 1) {
                    isEditShowChargeTips = true;
                    //更新首页的数据
                    adapterList = mListAdapter.getMenAdapter();

                    for (int i = 0; i < adapterList.size(); i++) {
                        menuRecyclerGridAdapter = adapterList.get(i);
                        menuRecyclerGridAdapter.notifyDataSetChanged();
                    }

                    mListHeaderWrapper.notifyChildDataChanged();
                } else if (tag == 2) {
                    isEditShowChargeTips = true;
                    //更新首页的数据
                    adapterList = mListAdapter.getMenAdapter();

                    for (int i = 0; i < adapterList.size(); i++) {
                        menuRecyclerGridAdapter = adapterList.get(i);
                        menuRecyclerGridAdapter.notifyDataSetChanged();
                    }
                } else if (tag == 3) {

                } else if (tag == 4) {
                    // The mark is set before the unpaid-log query is issued, so it is already in
                    // place when that query runs.
                    mPresenter.markOpenPayAfterQuery();
                    isEditShowChargeTips = true;
                    mPresenter.queryUnpaidChargeLog(TTApplication.getInstance().getLoginUserId());
                    //更新首页的数据
                    adapterList = mListAdapter.getMenAdapter();

                    for (int i = 0; i < adapterList.size(); i++) {
                        menuRecyclerGridAdapter = adapterList.get(i);
                        menuRecyclerGridAdapter.notifyDataSetChanged();
                    }

                    mListHeaderWrapper.notifyChildDataChanged();
                }else if (tag == 5){
                    isEditShowChargeTips = true;
                    //更新首页的数据
                    adapterList = mListAdapter.getMenAdapter();

                    for (int i = 0; i < adapterList.size(); i++) {
                        menuRecyclerGridAdapter = adapterList.get(i);
                        menuRecyclerGridAdapter.notifyDataSetChanged();
                    }

                    mListHeaderWrapper.notifyChildDataChanged();
                }
            }
        }, 500);

    }

    @Override
    public void setApplyBtnStatus(int tag) {

    }

    @Override
    public void setCardBtnStatus(int tag) {

    }

    @Override
    public void setCityData(String name, String cityCode) {
        // Stored for later navigation: station search, map and appointment all pass these city
        // values.
        this.cityName = name;
        this.cityCode = cityCode;
    }

    @Override
    public void setUnReadFlag(String seq) {
        // Looks up unread messages for seq and mirrors the answer into the static message tip and
        // into isMsg, which is later passed to openMyMessage; then every grid redraws and the
        // header is rebuilt.
        boolean isExist = EvMessage.hasUnreadMessage(seq);

        if (isExist) {
            isEditShowMsgTips = true;
        } else {
            isEditShowMsgTips = false;
        }
        isMsg = isExist;
        adapterList = mListAdapter.getMenAdapter();

        for (int i = 0; i < adapterList.size(); i++) {
            menuRecyclerGridAdapter = adapterList.get(i);
            menuRecyclerGridAdapter.notifyDataSetChanged();
        }
        mListHeaderWrapper.removeHeader();
        mListHeaderWrapper.addHeader(new EditItem("home", getString(R.string.home_edit_head_title), mHomeList));
        mListHeaderWrapper.notifyChildDataChanged();
    }

}
