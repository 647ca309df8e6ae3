/*
 * Sends three month-based requests (day list, month statistics, month list), each tagged with its
 * own offset of this presenter's hash code, and handles the three reply types on the main thread.
 * Each request first normalizes the month, returns silently when offline, then shows a loading
 * dialog before calling the repository. Each handler ignores null replies and replies with another
 * tag. It then passes data to the view, or toasts the reply message when there is none.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.network.response.MonthRecoedDayListResp;
import com.talnobex.evcharge.network.response.MonthRecoedListResp;
import com.talnobex.evcharge.network.response.MonthRecordStatisticsResp;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.mvp.view.MonthRecordView;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MonthRecordPresenter extends BasePresenter<MonthRecordView> implements MonthRecordContract {

    /**
     * With a hash code of 1000 the tags are 1001, 1002 and 1003, one per request type, so each
     * handler picks out only its own replies.
     */
    private final int statisticsTag = this.hashCode() + 1;
    private final int monthListTag = this.hashCode() + 2;
    private final int dayListTag = this.hashCode() + 3;

    @Inject
    public MonthRecordPresenter(ApiClient repository) {
        this.repository = repository;
    }

    /**
     * Pads a single-digit part after the first dash with a zero, so "x-7" becomes "x-07" while
     * "x-11" is kept, and anything after a second dash is dropped. The input must contain a dash;
     * otherwise strs[1] throws ArrayIndexOutOfBoundsException.
     */
    private String formatMonth(String month){
        String[] strs = month.split("-");
        if(strs[1].length() == 1){
            return strs[0] + "-0" + strs[1];
        } else{
            return strs[0] + "-" +strs[1];
        }
    }

    @Override
    public void requestDayRecords(String userId, String month) {
        month = formatMonth(month);
        if(!TTApplication.isNetworkAvailable()){
            return;
        }
        DialogManager.showLoadingDialog(this.context, R.string.loading);
        // The userId argument is not sent here; the logged-in user's id from TTApplication is used
        // instead.
        repository.getMonthRecordDays(view.getCompositeSubscription(),TTApplication.getInstance().getLoginUserId(), month, dayListTag);

    }

    @Override
    public void requestMonthStatistics(String userId, String month) {
        month = formatMonth(month);
        if(!TTApplication.isNetworkAvailable()){
            return;
        }
        DialogManager.showLoadingDialog(this.context, R.string.loading);
        // Unlike the day and month list requests, this one sends the caller's userId.
        repository.getMonthRecordStatistics(view.getCompositeSubscription(),userId, month, statisticsTag);
    }

    @Override
    public void requestMonthRecords(String userId, String month) {
        month = formatMonth(month);
        if(!TTApplication.isNetworkAvailable()){
            return;
        }
        DialogManager.showLoadingDialog(this.context, R.string.loading);
        repository.getMonthRecords(view.getCompositeSubscription(),TTApplication.getInstance().getLoginUserId(), month, monthListTag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MonthRecordStatisticsResp response) {
        // The loading dialog is closed when this request's reply has no data.
        if(response == null){
            return;
        }
        if(response.getTag() != statisticsTag){

            return;
        }
        if(response.hasAdaptaData()){
            view.showStatistics(response);
        } else{
            DialogManager.dismissLoadingDialog();
            ToastHelper.showShortToast(response.getMessage());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MonthRecoedListResp response) {
        // The dialog is closed before the null and tag checks, so any month list reply, including
        // one for another presenter, closes it.
        DialogManager.dismissLoadingDialog();
        if(response == null){
            return;
        }
        if(response.getTag() != monthListTag){

            return;
        }
        if(response.hasAdaptaData()){
            view.showMonthRecords(response);
        } else{
            ToastHelper.showShortToast(response.getMessage());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MonthRecoedDayListResp response) {
         DialogManager.dismissLoadingDialog();
        if(response == null){
            return;
        }
        if(response.getTag() != dayListTag){

            return;
        }
        if(response.hasAdaptaData()){
            view.showDayRecords(response);
        } else{
            ToastHelper.showShortToast(response.getMessage());
        }
    }
}
