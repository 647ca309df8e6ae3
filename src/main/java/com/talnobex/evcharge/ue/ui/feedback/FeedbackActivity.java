/*
 * A feedback form: content, a type chosen from a popup, email, phone and optional picked images.
 * onCreate finds the views, links the presenter and asks it to load feedback types.
 * showFeedbackTypes turns the loaded types into name/type maps that back the popup list. On send,
 * submitFeedback checks the fields in a fixed order, shows a loading dialog and disables the
 * button. It then submits directly, or uploads the images first and submits from uploadCallback
 * with the joined result. The loading flag and the send button's enabled state are the state
 * shared with the presenter's callbacks.
 */
package com.talnobex.evcharge.ue.ui.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.injection.AppComponentImpl;
import com.talnobex.evcharge.mvp.view.FeedbackView;
import com.talnobex.evcharge.presenter.FeedbackPresenter2;
import com.talnobex.evcharge.network.response.entity.FeedbackTypeInfo;
import com.talnobex.evcharge.network.response.entity.GetFeedbackItem;
import com.talnobex.evcharge.ui.adapter.SelectableSimpleAdapter;
import com.talnobex.evcharge.ue.ui.BaseIIActivity;
import com.talnobex.evcharge.ue.ui.view.ImagesPickView;
import com.talnobex.evcharge.ue.ui.view.TTToolbar;
import com.talnobex.evcharge.ue.ui.view.StationPopupWindow;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;
import com.talnobex.evcharge.util.image.ImageCategory;
import com.talnobex.evcharge.util.image.ImageFileUtils;
import com.talnobex.evcharge.util.image.UploadCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedbackActivity extends BaseIIActivity<FeedbackPresenter2> implements FeedbackView {


    private static final String TAG = FeedbackActivity.class.getSimpleName();

    private EditText contentEdit;
    private EditText phoneEdit;
    private EditText emailEdit;

    private RelativeLayout typeList;
    private Button sendButton;

    /**
     * Taken from the "stationId" intent extra and sent with every submission unchanged, null
     * included.
     */
    private String stationId;
    private ImagesPickView imagesPickView;
    /**
     * While true, showTypeMenu will not open the popup. showSubmitSuccess sets it, and
     * showSubmitting and showFeedbackTypes clear it.
     */
    private boolean loading;
    private TextView typeText;
    /**
     * The type code last confirmed in the popup. It is restored into selectedType when the user
     * confirms the label already shown.
     */
    private String originalType;
    private String selectedType;
    private String feedbackTypeName;
    private StationPopupWindow typePopup;
    private String selectedTypeName;
    private GetFeedbackItem feedbackItem;
    /**
     * Each entry maps "name" to the display text and "type" to the code sent to the server. The
     * popup adapter is built over this list, and entries are only appended or cleared.
     */
    private List<Map<String, Object>> feedbackTypes = new ArrayList<>();

    private SelectableSimpleAdapter typeAdapter;

    /**
     * The label text, not selectedType, is what gets checked, so a label left at the placeholder
     * blocks sending.
     */
    public void submitFeedback() {
        String feedbackType = typeText.getText().toString();
        String phone = phoneEdit.getText().toString();
        String email = emailEdit.getText().toString();
        String content = contentEdit.getText().toString();

        // The checks run in this order: content not blank after trimming, a type chosen, email
        // present and valid, phone present and valid, network up. The first one that fails shows
        // its toast and stops.
        if (TextUtils.isEmpty(content.trim())) {
            ToastHelper.showShortToast(R.string.feedback_content_null_text);
        } else if ((TextUtils.isEmpty(feedbackType))
                || feedbackType.equals("请选择意见反馈类型")) {
            ToastHelper
                    .showShortToast(R.string.feedback_type_null_text);
        } else {
            // Email is required here; an empty field is refused before the format check runs.
            if (TextUtils.isEmpty(email)) {
                ToastHelper.showShortToast(R.string.email_hide_text);
            } else if (!ViewUtils.isValidEmail(email)) {
                ToastHelper.showShortToast(R.string.email_err_text);
            } else {
                if (TextUtils.isEmpty(phone)) {
                    ToastHelper.showShortToast(R.string.account_null_text);
                } else if (ViewUtils.isValidAccount(phone)) {
                    if (TTApplication.isNetworkAvailable()) {
                        ArrayList<String> images = imagesPickView.getImagePaths();
                        DialogManager
                                .showLoadingDialog(this, R.string.loading);
                        // The button is disabled before the request; only setSelectedType(3)
                        // enables it again in this class.
                        sendButton.setEnabled(false);
                        // With no images the request goes out at once with null for the images.
                        // Otherwise the upload runs first and uploadCallback sends the request.
                        if (images == null || images.isEmpty()) {
                            mPresenter
                                    .submitFeedback(TTApplication.getInstance().getLoginUserId(), content, stationId, email, phone, selectedType, null);
                        } else {
                            TTApplication.getInstance().getDataCache().uploadImages(images, ImageCategory.FEEDBACK, uploadCallback);
                        }
                    } else {
                        ToastHelper.showShortToast(R.string.network_disconnect_text);
                    }
                } else {
                    ToastHelper.showShortToast(R.string.account_err_text);
                }
            }
        }


    }

    /**
     * onSuccess reads the text fields again when the upload finishes, so the request carries their
     * values at that moment. The uploaded image results are joined into one string.
     */
    private UploadCallback uploadCallback = new UploadCallback() {
        @Override
        public void onSuccess(ArrayList<String> imgs) {
            String email = emailEdit.getText().toString();
            String phone = phoneEdit.getText().toString();
            String content = contentEdit.getText().toString();
            String images = ImageFileUtils.joinWithComma(imgs);
            mPresenter
                    .submitFeedback(TTApplication.getInstance().getLoginUserId(), content, stationId, email, phone, selectedType, images);
        }

        @Override
        public void onFailure(String msg) {
            // On upload failure the dialog is closed and a toast is shown. setSelectedType(3)
            // enables the send button again so the user can retry.
            DialogManager.dismissLoadingDialog();
            ToastHelper.showShortToast(R.string.tips_upload_faile);
            setSelectedType(3);
        }
    };

    private void showFeedbackType() {
        if (feedbackItem != null) {
            typeText.setText(feedbackItem.getFeedBackType());
        }
    }

    private void showTypeMenu() {
        // The popup opens only when no load is pending and at least one type has arrived.
        if (!loading && !feedbackTypes.isEmpty()) {
            // The popup and adapter are built on first use only. Later opens reuse them and just
            // refresh the adapter.
            if (typePopup == null) {
                typePopup = new StationPopupWindow(this, R.layout.popmenu_startcharging, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                typeAdapter = new SelectableSimpleAdapter(this, feedbackTypes,
                        R.layout.popmenu_personal_car, new String[]{"name"}, new int[]{R.id.tv_car_text});

                typePopup.setAdapter(typeAdapter);
                typePopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        // A tap only marks the row; the choice is applied when the confirm button
                        // inside the popup is pressed.
                        typeAdapter.setSelectedPosition(position);
                    }
                });
                ViewUtils.setClickListener(typePopup.getContentView()
                        .findViewById(R.id.btn_startcharging), new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Compares the chosen name with the current label. A new name replaces the
                        // label and sets both selectedType and originalType. The same name keeps
                        // the label and restores selectedType from originalType.
                        Map<String, Object> type = feedbackTypes.get(typeAdapter.getSelectedPosition());
                        String stype = (String) type.get("type");
                        String stypeName = (String) type.get("name");
                        String s = ((TextView) findViewById(R.id.feedback_type_text)).getText().toString();
                        typePopup.dismiss();
                        if (!s.equals(stypeName)) {
                            typeText.setText(stypeName);
                            selectedType = stype;
                            originalType = selectedType;
                            selectedTypeName = stypeName;
                        } else {
                            typeText.setText(s);
                            selectedType = originalType;
                            selectedTypeName = s;
                        }
                    }

                });

            } else {
                typeAdapter.notifyDataSetChanged();
            }
            // The popup is anchored below the feedback_zone1 view.
            typePopup.showBelow(findViewById(R.id.feedback_zone1));
        }
    }


    @Override
    public void showSubmitSuccess() {
        // Sets loading and empties the type list, so the type popup cannot open again and, if it
        // was built, shows no rows.
        this.loading = true;
        feedbackTypes.clear();
        if (typePopup != null) {
            typeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showSubmitFail() {
        // This callback closes the screen.
        this.finish();

    }

    @Override
    public void showSubmitting() {
        // Resets the chosen name and label to the no-type text and clears loading.
        selectedTypeName = null;
        typeText.setText(R.string.no_feedback_type);

        this.loading = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are passed to the image view so it can add the chosen images.
        imagesPickView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClickEffective(View view) {
        // One click handler serves the back action, the send button and the type row.
        switch (view.getId()) {
            case R.id.leftActionView:
                finish();
                break;
            case R.id.send_feedback:
                submitFeedback();
                break;
            case R.id.feedback_type_list:
                showTypeMenu();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_feedback);

        // The presenter is linked before loadFeedbackTypes is called at the end of onCreate.
        if (mPresenter != null) {
            mPresenter.setView(this);
            mPresenter.setContext(this);
        }

        TTToolbar toolbar = (TTToolbar)findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.feedback_info_text);
        toolbar.setSupportBack(this);

        // When the phone-number format string is empty, the service phone section is hidden.
        // INVISIBLE keeps its space in the layout.
        if (getString(R.string.phone_no_format_text).length() == 0) {
            LinearLayout phoneLayout = (LinearLayout) findViewById(R.id.ser_phone_part);
            phoneLayout.setVisibility(View.INVISIBLE);
        }

        contentEdit = (EditText) findViewById(R.id.content_edit);
        emailEdit = (EditText) findViewById(R.id.email_edit);
        phoneEdit = (EditText) findViewById(R.id.phone_edit);
        sendButton = (Button) findViewById(R.id.send_feedback);
        typeList = (RelativeLayout) findViewById(R.id.feedback_type_list);
        ViewUtils.setClickListener(typeList, this);
        typeText = (TextView) findViewById(R.id.feedback_type_text);

        ViewUtils.setClickListener(sendButton, this);

        stationId = getIntent().getStringExtra("stationId");

        imagesPickView = (ImagesPickView) findViewById(R.id.imagePickView);
        imagesPickView.setup(this, 6, findViewById(R.id.rootview));


        // Called last because showFeedbackTypes writes to typeText, which must already be found.
        mPresenter.loadFeedbackTypes();
    }

    @Override
    protected void onDestroy() {
        // Clears the view and context given to the presenter in onCreate.
        if (mPresenter != null) {
            mPresenter.setView(null);
            mPresenter.setContext(null);
        }
        super.onDestroy();
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        AppComponentImpl.builder().appComponent(appComponent).build().inject(this);
    }

    /**
     * Appends to the existing list without clearing or de-duplicating it. A built popup is told to
     * redraw.
     */
    private void addTypes(List<FeedbackTypeInfo> infoList) {
        int size = infoList.size();
        for (int i = 0; i < size; i++) {
            FeedbackTypeInfo info = infoList.get(i);
            Map<String, Object> map = new HashMap<>();
            map.put("name", info.getName());
            map.put("type", info.getType());
            feedbackTypes.add(map);
        }
        if (typePopup != null) {
            typeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setSelectedType(int type) {
        // 3: the request failed, sending is allowed again
        if (type == 3) {
            sendButton.setEnabled(true);
        }
    }

    @Override
    public void showFeedbackTypes(ArrayList<FeedbackTypeInfo> infoList) {
        // A null or empty list adds nothing, but the label and loading flag are still updated
        // below.
        if (infoList != null && infoList.size() > 0) {
            addTypes(infoList);
        }
        // When no feedbackItem is held, the label shows the no-type text.
        if (feedbackItem == null) {
            typeText.setText(R.string.no_feedback_type);
        }
        this.loading = false;
    }
}
