/*
 * Collects a charging appointment for one station and sends it through ChargeStartPresenter: start
 * time, duration, pile count and charge type. onCreate binds the presenter, then readIntent turns
 * the intent extras into chargeDuration, chargeType and powerOptions. initViews fills each row
 * from that state and asks the presenter for the user's unpaid charge log. Row clicks open pickers
 * whose callbacks write back into the same fields, and submit reads them all into makeAppointment.
 * The presenter answers through DialogView, where showDialog offers payment for a plan task and
 * dismissDialog closes the screen, and onDestroy unbinds the presenter.
 */
package com.talnobex.evcharge.ui.pile;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.database.entity.ChargeType;
import com.talnobex.evcharge.database.entity.DateBean;
import com.talnobex.evcharge.injection.ActivityComponentImpl;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.mvp.view.DialogView;
import com.talnobex.evcharge.presenter.ChargeStartPresenter;
import com.talnobex.evcharge.network.response.entity.DateInfo;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.talnobex.evcharge.ue.ui.BaseIIActivity;
import com.talnobex.evcharge.ue.ui.view.ChargeTipsDialog;
import com.talnobex.evcharge.ue.ui.view.TTToolbar;
import com.talnobex.evcharge.util.DateInfoCallback;
import com.talnobex.evcharge.util.DateSelectorPicker;
import com.talnobex.evcharge.util.DurationPicker;
import com.talnobex.evcharge.util.HourMinutePicker;
import com.talnobex.evcharge.util.ViewUtils;
import com.umeng.socialize.utils.ContextUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class AppointmentActivity extends BaseIIActivity<ChargeStartPresenter> implements DialogView {
    private TextView startTimeText;
    private RelativeLayout startTimeLayout;
    private TextView powerText;
    private RelativeLayout powerLayout;
    private RelativeLayout chargeTimeLayout;
    private RelativeLayout chargeTypeLayout;
    private TextView chargeTimeText;
    private TextView chargeTypeText;
    private Button submitButton;
    private ImageView startTimeArrow;
    private ImageView powerArrow;
    private ImageView chargeTimeArrow;
    private ImageView chargeTypeArrow;
    /**
     * Minutes sent on submit; seeded by readIntent and replaced by the duration picker's numeric
     * value.
     */
    private int chargeDuration;
    /**
     * Start time text, in the "yyyy-MM-dd HH:mm" shape when set by initStartTime or the picker's
     * display name otherwise; submit converts it with ViewUtils.parseDateTime.
     */
    private String startTime;
    private ChargeType chargeType;
    private String stationId;
    private String gunNum;
    /**
     * Stays 0 when no powers arrive, which showPileCount renders as the "all" text.
     */
    private int selectedPileCount;
    private int normalToAppointment;
    private int defaultDuration;
    private ChargeTipsDialog dialog;
    private final String TAG = "AppointmentActivity";

    /*可选的功率*/
    private ArrayList<DateBean> powerOptions = new ArrayList<>();

    private boolean supportsAppointment = true;
    private int minDuration = 10;
    /**
     * Lower bound for the duration picker and fallback when the seeded duration is 0; readIntent
     * copies it from minDuration.
     */
    private int pickerMinDuration = 10;

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_appoinment);
        // The view and context are bound only when injection produced a presenter.
        if (mPresenter != null) {
            mPresenter.setView(this);
            mPresenter.setContext(this);
        }
        // readIntent must run before initViews, because the rows read chargeDuration, chargeType,
        // gunNum and selectedPileCount, which it sets.
        readIntent();
        initViews();
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.setView(null);
            mPresenter.setContext(null);
        }
        super.onDestroy();
    }

    public void initViews() {
        initToolbar();
        initChargeTime();
        initStartTime();
        initPower();
        initChargeType();
        initSubmit();
        // Called without a null check, so this screen needs an injected presenter by this point.
        mPresenter.queryUnpaidChargeLog(TTApplication.getInstance().getLoginUserId());
    }

    private void readIntent() {
        stationId = getIntent().getStringExtra("stationId");
        gunNum = getIntent().getStringExtra("gunNum");
        chargeType = (ChargeType) getIntent().getSerializableExtra("chargeType");
        // A missing "minDuration" extra falls back to 10.
        minDuration = getIntent().getIntExtra("minDuration", 10);
        pickerMinDuration = minDuration;
        defaultDuration = getIntent().getIntExtra("defaultDuration", 30);
        normalToAppointment = getIntent().getIntExtra("normalToAppointment", 30);
        // Picks the seed duration. With defaultDuration -1 and normalToAppointment 45 the result
        // is 45, and with defaultDuration -1 and normalToAppointment 0 it is pickerMinDuration.
        // With defaultDuration 30 it is 30 whatever normalToAppointment is, and when both are -1
        // the else branch leaves it at -1.
        if (defaultDuration == -1 && normalToAppointment != -1) {
            chargeDuration = normalToAppointment;
            if (chargeDuration == 0) {
                chargeDuration = pickerMinDuration;
            }
        } else {
            chargeDuration = defaultDuration;
            if (chargeDuration == 0) {
                chargeDuration = pickerMinDuration;
            }
        }
        // The "powers" extra is cast unchecked to a list of integers; null or empty leaves
        // powerOptions empty and selectedPileCount at 0.
        parsePowers((ArrayList<Integer>) getIntent().getSerializableExtra("powers"));
    }

    /**
     * 初始化工具栏
     */
    private void initToolbar() {
        TTToolbar toolbar = (TTToolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.title_input_appoinment_info);
        toolbar.setSupportBack(this);
    }

    /**
     * 初始化充电类型选项
     */
    private void initChargeType() {
        chargeTypeText = (TextView) findViewById(R.id.tv_chargeType);
        chargeTypeLayout = (RelativeLayout) findViewById(R.id.rl_predict_chargeType);
        chargeTypeLayout.setOnClickListener(this);
        chargeTypeArrow = (ImageView) findViewById(R.id.chargeTpe_right_iv);
        // The arrow is hidden and onClickEffective has no case for this row, so a tap falls to the
        // default branch; the type comes only from the intent.
        chargeTypeArrow.setVisibility(View.INVISIBLE);
        // Dereferences chargeType, so the "chargeType" extra must be present.
        showChargeType(chargeType);
    }

    /**
     * 初始化功率选项
     */
    private void initPower() {
        powerText = (TextView) findViewById(R.id.tv_predict_power);
        powerLayout = (RelativeLayout) findViewById(R.id.rl_predict_power);
        powerArrow = (ImageView) findViewById(R.id.power_right_iv);
        // A non-empty gun number hides the arrow, yet the row stays clickable and still opens the
        // power picker when options exist.
        if (gunNum != null && !gunNum.equals("")) {
            powerArrow.setVisibility(View.INVISIBLE);
        } else {
            powerArrow.setVisibility(View.VISIBLE);
        }
        ViewUtils.setClickListener(powerLayout, this);
        showPileCount(selectedPileCount);
    }

    /**
     * 初始化充电持续时间
     */
    private void initChargeTime() {
        chargeTimeText = (TextView) findViewById(R.id.tv_predict_charg_time);
        chargeTimeLayout = (RelativeLayout) findViewById(R.id.rl_predict_charg_time);
        chargeTimeLayout.setOnClickListener(this);
        chargeTimeArrow = (ImageView) findViewById(R.id.charge_time_right_iv);
        // Shows the seeded minutes followed by the minute suffix, for example 30 and then the
        // suffix text.
        chargeTimeText.setText(chargeDuration + getString(R.string.minute_text));
    }

    /**
     * 初始化开始充电时间
     */
    private void initStartTime() {
        startTimeText = (TextView) findViewById(R.id.tv_start_charg_time);
        startTimeLayout = (RelativeLayout) findViewById(R.id.rl_start_charg_time);
        ViewUtils.setClickListener(startTimeLayout, this);
        startTimeArrow = (ImageView) findViewById(R.id.start_time_right_iv);
        Date curDate = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        // Defaults the start time to the current minute, so submitting without opening the picker
        // books from now.
        startTime=formatter.format(curDate);
        startTimeText.setText(startTime);

        initAppointmentSupport();
    }

    /*
     * 默认值写死为支持预约
     */
    private void initAppointmentSupport() {
    	TextView supportView = (TextView) findViewById(R.id.support_appoinment_time);
    	
    	if (supportsAppointment) {
    		supportView.setText(R.string.yes);
    	}else {
    		supportView.setText(R.string.no);
    	}
    }
    /**
     * 初始化提交
     */
    private void initSubmit() {
        submitButton = (Button) findViewById(R.id.submit);
        submitButton.setOnClickListener(this);
    }

    /****
     * 得到能选的功率集合
     */

    private void parsePowers(ArrayList<Integer> powers) {
        // Each power becomes a picker entry holding its position, its decimal text and its value.
        // For example, [60, 120] gives entries "60" and "120", and selectedPileCount starts at 60.
        if (powers != null && !powers.isEmpty()) {
            for (int i = 0, size = powers.size(); i < size; i++) {
                DateBean bean = new DateBean(i, String.valueOf(powers.get(i)), powers.get(i));
                powerOptions.add(bean);
            }
            selectedPileCount = powers.get(0);
        }
    }

    private void showChargeType(ChargeType chargeType) {
        chargeTypeText.setText(chargeType.getChargeTypeName());
    }

    private void showPileCount(int pileCount) {
        // 0 and -1 are sentinels with their own strings; any other value is shown with the pile
        // unit appended.
        if (pileCount == 0) {
            powerText.setText(getResources().getString(R.string.all));
        } else if (pileCount == -1) {
            powerText.setText(getResources().getString(R.string.developmenting));
        } else {
            String unit = getResources().getString(R.string.pile_units);
            powerText.setText(pileCount + unit);
        }
    }

    private void showPowerPicker() {
        // With no options the tap is ignored and selectedPileCount keeps its value.
        if (powerOptions == null || powerOptions.size() == 0) {
            return;
        }
        DateSelectorPicker picker = new DateSelectorPicker(this, "", powerOptions, new DateInfoCallback() {

            @Override
            public void onDateInfoSelected(DateInfo dateInfo) {
                // The picker's value is parsed back to int, so it must be the numeric text that
                // parsePowers stored.
                selectedPileCount = Integer.parseInt(dateInfo.getValue());
                showPileCount(selectedPileCount);
            }
        });
        picker.showPicker();
    }

    private void showDurationPicker() {
        // getMaxDuration is integer-divided by 60 for the picker's upper bound. The picker opens
        // only when that quotient is nonzero and pickerMinDuration does not exceed the undivided
        // maximum. For example, a maximum of 90 gives an upper bound of 1, and a maximum below 60
        // gives 0, so the tap does nothing.
        int maxTime = chargeType.getMaxDuration() / 60;
        if (maxTime != 0 && pickerMinDuration <= chargeType.getMaxDuration()) {
            DurationPicker picker = new DurationPicker(this, "", pickerMinDuration, maxTime, new DateInfoCallback() {
                @Override
                public void onDateInfoSelected(DateInfo dateInfo) {
                    // Stores the numeric value for submit and shows the picker's display name in
                    // the row.
                    chargeDuration = Integer.parseInt(dateInfo.getValue());
                    chargeTimeText.setText(dateInfo.getName());

                }
            });
            picker.showPicker();
        }
    }

    private void showStartTimePicker() {

        Calendar calendar = Calendar.getInstance();
        // The picker starts from the current time in milliseconds.
        HourMinutePicker picker = new HourMinutePicker(this,"", calendar.getTimeInMillis(), new DateInfoCallback() {

            @Override
            public void onDateInfoSelected(DateInfo dateInfo) {
                // The picker's display name replaces startTime directly, so submit later parses
                // this text.
                startTime = dateInfo.getName();
                startTimeText.setText(dateInfo.getName());
            }
        });
        picker.showPicker();
    }

    @Override
    public void onClickEffective(View v) {
        switch (v.getId()) {
            case R.id.leftActionView:
                finish();
                break;
            case R.id.submit:
                String userId = TTApplication.getInstance().getLoginUserId();
                // The charge type text is parsed to int and back, so "02" is sent as "2"; a
                // non-numeric value throws NumberFormatException here.
                int chargeTypes = Integer.parseInt(chargeType.getChargeType());
                // The start time is sent as the string form of whatever ViewUtils.parseDateTime
                // returns for the row text.
                String startTimes = String.valueOf(ViewUtils.parseDateTime(startTime));
                String duration = String.valueOf(chargeDuration);
                String gun_num = gunNum;
                boolean isFastQuery =false;
                // Every argument comes from current activity state; selectedPileCount goes out as
                // its decimal text, including 0 when no powers were given.
                mPresenter.makeAppointment(userId, String.valueOf(chargeTypes), stationId, startTimes, duration, String.valueOf(selectedPileCount), gun_num, isFastQuery);
                break;
            case R.id.rl_start_charg_time:
                showStartTimePicker();
                break;
            case R.id.rl_predict_power:
                showPowerPicker();
                break;
            case R.id.rl_predict_charg_time:
                showDurationPicker();
                break;
            default:
                break;
        }
    }

    @Override
    public void showDialog(final String planTaskId) {
        dialog = new ChargeTipsDialog(this);
        dialog.setCancelCallback(this);
        dialog.setOkCallback(this);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        layoutParams.width = dialogWidth;
        window.setAttributes(layoutParams);
        dialog.getWindow().findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Either button both dismisses the dialog and finishes this activity.
                dialog.dismiss();
                finish();
            }
        });
        dialog.getWindow().findViewById(R.id.ok_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens payment for the given plan task with the context from ContextUtil, then
                // closes the dialog and the screen.
                ActivityNavigator.openPayInfo(ContextUtil.getContext(), planTaskId);
                dialog.dismiss();
                finish();
            }
        });
        // Outside taps do nothing, so the user has to choose one of the two buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void dismissDialog() {
    	// The presenter's dismiss request closes the whole screen, not a dialog.
    	finish();
    }
    
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the activity component from the app component and injects this activity, which
        // supplies mPresenter.
        ActivityComponentImpl.newBuilder()
                .appComponent(appComponent)
                .build()
                .injectAppointmentActivity(this);
    }
}
