/*
 * Lets the user ask for a refund of wallet money. onCreate binds the views and asks the presenter
 * for refund info. showRefundInfo stores the wallet balance and the refundable amount, prefills
 * the amount field and fills the reason grid. Only after that does it install the amount watcher,
 * which cleans up typed input and debounces a 100 ms check against both limits. The Next button
 * runs onNextClick's checks and then a confirm dialog whose OK calls checkRefund. The presenter
 * callbacks showRefundLoading, showRefundEmpty and showRefundResult submit the form, open the
 * success screen, or show the server message.
 */
package com.talnobex.evcharge.ue.ui.refund;

import com.talnobex.evcharge.injection.AppComponentImpl;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.graphics.ColorUtils;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.mvp.view.RefundView;
import com.talnobex.evcharge.presenter.RefundPresenter;
import com.talnobex.evcharge.network.response.CommonResp;
import com.talnobex.evcharge.network.response.RefundInfoResp;
import com.talnobex.evcharge.ui.adapter.StringListAdapter;
import com.talnobex.evcharge.ue.ui.BaseIIActivity;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.talnobex.evcharge.ue.ui.view.CustomEditText;
import com.talnobex.evcharge.ue.ui.view.TTToolbar;
import com.talnobex.evcharge.ue.ui.view.dialog.OkDialog;
import com.talnobex.evcharge.ue.ui.view.dialog.DurationTipDialog;
import com.talnobex.evcharge.ue.ui.view.RefundTipsDialog;
import com.talnobex.evcharge.util.AppUrlUtil;
import com.talnobex.evcharge.util.ViewUtils;
import com.talnobex.evcharge.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 退款页面
 * <p>
 */
public class RefundActivity extends BaseIIActivity<RefundPresenter> implements RefundView {
    /**
     * 钱包当前余额
     */
    private TextView balanceAmountView;
    /**
     * 用户余额
     */
    private TextView userBalanceView;
    /**
     * 冻结金额
     */
    private TextView frozenAmountView;
    /**
     * 申请金额
     */
    private EditText moneyEdit;
    /**
     * 下一步
     */
    private Button nextButton;
    /**
     * 清除申请金额
     */
    private ImageView clearButton;
    /**
     * 提示按钮
     */
    private ImageView tipsIconView;
    /**
     * 退款原因
     */
    private GridView reasonGrid;
    /**
     * 退款原因适配器
     */
    private StringListAdapter reasonAdapter;
    /**
     * 退款具体原因
     */
    private CustomEditText feedbackEdit;
    /**
     * 退款详细信息说明
     */
    private TextView refundDetailView;
    /**
     * 客服电话
     */
    private TextView phoneView;
    /**
     * 钱包余额
     */
    private Double balanceAmount;
    /**
     * 退款余额
     */
    private Double refundAmount;
    /**
     * 退款原因
     */
    private List<String> reasons;
    /**
     * 退款原因
     */
    private String feedbackText;
    /**
     * 支付宝相关
     */
    private LinearLayout alipayLayout, optionLayout, reasonLayout, extraLayout;
    /**
     * 支付宝账号
     */
    private TextView alipayUserView;
    /**
     * 支付宝名称
     */
    private TextView alipayUsernameView;
    /**
     * 提示框
     */
    private OkDialog alipayDialog;
    /**
     * resultDialog is shared by every showResultDialog call, so only one result tip can be open;
     * calls made while it is showing are dropped.
     */
    private RefundTipsDialog messageDialog, resultDialog;
    /**
     * Shown by checkAmountTask when the typed amount is more than the wallet balance.
     */
    private RefundTipsDialog balanceLimitDialog;
    /**
     * 二次确认弹框
     */
    private DurationTipDialog confirmDialog, tipsDialog;
    /**
     * Created in addAmountWatcher, which each showRefundInfo call runs.
     */
    private TextWatcher amountWatcher;
    private Runnable pendingCheckTask;
    private Double cachedAmount;
    private String pendingText;
    /**
     * 提示只显示一次
     */
    private boolean tipsShown = true;
    /**
     * Built with the no-argument Handler constructor while the activity is constructed, so it uses
     * that thread's looper and checkAmountTask runs on it.
     */
    private Handler delayHandler = new Handler();
    private Handler clearHandler = new Handler();

    private boolean shouldPrompt = true;
    /**
     * Amount text recorded when moneyEdit loses focus. The balance-limit dialog restores it; while
     * it is empty, that dialog falls back to refundAmount.
     */
    private String lastValidAmount="";

    /**
     * {@link Toolbar}
     */
    private TTToolbar toolbar;

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @ColorInt
    protected int getTitleBarResId() {
        return -1;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        AppComponentImpl.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund);
        if (mPresenter != null) {
            mPresenter.setView(this);
            mPresenter.setContext(this);
        }
        initViews();
        initToolbar();
        // The reply arrives in showRefundInfo, which sets balanceAmount and refundAmount and only
        // then adds the amount watcher.
        mPresenter.loadRefundInfo(TTApplication.getInstance().getLoginUserId());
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
    public void onClickEffective(View v) {
        switch (v.getId()) {
            // Toolbar right action (wired in initToolbar with this activity as listener) opens the
            // list of past refund requests.
            case R.id.rightActionView:
                ActivityNavigator.openRefundList(mContext);

                break;
            case R.id.refund_tips_iv:
                // Type 0 with flag 7 selects the title1/tips2 text pair in showResultDialog.
                showResultDialog(0, 7);
                break;
            case R.id.refund_phone:
                ActivityNavigator.callService(RefundActivity.this);
                break;
            case R.id.refund_et_clear:
                // Next is disabled directly here because the watcher that would do it does not
                // exist until showRefundInfo has run.
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.btn_unable);
                moneyEdit.setText("");
                break;
            case R.id.btn_next:
                onNextClick();
                break;
            case R.id.refund_detail:
                // Help page whose URL is AppUrlUtil.BASE_URL followed by refundTips.html.
                ActivityNavigator.openWebPage(RefundActivity.this, getString(R.string.my_balance_text6), AppUrlUtil.BASE_URL + "refundTips.html");
                break;
        }
    }


    public void initViews() {

        alipayLayout = (LinearLayout) findViewById(R.id.refund_alipay);
        alipayUserView = (TextView) findViewById(R.id.refund_alipay_user);
        alipayUserView.setText("");
        alipayUsernameView = (TextView) findViewById(R.id.refund_alipay_username);
        alipayUsernameView.setText("");


        balanceAmountView = (TextView) findViewById(R.id.balance_amount);
        userBalanceView = (TextView) findViewById(R.id.user_balance);
        frozenAmountView = (TextView) findViewById(R.id.frozen_amount);
        refundDetailView = (TextView) findViewById(R.id.refund_detail);
        phoneView = (TextView) findViewById(R.id.refund_phone);
        // When the phone string resource is empty, both the phone link and the "or" label next to
        // it are hidden.
        if (getString(R.string.phone_no_text).length() == 0) {
            phoneView.setVisibility(View.GONE);
            TextView refundPhoneText= (TextView) findViewById(R.id.refund_or);
            refundPhoneText.setVisibility(View.GONE);
        }
        clearButton = (ImageView) findViewById(R.id.refund_et_clear);
        tipsIconView = (ImageView) findViewById(R.id.refund_tips_iv);
        moneyEdit = (EditText) findViewById(R.id.refund_money_et);
        ViewUtils.setClickListener(moneyEdit, this);
        ViewUtils.setClickListener(refundDetailView, this);
        ViewUtils.setClickListener(phoneView, this);
        ViewUtils.setClickListener(clearButton, this);
        ViewUtils.setClickListener(tipsIconView, this);

        nextButton = (Button) findViewById(R.id.btn_next);

        feedbackEdit = (CustomEditText) findViewById(R.id.refund_feedback_et);
        ViewUtils.setClickListener(nextButton, this);
        // The Alipay section starts hidden and with empty fields; afterTextChanged shows it once
        // the amount entered exceeds refundAmount.
        alipayLayout.setVisibility(View.GONE);
    }

    public void addAmountWatcher() {
        amountWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checks the field's current text rather than s, then enables or disables Next to
                // match.
                if (!moneyEdit.getText().toString().equals("")) {
                    updateNextButton();
                } else {
                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.btn_unable);
                }
                // Keeps at most two decimals. For "12.345": length 6, dot at index 2, 6-1-2=3 > 2,
                // so the text becomes substring(0,5) = "12.34". setText re-enters this watcher
                // with the trimmed text.
                if (s.toString().contains(".") && s.length() - 1 - s.toString().indexOf(".") > 2) {
                    s = s.toString().subSequence(0, s.toString().indexOf(".") + 2 + 1);
                    moneyEdit.setText(s);
                    moneyEdit.setSelection(s.length());
                }
                // substring(0) is the whole trimmed text, so only a lone "." matches; it becomes
                // "0." with the cursor after the dot.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    moneyEdit.setText(s);
                    moneyEdit.setSelection(2);
                }
                // A leading zero may only be followed by a dot. "05" becomes "0" and the cursor
                // moves to the end.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        moneyEdit.setText(s.subSequence(0, 1));
                        moneyEdit.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // "" and "." cannot be parsed, so they skip the comparison. refundAmount is
                // already set here because the watcher is installed only after showRefundInfo
                // assigns it.
                if (!moneyEdit.getText().toString().equals("") && !moneyEdit.getText().toString().equals(".")) {
                    if (refundAmount < Double.valueOf(moneyEdit.getText().toString())) {
                        alipayLayout.setVisibility(View.VISIBLE);
                    } else {
                        alipayLayout.setVisibility(View.GONE);
                    }
                }
                // If ViewUtils.isIllegalInput rejects the text, the field is emptied; otherwise a
                // limit check is scheduled.
                if (ViewUtils.isIllegalInput(s.toString())) {
                    moneyEdit.setText("");
                } else {
                    // Removing any queued run before posting collapses quick keystrokes into a
                    // single check, 100 ms after the last change.
                    if (checkAmountTask != null) {
                        delayHandler.removeCallbacks(checkAmountTask);
                    }
                    delayHandler.postDelayed(checkAmountTask, 100);
                }
            }
        };
        moneyEdit.addTextChangedListener(amountWatcher);
    }

    private Runnable checkAmountTask = new Runnable() {
        @Override
        public void run() {
            // Text that cannot be parsed is cleared and no limit check runs.
            if (moneyEdit.getText().toString().equals("") || moneyEdit.getText().toString().equals(".")) {
                moneyEdit.setText("");
                return;
            }
            // The balance limit is checked first and returns early. With balance 50 and refundable
            // 30: 60 shows the limit dialog, 40 shows the one-time tip, and 20 shows nothing.
            if (Double.valueOf(moneyEdit.getText().toString()) > balanceAmount) {
                showBalanceLimitDialog();
                return;
            }
            if (refundAmount < Double.valueOf(moneyEdit.getText().toString())) {
                showTipsDialog(2);
            }
        }
    };

    /**
     * 退款原因选项
     */
    private AdapterView.OnItemClickListener reasonClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // Appends the tapped reason and a full stop to whatever is already typed, so repeated
            // taps pile up, duplicates included.
            feedbackText = feedbackEdit.getText().toString();
            feedbackText = feedbackText + reasonAdapter.getItem(position) + "。";
            feedbackEdit.setText(feedbackText);
        }

    };


    /**
     * Enables Next first, then turns it off again for the listed zero spellings, for empty text,
     * or for any parsed value of 0 or less. A lone "." skips the parse because it would throw.
     */
    public void updateNextButton() {
        nextButton.setEnabled(true);
        nextButton.setBackgroundResource(R.drawable.button_bg_selector);
        if (moneyEdit.getText().toString().equals("0")
                || moneyEdit.getText().toString().equals("00")
                || moneyEdit.getText().toString().equals("0.0")
                || moneyEdit.getText().toString().equals("0.00")
                || moneyEdit.getText().toString().equals("")) {
            nextButton.setEnabled(false);
            nextButton.setBackgroundResource(R.drawable.btn_unable);
        }
        if (!moneyEdit.getText().toString().equals(".")) {

            if (Double.valueOf(moneyEdit.getText().toString()) == 0
                    || Double.valueOf(moneyEdit.getText().toString()) < 0) {
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.btn_unable);
            }
        }
    }

    @Override
    public void showRefundInfo(RefundInfoResp refundInfoResp) {

        // Next starts disabled only when the refundable amount string is exactly one of these four
        // zero spellings.
        if (refundInfoResp.getData().getRefundInfo().getRefundAmount().equals("0.00") || refundInfoResp.getData().getRefundInfo().getRefundAmount().equals("0.0")
                || refundInfoResp.getData().getRefundInfo().getRefundAmount().equals("00")
                || refundInfoResp.getData().getRefundInfo().getRefundAmount().equals("0")) {// 可退金额是0元时

            nextButton.setEnabled(false);
            nextButton.setBackgroundResource(R.drawable.btn_unable);
        } else {
            nextButton.setEnabled(true);
            nextButton.setBackgroundResource(R.drawable.button_bg_selector);
        }

        // Both limits are parsed from the response strings; a non-numeric string throws
        // NumberFormatException.
        balanceAmount = Double.valueOf(refundInfoResp.getData().getRefundInfo().getBalanceAmount());
        refundAmount = Double.valueOf(refundInfoResp.getData().getRefundInfo().getRefundAmount());


        // This prefill happens before addAmountWatcher, so it does not trigger the text clean-up
        // or the delayed limit check.
        moneyEdit.setText(StringUtils.formatPrice(ViewUtils.formatDecimal((Object) refundInfoResp.getData().getRefundInfo().getRefundAmount())));
        reasonGrid = (GridView) findViewById(R.id.refund_gv);

        reasonAdapter = new StringListAdapter(mContext, refundInfoResp.getData().getRefundInfo().getReasons());

        reasonGrid.setAdapter(reasonAdapter);
        reasonGrid.setOnItemClickListener(reasonClickListener);
        balanceAmountView.setText(StringUtils.formatPrice(ViewUtils.formatDecimal((Object) refundInfoResp.getData().getRefundInfo().getBalanceAmount())));
        userBalanceView.setText(StringUtils.formatPrice(ViewUtils.formatDecimal((Object) refundInfoResp.getData().getRefundInfo().getBalanceAmount())));
        frozenAmountView.setText(StringUtils.formatPrice(ViewUtils.formatDecimal((Object) refundInfoResp.getData().getRefundInfo().getFrozenAmount())));

        // Copies the response reasons one by one; a null list leaves reasons empty. The grid
        // adapter gets the response list itself.
        reasons = new ArrayList<>();
        if (refundInfoResp.getData().getRefundInfo().getReasons() != null) {
            for (int i = 0; i < refundInfoResp.getData().getRefundInfo().getReasons().size(); i++) {
                reasons.add(refundInfoResp.getData().getRefundInfo().getReasons().get(i));
            }
        }

        addAmountWatcher();

        // Focus moves to the feedback field. The focus listener is only attached afterwards, so
        // this clearFocus does not record lastValidAmount.
        moneyEdit.clearFocus();
        feedbackEdit.requestFocus();

        moneyEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On gaining focus, a zero prefill is cleared so the user starts typing fresh. On
                // losing focus, the current text is saved as lastValidAmount without any check.
                if (hasFocus) {
                    if (moneyEdit.getText().toString().equals("0.0")
                            || moneyEdit.getText().toString().equals("0.00")
                            || moneyEdit.getText().toString().equals("0")) {
                        moneyEdit.setText("");
                    }
                }else {
                    lastValidAmount=moneyEdit.getText().toString();
                }
            }
        });
    }

    @Override
    public void showRefundEmpty() {

        // Empty text throws NumberFormatException here. With refundable 30, an amount of 30 opens
        // the success screen with "0" and 35 opens it with "1"; the activity then finishes.
        Double amount = Double.valueOf(moneyEdit.getText().toString());

        if (refundAmount >= amount) {
            ActivityNavigator.openRefundSuccess(mContext, "0");
        } else if (amount > refundAmount) {
            ActivityNavigator.openRefundSuccess(mContext, "1");
        }
        finish();

    }

    @Override
    public void showRefundLoading() {
        // Sends the field texts as typed. The Alipay fields may be empty when the amount is within
        // refundAmount, because onNextClick only requires them above it.
        String amount = moneyEdit.getText().toString();
        String feedback = feedbackEdit.getText().toString();
        String account = alipayUserView.getText().toString();
        String realName = alipayUsernameView.getText().toString();
        mPresenter.submitRefund(TTApplication.getInstance().getLoginUserId(), amount, account, realName, feedback);
    }

    @Override
    public void showRefundResult(CommonResp commonResp) {

        // Only one message dialog can be open; a result that arrives while it is showing is not
        // displayed.
        if (messageDialog == null) {
            messageDialog = new RefundTipsDialog(mContext, R.style.DialogTheme, commonResp.getMessage());
            messageDialog.setOnButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    messageDialog.dismiss();
                    messageDialog = null;
                }
            });
            messageDialog.show();
        }

    }

    /**
     * Runs in this order: require Alipay details when the amount exceeds refundAmount, check the
     * decimals, require feedback, compare against the balance label, and finally ask for
     * confirmation. The first failing check shows its dialog and stops.
     */
    public void onNextClick() {

        if (!moneyEdit.getText().toString().equals("") && !moneyEdit.getText().toString().equals(".")) {
            if (refundAmount < Double.valueOf(moneyEdit.getText().toString())) {
                if (alipayUserView.getText().toString().equals("") || alipayUsernameView.getText().toString().equals("")) {
                    if (alipayDialog == null) {
                        alipayDialog = new OkDialog(mContext, R.string.refund_alipay_text1);
                        alipayDialog.setOnOkClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alipayDialog.dismiss();
                                alipayDialog = null;
                            }
                        });
                        alipayDialog.show();
                    }
                    return;
                }
            }
        }

        String refundAmoun = moneyEdit.getText().toString();

        if (refundAmoun.indexOf("\\.") != -1) {
            if (refundAmoun.split("\\.")[1].length() > 2) {
                showResultDialog(1, 4);
                return;
            }
        }
        if (feedbackEdit.getText().toString().equals("")) {
            // Flag 1 (empty feedback) and flag 2 (over balance) both use the error type 1 dialog,
            // with different message strings.
            showResultDialog(1, 1);
        } else if (Double.valueOf(moneyEdit.getText().toString()) > Double.valueOf(balanceAmountView.getText().toString())) {
            showResultDialog(1, 2);
        } else {
            showConfirmDialog();
        }

    }

    /**
     * The left button resets the amount to the formatted refundAmount. That setText runs the
     * watcher again, which hides the Alipay section because the amount no longer exceeds the
     * limit. The right button only closes the dialog.
     */
    private void showTipsDialog(int clickAction) {
        if (tipsShown) {
            tipsShown = false;
            tipsDialog = new DurationTipDialog(mContext, R.string.refund_dialog_tips1);
            tipsDialog.setOnLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    moneyEdit.setText(StringUtils.formatPrice(ViewUtils.formatDecimal(refundAmount)));
                    tipsDialog.dismiss();
                    tipsDialog = null;
                }
            });
            tipsDialog.setOnRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tipsDialog.dismiss();
                    tipsDialog = null;
                }
            });
            tipsDialog.show();
        }
    }

    private void showBalanceLimitDialog() {
        // Guarded by null, so repeated over-balance checks do not stack dialogs. The button
        // restores lastValidAmount, or else String.valueOf(refundAmount), which is unformatted:
        // 30.0 gives "30.0".
        if (balanceLimitDialog == null) {
            balanceLimitDialog = new RefundTipsDialog(mContext, 1, R.style.DialogTheme,
                    R.string.refund_dialog_title4, R.string.refund_dialog_title4);
            balanceLimitDialog.setOnButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!lastValidAmount.equals("")){
                        moneyEdit.setText(lastValidAmount);
                    }else {
                        moneyEdit.setText(String.valueOf(refundAmount));
                    }
                    balanceLimitDialog.dismiss();
                    balanceLimitDialog = null;
                }
            });
            balanceLimitDialog.show();
        }
    }

    private void showConfirmDialog() {
        // Left cancels; right sends checkRefund with the current amount text. The outcome comes
        // back through this activity's view callbacks.
        if (confirmDialog == null) {
            confirmDialog = new DurationTipDialog(mContext, R.string.my_balance_text12);
            confirmDialog.setOnLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDialog.dismiss();
                    confirmDialog = null;
                }
            });
            confirmDialog.setOnRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.checkRefund(TTApplication.getInstance().getLoginUserId(), moneyEdit.getText().toString());
                    confirmDialog.dismiss();
                    confirmDialog = null;
                }
            });
            confirmDialog.show();
        }
    }

    /**
     * 追加退款原因
     *
     * @param tagIndex 原因下标
     */
    private void appendReason(int tagIndex) {

        // Indexes 1 to 3 append a fixed sentence. Any other index leaves the text unchanged,
        // though it is still written back.
        feedbackText = feedbackEdit.getText().toString();
        if (tagIndex == 1) {

            feedbackText = feedbackText + "充不了电。";
        } else if (tagIndex == 2) {

            feedbackText = feedbackText + "站点不对外开放。";
        } else if (tagIndex == 3) {

            feedbackText = feedbackText + "不再充电。";
        }
        feedbackEdit.setText(feedbackText);
    }

    /**
     * flag picks the title and message strings, and type is passed straight to the dialog. Flags 3
     * and 5 give the same pair. The dialog is built only when none is open, and the button clears
     * the field so the next call can build a new one.
     */
    private void showResultDialog(int type, int flag) {
        if (resultDialog == null) {
            switch (flag) {
                case 1:
                    resultDialog = new RefundTipsDialog(mContext, type, R.style.DialogTheme,
                            R.string.refund_dialog_title4, R.string.refund_dialog_title3);
                    break;
                case 2:
                    resultDialog = new RefundTipsDialog(mContext, type, R.style.DialogTheme,
                            R.string.refund_dialog_title4, R.string.refund_dialog_title4);
                    break;
                case 3:
                    resultDialog = new RefundTipsDialog(mContext, type, R.style.DialogTheme,
                            R.string.refund_dialog_title2, R.string.refund_dialog_tips4);
                    break;
                case 4:
                    resultDialog = new RefundTipsDialog(mContext, type, R.style.DialogTheme,
                            R.string.refund_dialog_title2, R.string.refund_finish_title1);
                    break;
                case 5:
                    resultDialog = new RefundTipsDialog(mContext, type, R.style.DialogTheme,
                            R.string.refund_dialog_title2, R.string.refund_dialog_tips4);
                    break;
                case 6:
                    resultDialog = new RefundTipsDialog(mContext, type, R.style.DialogTheme,
                            R.string.refund_dialog_title2, R.string.refund_dialog_tips5);
                    break;
                case 7:
                    resultDialog = new RefundTipsDialog(mContext, type, R.style.DialogTheme,
                            R.string.refund_dialog_title1, R.string.refund_dialog_tips2);
                    break;
                case 8:
                    resultDialog = new RefundTipsDialog(mContext, type, R.style.DialogTheme,
                            R.string.refund_dialog_title1, R.string.refund_dialog_title5);
                    break;
            }
            resultDialog.setOnButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resultDialog.dismiss();
                    resultDialog = null;
                }
            });
            resultDialog.show();
        }
    }

    private void initToolbar() {
        toolbar = (TTToolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.my_balance_text2));

        // Adds the right-hand toolbar action with this activity as its click listener.
        toolbar.setRightAction(R.string.my_balance_text10, this);

        toolbar.setSupportBack(backListener);
        // 设置状态栏颜色为白色
        Window window = getWindow();
        // 设置状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Sets the status bar color from Lollipop on; the block below sets it again together
            // with the window flags on M and above.
            window.setStatusBarColor(getResources().getColor(R.color.viewbgWhiteC9));
        }

        toolbar.setToolBarColor(2);

        // 6.0及以上修改状态栏颜色，并且字体颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the status bar color to be drawn,
            // and the translucent status flag is cleared so the color is not overlaid.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.viewbgWhiteC9));
            // A light background gets dark status bar icons through
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR. SYSTEM_UI_FLAG_VISIBLE clears the flags, which
            // gives light icons.
            if (isLightColor(getResources().getColor(R.color.viewbgWhiteC9))) {
                // 设置字体颜色为黑色
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                // 设置字体颜色为白色
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
    }

    private boolean isLightColor(@ColorInt int color) {
        // calculateLuminance returns 0 to 1. Pure white gives 1.0, which counts as light; pure
        // black gives 0.
        return ColorUtils.calculateLuminance(color) >= 0.5;
    }

    /**
     * 回退
     */
    private View.OnClickListener backListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            finish();

        }
    };
}
