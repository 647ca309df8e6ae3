/*
 * Shows a monthly consumption bill for the logged-in user: a bar chart of recent months, totals
 * for the selected month and a per-day line chart. onCreate runs its steps in a fixed order:
 * initDate fills year, month and day, initViews formats them, initMonthChart builds the bar chart,
 * and then the presenter is asked for statistics and month records. The presenter callbacks form a
 * chain: showStatistics either keeps the no-charge layout or requests day records, showDayRecords
 * draws the line chart, and showMonthRecords fills the bar chart. Choosing a month in
 * MonthDayPicker updates year and month, writes them to shared preferences and requests statistics
 * again.
 */
package com.talnobex.evcharge.ue.ui.record;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.injection.AppComponentImpl;
import com.talnobex.evcharge.mvp.view.MonthRecordView;
import com.talnobex.evcharge.presenter.MonthRecordPresenter;
import com.talnobex.evcharge.network.response.MonthRecoedDayListResp;
import com.talnobex.evcharge.network.response.MonthRecoedListResp;
import com.talnobex.evcharge.network.response.MonthRecordStatisticsResp;
import com.talnobex.evcharge.network.response.entity.DateInfo;
import com.talnobex.evcharge.network.response.entity.MonthChargeData;
import com.talnobex.evcharge.ue.ui.BaseIIActivity;
import com.talnobex.evcharge.ue.ui.mpandroid.BarChartHelper;
import com.talnobex.evcharge.ue.ui.mpandroid.MonthLineChartHelper;
import com.talnobex.evcharge.ue.ui.mpandroid.MyLineChart;
import com.talnobex.evcharge.ue.ui.mpandroid.picker.MonthDayPicker;
import com.talnobex.evcharge.ue.ui.view.TTToolbar;
import com.talnobex.evcharge.util.DateInfoCallback;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.SpUtils;
import com.talnobex.evcharge.util.ViewUtils;
import com.github.mikephil.charting.charts.BarChart;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PersonalConsumeActivity extends BaseIIActivity<MonthRecordPresenter> implements MonthRecordView {

    private TTToolbar toolbar;
    private TextView monthChargeTitle;
    private TextView degreeText;
    private TextView secondText;
    private TextView timeText;
    private TextView degreeLabel;
    private TextView secondLabel;
    private TextView timeLabel;
    private MyLineChart dayLineChart;
    private TextView totalText;
    private TextView amountText;
    private TextView discountCountText;
    private TextView discountAmountText;
    private TextView yearMonthText;
    private LinearLayout yearMonthLayout;
    private BarChart monthBarChart;
    private LinearLayout titleLayout;
    private LinearLayout chargeInfoLayout;
    private LinearLayout noChargeLayout;
    private ImageView selectDateImage;
    private BarChartHelper monthChartHelper;
    /**
     * year, month and day hold unpadded strings from initDate or the picker, such as "3" for the
     * third month. Their starting values are replaced before use.
     */
    private String year = "2020";
    private String month = "";
    private String day = "";
    /**
     * 0 when the selected month equals the current one, 1 otherwise; it is passed to the day
     * chart's draw call.
     */
    private int dateChanged = 0;
    private MonthDayPicker datePicker = null;
    private int chartSelectIndex = 0;
    /**
     * Month parts of the recent months, filled by initMonthChart and handed to BarChartHelper.
     */
    private List<String> months = new ArrayList<String>();
    private ScrollView chargeScrollView;

    private void initToolbar() {
        toolbar = (TTToolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("月账单");
        toolbar.setSupportBack(this);
        try {
            ViewUtils.getRecentMonths();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        monthChargeTitle = (TextView) findViewById(R.id.month_charge_tv);
        noChargeLayout = (LinearLayout) findViewById(R.id.no_charge_ll);
        chargeScrollView = (ScrollView) findViewById(R.id.charge_sv);
        selectDateImage = (ImageView) findViewById(R.id.select_date_img);
        totalText = (TextView) findViewById(R.id.charge_total);
        amountText = (TextView) findViewById(R.id.charge_amount);
        discountCountText = (TextView) findViewById(R.id.charge_dis_count);
        discountAmountText = (TextView) findViewById(R.id.charge_dis_amount);
        yearMonthText = (TextView) findViewById(R.id.select_year_month_tv);
        yearMonthLayout = (LinearLayout) findViewById(R.id.select_year_month_ll);
        monthBarChart = (BarChart) findViewById(R.id.barChart);
        dayLineChart = (MyLineChart) findViewById(R.id.chart);
        chargeInfoLayout = (LinearLayout) findViewById(R.id.charge_ll_ll);
        // bringToFront moves this layout to the top of its parent's drawing order, so it is drawn
        // above its sibling views.
        chargeInfoLayout.bringToFront();
        titleLayout = (LinearLayout) findViewById(R.id.title1);
        degreeText = (TextView) findViewById(R.id.charge_degree);
        secondText = (TextView) findViewById(R.id.charge_second);
        timeText = (TextView) findViewById(R.id.charge_time);
        degreeLabel = (TextView) findViewById(R.id.charge_degree_text);
        secondLabel = (TextView) findViewById(R.id.charge_second_text);
        timeLabel = (TextView) findViewById(R.id.charge_time_text);
        String monthTemp = "";
        // The month is padded to two digits only for the year-month label. For example, month "3"
        // shows as year + "-03", while the title shows "3月消费".
        if (month.length() == 1) {
            monthTemp = "0" + month;
        } else {
            monthTemp = month;
        }
        yearMonthText.setText(year + "-" + monthTemp);
        monthChargeTitle.setText(month + "月消费");
        // Tapping the year-month row opens the picker handled in onClickEffective.
        ViewUtils.setClickListener(yearMonthLayout, this);
    }

    private void initDate() {
        Calendar calendar = Calendar.getInstance();
        year = String.valueOf(calendar.get(Calendar.YEAR));
        // Calendar.MONTH counts from zero, so 1 is added; a value of 2 becomes "3".
        month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        // The current date and selected month are stored in the "welcomeSharePreferences" file.
        // The picker overwrites the year, month and selected month later.
        SpUtils.putString(mContext, "welcomeSharePreferences", "pcActivityYear", year);
        SpUtils.putString(mContext, "welcomeSharePreferences", "pcActivityMonth", month);
        SpUtils.putString(mContext, "welcomeSharePreferences", "pcActivityDay", day);
        SpUtils.putString(mContext, "welcomeSharePreferences", "pcActivitySelectMonth", month);
    }

    /**
     * Builds the month axis from ViewUtils.getRecentMonths, splitting each entry on "-" and taking
     * part 0 as the year and part 1 as the month.
     */
    private void initMonthChart() {
        ArrayList<String> mMonthList = null;
        List<String> xData = new ArrayList<String>();
        try {
            mMonthList = ViewUtils.getRecentMonths();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        xData.add("");
        for (int i = 0; i < mMonthList.size(); i++) {
            // Entries for months 12 and 01 get a "month月,year年" label. Other entries drop the
            // leading zero through Integer.valueOf, so "07" becomes "7".
            if (mMonthList.get(i).contains("-12") || mMonthList.get(i).contains("-01")) {
                String[] str = mMonthList.get(i).split("-");
                xData.add(str[1] + "月," + str[0] + "年");
            } else {
                xData.add("" + Integer.valueOf(mMonthList.get(i).split("-")[1]));
            }
        }
        // Here the month part is kept as it is, leading zero included, so "07" stays "07".
        for (int i = 0; i < mMonthList.size(); i++) {
            String[] str = mMonthList.get(i).split("-");
            months.add(str[1]);
        }
        monthChartHelper = new BarChartHelper(mContext, monthBarChart, months);
        // The chart starts with no data and flag 0, until showMonthRecords supplies the list with
        // flag 1.
        monthChartHelper.setData(null, 0);
    }

    /**
     * Fills the same fields as showMonthCharge with zero values.
     */
    private void showNoCharge() {
        totalText.setText("共消费0笔，合计");
        amountText.setText("¥ 0.0");
        discountCountText.setText("享受优惠0次，节省");
        discountAmountText.setText("¥ 0.0");
        degreeText.setText("0.000");
        secondText.setText("0");
        timeText.setText("0");
    }

    @Override
    public void onClickEffective(View v) {
        switch (v.getId()) {
            case R.id.leftActionView:
                this.finish();
                break;
            case R.id.select_year_month_ll:
                // The picker opens on the current year and month, which Integer.valueOf converts,
                // so both must hold digits only.
                datePicker = new MonthDayPicker(mContext,
                        Integer.valueOf(year),
                        Integer.valueOf(month),
                        "请选择", new DateInfoCallback() {
                    @Override
                    public void onDateInfoSelected(DateInfo dateInfo) {
                        // The picked value is split on "-": part 0 becomes the year and part 1 the
                        // month.
                        String[] str = dateInfo.getValue().split("-");
                        year = str[0];
                        month = str[1];
                        // Compares the picked month with the current year and month from ViewUtils
                        // to set dateChanged for the day chart.
                        if ((year + "-" + month).equals(ViewUtils.getCurrentYear() + "-" + ViewUtils
                                .getCurrentMonth(ViewUtils.getCurrentYear()))) {
                            dateChanged = 0;
                        } else {
                            dateChanged = 1;
                        }
                        String monthTemp = "";
                        // Padding affects only the label; month keeps the picker's form for the
                        // stored values and the request.
                        if (month.length() == 1) {
                            monthTemp = "0" + month;
                            yearMonthText.setText(year + "-" + monthTemp);
                        } else {
                            monthTemp = "";
                            yearMonthText.setText(year + "-" + month);
                        }
                        SpUtils.putString(mContext, "welcomeSharePreferences", "pcActivityYear",
                                year);
                        SpUtils.putString(mContext, "welcomeSharePreferences", "pcActivityMonth",
                                month);
                        SpUtils.putString(mContext, "welcomeSharePreferences",
                                "pcActivitySelectMonth",
                                month);
                        // Statistics are requested for the picked month whatever day it is, unlike
                        // in onCreate. Day records follow only if showStatistics finds a non-zero
                        // amount.
                        mPresenter.requestMonthStatistics(TTApplication.getInstance().getLoginUserId(),
                                year + "-" + month);
                        monthChartHelper.refresh();
                        monthChargeTitle.setText(month + "月消费");
                    }

                }, selectDateImage);

                datePicker.show();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_consume);
        if (mPresenter != null) {
            mPresenter.setView(this);
            mPresenter.setContext(this);
        }
        initDate();
        initToolbar();
        initViews();
        initMonthChart();
        // The page starts in the no-charge state, and showStatistics or showDayRecords reveal the
        // charge view.
        chargeScrollView.setVisibility(View.GONE);
        noChargeLayout.setVisibility(View.VISIBLE);
        // On the first day of a month statistics are not requested and zero figures are shown
        // instead. Month records are requested in either case.
        if (ViewUtils.getCurrentDay() != 1) {
            mPresenter.requestMonthStatistics(TTApplication.getInstance().getLoginUserId(), year + "-" + month);
        } else {
            showNoCharge();
        }
        mPresenter.requestMonthRecords(TTApplication.getInstance().getLoginUserId(), year + "-" + month);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        AppComponentImpl.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    /**
     * The count field reuses getChargeCount, the same figure shown in the total line, and the
     * energy value goes through ViewUtils.formatNumber.
     */
    private void showMonthCharge(MonthChargeData monthChargeData) {
        totalText.setText("共消费" + monthChargeData.getChargeCount() + "笔，合计");
        amountText.setText("¥ " + monthChargeData.getActualAmount());
        discountCountText.setText("享受优惠" + monthChargeData.getDiscountCount() + "次，节省");
        discountAmountText.setText("¥ " + monthChargeData.getDiscountAmount());
        degreeText.setText(ViewUtils.formatNumber(monthChargeData.getChargeElctricity()));
        secondText.setText(monthChargeData.getChargeCount());
        timeText.setText(monthChargeData.getDuration());
    }

    @Override
    public void showStatistics(MonthRecordStatisticsResp resp) {
        // The actual amount arrives as a string and is parsed to a double. Exactly zero keeps the
        // no-charge view and dismisses the loading dialog here, because no day request follows.
        // Any other value shows the charge view and requests day records. The month figures are
        // shown in both cases.
        if (Double.valueOf(resp.getData().getMonthCharge().getActualAmount()) == 0) {
            DialogManager.dismissLoadingDialog();
            chargeScrollView.setVisibility(View.GONE);
            noChargeLayout.setVisibility(View.VISIBLE);
        } else {
            chargeScrollView.setVisibility(View.VISIBLE);
            noChargeLayout.setVisibility(View.GONE);
            mPresenter.requestDayRecords(TTApplication.getInstance().getLoginUserId(), year + "-" + month);
        }
        showMonthCharge(resp.getData().getMonthCharge());
    }

    @Override
    public void showMonthRecords(MonthRecoedListResp resp) {
        // Flag 1 here, against 0 in initMonthChart, marks the call that passes real data.
        monthChartHelper.setData(resp.getData().getList(),1);
    }

    @Override
    public void showDayRecords(MonthRecoedDayListResp resp) {
        chargeScrollView.setVisibility(View.VISIBLE);
        noChargeLayout.setVisibility(View.GONE);
        // Passing null clears any highlighted point, so an earlier selection is not carried into
        // the new chart.
        dayLineChart.highlightValues((com.github.mikephil.charting.highlight.Highlight[]) null);
        // A new helper is built for every response, sized with the day count that
        // ViewUtils.getDaysOfMonth gives for the selected year and month.
        MonthLineChartHelper dayChartHelper = new MonthLineChartHelper(mContext, dayLineChart, Integer.valueOf(year), Integer.valueOf(month), ViewUtils.getDaysOfMonth(Integer.valueOf(year), Integer.valueOf(month)));
        dayChartHelper.setData(resp.getData().getList());
        dayChartHelper.draw(dateChanged);

    }
}
