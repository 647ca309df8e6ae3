/*
 * Profile edit screen that shows a UserInfoItem from the intent, lets the user change avatar, sex,
 * birthday and (when modifyAble) nickname, and sends the result to a FeedbackPresenter on save.
 * Every picker writes its result straight into userInfo, so the save click reads all fields from
 * that one object. An avatar goes from the picker callback to an upload through the app's data
 * cache and then to uploadCallback, which stores the returned URL or restores the old image. The
 * item, modifyAble and the picker's image path survive recreation through the instance-state
 * bundle, and restoring redraws the views from the saved copy.
 */
package com.talnobex.evcharge.app.personal;

import com.talnobex.evcharge.injection.AppComponentImpl;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.mvp.view.ProgressView;
import com.talnobex.evcharge.presenter.FeedbackPresenter;
import com.talnobex.evcharge.network.response.entity.UserInfoItem;
import com.talnobex.evcharge.ue.ui.BaseIIActivity;
import com.talnobex.evcharge.ue.ui.view.AvatorPopupWindow;
import com.talnobex.evcharge.ue.ui.view.CircleImageView;
import com.talnobex.evcharge.ue.ui.view.SexPopupWindow;
import com.talnobex.evcharge.ue.ui.view.TTToolbar;
import com.talnobex.evcharge.ue.ui.view.dialog.InputDialog;
import com.talnobex.evcharge.util.DebugLog;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.DialogUtils;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;
import com.talnobex.evcharge.util.image.ImageCategory;
import com.talnobex.evcharge.util.image.ImageFileUtils;
import com.talnobex.evcharge.util.image.UploadCallback;

import java.util.ArrayList;
import java.util.Date;

import com.nostra13.universalimageloader.core.ImageLoader;

public class UserInfoActivity extends BaseIIActivity<FeedbackPresenter> implements
                                                                        ProgressView {

    private static final   String TAG = UserInfoActivity.class.getSimpleName();
    private CircleImageView smallHead;
    private TextView nickNameText;
    private UserInfoItem userInfo;
    private boolean modifyAble;
    private TTToolbar toolbar;
    private SexPopupWindow sexPicker;
    private AvatorPopupWindow avatorPicker;

    private UploadCallback uploadCallback = new UploadCallback(){
        @Override
        public void onSuccess(ArrayList<String> paths) {
            DialogManager.dismissLoadingDialog();
            // Only the first returned path is used; it is stored in userInfo and reaches the
            // server only with the next save.
            userInfo.setHeadPicUrl(paths.get(0));
        }

        @Override
        public void onFailure(String desc) {
            DialogManager.dismissLoadingDialog();
            // Reloads the previous URL into the head view, replacing the local preview that
            // onImagePicked displayed.
            ImageLoader.getInstance().displayImage(userInfo.getHeadPicUrl(), smallHead, ViewUtils.getHeadImageOptions());
            ToastHelper.showShortToast(desc);
        }
    };

    private AvatorPopupWindow.PhotoPickerCallback avatorPickerCallback = new AvatorPopupWindow.PhotoPickerCallback() {

        @Override
        public void onPickError(String message) {

        }

        @Override
        public void onImagePicked(String imagePath) {
            // Offline picks only show a toast; no preview, loading dialog or upload is started.
            if (!TTApplication.isNetworkAvailable()) {
                ToastHelper.showShortToast(R.string.network_disconnect_text);
                return;
            }
            DialogManager.showLoadingDialog(UserInfoActivity.this, R.string.loading);
            // The local file is shown as a preview at once; the loading dialog opened above is
            // dismissed by either uploadCallback method.
            ImageLoader.getInstance().displayImage(ImageFileUtils.toFileUri(imagePath), smallHead, ViewUtils.getHeadImageOptions());
            TTApplication.getInstance().getDataCache().uploadImage(imagePath, ImageCategory.AVATOR, uploadCallback);
        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onDismiss() {

        }
    };

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        DebugLog.i(TAG, "onCreate");
        readIntent();
        initView();
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.setView(null);
            mPresenter.setContext(null);
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        DebugLog.d(TAG,"onSaveInstanceState");
        // Saved so that the picker gets its image path back after the activity is recreated;
        // onRestoreInstanceState hands it back only when non-empty.
        outState.putString("imagePath", avatorPicker.getImagePath());
        outState.putSerializable("userInfoItem", userInfo);
        outState.putBoolean("modifyAble", modifyAble);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        DebugLog.d(TAG,"onRestoreInstanceState");
        if(savedInstanceState!=null){
            String imagePath = savedInstanceState.getString("imagePath");
            DebugLog.d(TAG, "imagePath******" + imagePath);
            if(imagePath!=null&&!imagePath.equals("")){
                avatorPicker.setImagePath(imagePath);
            }
            // Restore runs after onCreate, so the saved object replaces the one read from the
            // intent; the views are refreshed from it here.
            userInfo = (UserInfoItem) savedInstanceState.getSerializable("userInfoItem");
            modifyAble= savedInstanceState.getBoolean("modifyAble");
            if(userInfo!=null){
                ImageLoader.getInstance().displayImage(userInfo.getHeadPicUrl(), smallHead,ViewUtils.getHeadImageOptions());
                nickNameText.setText(ViewUtils.nullToEmpty(userInfo.getNickname()));
                // Sex 0 shows the man label; any other value shows the woman label.
                viewHelper.setTextRes(R.id.sex, userInfo.getSex()==0 ? R.string.sex_man : R.string.sex_woman);
                viewHelper.setText(R.id.birthDate, ViewUtils.formatDate(ViewUtils.toText(userInfo.getBirthday())));
            }
            showModifyFlags(modifyAble);
        }
    }

    private void readIntent() {
        // A missing extra shows a toast and calls finish, but onCreate still goes on to initView;
        // initContent skips filling the views when userInfo is null.
        userInfo = (UserInfoItem) getIntent().getSerializableExtra("userInfoItem");
        if(userInfo==null){
            ToastHelper.showShortToast(R.string.order_server_err_text);
            finish();
        }
        // Defaults to false, which hides both flags and blocks the nickname dialog.
        modifyAble= getIntent().getBooleanExtra("modifyAble", false);
    }

    private void initView() {
        initContent();
        showModifyFlags(modifyAble);
    }

    private void showModifyFlags(boolean flag) {
        findViewById(R.id.flag1).setVisibility( flag?View.VISIBLE:View.GONE);
        findViewById(R.id.flag2).setVisibility( flag?View.VISIBLE:View.GONE);
    }

    private void initContent() {
        // The layout is set here rather than in onCreate, so every findViewById and viewHelper
        // call must come after this line.
        setContentView(R.layout.activity_personalinfo_modify);
        if (mPresenter != null) {
            mPresenter.setView(this);
            mPresenter.setContext(this);
        }
        toolbar = (TTToolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.personnal_info_modify);
        smallHead= (CircleImageView) findViewById(R.id.small_head);
        nickNameText = (TextView) findViewById(R.id.nickName);
        if(userInfo!=null){
            ImageLoader.getInstance().displayImage(userInfo.getHeadPicUrl(), smallHead,ViewUtils.getHeadImageOptions());
            nickNameText.setText(ViewUtils.nullToEmpty(userInfo.getNickname()));
            viewHelper.setText(R.id.account, userInfo.getUsername());
            viewHelper.setTextRes(R.id.sex, userInfo.getSex()==0 ? R.string.sex_man : R.string.sex_woman);
            viewHelper.setText(R.id.birthDate, ViewUtils.formatDate(ViewUtils.toText(userInfo.getBirthday())));
            // Writes the formatted birthday back into userInfo, so a save without touching the
            // date sends the same string that is displayed.
            userInfo.setBirthday(ViewUtils.formatDate(ViewUtils.toText(userInfo.getBirthday())));
        }
        initListeners();
    }

    private void initListeners() {
        toolbar.setSupportBack(this);
        // Back and the save action both report to onClickEffective through this activity.
        toolbar.setLeftTitleAction(R.string.save_text, this);
        viewHelper.setOnClickListener(R.id.avatorZone, this);
        viewHelper.setOnClickListener(R.id.sexZone, this);
        viewHelper.setOnClickListener(R.id.birthDateZone, this);
        viewHelper.setOnClickListener(R.id.nickNameZone, this);

        // Created on every initContent run, including when userInfo is null, so
        // onSaveInstanceState and onActivityResult can use it.
        avatorPicker = new AvatorPopupWindow(this, avatorPickerCallback, true);
        initSexPicker();
    }

    private void initSexPicker() {
        // The list holds string resource ids, and onSelected receives the chosen id as sex: the
        // man id maps to 0 and any other to 1, matching the display rule used elsewhere.
        ArrayList<Integer> strings = new ArrayList<>();
        strings.add(R.string.sex_man);
        strings.add(R.string.sex_woman);
        sexPicker = new SexPopupWindow(this, strings, new SexPopupWindow.OnSexSelectedListener() {
            @Override
            public void onSelected(int index, int sex) {
                viewHelper.setTextRes(R.id.sex, sex);
                userInfo.setSex(sex == R.string.sex_man ? 0 : 1);
            }
        });
    }

    @Override
    public void showDone() {
        finish();
    }

    @Override
    public void showCount(int count) {
        // Only a count of 3 re-enables the save control; any other value leaves it disabled.
        if(count==3){
            viewHelper.getView(R.id.rightActionView).setEnabled(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        DebugLog.i(TAG, "onActivityResult");
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the avatar picker, whatever its requestCode.
        avatorPicker.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClickEffective(View v) {
        switch (v.getId()){
            case R.id.rightActionView:
                // Disabled so a second tap can't send another request; it is re-enabled by
                // showCount(3), and showDone closes the screen instead.
                viewHelper.getView(R.id.rightActionView).setEnabled(false);
                // All values come from userInfo, including the edits the pickers wrote into it.
                mPresenter.modifyUserInfo(TTApplication.getInstance().getLoginUserId(), userInfo.getUsername(),
                        userInfo.getNickname(), userInfo.getSex(), userInfo.getBirthday(), userInfo.getHeadPicUrl());
                break;
            case R.id.leftActionView:
                finish();
                break;
            case R.id.avatorZone:
                showAvatarPicker();
                break;
            case R.id.sexZone:
                sexPicker.show(findViewById(R.id.rootview));
                break;
            case R.id.birthDateZone:
                showBirthdayPicker();
                break;
            case R.id.nickNameZone:
                // Only the nickname is gated by modifyAble; avatar, sex and birthday can be
                // changed either way.
                if(modifyAble){
                    showNicknameDialog();
                }
                break;
        }
    }

    private void showAvatarPicker() {
        avatorPicker.show(findViewById(R.id.rootview), false);
    }

    private void showBirthdayPicker() {
        // The picker opens on the currently displayed date, and the chosen string goes both into
        // the view and into userInfo.
        DialogUtils.showDatePicker(this,viewHelper.getText(R.id.birthDate,true),new DialogUtils.OnDatePickedListener() {
            @Override
            public void onDatePicked(Date date, String selectString) {
                viewHelper.setText(R.id.birthDate,selectString);
                userInfo.setBirthday(selectString);
            }
        });
    }

    private void showNicknameDialog() {
        DialogUtils.showSelectDialog(this,getString(R.string.tips_nickname_input),
                "",10,
                new InputDialog.InputCallback() {
                    @Override
                    public void onConfirm(String input) {
                        // On confirm the label and userInfo both take the new text; cancel leaves
                        // both unchanged.
                        nickNameText.setText(input);
                        userInfo.setNickname(input);
                    }
                    @Override
                    public void onCancel() {
                    }
                });
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        AppComponentImpl.builder().appComponent(appComponent).build().inject(this);
    }



}
