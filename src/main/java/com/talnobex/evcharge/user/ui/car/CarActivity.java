/*
 * Lists the signed-in user's vehicles in a swipe-menu list and lets the user add, open, set as
 * default or delete a vehicle. onResume asks VehiclePresenter for the vehicles each time the
 * screen comes to the front, and showVehicle loads the result into the adapter or shows the empty
 * view. Swipe actions call setDefaultVehicle or deleteVehicle with the row position. The presenter
 * reports back through showVehicleCount and showVehicleStatus, which update the local list in
 * place. The userType and userFrom extras, together with the restricted user and login checks,
 * decide whether the add button and the delete action appear and which mode a row opens with.
 */
package com.talnobex.evcharge.user.ui.car;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.injection.AppComponentImpl;
import com.talnobex.evcharge.mvp.view.VehicleView;
import com.talnobex.evcharge.presenter.VehiclePresenter;
import com.talnobex.evcharge.network.response.UserVehicleResp;
import com.talnobex.evcharge.network.response.entity.GetUserVehicleItem;
import com.talnobex.evcharge.ui.adapter.BaseListAdapter;
import com.talnobex.evcharge.ui.adapter.CommonViewHolder;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.talnobex.evcharge.ue.ui.BaseIIActivity;
import com.talnobex.evcharge.ue.ui.view.NoDataTipsView;
import com.talnobex.evcharge.ue.ui.view.TTToolbar;
import com.talnobex.evcharge.util.ViewUtils;
import com.talnobex.evcharge.util.ToastHelper;

import java.util.ArrayList;

public class CarActivity extends BaseIIActivity<VehiclePresenter> implements VehicleView {

    private SwipeMenuListView vehicleListView;
    private BaseListAdapter<GetUserVehicleItem> vehicleAdapter;
    private NoDataTipsView emptyTipsView;
    private ArrayList<GetUserVehicleItem> vehicles = new ArrayList<>();
    private ArrayList<GetUserVehicleItem> filteredVehicles = new ArrayList<>();
    /**
     * These defaults are overwritten in initToolbar from the intent extras; a userType extra of 0
     * is stored as 3.
     */
    private int userType = 3;
    private int userFrom = 4;

    private int defaultIndex = 0;

    /**
     * Set-default is always added first and delete second, when it is added at all. Each item is a
     * quarter of the screen wide, e.g. 270 px on a 1080 px screen.
     */
    SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {

        @Override
        public void create(SwipeMenu menu) {
            int itemWidth = TTApplication.getInstance().getScreenWidth() / 4;
            SwipeMenuItem openItem = new SwipeMenuItem(mContext);
            openItem.setTitle(R.string.set_default_text);
            openItem.setBackground(R.color.viewbgGreyC20);
            openItem.setWidth(itemWidth);
            menu.addMenuItem(openItem);
            SwipeMenuItem deleteItem = new SwipeMenuItem(mContext);
            deleteItem.setTitle(R.string.delete_btn_text);
            deleteItem.setBackground(R.color.viewbgRedC8);
            deleteItem.setWidth(itemWidth);

            // The dimension is read in pixels and converted with px2sp before it is passed to
            // setTitleSize.
            float textSize = getResources().getDimensionPixelSize(R.dimen.text_size_small);
            openItem.setTitleSize(ViewUtils.px2sp(textSize));
            openItem.setTitleColor(Color.WHITE);
            deleteItem.setTitleSize(ViewUtils.px2sp(textSize));
            deleteItem.setTitleColor(Color.WHITE);

            // Restricted users only get the delete action as user type 3 not coming from source 4
            if (ViewUtils.isRestrictedUser(mContext) || ViewUtils.isRestrictedLogin(mContext)) {

                if (userType == 3 && userFrom != 4) {
                    menu.addMenuItem(deleteItem);
                }
            } else {
                menu.addMenuItem(deleteItem);
            }
        }
    };

    private SwipeMenuListView.OnMenuItemClickListener swipeItemClickListener = new SwipeMenuListView.OnMenuItemClickListener() {

        @Override
        public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {

            // The index follows the order in which create added the items: 0 is set-default and 1
            // is delete. Restricted users outside the allowed type and source never get item 1.
            if (index == 0) {
                GetUserVehicleItem item = vehicleAdapter.getItem(position);
                // A vehicle already marked as default is not sent again; the user only gets a
                // toast.
                if (item.getDefaultCar() == 1) {
                    ToastHelper.show("已经是默认车辆了!");
                } else {
                    mPresenter.setDefaultVehicle(TTApplication.getInstance().getLoginUserId(), item.getId(), position);
                }
            } else if (index == 1) {
                GetUserVehicleItem item = vehicleAdapter.getItem(position);
                mPresenter.deleteVehicle(TTApplication.getInstance().getLoginUserId(), item.getId(), position);
            }

            // Returning false lets the swipe list close the menu after the action.
            return false;
        }
    };

    private void initToolbar() {
        // Both extras are unboxed from getSerializable, so the intent must carry an int for
        // "userFrom" and for "userType"; a missing one throws here.
        userFrom = (int) getIntent().getExtras().getSerializable("userFrom");
        if ((int) getIntent().getExtras().getSerializable("userType") != 0) {
            userType = (int) getIntent().getExtras().getSerializable("userType");
        } else {
            userType = 3;
        }
        TTToolbar toolbar = viewHelper.getView(R.id.toolbar);
        toolbar.setTitle(R.string.my_car_text);
        toolbar.setLeftAction(R.drawable.ic_left, this);

        // Restricted users may only add vehicles as user type 3 not coming from source 4
        if (ViewUtils.isRestrictedUser(mContext) || ViewUtils.isRestrictedLogin(mContext)) {
            if (userType == 3 && userFrom != 4) {
                toolbar.setRightText(R.string.add_car_text, this);
            }
        } else {
            toolbar.setRightText(R.string.add_car_text, this);
        }

        // The list, adapter and empty view are set up here, so initToolbar must run before any
        // presenter callback uses vehicleAdapter or emptyTipsView.
        vehicleListView = viewHelper.getView(R.id.listView);
        initAdapter();

        vehicleListView.setMenuCreator(swipeMenuCreator);
        vehicleListView.setOnMenuItemClickListener(swipeItemClickListener);

        emptyTipsView = ActivityNavigator.attachEmptyView(vehicleListView);
    }

    private void initAdapter() {
        vehicleAdapter = new BaseListAdapter<GetUserVehicleItem>(this, vehicles, R.layout.list_car_item) {
            @Override
            public void convert(CommonViewHolder holder, GetUserVehicleItem item, int position) {
                holder.setText2(R.id.car_name, item.getCarName());

                // The brand line shows brand plus model when both are present and only the
                // non-null one when one is missing. It is not set when both are null.
                if (item.getBrandName() == null) {
                    if (item.getModelName() != null) {
                        holder.setText2(R.id.vehicle_brand, item.getModelName());
                    }
                }
                if (item.getModelName() == null) {
                    if (item.getBrandName() != null) {
                        holder.setText2(R.id.vehicle_brand, item.getBrandName());
                    }
                }
                if (item.getBrandName() != null && item.getModelName() != null) {
                    holder.setText2(R.id.vehicle_brand, item.getBrandName() + item.getModelName());
                }

                // Charge types 0 to 3 map to their own labels; any other value shows empty text.
                holder.setText2(R.id.vehicle_model, item.getChargeType() == 0 ? "交流" : item.getChargeType() == 1 ? "直流"
                        : item.getChargeType() == 2 ? "比亚迪" : item.getChargeType() == 3 ? "交流+直流" : "");

                holder.setText2(R.id.vehicle_plate, item.getPlateNumber());

                holder.setVisible(R.id.default_iv, item.getDefaultCar() == 1);
            }
        };
        vehicleListView.setAdapter(vehicleAdapter);
        vehicleListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only userType 3 with a userFrom other than 4 opens the vehicle in mode 2; every
                // other combination opens mode 3.
                if (userType == 3) {
                    if (userFrom != 4) {
                        // Row clicks read the adapter's current item, which reflects local
                        // deletions.
                        ActivityNavigator.openAddCar(mContext, 2, vehicleAdapter.getItem(position));
                    } else {
                        ActivityNavigator.openAddCar(mContext, 3, vehicleAdapter.getItem(position));
                    }
                } else {
                    ActivityNavigator.openAddCar(mContext, 3, vehicleAdapter.getItem(position));
                }

            }
        });
    }

    @Override
    public void onItemClickEffective(AdapterView parent, View view, int position, long id) {

    }

    @Override
    public void showVehicleEmpty() {
        if (emptyTipsView != null) {
            emptyTipsView.setText(false);
        }
    }

    @Override
    public void showVehicleStatus(int position) {
        // Called after a delete succeeds, with the row position sent in deleteVehicle. When the
        // adapter count reaches 0, tab index 1 is set on the application.
        vehicles.remove(position);
        vehicleAdapter.notifyDataSetChanged();
        if (vehicleAdapter.getCount() == 0) {
            TTApplication.getInstance().setTabIndex(1);
        }
    }

    @Override
    public void showVehicleCount(int position) {
        int count = vehicles.size();
        for (int i = 0; i < count; i++) {
            GetUserVehicleItem item = vehicles.get(i);
            if (i == position) {
                item.setDefaultCar(1);
            } else {
                item.setDefaultCar(0);
            }
        }
        vehicleAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClickEffective(View v) {
        switch (v.getId()) {
            case R.id.leftActionView:
                finish();
                break;
            case R.id.rightActionView:
                // Mode 1 with no vehicle opens the add screen.
                ActivityNavigator.openAddCar(this, 1, null);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_vehicle);
        if (mPresenter != null) {
            mPresenter.setView(this);
            mPresenter.setContext(this);
        }
        initToolbar();
    }

    @Override
    public void onDestroy() {
        // Clears the view and context given to the presenter in onCreate before the activity is
        // destroyed.
        if (mPresenter != null) {
            mPresenter.setView(null);
            mPresenter.setContext(null);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the list is current after returning from the add or edit
        // screen.
        mPresenter.loadVehicles(TTApplication.getInstance().getLoginUserId());
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        AppComponentImpl.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void showVehicle(UserVehicleResp resp) {
        // A null or empty list shows the empty tips with true and puts the adapter in its empty
        // state; otherwise the adapter gets the new list through setData.
        ArrayList<GetUserVehicleItem> statues = resp.getData().getVehicles();
        filteredVehicles = resp.getData().getVehicles();
        if (statues == null || statues.isEmpty()) {
            if (emptyTipsView != null) {
                emptyTipsView.setText(true);
            }
            vehicleAdapter.setShowEmpty(true);
        } else {
            vehicleAdapter.setShowEmpty(false);
            vehicleAdapter.setData(statues, 0, true);
        }
    }

    @Override
    public void hideVehicleList() {
        if (emptyTipsView != null) {
            emptyTipsView.setText(true);
        }
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }


}
