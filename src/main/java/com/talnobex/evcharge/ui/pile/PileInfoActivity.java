/*
 * Shows one charging pile's details and fee ranges, and launches the appointment form for it.
 * onCreate reads the station id, the StationPile and duration limits from the extras, then asks
 * the presenter for pile info by the pile's gun number. showPile fills the detail rows and chains
 * a strategy query by the pile's plate number, and showPileStrategy turns three strategy lists
 * into lowest-to-highest fee texts. Submit either asks the presenter for charge types or, through
 * showPileEmpty, builds a ChargeType and power list from the pile and opens AppointmentActivity.
 * The back action goes through showLoading, which finishes the activity.
 */
package com.talnobex.evcharge.ui.pile;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.talnobex.evcharge.database.entity.ChargeType;
import com.talnobex.evcharge.database.entity.ChargeTypeInfo;
import com.talnobex.evcharge.injection.ActivityComponentImpl;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.mvp.view.PileView;
import com.talnobex.evcharge.presenter.PileInfoPresenter;
import com.talnobex.evcharge.network.response.PileResp;
import com.talnobex.evcharge.network.response.PileStrategyResp;
import com.talnobex.evcharge.network.response.entity.EleStrategyItem;
import com.talnobex.evcharge.network.response.entity.PileInfoItem;
import com.talnobex.evcharge.network.response.entity.PileStayInfoItem;
import com.talnobex.evcharge.network.response.entity.StationPile;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.talnobex.evcharge.ue.ui.BaseIIActivity;
import com.talnobex.evcharge.ue.ui.view.TTToolbar;
import com.talnobex.evcharge.util.FilterHelper;
import com.talnobex.evcharge.util.ViewUtils;
import com.talnobex.evcharge.util.charge.StrategyBuilder;
import com.talnobex.evcharge.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PileInfoActivity extends BaseIIActivity<PileInfoPresenter> implements PileView {

    private final String TAG = PileInfoActivity.class.getSimpleName();
    /**
     * The pile from the intent; submit, the fee rows and showPile all dereference it.
     */
    private StationPile pile;
    private TTToolbar toolbar;
    private String stationId;
    /**
     * Read with getInt, so a missing extra gives 0.
     */
    private int minDuration;
    private int chargeDuration;
    private int defaultDuration;

    private void initViews() {
        toolbar = (TTToolbar) viewHelper.findView(com.talnobex.evcharge.R.id.toolbar);
        toolbar.setTitle(com.talnobex.evcharge.R.string.title_pile_detail);
        toolbar.setSupportBack(this);
        viewHelper.setText(com.talnobex.evcharge.R.id.submit, getString(com.talnobex.evcharge.R.string.appointment_btn_text));
        // Each click target registers this activity as its listener, which dispatches to
        // onClickEffective.
        viewHelper.setOnClickListener(com.talnobex.evcharge.R.id.submit, (View.OnClickListener) this);
        viewHelper.setOnClickListener(com.talnobex.evcharge.R.id.electric_charge_rl, (View.OnClickListener) this);
        viewHelper.setOnClickListener(com.talnobex.evcharge.R.id.service_charge_rl, (View.OnClickListener) this);
        viewHelper.setOnClickListener(com.talnobex.evcharge.R.id.stay_fee_rl, (View.OnClickListener) this);
    }

    @Override
    public void showRetry() {
        viewHelper.showRetry();
    }

    @Override
    public void showError() {
        viewHelper.showError();

    }

    @Override
    public void showPileEmpty() {
        // Copies the pile's type name and code into a fresh ChargeType, then looks up its maximum
        // duration among the locally stored ChargeTypeInfo rows.
        ChargeType chargeType = new ChargeType();
        chargeType.setChargeTypeName(pile.getChargeTypeName());
        chargeType.setChargeType(pile.getChargeType());
        List chargeTypeInfos = FilterHelper.loadAll(ChargeTypeInfo.class);
        int chargeTypeInfoSize = chargeTypeInfos.size();
        for (int i = 0; i < chargeTypeInfoSize; i++) {
            ChargeTypeInfo typeInfo = (ChargeTypeInfo) chargeTypeInfos.get(i);
            // Matches on the string form of the pile's charge type. The first match sets the
            // maximum duration, and with no match the ChargeType keeps its default.
            if (typeInfo.getValue().equals(String.valueOf(pile.getChargeType()))) {
                chargeType.setMaxDuration(typeInfo.getMaxChargeTime());
                break;
            }
        }
        ArrayList<Integer> powers = new ArrayList<>();
        // The form gets exactly one power option, the pile's maximum power converted with
        // ViewUtils.toInt, which becomes its preselected value.
        powers.add(ViewUtils.toInt(pile.getMaxPower()));
        // -1 makes AppointmentActivity seed the duration from the pile's normalToAppointment
        // instead.
        defaultDuration = -1;
        ActivityNavigator.openAppointment(mContext, stationId, chargeType,
                powers, pile.getGunNum(), minDuration, defaultDuration, pile.getNormalToAppointment());
    }

    @Override
    public void showPile(PileResp resp) {
        // showPileInfo returns early on incomplete data, but the strategy query below is still
        // sent.
        showPileInfo(resp);
        // Only the plate number from the pile passed in the intent is sent as the strategy query's station id, not data from the
        // response.
        mPresenter.queryPileStrategy(pile.getPlatNum());
    }

    @Override
    public void showPileStrategy(PileStrategyResp resp) {
        //电费策略
        List<EleStrategyItem> eleStrategys = StrategyBuilder.buildStrategies(resp.getData().getEleStrategy());

        // Sorts ascending by rate parsed as double, with unparseable rates counted as 0.0, so
        // index 0 holds the lowest rate and the last index the highest.
        Collections.sort(eleStrategys, new Comparator<EleStrategyItem>() {
            @Override
            public int compare(EleStrategyItem strategy1, EleStrategyItem strategy2) {
                return ViewUtils.parseDouble(strategy1.getRate(), 0.0) - ViewUtils.parseDouble(strategy2.getRate(), 0.0) == 0 ? 0 :
                        ViewUtils.parseDouble(strategy1.getRate(), 0.0) - ViewUtils.parseDouble(strategy2.getRate(), 0.0) > 0 ? 1 : -1;
            }
        });
        String strRangeEleFee;
        if (eleStrategys != null && eleStrategys.size() != 0) {
            int eleSize = eleStrategys.size() - 1;
            // Builds "lowest, separator, highest, unit". Rates "0.8", "1.2" and "0.5" sort to 0.5,
            // 0.8 and 1.2, so the text puts formatRate of 0.5 and of 1.2 around wave_text. A
            // single entry shows the same rate on both sides.
            strRangeEleFee = ViewUtils.formatRate(eleStrategys.get(0).getRate())
                    + getString(com.talnobex.evcharge.R.string.wave_text)
                    + ViewUtils.formatRate(eleStrategys.get(eleSize).getRate())
                    + getString(com.talnobex.evcharge.R.string.space_text)
                    + getString(com.talnobex.evcharge.R.string.electricity_unit_text);
            viewHelper.setText(com.talnobex.evcharge.R.id.electric_fee, strRangeEleFee);
        } else {
            // A null or empty list shows the no-info text instead of a range.
            viewHelper.setTextRes(com.talnobex.evcharge.R.id.electric_fee, com.talnobex.evcharge.R.string.no_info_text);
        }

        //停车费策略
        List<PileStayInfoItem> stayStrategys = resp.getData().getStayStrategys();
        // Stay rates are numeric, so the comparator orders by their difference, and the sort runs
        // only when the list is present.
        if (stayStrategys != null) Collections.sort(stayStrategys, new Comparator<PileStayInfoItem>() {
            @Override
            public int compare(PileStayInfoItem strategy1, PileStayInfoItem strategy2) {
                return (double) (strategy1.getRate() - strategy2.getRate()) == 0 ? 0 :
                        (double) (strategy1.getRate() - strategy2.getRate()) > 0 ? 1 : -1;
            }
        });
        String strRangeStayFee;
        if (stayStrategys != null && stayStrategys.size() != 0) {
            int pos = stayStrategys.size() - 1;
            // Same lowest-to-highest layout as the electricity fee, but formatted with
            // formatDecimal and the per-minute pile cost unit.
            strRangeStayFee = ViewUtils.formatDecimal(stayStrategys.get(0).getRate())
                    + getString(com.talnobex.evcharge.R.string.wave_text)
                    + ViewUtils.formatDecimal(stayStrategys.get(pos).getRate())
                    + getString(com.talnobex.evcharge.R.string.space_text)
                    + getString(com.talnobex.evcharge.R.string.pile_cost_min_unit_text);
            viewHelper.setText(com.talnobex.evcharge.R.id.stay_fee, strRangeStayFee);
        } else {
            viewHelper.setTextRes(com.talnobex.evcharge.R.id.stay_fee, com.talnobex.evcharge.R.string.no_info_text);
        }


        //服务费策略
        List<EleStrategyItem> serStrategys = StrategyBuilder.buildStrategies(resp.getData().getSerStrategy());

        // Same ascending parse-as-double ordering as the electricity list.
        Collections.sort(serStrategys, new Comparator<EleStrategyItem>() {
            @Override
            public int compare(EleStrategyItem strategy1, EleStrategyItem strategy2) {
                return ViewUtils.parseDouble(strategy1.getRate(), 0.0) - ViewUtils.parseDouble(strategy2.getRate(), 0.0) == 0 ? 0 :
                        ViewUtils.parseDouble(strategy1.getRate(), 0.0) - ViewUtils.parseDouble(strategy2.getRate(), 0.0) > 0 ? 1 : -1;
            }
        });
        String strRangeSerFee;
        if (serStrategys != null && serStrategys.size() != 0) {
            int pos = serStrategys.size() - 1;
            // Service fees pass the raw rate to formatDecimal as an Object and reuse the
            // electricity unit text.
            strRangeSerFee = ViewUtils.formatDecimal((Object) serStrategys.get(0).getRate())
                    + getString(com.talnobex.evcharge.R.string.wave_text)
                    + ViewUtils.formatDecimal((Object) serStrategys.get(pos).getRate())
                    + getString(com.talnobex.evcharge.R.string.space_text)
                    + getString(com.talnobex.evcharge.R.string.electricity_unit_text);
            viewHelper.setText(com.talnobex.evcharge.R.id.service_charge_tv, strRangeSerFee);
        } else {
            viewHelper.setTextRes(com.talnobex.evcharge.R.id.service_charge_tv, com.talnobex.evcharge.R.string.no_info_text);
        }
    }

    private void showPileInfo(PileResp resp) {
        // Any missing level of the response leaves the detail rows unchanged.
        if (resp == null || resp.getData() == null || resp.getData().getPileInfo() == null) {
            return;
        }
        PileInfoItem pileinfo = resp.getData().getPileInfo();
        viewHelper.setText(R.id.stationName,pileinfo.getStationName());
        viewHelper.setText(com.talnobex.evcharge.R.id.pile_no, pileinfo.getSerialInStation());
        viewHelper.setText(com.talnobex.evcharge.R.id.gun_no, pileinfo.getGunName());
        viewHelper.setText(com.talnobex.evcharge.R.id.charge_type, pileinfo.getChargeTypeName());
        viewHelper.setText(com.talnobex.evcharge.R.id.pile_model, pileinfo.getPileTypeName());
        showPileStatus(pileinfo.getPileStatus());

    }

    private void showPileStatus(int status) {
        // Status codes 1 to 6 map to the free, charging, fault, maintenance, full and not-full
        // texts; any other code leaves the status row as it was.
        if (status == 1) {
            viewHelper.setTextRes(com.talnobex.evcharge.R.id.curstatus, com.talnobex.evcharge.R.string.pile_free_text);
        } else if (status == 2) {
            viewHelper.setTextRes(com.talnobex.evcharge.R.id.curstatus, com.talnobex.evcharge.R.string.pile_charging_text);
        } else if (status == 3) {
            viewHelper.setTextRes(com.talnobex.evcharge.R.id.curstatus, com.talnobex.evcharge.R.string.pile_fault_text);
        } else if (status == 4) {
            viewHelper.setTextRes(com.talnobex.evcharge.R.id.curstatus, com.talnobex.evcharge.R.string.pile_maintain_text);
        } else if (status == 5) {
            viewHelper.setTextRes(com.talnobex.evcharge.R.id.curstatus, com.talnobex.evcharge.R.string.pile_full_charging_text);
        } else if (status == 6) {
            viewHelper.setTextRes(com.talnobex.evcharge.R.id.curstatus, com.talnobex.evcharge.R.string.pile_not_full_charging_text);
        }
    }

    @Override
    public void onClickEffective(View v) {
        switch (v.getId()) {
            case com.talnobex.evcharge.R.id.leftActionView:
                // The toolbar back action goes through showLoading, which finishes the activity.
                showLoading();
                break;
            case com.talnobex.evcharge.R.id.submit:
                // The booking form opens only when charge types are stored locally. An empty list
                // makes the presenter query the charge types instead, and a null list also opens the form.
                if (FilterHelper.loadAll(ChargeTypeInfo.class) != null && FilterHelper.loadAll(ChargeTypeInfo.class).size() <= 0) {
                    mPresenter.queryChargeTypes();
                } else {
                    showPileEmpty();
                }
                break;
            case com.talnobex.evcharge.R.id.electric_charge_rl:
            case com.talnobex.evcharge.R.id.service_charge_rl:
            case com.talnobex.evcharge.R.id.stay_fee_rl:
                // The clicked row's view id tells the strategy screen which fee type to show,
                // alongside the pile's plate number.
                ActivityNavigator.openStrategy(
                        mContext,
                        v.getId(),
                        pile.getPlatNum()
                );
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClickEffective(AdapterView parent, View view, int position, long id) {

    }

    @Override
    public void showLoading() {
        // Here showLoading ends the screen rather than showing progress, so any caller of it also
        // closes the activity.
        finish();
    }

    @Override
    public void hideLoading() {
        viewHelper.hideLoading();
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the activity component from the app component and injects this activity, which
        // supplies mPresenter.
        ActivityComponentImpl.newBuilder()
                .appComponent(appComponent)
                .build()
                .injectPileInfoActivity(this);
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.talnobex.evcharge.R.layout.fragment_pile_info);
        if (mPresenter != null) {
            mPresenter.setView(this);
            mPresenter.setContext(this);
        }
        // Without extras every field keeps its default, null or 0, and the pile query below is
        // skipped.
        if (getIntent() != null && getIntent().getExtras() != null) {
            stationId = getIntent().getExtras().getString("stationId");
            pile = (StationPile) getIntent().getExtras().getSerializable("pile");
            minDuration = getIntent().getExtras().getInt("minDuration");
            defaultDuration = getIntent().getExtras().getInt("defaultDuration");
        }
        initViews();
        if (pile != null) {
            // The pile info request goes out only when a pile was passed, because it needs that pile's
            // gun number.
            mPresenter.queryPileInfo(pile.getGunNum());
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the view and context bound in onCreate before the base teardown runs.
        if (mPresenter != null) {
            mPresenter.setView(null);
            mPresenter.setContext(null);
        }
        super.onDestroy();
    }

}
