/*
 * Dialog for entering a recharge amount and choosing a payment type from a grid. The constructor
 * stores the shared click listener and the starting amount, then builds the views. A text watcher
 * trims every edit to a money shape, and a grid click updates payType. The keyboard's done or
 * enter key runs submitPayment, which tidies the text and fires the OK button. confirmRecharge
 * validates the typed amount and hands it, with payType and the logged-in user id, to
 * ActyDetailActivity.queryActivity.
 */
package com.talnobex.evcharge.ue.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.network.response.entity.RechargeType;
import com.talnobex.evcharge.ui.adapter.RechargeTypeAdapter;
import com.talnobex.evcharge.ue.ui.activity.ActyDetailActivity;
import com.talnobex.evcharge.util.AmountValidator;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 充值金额输入对话框
 */

public class RechargeDialog extends Dialog {

    private EditText codeInput;
    private Button okButton;
    private Button cancelButton;
    private GridView rechargeGrid;
    private RechargeTypeAdapter rechargeAdapter;
    private View.OnClickListener clickListener;
    /**
     * Changes only when a grid item is clicked; position 0 is highlighted at start without
     * touching this field.
     */
    private String payType = "alipay";
    private double amount = 0;
    /**
     * Keeps the constructor's value and is passed to the minimum-amount check, while amount is
     * overwritten on each confirmation.
     */
    private double originalAmount = 0;

    public RechargeDialog(Context context, View.OnClickListener listener, double amount) {
        super(context, R.style.dialog);
        this.clickListener = listener;
        this.amount = amount;
        this.originalAmount = amount;
        initView();
        // Touches outside do not close the dialog, so it goes away through the dismiss calls in
        // this class or a back press.
        setCanceledOnTouchOutside(false);
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.activity_acty_recharge_dialog, null);
        codeInput = (EditText) view.findViewById(R.id.pay_money_et);
        // The starting amount goes through ViewUtils.formatAmount before display, and the cursor
        // is put at the end so typing appends to it.
        String amountStr = String.valueOf(ViewUtils.formatAmount(amount));
        codeInput.setText(amountStr);
        codeInput.setSelection(amountStr.length());
        okButton = (Button) view.findViewById(R.id.ok_btn);
        // OK and cancel share one listener, so that listener has to tell the two buttons apart by
        // the view it receives.
        okButton.setOnClickListener(clickListener);
        cancelButton = (Button) view.findViewById(R.id.cancel_btn);
        cancelButton.setOnClickListener(clickListener);
        codeInput.addTextChangedListener(amountWatcher);

        codeInput.setOnEditorActionListener(editorActionListener);

        rechargeGrid = (GridView) view.findViewById(R.id.recharge_gv);
        List<RechargeType> rechargeTypes = Arrays.asList(RechargeType.values());
        rechargeAdapter = new RechargeTypeAdapter(getContext(), rechargeTypes);
        rechargeGrid.setAdapter(rechargeAdapter);
        rechargeGrid.setOnItemClickListener(itemClickListener);
        rechargeAdapter.setSelectedPosition(0);
        super.setContentView(view);
    }

    /**
     * 延时弹出软键盘
     */
    private void showKeyboardDelayed() {
        // A new Timer per call runs the task once after 100 ms on the timer's own thread, so the
        // keyboard request comes after show() has returned.
        Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(codeInput, 0);
            }
        };
        timer.schedule(task, 100);
    }

    /**
     * 充值金额输入框的键盘动作监听，完成或回车时提交
     */
    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            // Handles the done action and any enter key; keyEvent is null for plain IME actions,
            // hence the check. Returning true consumes the action.
            if (actionId == EditorInfo.IME_ACTION_DONE || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                submitPayment();
                return true;
            }
            return false;
        }
    };

    /**
     * Normalises the field text, then simulates an OK click so the shared listener runs just as
     * for a tap; the branches below only rewrite the field.
     */
    public void submitPayment() {
        String text = codeInput.getText().toString().trim();
        // Empty text, a lone dot or text equal to the input hint string is replaced by "0", with
        // the cursor after it.
        if (text.equals("") || text.equals(".") || text.equals(getContext().getString(R.string.input_recharge_text))) {
            codeInput.setText("0");
            codeInput.setSelection(1);
        } else {
            //如果是以点结束
            int index = text.indexOf(".");
            // An index of 0 or less means no dot, or a leading dot as in ".5"; both are left
            // unchanged.
            if (index <= 0) {
                //都没有点
            } else {
                // Counts the digits after the dot. For "12." the index is 2 and the length 3, so a
                // is 0 and the text becomes "12".
                int a = text.length() - index - 1;
                if (a == 0) {
                    //以点结束，去掉末尾的点
                    String _text = text.substring(0, index);
                    codeInput.setText(_text);
                    codeInput.setSelection(_text.length());
                }
            }
        }
        //金额的格式化，输入“1.” 强制转为 1 ，这里操作金额肯定已经不为空了
        okButton.performClick();
    }

    /**
     * 充值金额输入框监听
     */
    private TextWatcher amountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Runs after every edit; the trim edits this same Editable, so Android calls the
            // watcher again until the text stops changing.
            trimAmountInput();
        }
    };

    /**
     * 支付方式选择监听
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            rechargeAdapter.setSelectedPosition(i);
            // Position i maps to RechargeType.values()[i], the same order the adapter's list was
            // built from.
            payType = RechargeType.values()[i].getValue();
        }
    };

    /**
     * 显示对话框并弹出软键盘
     */
    @Override
    public void show() {
        super.show();
        // The keyboard is requested after super.show() so the input field is already in a showing
        // window.
        showKeyboardDelayed();
    }

    public void resetAmount() {
        // Clears amount before dismissing; originalAmount is untouched, so later minimum checks
        // still use the starting value.
        amount = 0;
        dismiss();
    }

    /**
     * Keeps the text a money value with at most two decimals. A two-character string such as "05"
     * loses its leading zero to become "5", and in "1.234" the character at index + 3 is removed,
     * giving "1.23". Each call removes at most one character per rule, and the watcher's re-entry
     * handles the rest.
     */
    public void trimAmountInput() {
        Editable eb = codeInput.getText();
        String text = eb.toString();
        //如果是0开头，没有小数点。把向后一位0剔除
        if (text.length() == 2 && !text.contains(".") && text.indexOf("0") == 0) {
            //直接把左边删一位
            eb.delete(0, 1);
        }

        // Re-read because the delete above may have shortened the text.
        text = eb.toString();
        //判断是否有小数点
        int index = text.indexOf(".");
        if (index <= 0) {//都没有点
            return;
        }
        //有小数点
        //是否超过小数点以后两位
        int a = text.length() - index - 1;
        if (a > 2) {
            //删除
            eb.delete(index + 3, index + 4);
        }
    }

    /**
     * 确定充值
     */
    public void confirmRecharge(ActyDetailActivity activity) {
        // Trims first so a value typed past two decimals is cut before it is parsed.
        trimAmountInput();
        String text = codeInput.getText().toString().trim();
        if (text.equals("") || text.equals(".")) {
            ToastHelper.showShortToast(R.string.input_recharge_text);
        } else if (text.equals(getContext().getString(R.string.custom_text))) {
            dismiss();
        } else {
            // For example "50.5" becomes 50.5. Zero shows an error toast, and a true result from
            // either validator ends the method with nothing more done here.
            amount = Double.valueOf(text);
            if (amount == 0) {
                ToastHelper.showShortToast(R.string.err_recharge_msg_text);
            } else if (AmountValidator.checkMinAmount(getContext(), amount, originalAmount)) {

            } else if (AmountValidator.checkMaxAmount(getContext(), amount)) {

            } else if (!TTApplication.isNetworkAvailable()) {
                ToastHelper.showShortToast(R.string.network_disconnect_text);
            } else {
                // With a null activity the query is skipped, but the dialog still closes.
                if (activity != null) {
                    activity.queryActivity(amount, payType, TTApplication.getInstance().getLoginUserId());
                }
                dismiss();
            }
        }
    }

    /**
     * Aliases that forward unchanged to confirmRecharge and resetAmount.
     */
    public void callPhone(ActyDetailActivity activity) { confirmRecharge(activity); }
    public void dismissDialog() { resetAmount(); }
}
