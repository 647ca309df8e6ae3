/*
 * Requests a customer's discounts through ApiClient and, when the matching reply reaches the main
 * thread through EventBus, shows a non-empty discount list or hides the discounts. The request
 * carries discountTag, and the handler drops any reply whose tag differs, so discount replies
 * meant for other presenter instances pass through untouched.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.network.response.CustomerDiscountsResp;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;
import com.talnobex.evcharge.mvp.view.CustomerDiscountView;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Loads customer discounts for a customer id and shows or hides them in CustomerDiscountView.
 */
public class DiscountPresenter extends BasePresenter<CustomerDiscountView> implements ScanResultView {
    private static final String TAG = "k1";

    private final int discountTag = this.hashCode() + 1;

    @Inject
    public DiscountPresenter(ApiClient repository) {
        this.repository = repository;
    }

    @Override
    public void queryCustomerDiscounts(String customerId) {
        // A null customer id is ignored without any message.
        if (customerId == null) {
            return;
        }

        if(!TTApplication.isNetworkAvailable()){
            ToastHelper.showShortToast(R.string.network_disconnect_text);
            return ;
        }
        ApiClient.getInstance().getCustomerDiscounts(view.getCompositeSubscription(), customerId, discountTag);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CustomerDiscountsResp response) {
        if(response == null){
            return;
        }
        if(response.getTag() != discountTag){
            return;
        }
        // When checkResponse reports the reply as handled, the discounts are hidden and nothing
        // else runs.
        if(ViewUtils.checkResponse(context, response)){
            view.hideDiscounts();
            return;
        }
        // A reply that has data but a null or empty list hides the discounts, the same as a reply
        // without data.
        if(response.hasAdaptaData() && response.getData().getList() != null && response.getData().getList().size() > 0){
            ((CustomerDiscountView)view).showDiscounts(response.getData().getList());
        } else{
            view.hideDiscounts();
        }
    }
}
