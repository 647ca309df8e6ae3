/*
 * Loads a user's vehicles, deletes a vehicle and sets the default vehicle through the repository,
 * and handles the list and result replies on the main thread. Each request carries its own offset
 * of this presenter's hash code, and the handlers use those tags to choose a view call and a
 * toast. For delete and set replies, the handlers read the list position from the reply's view
 * data and pass it to the view.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.network.response.CommonResp;
import com.talnobex.evcharge.network.response.UserVehicleResp;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.mvp.view.VehicleView;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VehiclePresenter extends BasePresenter<VehicleView> implements CredentialView {

    private static final String TAG = "k0";
    /**
     * With a hash code of 1000, the list, delete and set tags are 1000, 1001 and 1002.
     */
    private final int vehicleListTag = hashCode();
    private final int deleteCarTag = this.hashCode() + 1;
    private final int setCarTag = this.hashCode() + 2;
    private final int extraTag=   this.hashCode() + 3;

    @Inject
    public VehiclePresenter(ApiClient repository) {
        this.repository = repository;
    }

    @Override
    public void setDefaultVehicle(String userId, String carId, int position) {

        // When offline, a disconnect toast shows and neither the dialog nor the request follows;
        // deleteVehicle behaves the same way.
        if(!TTApplication.isNetworkAvailable()){
            ToastHelper.showShortToast(R.string.network_disconnect_text);
            return ;
        }
        DialogManager.showLoadingDialog(this.context, R.string.loading);
        repository.setDefaultVehicle(view.getCompositeSubscription(), userId, carId, setCarTag,position);

    }

    @Override
    public void deleteVehicle(String userId, String carId, int position) {

        if(!TTApplication.isNetworkAvailable()){
            ToastHelper.showShortToast(R.string.network_disconnect_text);
            return ;
        }
        DialogManager.showLoadingDialog(this.context, R.string.loading);
        repository.deleteVehicle(view.getCompositeSubscription(), userId, carId, deleteCarTag,position);
    }


    @Override
    public void loadVehicles(String userId) {
        // Unlike delete and set, an offline load returns with no toast. The userId argument is not
        // sent; the logged-in user's id is used instead.
        if(!TTApplication.isNetworkAvailable()){
            return ;
        }
        // The empty state is shown before the request is sent.
        view.showVehicleEmpty();
        DialogManager.showLoadingDialog(this.context, R.string.loading);
        repository.getUserVehicles(view.getCompositeSubscription(), TTApplication.getInstance().getLoginUserId(), vehicleListTag);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserVehicleResp response) {
        // The dialog closes for every vehicle list reply, before the tag check.
        DialogManager.dismissLoadingDialog();
        if(response.getTag() != vehicleListTag){
            return;
        }
        if(response.hasAdaptaData()){
            view.showVehicle(response);
        } else{
            view.hideVehicleList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonResp response) {
        // Every CommonResp closes the dialog, but only the delete and set tags lead to a toast or
        // a view call.
        DialogManager.dismissLoadingDialog();
        if(response.hasAdaptaData()){
            if(response.getTag() == deleteCarTag){
                Object[] objs = response.getViewDatas();
                if(objs != null && objs.length > 0){
                    // objs[0] must hold an Integer, because the cast unboxes it; for a delete at
                    // position 2 the view receives showVehicleStatus(2).
                    int position = (int)objs[0];
                    view.showVehicleStatus(position);
                }
                ToastHelper.showShortToast(R.string.del_car_success_text);
            } else if(response.getTag() == setCarTag){
                Object[] objs = response.getViewDatas();
                if(objs != null && objs.length > 0){
                    int position = (int)objs[0];
                    view.showVehicleCount(position);
                }
                ToastHelper.showShortToast(R.string.set_car_success_text);
            }

        } else{
            if(response.getTag() == deleteCarTag){
                ToastHelper.showShortToast(R.string.del_car_fail_text);

            } else if(response.getTag() == setCarTag){
                ToastHelper.showShortToast(R.string.set_car_fail_text);
            }

        }
    }
}
