/*
 * Requests activity promotions behind a loading dialog and shows the non-empty list from the
 * matching EventBus reply; otherwise it toasts the reply message.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.network.response.ActivityPromotionsResp;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;
import com.talnobex.evcharge.mvp.view.ActivityPromotionView;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Loads activity promotions for an obtain type and shows them in ActivityPromotionView.
 */
public class PromotionPresenter extends BasePresenter<ActivityPromotionView> implements ChargeCallback{
    private static final String TAG = "i";
    /**
     * Compared with each reply's tag so that promotion replies for other presenter instances are
     * ignored.
     */
    private final int promotionTag = this.hashCode() + 1;

    @Inject
    public PromotionPresenter(ApiClient repository) {
        this.repository = repository;
    }

    @Override
    public void queryPromotions(int obtainType) {

        // When offline, a disconnect toast is shown and no dialog or request follows.
        if(!TTApplication.isNetworkAvailable()){
            ToastHelper.showShortToast(R.string.network_disconnect_text);
            return ;
        }
        DialogManager.showLoadingDialog(this.context, R.string.loading);
        // Besides obtainType, two fixed string arguments are sent with every request.
        ApiClient.getInstance().getActivityPromotions(view.getCompositeSubscription(), obtainType, "2","206",promotionTag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ActivityPromotionsResp response) {
        if(response == null){
            return;
        }
        if(response.getTag() != promotionTag){
            return;
        }
        // When checkResponse reports the reply as handled, the handler stops without touching the
        // view.
        if(ViewUtils.checkResponse(context, response)){
            return;
        }
        // Showing requires data with a non-null, non-empty promotion list; a reply without one
        // toasts its message.
        if(response.hasAdaptaData() && response.getData().getActivityPromotions() != null && response.getData().getActivityPromotions().size() > 0){
            ((ActivityPromotionView)view).showPromotions(response.getData().getActivityPromotions());
        } else{
            ToastHelper.showShortToast(response.getMessage());
        }
    }
}
