/*
 * Loads the city list through the ApiClient and shows it in a LocationView, and passes on one
 * location fix or one toast event each time it is asked to. Replies and notices arrive as EventBus
 * events on the main thread. requestTag keeps only the city-list replies this instance asked for,
 * and the awaitingLocation and awaitingToast flags make each of the other two handlers act once
 * per arming call.
 */
package com.talnobex.evcharge.presenter;

import com.amap.api.location.AMapLocation;
import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.mvp.view.LocationView;
import com.talnobex.evcharge.network.event.ActivityToastEvent;
import com.talnobex.evcharge.network.response.CityListResp;
import com.talnobex.evcharge.network.response.entity.LocationInfo;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.ToastHelper;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CityListPresenter extends BasePresenter<LocationView> implements LoadingView {
    private final int requestTag = hashCode()+1;
    /**
     * Each is 1 when armed and 0 otherwise; set by expectLocation and createSslSocketFactory,
     * cleared by the handler that consumes the next matching event.
     */
    private int awaitingLocation=0, awaitingToast=0;

    @Inject
    public CityListPresenter(ApiClient repository) {
        this.repository = repository;
    }

    @Override
    public void expectLocation() {
        this.awaitingLocation=1;
    }

    @Override
    public void loadCityList() {
        // The dialog is dismissed only when the reply with this requestTag arrives.
        DialogManager.showLoadingDialog(context, R.string.loading);
        repository.getCityList(view.getCompositeSubscription(), requestTag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CityListResp D) {
        if (D.getTag() != requestTag) {
            return;
        }
        DialogManager.dismissLoadingDialog();
        if (D.hasAdaptaData()) {
            view.showCityList(D);
        } else {
            ToastHelper.showShortToast(D.getMessage());
        }
    }

    /**
     * Arms the toast handler; being public here, it is separate from BasePresenter's private
     * method of the same name.
     */
    public void createSslSocketFactory() {
        awaitingToast=1;
    }

    /**
     * auto location
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LocationInfo o) {
        if(o!=null&&this.awaitingLocation==1) {
            TTApplication application = TTApplication.getInstance();
            // The event only triggers the update; the location shown is read from the application.
            AMapLocation location = application.getLocation();
            view.showLocation(location);
            this.awaitingLocation = 0;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ActivityToastEvent event) {
        if(event!=null&&this.awaitingToast==1) {
            // A message id of 0 means the event carries plain text instead.
            if(event.getMsg()==0){
                ToastHelper.showShortToast(event.getStr());
            }else{
                ToastHelper.showShortToast(event.getMsg());
            }
            this.awaitingToast=0;
        }
    }

}
