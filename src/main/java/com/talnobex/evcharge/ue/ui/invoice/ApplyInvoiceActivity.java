/*
 * Lets the logged-in user pick an invoicing organization and a date range, lists that
 * organization's trading records, and collects a selection of them whose total must lie between
 * the organization's minimum and maximum invoice amount before opening the add invoice screen.
 * Data arrives through the InvoiceContract callbacks: showInvoiceSetting fills orgSettings and
 * orgNames and requests the first organization's records, and showInvoiceBookData rebuilds the
 * record list and its select-all handler. Selection state is shared across handlers in
 * selectedCount, selectedAmount and selectedSerials, plus the checked flag on each TradingRecord.
 * Changing organization or dates clears that state and disables the next button, and updateSummary
 * renders the running count and total using postFreeFlag and the current organization's limits.
 */
package com.talnobex.evcharge.ue.ui.invoice;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.injection.AppComponentImpl;
import com.talnobex.evcharge.presenter.InvoiceContract;
import com.talnobex.evcharge.presenter.InvoicePresenter2;
import com.talnobex.evcharge.network.response.InvoiceSettingResp;
import com.talnobex.evcharge.network.response.data.InvoiceBookDataResp;
import com.talnobex.evcharge.network.response.entity.InvoiceSetting;
import com.talnobex.evcharge.network.response.entity.TradingRecord;
import com.talnobex.evcharge.ui.adapter.InvoiceItemAdapter;
import com.talnobex.evcharge.ui.adapter.InvoiceRecordAdapter;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.talnobex.evcharge.ue.ui.BaseIIActivity;
import com.talnobex.evcharge.ue.ui.view.InvoiceDialog;
import com.talnobex.evcharge.ue.ui.view.InvoiceTipsDialog;
import com.talnobex.evcharge.ue.ui.view.TTToolbar;
import com.talnobex.evcharge.ue.ui.view.dialog.OkDialog;
import com.talnobex.evcharge.util.PreciseMath;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The date listeners, the organization picker and the record handlers all read orgSettings, which
 * stays empty until showInvoiceSetting fills it.
 */
public class ApplyInvoiceActivity
        extends BaseIIActivity<InvoicePresenter2>
        implements InvoiceContract {
    private static final String TAG=ApplyInvoiceActivity.class.getSimpleName();
    private TTToolbar toolbar;
    private TextView orgNameText;//选择开票主题
    private TextView startTimeText;//开始时间
    private TextView endTimeText;//结束时间
    private ListView recordListView;
    private InvoiceRecordAdapter recordAdapter;
    private CheckBox selectAllBox;//全选
    private Button nextButton;//下一步
    private LinearLayout startTimeLayout;//开始时间布局
    private LinearLayout endTimeLayout;//结束时间布局
    private DatePickerDialog startDatePicker;//开始时间选取日历
    private TextView extraText;
    private int startYear;//开始时间-年
    /**
     * Holds a zero-based Calendar.MONTH value, which is the month form DatePickerDialog expects.
     */
    private int startMonth;//开始时间-月
    private int startDay;//开始时间-日
    /**
     * Replaced by a new list on every showInvoiceBookData. Each record's checked flag is the
     * selection the adapter draws, so the select-all and item handlers change these objects and
     * then call notifyDataSetChanged.
     */
    private List<TradingRecord> records = null;
    /**
     * Number of checked records. The item and select-all handlers keep it in step with the checked
     * flags, and it is zeroed on any organization or date change.
     */
    private int selectedCount = 0;
    private String startDate;//开始日期
    private String endDate;//结束日期
    private InvoiceDialog overflowDialog;
    private LinearLayout tipsLayout;//tip布局
    private List<InvoiceSetting> orgSettings = new ArrayList<>();//发票主体列表
    private boolean initialized = true;
    /**
     * Running total of the checked records' actual amounts, changed only through PreciseMath add2
     * and subtract2 and compared against the selected organization's min and max counts.
     */
    private Double selectedAmount = 0.00;//选中总金额
    /**
     * Serial numbers of the checked records, attached to the organization setting when the next
     * button passes its range check.
     */
    private List<String> selectedSerials = new ArrayList<>();//选中订单
    /**
     * Index into orgSettings used for the amount limits in onClickEffective and in both record
     * handlers; set by selectOrgIndex.
     */
    private int selectedOrgIndex = 0;
    /**
     * Read for postFreeFlag, the summary limits and the max amount dialog. Both this and
     * selectedOrgIndex start at 0 and are changed together only by the picker.
     */
    private int pickerOrgIndex=0;//记录当前弹窗选择的发票主题
    private ImageView arrowIcon;
    private TextView itemText1;
    private TextView itemText2;
    private TextView itemText3;
    private RelativeLayout dateLayout;
    private RelativeLayout bodyLayout;//选择开票主题布局
    private LinearLayout applyLayout;//申请开票布局
    private InvoiceItemAdapter orgAdapter;
    private String[] orgNames;
    private TextView listTipsText;//暂无账单提示框
    private InvoiceTipsDialog tipsDialog;
    private TextView summaryText;
    /**
     * updateSummary picks its wording from this flag, so each caller sets it from the current
     * organization before calling updateSummary.
     */
    private int postFreeFlag;//是否包邮（0：否，1：是）
    private OkDialog loadingDialog;
    private View.OnClickListener tipsClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showTipsDialog();
        }
    };
    private View.OnClickListener backClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };
    private InvoiceDialog maxAmountDialog;
    private String summaryHtml;
    /**
     * Asks the presenter for the logged-in user's invoice settings; showInvoiceSetting is the
     * contract method that takes the resulting InvoiceSettingResp.
     */
    private void requestInvoiceSettings() {

        mPresenter.queryInvoiceSetting(TTApplication.getInstance().getLoginUserId());

    }

    /**
     * Returns today minus one calendar month as yyyy-MM-dd, the default start of the range.
     * Calendar clamps the day when the earlier month is shorter, so the 31st becomes the 30th
     * after a 30-day month.
     */
    public static String getMonthAgoDate() {

        Date date = new Date();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        Calendar calendar = Calendar.getInstance();

        calendar.setTime(date);

        calendar.add(Calendar.MONTH, -1);

        return sdf.format(calendar.getTime());

    }

    private ArrayList<String> getMonthNumbers() {

        ArrayList<String> monthsArr = new ArrayList<>();

        for (int i = 1; i <= 12; i++) {

            monthsArr.add(String.valueOf(i));

        }

        return monthsArr;

    }

    /**
     * Back finishes the activity, and the left title action opens the tips dialog.
     */
    private void initToolbar() {

        toolbar = (TTToolbar) findViewById(R.id.toolbar);

        toolbar.setTitle(getString(R.string.apply_invoice_text));

        toolbar.setSupportBack(backClickListener);

        toolbar.setLeftTitleAction(R.string.invoice_tips_tv, tipsClickListener);

    }

    private void initViews() {

        initToolbar();

    }

    /**
     * Shows orgNames as a single-choice list; choosing one moves all selection state to that
     * organization.
     */
    private void showOrgPicker() {

        AlertDialog.Builder dialog = new AlertDialog.Builder(this);

        dialog.setSingleChoiceItems(orgNames, 100, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                orgNameText.setText(orgNames[which]);

                dialog.dismiss();

                // selectOrgIndex resets the dates to the default month before loadOrgInvoiceData
                // queries that same default range, so any dates picked earlier are dropped.
                selectOrgIndex(which);

                loadOrgInvoiceData(which);

                // The shown records are about to be replaced, so the selection is zeroed here and
                // the next button is disabled below.
                selectedCount = 0;
                selectedAmount = 0.00;

                // postFreeFlag must be set before updateSummary, which reads it to choose its
                // wording.
                postFreeFlag=orgSettings.get(which).getIsPostFree();

                updateSummary("0", "0.00", String.valueOf(orgSettings.get(which).getMinCount()), String.valueOf(orgSettings.get(which).getPostFreeAmount()),orgSettings.get(which).getMinCount());

                selectAllBox.setChecked(false);
                pickerOrgIndex=which;//获取当前发票主题对应的index
                selectedSerials.clear();
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.btn_unable);
            }
        });

        dialog.create().show();

    }

    /**
     * Builds a new InvoiceDialog on each call and shows the max count of the organization at
     * pickerOrgIndex as the amount; its confirm button only dismisses it.
     */
    public void showMaxAmountDialog() {

        maxAmountDialog = new InvoiceDialog(this, R.style.DialogTheme, 0);

        maxAmountDialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                maxAmountDialog.dismiss();

            }
        });

        maxAmountDialog.setAmount(String.valueOf(orgSettings.get(pickerOrgIndex).getMaxCount()));

        maxAmountDialog.show();

    }

    private int todayYear;
    private int todayMonth;
    private int todayDay;
    private DatePickerDialog endDatePicker;

    /**
     * Opens at the start fields that initDateFields set to one month ago. A pick does not update
     * those fields, so the dialog reopens at that default.
     */
    public void showStartDatePicker() {

        startDatePicker = new DatePickerDialog(this, startDateListener, startYear, startMonth, startDay);

        startDatePicker.show();

    }

    private DatePickerDialog.OnDateSetListener startDateListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {

            // A year before 2019 only shows a toast; the range and selection stay unchanged.
            if (year < 2019) {

                ToastHelper.showShortToast("不能选择2019年之前的年份");

            } else {

                // DatePicker months are zero-based, hence month + 1: a January pick arrives as 0
                // and is stored as 1. Month and day are not zero-padded.
                startDate = year + "-" + (month + 1) + "-" + day;

                startTimeText.setText(year + "-" + (month + 1) + "-" + day);

                // A new range means a new record list, so the selection is cleared first.
                selectedCount = 0;
                selectedAmount = 0.00;
                selectedSerials.clear();//选择开始时间后，清空已选择的列表
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.btn_unable);

                selectAllBox.setChecked(false);

                if (orgSettings != null && !orgSettings.isEmpty()) {

                    // Reads orgSettings only after the emptiness check, so the summary is
                    // refreshed once the settings are loaded.
                    postFreeFlag=orgSettings.get(pickerOrgIndex).getIsPostFree();

                    updateSummary("0", "0.00", String.valueOf(orgSettings.get(pickerOrgIndex).getMinCount()), String.valueOf(orgSettings.get(pickerOrgIndex).getPostFreeAmount()),orgSettings.get(pickerOrgIndex).getMinCount());

                    // Looks for the organization whose name matches the displayed one. If none
                    // matches, index 0 is used, and if names repeat, the last match wins.
                    int orgIndex = 0;

                    for (int i = 0; i < orgSettings.size(); i++) {

                        if (orgSettings.get(i).getOrgName().equals(orgNameText.getText())) {

                            orgIndex = i;

                        }

                    }

                    // Queries from local midnight of startDate to 23:59:59 of endDate, both as
                    // millisecond strings.
                    mPresenter.queryInvoiceBook(orgSettings.get(orgIndex).getId(), toStartOfDayMillis(startDate), toEndOfDayMillis(endDate), TTApplication.getInstance().getLoginUserId());

                }

            }

        }
    };

    public String getTodayDate() {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        return simpleDateFormat.format(new Date(System.currentTimeMillis()));

    }

    /**
     * Captures today for the end picker and one month back for the start picker, all with
     * zero-based Calendar months as DatePickerDialog takes them.
     */
    public void initDateFields() {

        Calendar today = Calendar.getInstance();

        todayYear = today.get(Calendar.YEAR);

        todayMonth = today.get(Calendar.MONTH);

        todayDay = today.get(Calendar.DAY_OF_MONTH);

        Calendar calendar = Calendar.getInstance();

        calendar.add(Calendar.MONTH, -1);

        startYear = calendar.get(Calendar.YEAR);

        startMonth = calendar.get(Calendar.MONTH);

        startDay = calendar.get(Calendar.DAY_OF_MONTH);

    }

    /**
     * Opens at today as captured by initDateFields, not at the last picked end date.
     */
    public void showEndDatePicker() {

        endDatePicker = new DatePickerDialog(this, endDateListener, todayYear, todayMonth, todayDay);

        endDatePicker.show();

    }

    /**
     * Follows the same steps as startDateListener for the end of the range. Both listeners query
     * with the current startDate and endDate, so picking either date refreshes the list.
     */
    private DatePickerDialog.OnDateSetListener endDateListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {

            if (year < 2019) {

                ToastHelper.showShortToast("不能选择2019年之前的年份");

            } else {

                endDate = year + "-" + (month + 1) + "-" + day;

                endTimeText.setText(year + "-" + (month + 1) + "-" + day);

                selectedCount = 0;
                selectedAmount = 0.00;
                selectedSerials.clear();//选择结束时间后，清空已选择的列表
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.btn_unable);

                selectAllBox.setChecked(false);

                if (orgSettings != null && !orgSettings.isEmpty()) {

                    postFreeFlag=orgSettings.get(pickerOrgIndex).getIsPostFree();

                    updateSummary("0", "0.00", String.valueOf(orgSettings.get(pickerOrgIndex).getMinCount()), String.valueOf(orgSettings.get(pickerOrgIndex).getPostFreeAmount()),orgSettings.get(pickerOrgIndex).getMinCount());

                    int orgIndex = 0;

                    for (int i = 0; i < orgSettings.size(); i++) {

                        if (orgSettings.get(i).getOrgName().equals(orgNameText.getText())) {

                            orgIndex = i;

                        }

                    }

                    mPresenter.queryInvoiceBook(orgSettings.get(orgIndex).getId(), toStartOfDayMillis(startDate), toEndOfDayMillis(endDate), TTApplication.getInstance().getLoginUserId());

                }

            }

        }
    };

    /**
     * Handles only the next button; a total outside either bound opens the max amount dialog
     * instead of moving on.
     */
    @Override
    public void onClickEffective(View view) {

        if (view.getId() == R.id.btn_next) {

            // Both bounds are inclusive. For example, with min 10 and max 1000, totals of 10 and
            // 1000 pass, while 1000.01 shows the dialog.
            if (selectedAmount <= orgSettings.get(selectedOrgIndex).getMaxCount() && selectedAmount >= orgSettings.get(selectedOrgIndex).getMinCount()) {
                String amount=String.valueOf(selectedAmount);//发票总金额
                // The serial list is stored on the organization setting object, which is then
                // passed with the total as a string, for example "35.5", to the add invoice
                // screen.
                orgSettings.get(selectedOrgIndex).setSerialnumList(selectedSerials);//设置当前发票主题的serialNum集合
                ActivityNavigator.openAddInvoice(ApplyInvoiceActivity.this,orgSettings.get(selectedOrgIndex),amount);
            } else {

                showMaxAmountDialog();

            }

        }

    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_apply_invoice);

        // The presenter gets this view and context before the settings request is issued; the
        // views are looked up afterwards.
        if (mPresenter != null) {

            mPresenter.setView(this);

            mPresenter.setContext(this);

        }

        requestInvoiceSettings();

        summaryText=findViewById(R.id.invoice_item_text0);

        startTimeLayout = (LinearLayout) findViewById(R.id.invoice_start_time_ll);

        startTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showStartDatePicker();

            }
        });

        endTimeLayout = (LinearLayout) findViewById(R.id.invoice_end_time_ll);

        endTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showEndDatePicker();

            }
        });

        startTimeText = (TextView) findViewById(R.id.invoice_start_time_tv);

        endTimeText = (TextView) findViewById(R.id.invoice_end_time_tv);

        listTipsText = (TextView) findViewById(R.id.invoice_list_tips);

        tipsLayout = (LinearLayout) findViewById(R.id.invoice_item_tips_ll);

        itemText1 = (TextView) findViewById(R.id.invoice_item_text1);

        itemText2 = (TextView) findViewById(R.id.invoice_item_text2);

        itemText3 = (TextView) findViewById(R.id.invoice_item_text3);

        dateLayout = (RelativeLayout) findViewById(R.id.select_apply_invoice_date);

        bodyLayout = (RelativeLayout) findViewById(R.id.select_apply_invoice_body);

        orgNameText = (TextView) findViewById(R.id.apply_invoice_type_tv);

        recordListView = (ListView) findViewById(R.id.invoice_lv);

        selectAllBox = (CheckBox) findViewById(R.id.all_select);

        nextButton = (Button) findViewById(R.id.btn_next);

        // The next button starts disabled and is only enabled by the record handlers once a
        // selection reaches the minimum.
        nextButton.setEnabled(false);

        applyLayout = (LinearLayout) findViewById(R.id.apply_invoice_ll);

        arrowIcon = (ImageView) findViewById(R.id.select_apply_invoice_body_img);

        bodyLabel = (TextView) findViewById(R.id.select_apply_invoice_body_tv);

        ViewUtils.setClickListener(nextButton, this);

        initViews();
        // Fills the today and start fields that the two date pickers open with.
        initDateFields();
    }

    /**
     * Clears the view and context handed to the presenter in onCreate, before the base class tears
     * down.
     */
    @Override
    protected void onDestroy() {

        if (mPresenter != null) {

            mPresenter.setView(null);

            mPresenter.setContext(null);

        }

        super.onDestroy();

    }


    @Override
    protected void onResume() {

        super.onResume();

    }

    /**
     * Creates the tips dialog once and reuses it, anchored at applyLayout; its button only
     * dismisses it.
     */
    public void showTipsDialog() {

        if (tipsDialog == null) {

            tipsDialog = new InvoiceTipsDialog(this, R.layout.invoice_tips_dialog, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    tipsDialog.dismiss();

                }
            });

        }

        tipsDialog.showAt(applyLayout);

    }

    /**
     * Injects this activity through a component built on the app component; onCreate still guards
     * mPresenter against null.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        AppComponentImpl.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    private ArrayList<String> getYearList(int y) {

        ArrayList<String> yearArrs = new ArrayList<>();

        for (int i = y; i >= 1900; i--) {

            yearArrs.add(String.valueOf(i));

        }

        return yearArrs;

    }

    private TextView bodyLabel;
    private boolean isLeapYear(int year) {
        return (year % 100 == 0 && year % 400 == 0) || (year % 100 != 0 && year % 4 == 0);
    }

    private int getDaysInMonth(int year, int month) {

        if (month == 2) {

            return isLeapYear(year) ? 29 : 28;

        }

        return month != 1 && month != 3 && month != 5 && month != 7 && month != 8 && month != 10 && month != 12 ? 30 : 31;

    }

    /**
     * Restores the default range labels and shows the message; startDate and endDate keep their
     * current values.
     */
    @Override
    public void showError(String message) {

        startTimeText.setText(getMonthAgoDate());

        endTimeText.setText(getTodayDate());

        ToastHelper.showShortToast(message);

    }

    /**
     * Parses a yyyy-MM-dd date at local midnight and adds 86,400,000 minus 1,000 ms to reach
     * 23:59:59 of that day, so midnight at M gives M + 86,399,000. For parsing, SimpleDateFormat
     * also accepts the unpadded month and day that the date listeners build.
     */
    public String toEndOfDayMillis(String date) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        Date d = null;

        try {

            d = sdf.parse(date);

        } catch (ParseException e) {

            e.printStackTrace();

        }

        long longTime = d.getTime() + 86400000 - 1000;

        String timeString = String.valueOf(longTime);

        return timeString;

    }

    /**
     * Queries the organization at index from local midnight one month ago up to the current
     * second, the same range showInvoiceSetting uses for the first organization.
     */
    public void loadOrgInvoiceData(int index) {

        mPresenter.queryInvoiceBook(orgSettings.get(index).getId(), toStartOfDayMillis(getMonthAgoDate()), toDateTimeMillis(getNowDateTime()), TTApplication.getInstance().getLoginUserId());

    }

    /**
     * Returns local midnight of a yyyy-MM-dd date as epoch milliseconds in a string, the form
     * queryInvoiceBook receives.
     */
    public String toStartOfDayMillis(String date) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        Date d = null;

        try {

            d = sdf.parse(date);

        } catch (ParseException e) {

            e.printStackTrace();

        }

        long longTime = d.getTime();

        String timeString = String.valueOf(longTime);

        return timeString;

    }

    /**
     * Like toStartOfDayMillis but keeps hours, minutes and seconds. Paired with getNowDateTime, it
     * ends the default range at the current second.
     */
    public String toDateTimeMillis(String date) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date d = null;

        try {

            d = sdf.parse(date);

        } catch (ParseException e) {

            e.printStackTrace();

        }

        long longTime = d.getTime();

        String timeString = String.valueOf(longTime);

        return timeString;

    }

    /**
     * Slash-separated variant; unlike the other converters, it lets ParseException reach the
     * caller.
     */
    public static String toSlashDateMillis(String date) throws ParseException {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");

        Date d = sdf.parse(date);

        long longTime = d.getTime();

        String timeString = String.valueOf(longTime);

        return timeString;

    }

    /**
     * The first setting provides postFreeFlag, the initial summary and the organization whose
     * records are requested, so the response must hold at least one setting.
     */
    @Override
    public void showInvoiceSetting(InvoiceSettingResp resp) {
        //总数额下面的说明
        postFreeFlag=resp.getData().getInvoiceSetting().get(0).getIsPostFree();
        updateSummary("0", "0.00", resp.getData().getInvoiceSetting().get(0).getMinCount().toString(), String.valueOf(resp.getData().getInvoiceSetting().get(0).getPostFreeAmount()),resp.getData().getInvoiceSetting().get(0).getMinCount());

        // orgNames and orgSettings are filled in the same order, so one picker index addresses
        // both.
        orgNames = new String[resp.getData().getInvoiceSetting().size()];

        for (int i = 0; i < resp.getData().getInvoiceSetting().size(); i++) {

            orgNames[i] = resp.getData().getInvoiceSetting().get(i).getOrgName();

            orgSettings.add(resp.getData().getInvoiceSetting().get(i));

        }

        // With one organization there is no picker: the arrow is hidden and bodyLayout gets no
        // click listener. With several, tapping bodyLayout opens showOrgPicker.
        if (orgNames.length == 1) {

            orgNameText.setText(orgNames[0]);

            arrowIcon.setVisibility(View.GONE);

            bodyLabel.setText("开票主体:");

        } else {

            orgNameText.setText(orgNames[0]);
            bodyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //弹出发票主题列表
                    showOrgPicker();

                }
            });

            arrowIcon.setVisibility(View.VISIBLE);

            bodyLabel.setText("选择开票主体:");

        }

        startTimeText.setText(getMonthAgoDate());

        startDate = getMonthAgoDate();

        endTimeText.setText(getTodayDate());

        endDate = getTodayDate();

        // Marks organization 0 as selected, matching the initial pickerOrgIndex of 0, and sets the
        // same default dates again.
        selectOrgIndex(0);

        // Unlike the date listeners, this query ends at the current second rather than at 23:59:59
        // of today.
        mPresenter.queryInvoiceBook(resp.getData().getInvoiceSetting().get(0).getId(), toStartOfDayMillis(getMonthAgoDate()), toDateTimeMillis(getNowDateTime()), TTApplication.getInstance().getLoginUserId());

    }

    private ArrayList<String> getNumberList(int day) {

        ArrayList<String> dayList = new ArrayList<>();

        for (int i = 1; i <= day; i++) {

            dayList.add(String.valueOf(i));

        }

        return dayList;

    }

    public String getNowDateTime() {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        return simpleDateFormat.format(new Date(System.currentTimeMillis()));

    }

    /**
     * Changing organization also resets the range to one month ago through today, in both the
     * labels and startDate and endDate.
     */
    public void selectOrgIndex(int index) {

        selectedOrgIndex = index;

        startTimeText.setText(getMonthAgoDate());

        startDate = getMonthAgoDate();

        endTimeText.setText(getTodayDate());

        endDate = getTodayDate();

    }

    /**
     * An empty or null list shows the no-bill tip and clears the existing adapter. A non-empty
     * list gets a new adapter and the item click handler. The select-all handler is bound again on
     * each response and reads the records field at click time.
     */
    @Override
    public void showInvoiceBookData(InvoiceBookDataResp resp) {

        records = new ArrayList<>();

        if (resp.getInvoiceBooks() == null || resp.getInvoiceBooks().isEmpty()) {

            listTipsText.setVisibility(View.VISIBLE);

            // recordAdapter stays null until the first non-empty response, hence the check.
            if (recordAdapter != null) {

                recordAdapter.clear();

            }

        } else {

            listTipsText.setVisibility(View.GONE);

            for (int i = 0; i < resp.getInvoiceBooks().size(); i++) {

                records.add(resp.getInvoiceBooks().get(i));

            }

            recordAdapter = new InvoiceRecordAdapter(ApplyInvoiceActivity.this, records, 0);

            recordListView.setAdapter(recordAdapter);
            recordListView.setOnItemClickListener(recordClickListener);

        }

        selectAllBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //全选
                if (records != null && !records.isEmpty()) {

                    // Counts the checked records to decide between clearing all and selecting all.
                    int selectedAllNumber = 0;

                    for (int i = 0; i < records.size(); i++) {

                        if (records.get(i).isChecked()) {

                            selectedAllNumber++;

                        }

                    }

                    // If every record is already checked, the click acts as select none and resets
                    // the whole selection.
                    if (selectedAllNumber == records.size()) {

                        //全不选
                        for (int i = 0; i < records.size(); i++) {

                            records.get(i).setChecked(false);

                        }

                        selectAllBox.setChecked(false);

                        selectedCount = 0;
                        selectedAmount = 0.00;
                        selectedSerials.clear();//清空已选择的列表
                        nextButton.setEnabled(false);
                        nextButton.setBackgroundResource(R.drawable.btn_unable);

                    } else if (selectedAllNumber != records.size()) {

                        //全选
                        selectedAmount = 0.00;
                        // Otherwise every record is checked and the total and serial list are
                        // rebuilt from scratch, so earlier partial picks are not counted twice.
                        selectedSerials.clear();

                        for (int i = 0; i < records.size(); i++) {

                            records.get(i).setChecked(true);

                            // For example, amounts of 300, 400 and 500 give a total of 1200 and
                            // three serials.
                            selectedAmount = PreciseMath.add2(selectedAmount, records.get(i).getActualAmount());

                            selectedSerials.add(records.get(i).getSerialnum());

                        }
                        //全选时选中个数=总共个数，并且"全选"按钮被选中
                        selectedCount = records.size();

                        selectAllBox.setChecked(true);

                        //判断是否小于最低开票金额，如果是则按钮点击失效
                        if (selectedAmount >= orgSettings.get(selectedOrgIndex).getMinCount()) {
                            nextButton.setEnabled(true);
                            nextButton.setBackgroundResource(R.drawable.button_bg_selector);
                        } else {
                            nextButton.setEnabled(false);
                            nextButton.setBackgroundResource(R.drawable.btn_unable);
                        }
                        //判断是否大于最大开票金额，如果是则按钮点击失效
                        if (selectedAmount > orgSettings.get(selectedOrgIndex).getMaxCount()) {
                            // If the sum exceeds the max count, for example 1200 against 1000,
                            // select-all is undone completely: the dialog shows, every record is
                            // unchecked, and the count, total and serials go back to empty.
                            nextButton.setEnabled(false);
                            nextButton.setBackgroundResource(R.drawable.btn_unable);
                            //不能选全部弹窗
                            showMaxAmountDialog();
                            //按钮不选中
                            for (int i = 0; i < records.size(); i++) {

                                records.get(i).setChecked(false);

                            }
                            //"全选"按钮不选中
                            selectAllBox.setChecked(false);
                            //把选择的总价设为0
                            selectedAmount = 0.00;
                            //把选择个数设为0
                            selectedCount = 0;
                            selectedSerials.clear();
                        }
                    }
                    // The summary takes its limits from pickerOrgIndex, while the checks above use
                    // selectedOrgIndex; the picker sets both to the same index.
                    updateSummary(String.valueOf(selectedCount), String.valueOf(selectedAmount), String.valueOf(orgSettings.get(pickerOrgIndex).getMinCount()), String.valueOf(orgSettings.get(pickerOrgIndex).getPostFreeAmount()),orgSettings.get(pickerOrgIndex).getMinCount());
                    recordAdapter.notifyDataSetChanged();
                } else {
                    // With no records, the box is simply left unchecked.
                    selectAllBox.setChecked(false);
                }
            }
        });
    }

    /**
     * Toggles the checked flag of the tapped record and keeps selectedCount, selectedAmount and
     * selectedSerials in step with it, then re-evaluates the next button and the summary.
     */
    private AdapterView.OnItemClickListener recordClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

            recordAdapter.setSelectedPosition2(position);

            TradingRecord record = (TradingRecord) recordAdapter.getItem(position);

            boolean isChecked = records.get(position).isChecked();//true代表选中

            Double amount = 0.00;

            Double selectedAmount = 0.00;

            if (isChecked == false) {
                // When checking, the count rises first, and once it equals the list size the
                // select-all box is checked too.
                selectedCount++;

                //选中所有记录时全选按钮选中
                if (selectedCount == records.size()) {

                    selectAllBox.setChecked(true);

                }

                records.get(position).setChecked(true);

                amount = records.get(position).getActualAmount();

                ApplyInvoiceActivity.this.selectedAmount = PreciseMath.add2(ApplyInvoiceActivity.this.selectedAmount, amount);


                selectedSerials.add(records.get(position).getSerialnum());
            } else if (isChecked == true) {
                // When unchecking, the total drops by the record's amount and its serial is
                // removed, so select-all can no longer hold.
                selectedCount--;

                amount = records.get(position).getActualAmount();

                records.get(position).setChecked(false);

                selectAllBox.setChecked(false);

                ApplyInvoiceActivity.this.selectedAmount = PreciseMath.subtract2(ApplyInvoiceActivity.this.selectedAmount, amount);

                if (selectedSerials != null && !selectedSerials.isEmpty()) {
                    for (int i = 0; i < selectedSerials.size(); i++) {
                        if (selectedSerials.get(i).equals(records.get(position).getSerialnum())) {
                            selectedSerials.remove(i);
                        }
                    }
                }

            }

            // A check that pushes the total past the max count is reverted at once. For example,
            // with max 100 and a total of 80, tapping a record of 30 gives 110, so the record is
            // unchecked, the total returns to 80, its serial is removed and the count drops back.
            if ((ApplyInvoiceActivity.this.selectedAmount > orgSettings.get(selectedOrgIndex).getMaxCount()) && selectedCount != 0) {

                records.get(position).setChecked(false);

                //选择总价减去刚刚多选的item的总价
                ApplyInvoiceActivity.this.selectedAmount = PreciseMath.subtract2(ApplyInvoiceActivity.this.selectedAmount, records.get(position).getActualAmount());

                selectedSerials.remove(records.get(position).getSerialnum());

                //超过最大值开票按钮失效
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.btn_unable);

                showMaxAmountDialog();

                selectedCount--;

            }

            // The button is usable only with at least one record and a total at or above the min
            // count, since the max was already enforced above.
            if ((ApplyInvoiceActivity.this.selectedAmount >= orgSettings.get(selectedOrgIndex).getMinCount()) && selectedCount != 0) {

                nextButton.setEnabled(true);
                nextButton.setBackgroundResource(R.drawable.button_bg_selector);

            } else {

                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.btn_unable);

            }

            updateSummary(String.valueOf(selectedCount), String.valueOf(ApplyInvoiceActivity.this.selectedAmount), String.valueOf(orgSettings.get(pickerOrgIndex).getMinCount()), String.valueOf(orgSettings.get(pickerOrgIndex).getPostFreeAmount()),orgSettings.get(pickerOrgIndex).getMinCount());

            recordAdapter.notifyDataSetChanged();
        }
    };
    /**
     * Writes the summary as HTML, with the count in bold green followed by the total. postFreeFlag
     * 1 adds the free-postage threshold postFee, and a nonzero minCount adds the minimum
     * minAmount; for example, flag 1, minCount 0, count 2, total 35.5 and postFee 100 gives two
     * bills, 35.5 in total, free postage from 100. minCount chooses the wording, while minAmount
     * is only the text shown.
     */
    public void updateSummary(String selectedCount,String selectedAmount,String minAmount,String postFee,Double minCount){
        summaryText.setText("");
        summaryHtml="";
        if(postFreeFlag==1){//包邮：有两种不同的样式
            if(minCount.doubleValue()==0.00){
                //显示无起点金额的发票总金额提示框
                summaryHtml="<font color=\"#47B347\"><b>" +selectedCount+"</b></font>"+"条账单,共" + selectedAmount+"元(满" + postFee + "元包邮)";
            }else {
                //显示含起点金额的发票总金额提示框
                summaryHtml="<font color=\"#47B347\"><b>" +selectedCount+"</b></font>"+"条账单,共" + selectedAmount+"元(申请开票金额需≥" +minAmount+"元" +",满" + postFee + "元包邮)";

            }
        }else {//不包邮：有两种不同的显示样式
            if(minCount.doubleValue()==0.00){
                //显示无起点金额的发票总金额提示框
                summaryHtml="<font color=\"#47B347\"><b>" +selectedCount+"</b></font>"+"条账单,共" + selectedAmount+"元";
            }else {
                //显示含起点金额的发票总金额提示框
                summaryHtml="<font color=\"#47B347\"><b>" +selectedCount+"</b></font>"+"条账单,共" + selectedAmount+"元(申请开票金额需≥" +minAmount+"元"+")";

            }
        }
        // Html.fromHtml turns the font and bold tags into styled text for the TextView.
        summaryText.setText(Html.fromHtml(summaryHtml));
    }



}
