/*
 * Displays the state of a card application whose CardInfo arrives in the launching intent under
 * the key "cardInfo". onCreate attaches the presenter, then initView looks up the toolbar and card
 * views, and only after that showCardInfo fills them, because it writes into those views and into
 * rightTitle. The numeric status picks the status text, the card background and whether the
 * toolbar's right action is shown. That same status later decides in onClickEffective whether the
 * right action opens card binding or a new application. The presenter is detached again in
 * onDestroy.
 */
package com.talnobex.evcharge.ue.ui.card;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.injection.ActivityComponentImpl;
import com.talnobex.evcharge.mvp.view.SplashView;
import com.talnobex.evcharge.presenter.FinishCardPresenter;
import com.talnobex.evcharge.network.response.entity.CardInfo;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.talnobex.evcharge.ue.ui.BaseIIActivity;
import com.talnobex.evcharge.ue.ui.view.TTToolbar;
import com.talnobex.evcharge.util.ViewUtils;

/**
 * <p>
 *  IC卡申请状态的显示界面
 * </p>
 *
 */
public class CardStatusActivity extends BaseIIActivity<FinishCardPresenter> implements SplashView {
    private ImageView logoTopView;
    private TextView logoBottomView;
    private ImageView cardBgView;
    private TextView cardNoTv;
    private TextView cardStatusTv;
    private TextView reasonTv;
    private TextView failureReasonTv;
    private TextView rightTitle;

    /**
     * Kept from the intent so the click handler routes by the same status that drove the display;
     * stays null when the extra is missing.
     */
    private CardInfo cardInfo;

    private void initView(){
        TTToolbar toolbar = (TTToolbar)findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.card_text);
        toolbar.setLeftIcon(R.drawable.ic_left, this);
        toolbar.setLeftTitleAction(R.string.reapply_card_text, this);

        // The right action text of the toolbar; showCardInfo sets its text and visibility for each
        // status.
        rightTitle = toolbar.getRightTitle();

        cardNoTv = (TextView) findViewById(R.id.card_no);
        cardStatusTv = (TextView)findViewById(R.id.card_status);
        cardBgView = (ImageView)findViewById(R.id.card_bg);

        failureReasonTv = (TextView)findViewById(R.id.failure_reason);
        reasonTv = (TextView)findViewById(R.id.reason_tv);

        logoBottomView = (TextView)findViewById(R.id.yichongdian_logo_bottom);
        logoTopView = (ImageView)findViewById(R.id.yichongdian_logo_top);
    }

    private void showCardInfo(){
        // The first check hides both logos and the second only the top one, so either check alone
        // is enough to hide the top logo.
        if(ViewUtils.shouldHideLogo(mContext)){
            logoBottomView.setVisibility(View.GONE);
            logoTopView.setVisibility(View.GONE);
        }
        if(ViewUtils.shouldHideTopLogo(mContext)){
            logoTopView.setVisibility(View.GONE);
        }

        Intent intent = getIntent();
        if(intent != null){
            cardInfo = (CardInfo) intent.getSerializableExtra("cardInfo");

            if(cardInfo != null){
                // Any status outside 0 to 3 keeps this default text and leaves the background and
                // the right action as the layout has them.
                int statusString = R.string.card_verifier_text;
                // Status 1 uses the in-use text, shows the right action with the reapply-card
                // label and switches to the blue background.
                if(cardInfo.getStatus() == 1){
                    statusString = R.string.card_used_text;
                    //已审核，审核通过
                    rightTitle.setText(R.string.reapply_card_text);
                    rightTitle.setVisibility(View.VISIBLE);
                    cardBgView.setImageResource(R.drawable.personalinfo_card_bg_blue);
                }else if(cardInfo.getStatus() == 0){
                    //未审核
                    rightTitle.setVisibility(View.GONE);
                    cardBgView.setImageResource(R.drawable.personalinfo_card_bg_wir);
                }else if(cardInfo.getStatus() == 2 || cardInfo.getStatus() == 3){
                    if(cardInfo.getStatus() == 2){
                        cardNoTv.setTextColor(ContextCompat.getColor(mContext, R.color.textColorWhite));
                        statusString = R.string.reapplied_card_text;
                    }else{
                        reasonTv.setVisibility(View.VISIBLE);
                        failureReasonTv.setText(cardInfo.getReviewedReason());
                        statusString = R.string.applied_card_fail_text;
                    }
                    rightTitle.setText(R.string.reapply_text);
                    rightTitle.setVisibility(View.VISIBLE);
                    cardBgView.setImageResource(R.drawable.personalinfo_card_bg_wir);
                }

                // A null or empty card number shows placeholder text in white, for example an
                // unreviewed status 0 application with no number yet. Otherwise only the masked
                // form from ViewUtils is displayed.
                if(cardInfo.getCardNumber() == null || cardInfo.getCardNumber().equals("")){
                    cardNoTv.setText(R.string.card_no_default_text);
                    cardNoTv.setTextColor(getResources().getColor(R.color.textColorWhite));
                }else{
                    String asteriskCardNo = ViewUtils.maskCardNumber(cardInfo.getCardNumber());
                    cardNoTv.setText(asteriskCardNo);
                }

                // Applied last because the branches above only choose the resource id.
                cardStatusTv.setText(statusString);
            }
        }
    }

    /**
     * Finishing the screen is the whole response; the left toolbar action routes here too.
     */
    @Override public void showSplash() {
        finish();
    }

    @Override
    public void onClickEffective(View v) {
        // The left action closes the screen. The right action opens card binding with the stored
        // card number for status 1 and the application screen for statuses 2 and 3. Status 0 does
        // nothing, which matches its hidden right title.
        switch (v.getId()){
            case R.id.leftActionView:
                showSplash();
                break;
            case R.id.rightActionView:
                if(cardInfo.getStatus() == 1){
                    if(cardInfo.getStatus() == 1){
                        ActivityNavigator.openCardBinding(this, cardInfo.getCardNumber());
                    }else if(cardInfo.getStatus() == 3){
                        ActivityNavigator.openCardApply(this);
                    }
                }else if(cardInfo.getStatus() == 2 || cardInfo.getStatus() == 3){
                    //转到申请界面
                    ActivityNavigator.openCardApply(this);
                }
                break;
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_personalinfo_card_detail);
        // The presenter is wired up only when injection supplied one; the screen still renders
        // from the intent without it.
        if(mPresenter != null){
            mPresenter.setView(this);
            mPresenter.setContext(this);
        }

        initView();
        showCardInfo();
    }

    @Override
    protected void onDestroy() {
        // Clears the view and context that onCreate gave the presenter, before the base teardown
        // runs.
        if(mPresenter != null){
            mPresenter.setView(null);
            mPresenter.setContext(null);
        }

        super.onDestroy();
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds an activity component on top of the app-wide one and injects this activity's
        // members through it.
        ActivityComponentImpl.newBuilder().appComponent(appComponent).build()
                .injectCardStatusActivity(this);
    }

    @Override protected boolean supportEventBus() {
        return true;
    }

}
