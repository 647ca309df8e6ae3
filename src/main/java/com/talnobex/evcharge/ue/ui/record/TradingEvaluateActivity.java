/*
 * Lets the user rate a charging transaction with stars, text and optional pictures, or shows the
 * rating already given. onCreate wires the presenter and calls initView, which reads the
 * serialNumber extra and asks the presenter for the record detail; showDetail then fills in and
 * locks the form when the record already has stars. submitEvaluation checks the stars, text and
 * network, disables the button, and either uploads the picked images first and submits from
 * uploadCallback, or submits at once without pictures. Presenter results arrive through
 * showChargeStatus, hideDetail and showOrderNo.
 */
package com.talnobex.evcharge.ue.ui.record;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.injection.AppComponentImpl;
import com.talnobex.evcharge.presenter.ChargeRecordPresenter;
import com.talnobex.evcharge.mvp.view.ChargeDetailView;
import com.talnobex.evcharge.network.EventBusManager;
import com.talnobex.evcharge.network.event.FinishEvaluateEvent;
import com.talnobex.evcharge.network.response.entity.ChargeRecordDetail;
import com.talnobex.evcharge.ue.ui.BaseIIActivity;
import com.talnobex.evcharge.ue.ui.view.ImagesPickView;
import com.talnobex.evcharge.ue.ui.view.TTToolbar;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;
import com.talnobex.evcharge.util.image.ImageCategory;
import com.talnobex.evcharge.util.image.UploadCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易记录评价界面
 *
 */
public class TradingEvaluateActivity extends BaseIIActivity<ChargeRecordPresenter> implements ChargeDetailView {

    private static final String TAG = TradingEvaluateActivity.class.getSimpleName();

    private ImageView evaluationStar1; //评价1星星
    private ImageView evaluationStar2; //评价2星星
    private ImageView evaluationStar3; //评价3星星
    private ImageView evaluationStar4; //评价4星星
    private ImageView evaluationStar5; //评价5星星

    private EditText contentEdit; //评价内容
    private Button commentButton; //评价按钮
    private View mainLayout;
    private ImagesPickView imagesPickView;
    private LinearLayout contentLayout; //评价内容容器布局
    private View picLayout;
    private String serialNumber;
    /**
     * Rating sent with the evaluation; 0 means no star is chosen and blocks submission.
     */
    private int starCount = 0; //默认为0星
    private ChargeRecordDetail chargeRecordDetail;
    /**
     * Used only when pictures were picked. After a successful upload, the evaluation is submitted
     * with the returned URLs. On failure, the button is re-enabled through showChargeStatus(3),
     * the loading dialog that submitEvaluation showed is dismissed, and a toast appears.
     */
    private UploadCallback uploadCallback =

            new UploadCallback() {
                @Override
                public void onSuccess(ArrayList<String> imageUrls) {
                    // The text is read again at callback time, so edits made while the upload runs
                    // are what gets sent.
                    String content = contentEdit.getText().toString().trim();
                    String pictures = ViewUtils.joinList((List) imageUrls);

                    mPresenter.submitEvaluation(TTApplication.getInstance().getLoginUserId(),
                            serialNumber, content, String.valueOf(starCount), pictures);
                }

                @Override
                public void onFailure(String info) {
                    showChargeStatus(3);
                    DialogManager.dismissLoadingDialog();
                    ToastHelper.showShortToast(R.string.tips_upload_faile);
                }
            } ;

    private void disableEvaluation() {
        // Locks the form once a rating exists: the button is hidden with GONE, the stars stop
        // accepting clicks, and the text box is disabled and greyed.
        commentButton.setClickable(false);
        commentButton.setBackgroundResource(R.drawable.button_gray_selector);
        commentButton.setText(R.string.evaluated_text);
        commentButton.setVisibility(View.GONE);
        evaluationStar1.setClickable(false);
        evaluationStar2.setClickable(false);
        evaluationStar3.setClickable(false);
        evaluationStar4.setClickable(false);
        evaluationStar5.setClickable(false);
        contentEdit.setEnabled(false);
        contentEdit.setTextColor(ContextCompat.getColor(mContext,
                R.color.textColorGreyC15));
    }

    @SuppressLint("SimpleDateFormat")
    private void showEvaluatedRecord() {
        int star = chargeRecordDetail.getStar();
        // A star value of 0 means the record has no rating yet, so the form stays editable and
        // empty.
        if (star != 0) {
            contentEdit.setText(chargeRecordDetail.getEvaluation());
            // selectStar both updates starCount and redraws all five star images.
            selectStar(chargeRecordDetail.getStar());
            disableEvaluation();

            String picUrls = chargeRecordDetail.getPictures();
            // Pictures arrive as one comma-separated string. String.split drops trailing empty
            // strings, so a value made only of commas, such as ",", yields an empty array and
            // hides the picture area. A null or empty value leaves that area as laid out.
            if (picUrls != null && !picUrls.equals("")) {
                String[] urls = picUrls.split(",");
                if (urls.length <= 0) {
                    picLayout.setVisibility(View.GONE);
                } else {
                    imagesPickView.showImages(urls);
                }
            }
        }
    }

    private void initView() {
        TTToolbar toolbar = (TTToolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.evaluate_text);
        toolbar.setLeftIcon(R.drawable.ic_left, this);

        mainLayout = findViewById(R.id.main_layout);

        imagesPickView = (ImagesPickView) findViewById(R.id.imagePickView);
        evaluationStar1 = (ImageView) findViewById(R.id.evaluation_1);
        evaluationStar2 = (ImageView) findViewById(R.id.evaluation_2);
        evaluationStar3 = (ImageView) findViewById(R.id.evaluation_3);
        evaluationStar4 = (ImageView) findViewById(R.id.evaluation_4);
        evaluationStar5 = (ImageView) findViewById(R.id.evaluation_5);
        contentEdit = (EditText) findViewById(R.id.content_edit);
        commentButton = (Button) findViewById(R.id.btn_comment);
        picLayout = findViewById(R.id.pic_layout);
        contentLayout = (LinearLayout) findViewById(R.id.content_ll);

        ViewUtils.setClickListener(evaluationStar1, this);
        ViewUtils.setClickListener(evaluationStar2, this);
        ViewUtils.setClickListener(evaluationStar3, this);
        ViewUtils.setClickListener(evaluationStar4, this);
        ViewUtils.setClickListener(evaluationStar5, this);
        ViewUtils.setClickListener(commentButton, this);

        // The detail request goes out while the view is being set up, so the presenter must
        // already be wired, which onCreate ensures.
        loadRecordDetail();

        imagesPickView.init(TradingEvaluateActivity.this, 6, findViewById(R.id.rootview));
    }

    /**
     * 提交评论
     */
    private void submitEvaluation() {
        // Checks run in this order: stars, text, network. Each failure shows a toast and returns
        // before the button is disabled, and missing stars and missing text share the
        // order_evaluate_text message.
        if (starCount == 0) {
            ToastHelper.showShortToast(R.string.order_evaluate_text);
            return;
        }

        String content = contentEdit.getText().toString().trim();
        if(ViewUtils.isEmpty(content)){
            ToastHelper.showShortToast(R.string.order_evaluate_text);
            return;
        }
        if (!TTApplication.isNetworkAvailable()) {
            ToastHelper.showShortToast(R.string.network_disconnect_text);
            return;
        }

        ArrayList<String> pics = imagesPickView.getImagePaths();
        // Disabled before any request so a second tap cannot send twice; in this class only
        // showChargeStatus(3) enables it again.
        commentButton.setEnabled(false);
        // With pictures, the images are uploaded first under ImageCategory.FEEDBACK and the
        // evaluation goes out from uploadCallback.onSuccess; without pictures, it goes out now
        // with an empty picture string.
        if (pics != null && !pics.isEmpty()) {
            DialogManager.showLoadingDialog(this, R.string.loading);
            TTApplication.getInstance().getDataCache().uploadImages(pics, ImageCategory.FEEDBACK, uploadCallback);
        } else {
            DialogManager.showLoadingDialog(this, R.string.loading);
            mPresenter.submitEvaluation(TTApplication.getInstance().getLoginUserId(),
                    serialNumber, content, String.valueOf(starCount), "");
        }
    }

    /**
     * 选择评分的星级
     *
     * @param selectStarCount 选择的星级
     */
    private void selectStar(int selectStarCount) {
        // Tapping the star that equals the current rating lowers it by one, and any other star
        // sets it. With 3 stars, tapping star 3 gives 2 and tapping star 5 gives 5.
        if (selectStarCount == starCount) {
            starCount--;
        } else {
            starCount = selectStarCount;
        }
        updateStarImage(evaluationStar1, 1);
        updateStarImage(evaluationStar2, 2);
        updateStarImage(evaluationStar3, 3);
        updateStarImage(evaluationStar4, 4);
        updateStarImage(evaluationStar5, 5);
    }

    /**
     * 更新星级
     */
    private void updateStarImage(ImageView imageView, int index) {
        // Stars up to and including starCount are lit: with starCount 2, stars 1 and 2 are on and
        // stars 3 to 5 are off.
        if (starCount >= index) {
            imageView.setImageResource(R.drawable.order_evaluation_on);
        } else {
            imageView.setImageResource(R.drawable.order_evaluation_off);
        }
    }

    private void loadRecordDetail() {
        // getStringExtra returns null when the extra is absent; this value is also sent with every
        // submission.
        serialNumber = getIntent().getStringExtra("serialNumber");
        mPresenter.loadChargeRecordDetail(TTApplication.getInstance()
                .getLoginUserId(), serialNumber);
    }

    @Override
    public void onClickEffective(View view) {
        // Clicks on views without a case here are ignored.
        switch (view.getId()) {
            case R.id.leftActionView:
                finish();
                break;

            case R.id.evaluation_1:
                selectStar(1);
                break;

            case R.id.evaluation_2:
                selectStar(2);
                break;

            case R.id.evaluation_3:
                selectStar(3);
                break;

            case R.id.evaluation_4:
                selectStar(4);
                break;

            case R.id.evaluation_5:
                selectStar(5);
                break;

            case R.id.btn_comment:
                submitEvaluation();
                break;
        }
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_evaluate);

        // Wired before initView because initView already requests the record detail through the
        // presenter.
        if (mPresenter != null) {
            mPresenter.setView(this);
            mPresenter.setContext(this);
        }
        initView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to imagesPickView after the base class has handled it.
        imagesPickView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Clears the presenter's view and context before the base teardown.
        if (mPresenter != null) {
            mPresenter.setView(null);
            mPresenter.setContext(null);
        }
        super.onDestroy();
    }

    @Override
    public void onItemClickEffective(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        AppComponentImpl.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public void showChargeStatus(int result) {
        // Only result 3 re-enables the button; the upload failure path passes 3 itself.
        if (result == 3) {
            commentButton.setEnabled(true);
        }
    }

    @Override
    public void showDetail(ChargeRecordDetail detail) {
        chargeRecordDetail = detail;
        showEvaluatedRecord();
    }

    @Override
    public void hideDetail() {
        // Locks the form, posts FinishEvaluateEvent through EventBusManager, then closes the
        // screen.
        disableEvaluation();
        EventBusManager.getInstance().post(new FinishEvaluateEvent());
        finish();
    }

    @Override
    public void showOrderNo(String erroMsg) {
        // INVISIBLE hides the content but keeps its space in the layout; the presenter's message
        // is shown as a toast.
        contentLayout.setVisibility(View.INVISIBLE);
        ToastHelper.showShortToast(erroMsg);
    }

}
