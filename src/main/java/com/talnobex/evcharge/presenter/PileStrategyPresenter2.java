/*
 * Requests a station's pile strategy for the logged-in user and relays strategy replies, location
 * updates and city names from EventBus to LocationView2 on the main thread. Strategy replies are
 * matched by requestTag. Location and city events carry no tag, so every posted one reaches the
 * view. markLocationRequested and the LocationInfo handler share locationRequested to choose
 * between two view calls.
 */
package com.talnobex.evcharge.presenter;

import com.amap.api.location.AMapLocation;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.network.response.PileStrategyV2Resp;
import com.talnobex.evcharge.network.response.entity.CityName;
import com.talnobex.evcharge.network.response.entity.LocationInfo;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.ViewUtils;
import com.talnobex.evcharge.mvp.view.LocationView2;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PileStrategyPresenter2 extends BasePresenter<LocationView2> implements OrderContract2 {
    private static final String TAG = "i6";

    private final int requestTag = this.hashCode() + 1;
    /**
     * This is set to 1 by markLocationRequested. The next LocationInfo event then goes to showLocation instead
     * of showLocationChange, and the flag is reset to 0.
     */
    private int locationRequested = 0;

    @Inject
    public PileStrategyPresenter2(ApiClient repository) {
        this.repository = repository;
    }
    @Override
    public void markLocationRequested() {
        locationRequested = 1;
    }

    @Override
    public void queryPileStrategy(String stationId) {

        // The request goes through the ApiClient singleton; when offline nothing is sent and no
        // message shows.
        if(!TTApplication.isNetworkAvailable()){
            return ;
        }
        ApiClient.getInstance().getPileStrategyV2(view.getCompositeSubscription(),stationId, TTApplication.getInstance().getLoginUserId(),requestTag);

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PileStrategyV2Resp response){
        // The dialog closes for every strategy reply, even one with another tag, and the reply
        // must be non-null because getTag is called on it directly.
        DialogManager.dismissLoadingDialog();
        if(response.getTag() != requestTag){
            return;
        }
        if(response.isSuccess()){
            // A successful reply without data leaves the view unchanged.
            if(response.hasAdaptaData()){
                view.showPileStrategy(response);
            }
        } else{
            ViewUtils.showErrorMessage(context,response.getMessage());
        }

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LocationInfo locationInfo){
        if(locationInfo != null){
            // The location shown comes from TTApplication, not from the event, which only triggers
            // the update.
            AMapLocation location = TTApplication.getInstance().getLocation();
            if (locationRequested == 0) {
                view.showLocationChange(location);
            } else {
                view.showLocation(location);
                locationRequested = 0;
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CityName cityName){
        view.showCityName(cityName.getCityName());
    }


}
