/*
 * Shows the pile-join application form. It opens blank for a new application, or filled in and
 * read-only from a GetPileJoinInfoItem passed under the "info" extra. onCreate reads that extra,
 * which decides isNewApply and locks or unlocks every input. It then wires the toolbar, image
 * picker and buttons. For an existing application it also fills the fields and shows
 * status-dependent text and buttons. Submitting checks the fields in a fixed order, uploads any
 * picked images through the data cache, and passes the form values to the presenter. showMapInfo
 * writes in the address carried by a MapInfoEvent, the event the map screen posts when a place is
 * chosen.
 */
package com.talnobex.evcharge.ue.ui.join;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.injection.ActivityComponentImpl;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.presenter.ChargePilePresenter;
import com.talnobex.evcharge.mvp.view.MapInfoView;
import com.talnobex.evcharge.network.event.MapInfoEvent;
import com.talnobex.evcharge.network.response.entity.GetPileJoinInfoItem;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.talnobex.evcharge.ue.ui.BaseIIActivity;
import com.talnobex.evcharge.ue.ui.view.ImagesPickView;
import com.talnobex.evcharge.ue.ui.view.TTToolbar;
import com.talnobex.evcharge.util.BooleanCallback;
import com.talnobex.evcharge.util.PermissionUtil;
import com.talnobex.evcharge.util.StringUtils;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;
import com.talnobex.evcharge.util.image.ImageCategory;
import com.talnobex.evcharge.util.image.ImageFileUtils;
import com.talnobex.evcharge.util.image.UploadCallback;

import java.util.ArrayList;

public class PileJoinActivity extends BaseIIActivity<ChargePilePresenter> implements MapInfoView {

    private static final String TAG = PileJoinActivity.class.getSimpleName();

    /**
     * Null for a new application. When set, it puts the screen into display mode and supplies the
     * id that the cancel button sends.
     */
    private GetPileJoinInfoItem pileJoinInfo;
    //是否是新申请，若不是则直接展示已填写内容而无需编辑
    private boolean isNewApply = false;
    private ImagesPickView imagePickView;

    /**
     * Copied from pileJoinInfo only when one was passed. Otherwise it stays 0, but bindInfo is
     * then never run, so the value goes unused.
     */
    private int status; //申请电桩状态
    /**
     * name, address, tel, contactName and email are kept as fields because submit fills them and
     * the asynchronous imageUploadCallback later reads them back.
     */
    private String name;
    private String address;
    private String tel;
    private String contactName;
    private String email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electricpile_join);

        if (mPresenter != null) {
            mPresenter.setView((MapInfoView) this);
            mPresenter.setContext(this);
        }
        // loadInfoFromIntent must come before bindInfo because it sets pileJoinInfo and status. It
        // can already enable or disable views because setContentView has run.
        loadInfoFromIntent();
        initViews();
        if (!isNewApply) {
            bindInfo();
        }
    }

    private void loadInfoFromIntent() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            pileJoinInfo = (GetPileJoinInfoItem) getIntent().getExtras().getSerializable("info");
        }
        if (pileJoinInfo == null) {
            isNewApply = true;
        } else {
            status = pileJoinInfo.getStatus();
        }
        // For an existing application every input is disabled, so the stored answers can be read
        // but not changed.
        setViewsEnabled(isNewApply);
    }

    /**
     * 绑定获取的信息值，首次不会设置控件
     */
    private void bindInfo() {
        viewHelper.setText(R.id.edt_electricpile_join_email, pileJoinInfo.getEmail());
        viewHelper.setText(R.id.edt_electricpile_join_contactName, pileJoinInfo.getContacts());
        viewHelper.setText(R.id.edt_electricpile_join_name, pileJoinInfo.getName());
        viewHelper.setText(R.id.btn_electricpile_join_address, pileJoinInfo.getStationAddress());
        viewHelper.setText(R.id.edt_electricpile_join_tel, pileJoinInfo.getContactPhone());

        // Each radio pair is driven by one integer: 1 checks one button and any other value checks
        // its partner.
        setAllianceNature(pileJoinInfo.getAllianceNature());
        setParkingSpaceType(pileJoinInfo.getParkingSpaceType());
        setPileInstall(pileJoinInfo.getPileInstall());

        View layout = viewHelper.findView(R.id.join_layout);
        TextView textView = viewHelper.findView(R.id.join_status);
        TextView textView2 = viewHelper.findView(R.id.join_message);
        Button cancel = viewHelper.findView(R.id.btn_cancelJoin);
        Button addpile = viewHelper.findView(R.id.btn_again_join);

        // Status 0 (pending review) shows the pending message and the cancel button. Status 1
        // shows the passed message. Status 2 shows the send-out message. Status 3 shows the
        // rejection with its reason and the reapply button. Any other value leaves these views as
        // the layout defines them.
        switch (status) {
            case 0://待审核
                textView.setVisibility(View.VISIBLE);
                textView2.setVisibility(View.GONE);

                textView.setText(R.string.joined_apply_msg_text);
                textView2.setText("");
                cancel.setVisibility(View.VISIBLE);
                layout.setVisibility(View.GONE);
                addpile.setVisibility(View.GONE);
                break;
            case 1://已通过
                textView.setVisibility(View.VISIBLE);
                textView2.setVisibility(View.GONE);

                textView.setText(R.string.apply_pass_text);
                textView2.setText("");
                cancel.setVisibility(View.GONE);
                layout.setVisibility(View.GONE);
                addpile.setText(R.string.apply_again_text);
                addpile.setVisibility(View.GONE);
                break;
            case 2://待派出
                textView.setVisibility(View.VISIBLE);
                textView2.setVisibility(View.VISIBLE);

                textView.setText(R.string.send_out_text);
                textView2.setText(R.string.send_out_wait_text);
                textView2.setVisibility(View.GONE);
                cancel.setVisibility(View.GONE);
                layout.setVisibility(View.GONE);
                addpile.setVisibility(View.GONE);
                break;
            case 3://未通过
                textView.setVisibility(View.VISIBLE);
                textView2.setVisibility(View.GONE);

                // Builds the text as not-passed message, then reason label, then the reviewed
                // reason, with a null reason becoming empty text.
                textView.setText(getString(R.string.apply_not_pass_text) + getString(R.string.reason2_text) + ViewUtils.nullToEmpty(pileJoinInfo.getReviewedReason()));
                cancel.setVisibility(View.GONE);
                layout.setVisibility(View.GONE);
                addpile.setText(R.string.reapply_text);
                addpile.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * For example, 1 checks radio_personal, while 2, which submitJoin sends for a company, checks
     * radio_company.
     */
    private void setAllianceNature(int nature) {
        boolean isPersonal = nature == 1;
        viewHelper.setChecked(R.id.radio_company, !isPersonal);
        viewHelper.setChecked(R.id.radio_personal, isPersonal);
    }

    private void setParkingSpaceType(int car) {
        boolean isSelf = car == 1;
        viewHelper.setChecked(R.id.radio_rent, !isSelf);
        viewHelper.setChecked(R.id.radio_self, isSelf);
    }

    private void setPileInstall(int install) {
        boolean isYes = install == 1;
        viewHelper.setChecked(R.id.radio_install_no, !isYes);
        viewHelper.setChecked(R.id.radio_install, isYes);
    }

    /**
     * Both the radio groups and each of their buttons are toggled, so no choice can be changed
     * while disabled.
     */
    private void setViewsEnabled(boolean b) {
        viewHelper.setEnabled(R.id.edt_electricpile_join_name, b);
        viewHelper.setEnabled(R.id.btn_electricpile_join_address, b);
        viewHelper.setEnabled(R.id.btn_electricpile_join_address2, b);
        viewHelper.setEnabled(R.id.edt_electricpile_join_contactName, b);
        viewHelper.setEnabled(R.id.edt_electricpile_join_tel, b);
        viewHelper.setEnabled(R.id.edt_electricpile_join_email, b);
        viewHelper.setEnabled(R.id.radioGroup_User, b);
        viewHelper.setEnabled(R.id.radio_company, b);
        viewHelper.setEnabled(R.id.radio_personal, b);
        viewHelper.setEnabled(R.id.radioGroup_car, b);
        viewHelper.setEnabled(R.id.radio_self, b);
        viewHelper.setEnabled(R.id.radio_rent, b);
        viewHelper.setEnabled(R.id.radioGroup_status, b);
        viewHelper.setEnabled(R.id.radio_install, b);
        viewHelper.setEnabled(R.id.radio_install_no, b);
    }

    private void initViews() {
        TTToolbar toolbar = viewHelper.findView(R.id.toolbar);
        toolbar.setTitle(R.string.join_text);
        toolbar.setSupportBack(this);

        imagePickView = viewHelper.findView(R.id.imagePickView);
        imagePickView.init(this, 6, viewHelper.findView(R.id.rootView));

        // All four buttons route to onClickEffective, which dispatches on the view id.
        viewHelper.setOnClickListener(R.id.btn_join, this);
        viewHelper.setOnClickListener(R.id.btn_electricpile_join_address2, this);
        viewHelper.setOnClickListener(R.id.btn_cancelJoin, this);
        viewHelper.setOnClickListener(R.id.btn_again_join, this);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        ActivityComponentImpl.newBuilder().appComponent(appComponent).build().injectPileJoinActivity(this);
    }

    @Override
    public void onClickEffective(View v) {
        switch (v.getId()) {
            case R.id.leftActionView:
                showMapEmpty();
                break;
            case R.id.btn_join:
                submit();
                break;
            // Closes this read-only screen and opens the join form again through the navigator,
            // with request code 0.
            case R.id.btn_again_join:
                showMapEmpty();
                ActivityNavigator.openPileJoinForResult(this, 0);
                break;
            case R.id.btn_cancelJoin:
                // bindInfo makes this button visible only for status 0, and bindInfo runs only
                // when pileJoinInfo exists, which is what the id read here depends on.
                mPresenter.cancelPileJoin(pileJoinInfo.getId());
                break;
            case R.id.btn_electricpile_join_address2:
                // The map opens only after location permission is granted; on denial nothing
                // happens. The current address text goes along so the map can locate it, and true
                // is passed as the navigator's flag.
                PermissionUtil.requestLocationPermission(PileJoinActivity.this, new BooleanCallback() {
                    @Override
                    public void doCallBack(boolean isGrant) {
                        if (isGrant) {
                            String address = viewHelper.getText(R.id.btn_electricpile_join_address).toString();
                            ActivityNavigator.openPileMap(PileJoinActivity.this, address, true);
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void onItemClickEffective(AdapterView parent, View view, int position, long id) {

    }

    /**
     * Closes the screen. Both the toolbar back action and reapply go through here.
     */
    @Override
    public void showMapEmpty() {
        finish();
    }

    /**
     * 尝试提交
     */
    private void submit() {
        // Fields are checked in order: name, address, phone, contact name, email. The first
        // failure shows its toast and stops, so a blank name shows input_name_null_tips and
        // nothing later is checked.
        name = viewHelper.getText(R.id.edt_electricpile_join_name).toString();
        if (StringUtils.showResIfBlank(this, name, R.string.input_name_null_tips)) {
            return;
        }

        address = viewHelper.getText(R.id.btn_electricpile_join_address).toString();
        if (StringUtils.showResIfBlank(this, address, R.string.input_address_null_tips)) {
            return;
        }

        tel = viewHelper.getText(R.id.edt_electricpile_join_tel).toString();
        if (!ViewUtils.isMobileNumber(tel)) {
            ToastHelper.showShortToast(R.string.receiver_phone_no_err_text);
            return;
        }

        contactName = viewHelper.getText(R.id.edt_electricpile_join_contactName).toString();
        if (StringUtils.showResIfBlank(this, contactName, R.string.input_contactname_null_tips)) {
            return;
        }

        email = viewHelper.getText(R.id.edt_electricpile_join_email).toString();
        if (!ViewUtils.isEmail(email)) {
            ToastHelper.showShortToast(R.string.receiver_email_no_err_text);
            return;
        }

        // With images picked, the upload starts and submission continues in imageUploadCallback.
        // With none, submitJoin runs at once with null pictures. Offline, only a toast is shown.
        if (TTApplication.isNetworkAvailable()) {
            ArrayList<String> allImagePath = imagePickView.getImagePaths();
            if (!allImagePath.isEmpty()) {
                TTApplication.getInstance().getDataCache().uploadImages(allImagePath, ImageCategory.ALLIANCE, imageUploadCallback);
            } else {
                submitJoin(name, address, tel, contactName, email, null);
            }
        } else {
            ToastHelper.showShortToast(R.string.network_disconnect_text);
            return;
        }
    }

    /**
     * Each radio choice becomes 1 when the first-named button is checked and 2 otherwise.
     */
    private void submitJoin(String name, String address, String tel, String contactName, String email, String pictures) {
        String userId = TTApplication.getInstance().getLoginUserId();
        // For example, radio_self checked gives parkingSpaceType 1, and radio_rent checked gives
        // 2.
        int parkingSpaceType = viewHelper.isChecked(R.id.radio_self) ? 1 : 2;
        int allianceNature = viewHelper.isChecked(R.id.radio_personal) ? 1 : 2;
        int pileInstall = viewHelper.isChecked(R.id.radio_install) ? 1 : 2;
        mPresenter.applyPileJoin(userId, allianceNature, tel, name, contactName, parkingSpaceType, pileInstall, address, email);
    }

    /**
     * 当选择图片上传完成的后续操作
     */
    private UploadCallback imageUploadCallback = new UploadCallback() {
        @Override
        public void onSuccess(ArrayList<String> imageIds) {
            // Uploaded image ids are joined with commas. The network is checked again because the
            // upload may have taken a while.
            String pictures = ImageFileUtils.joinWithComma(imageIds);
            if (!TTApplication.isNetworkAvailable()) {
                ToastHelper.showShortToast(R.string.network_disconnect_text);
                return;
            }
            submitJoin(name, address, tel, contactName, email, pictures);
        }

        // An upload failure only shows a toast. The form stays filled and nothing is submitted.
        @Override
        public void onFailure(String errorMsg) {
            ToastHelper.showShortToast(R.string.upload_pic_fail_text);
        }
    };

    @Override
    public void showMapInfo(MapInfoEvent event) {
        // Keeps the address in the field and also writes it into the address text, which submit
        // reads back.
        address = event.getAddress();
        viewHelper.setText(R.id.btn_electricpile_join_address, address);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the image picker receives the images chosen in its own picker screen.
        imagePickView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Clears the view and context handed to the presenter in onCreate before the activity goes
        // away.
        if (mPresenter != null) {
            mPresenter.setView((MapInfoView) null);
            mPresenter.setContext(null);
        }
        super.onDestroy();
    }

    /**
     * Turns on the base activity's event-bus support for this screen.
     */
    @Override
    protected boolean supportEventBus() {
        return true;
    }
}
