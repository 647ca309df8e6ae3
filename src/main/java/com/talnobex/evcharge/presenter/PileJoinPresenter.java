/*
 * Runs the pile-join entry flow and loads activity promotions for a PromotionView.
 * queryAuthInfoForJoin checks the network and login, opens a loading dialog and requests auth
 * info. The AuthUserInfoResp handler continues with queryPileJoinInfo only when the auth status is
 * 3, keeping the dialog open; otherwise it closes the dialog and shows a toast. The
 * PileJoinInfoResp handler then closes the dialog and opens either the pile-join screen or the
 * join agreement. Replies are matched to requests by tags derived from hashCode().
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.mvp.view.PromotionView;
import com.talnobex.evcharge.network.response.ActivityPromotionsResp;
import com.talnobex.evcharge.network.response.AuthUserInfoResp;
import com.talnobex.evcharge.network.response.PileJoinInfoResp;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PileJoinPresenter extends BasePresenter<PromotionView> implements OrderContract {

    private static final String TAG = "q8";

    private final int pileJoinTag = hashCode() + 1;
    private final int authUserTag = hashCode() + 2;
    private final int promotionsTag = hashCode() + 3;
    private int pageIndex = 0;
    private final int promotionsOnTag = hashCode() + 4;
    private final int promotionsOffTag = hashCode() + 5;

    @Inject
    public PileJoinPresenter(ApiClient repository) {
        this.repository = repository;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AuthUserInfoResp resp) {
        if (resp == null) {
            return;
        }
        // Replies with another tag are ignored without touching the loading dialog.
        if (resp.getTag() != authUserTag) return;

        if (ViewUtils.handleError(context, resp, false)) {
            DialogManager.dismissLoadingDialog();
            return;
        }
        // The dialog is dismissed on every branch except the status-3 one, where the next
        // request's handler closes it.
        if (resp.hasAdaptaData()) {
            if (resp != null && resp.getData() != null
                    && resp.getData().getAuthUserInfo() != null
                    && resp.getData().getAuthUserInfo().getStatus() == 3) {
                // 已通过认证之后才允许用户添加
                queryPileJoinInfo(TTApplication.getInstance().getLoginUserId());
            } else {
                DialogManager.dismissLoadingDialog();
                ToastHelper.showShortToast(R.string.tips_unauthuser_cannot_join);
            }
        } else {
            DialogManager.dismissLoadingDialog();
            // Without data, a result of "1" gets the same not-authenticated tip as a non-3 status;
            // any other result shows the server message.
            if (resp.getResult().equals("1")) {
                ToastHelper.showShortToast(R.string.tips_unauthuser_cannot_join);
            } else {
                ToastHelper.showShortToast(resp.getMessage());
            }
        }
    }

    @Override
    public void queryAuthInfoForJoin(String userId) {
        if (!TTApplication.isNetworkAvailable()) {
            ToastHelper.showShortToast(R.string.network_disconnect_text);
            return;
        }
        // When requireLogin returns false nothing is sent and no dialog is shown.
        boolean isLogined = ActivityNavigator.requireLogin(context);
        if (!isLogined) return;
        DialogManager.showLoadingDialog(context, R.string.loading);
        repository.getAuthUserInfo(view.getCompositeSubscription(), userId, authUserTag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PileJoinInfoResp resp) {
        // Closes the dialog opened in queryAuthInfoForJoin, which stayed open through the auth step.
        DialogManager.dismissLoadingDialog();
        // The dialog is dismissed before this tag check, so any PileJoinInfoResp closes it; only
        // pileJoinTag replies navigate.
        if (resp.getTag() == pileJoinTag) {
            if (resp.isSuccess()) {
                // Existing alliance data opens the join screen with that info; a successful reply
                // without data leads to the agreement screen instead.
                if (resp.hasAdaptaData()) {
                    //添加桩信息
                    ActivityNavigator.openPileJoin(context, resp.getData().getAllianceInfo());
                } else {
                    //跳转到邀桩功能的入口协议
                    ActivityNavigator.openJoinAgreement(context);
                }
            } else {
                ViewUtils.showErrorDialog(context, resp.getMessage());
            }
        }
    }

    @Override
    public void queryPileJoinInfo(String userId) {
        // No toast is shown here when offline; the method returns quietly.
        if (!TTApplication.isNetworkAvailable()) {
            return;
        }
        repository.getPileJoinInfo(view.getCompositeSubscription(), userId, pileJoinTag);
    }

    @Override
    public void loadPromotions(boolean refresh) {

        if (!TTApplication.isNetworkAvailable()) {
            view.hidePromotions();
            return;
        }

        // refresh selects promotionsOnTag, which the handler routes to showPromotions; otherwise
        // promotionsOffTag leads to showPromotionDetail.
        int tag = refresh ? promotionsOnTag : promotionsOffTag;
        repository.getActivityPromotions(view.getCompositeSubscription(), 2, "2", "205", tag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ActivityPromotionsResp resp) {
        if (resp == null) {
            return;
        }
        if (resp.getTag() != promotionsOnTag && resp.getTag() != promotionsOffTag) return;
        // showPromotionEmpty runs first for both tags, before the tag-specific method.
        view.showPromotionEmpty();
        if (resp.getTag() == promotionsOnTag) {
            view.showPromotions(resp);
        } else if(resp.getTag()== promotionsOffTag) {
            view.showPromotionDetail(resp);
        }

        if (resp == null) {
            return;
        }
        if (resp.getTag() != promotionsTag) return;

        if (ViewUtils.handleError(context, resp)) {
            return;
        }

        if (resp.hasAdaptaData() && resp.getData().getActivityPromotions() != null && resp.getData().getActivityPromotions().size() > 0) {
            ((PromotionView) view).showPromotionList(resp.getData().getActivityPromotions());
        } else {
            ToastHelper.showShortToast(resp.getMessage());
        }
    }

}
