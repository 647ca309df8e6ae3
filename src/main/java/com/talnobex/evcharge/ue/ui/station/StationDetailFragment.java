/*
 * Shows a charging station's details and lets the user navigate to it, call a third party, mark it
 * as a favorite and open its activities. onViewCreated attaches the presenter, reads the station
 * id, distance and a serialized StationInfoDataResp from the arguments, builds the view references
 * in initViews, fills them in bindStationInfo and then asks the presenter for time-period prices,
 * which arrive in showStationPileStrategy. The favorite state is held in the tvCollection label
 * text: updateCollectIcon writes it, isCollected reads it back, and the favorite click and
 * onStationRefresh both depend on that pairing. Navigation runs from the loc_ll click through
 * requestLocation's network, GPS and permission checks, and showStationLocation opens GPS
 * navigation once a fix and station coordinates are both present.
 */
package com.talnobex.evcharge.ue.ui.station;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.amap.api.location.AMapLocation;
import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.injection.AppComponentImpl;
import com.talnobex.evcharge.presenter.StationDetailPresenter;
import com.talnobex.evcharge.mvp.view.StationInfoView;
import com.talnobex.evcharge.network.response.PileStrategyV2Resp;
import com.talnobex.evcharge.network.response.data.StationInfoDataResp;
import com.talnobex.evcharge.network.response.entity.ActivityPromotions;
import com.talnobex.evcharge.network.response.entity.StationPic;
import com.talnobex.evcharge.ui.adapter.BaseListAdapter;
import com.talnobex.evcharge.ui.adapter.CommonViewHolder;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.talnobex.evcharge.ue.ui.BaseFragment;
import com.talnobex.evcharge.ue.ui.view.BannerGlideLoader;
import com.talnobex.evcharge.ue.ui.view.ConfirmDialog;
import com.talnobex.evcharge.util.AppUrlUtil;
import com.talnobex.evcharge.util.BooleanCallback;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.PermissionUtil;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * 电桩详情
 */
public class StationDetailFragment extends BaseFragment<StationDetailPresenter> implements StationInfoView, com.youth.banner.listener.OnBannerListener {

    /**
     * Promotion list adapter, built by initPromotionAdapter; its rows are filled by bindPromotion.
     */
    private BaseListAdapter<ActivityPromotions> promotionAdapter;
    /**
     * Confirm dialog kept by showDialog so that a second call while it is showing does nothing;
     * the ok_btn click dismisses it.
     */
    public ConfirmDialog dialog;

    /**
     * Station distance that drives the distance text; zero hides the text and its icon. It is
     * first taken from the arguments, and bindStationInfo then replaces it with the response's
     * value.
     */
    private long distance;
    /**
     * Number dialled by the third-party call click; it stays empty unless bindStationInfo finds
     * the station flagged as third-party.
     */
    private String stationId, thirdPartyPhone = "";
    private TextView disTimeTv, disNowTime, disTotalCount, chargeTipsTv, thirdPartyFromTv,
            actContent1, actTitle1, actContent2, actTitle2, actContent3, actTitle3, disTotalText2;

    /**
     * Ids of up to three station activities, set by bindStationInfo; a row click opens its
     * activity only when the matching id is non-null and non-empty.
     */
    private String actId1, actId2, actId3;
    private TextView serviceFeeTv, stayFeeTv, eleRangeTv, disTotalText1, strategyTv;

    private TextView thirdPartyCallTv, distanceTv, loadingTv;
    /**
     * Station data passed in through the arguments and bound once in onViewCreated.
     */
    private StationInfoDataResp stationInfo;
    private LinearLayout thirdPartyLayout, locLayout, actLayout;

    private RelativeLayout actList1, actList2, actList3;
    /**
     * Device coordinates as strings, taken in onViewCreated from the application's last known
     * location, or empty when there is none.
     */
    private String latitude = "", longitude = "";

    private ConstraintLayout disLayout;
    private RelativeLayout priceLayout;
    private RelativeLayout loadingView;
    private RelativeLayout contentView;
    private ImageView distanceIcon;
    private Banner banner;
    private ImageView actIcon1, actIcon2, actIcon3, collectImg;
    /**
     * Last data bound by bindStationInfo; showStationLocation takes the station's lat and lon from
     * it as the navigation target.
     */
    private StationInfoDataResp stationInfoData;

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    protected void setupComponent(AppComponent appComponent) {
        // Injects this fragment's dependencies through a component built on top of the given app
        // component.
        AppComponentImpl.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflates with no parent, so the layout root's layout_* attributes are not resolved
        // against the container.
        return inflater.inflate(R.layout.new_charge_station_detail_fragment, null);

    }

    @Override
    public void onStationRefresh() {
        // Flips the shown favorite state. isCollected reports true when the label shows
        // ictext_collect, so the new value is its opposite; for example, ictext_collect shown
        // gives collect false, and the label switches to ictext_uncollect.
        boolean collect = !isCollected();
        updateCollectIcon(collect);
    }

    @Override
    public void onDestroy() {
        // Undoes the setView and setContext calls made in onViewCreated before the fragment is
        // torn down.
        if (null != presenter) {
            presenter.setView(null);
            presenter.setContext(null);
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter must hold this view and context before queryPileStrategy runs at the end
        // of this method.
        if (null != presenter) {
            presenter.setView(this);
            presenter.setContext(getContext());
        }
        // Converts the application's last location into the string fields, or clears them when no
        // fix is known.
        AMapLocation aMapLocation = TTApplication.getInstance().getLocation();
        if (aMapLocation != null) {
            longitude = String.valueOf(aMapLocation.getLongitude());
            latitude = String.valueOf(aMapLocation.getLatitude());
        } else {
            latitude = "";
            longitude = "";
        }
        Bundle bundle = getArguments();
        // The arguments bundle must be set. getLong returns 0 for a missing key, so only a
        // non-zero distance replaces the field here.
        if (bundle.getLong("distance") != 0) {
            distance = bundle.getLong("distance");
        }
        stationId = bundle.getString("stationId");
        // This argument must be non-null, because bindStationInfo dereferences it straight away.
        stationInfo=(StationInfoDataResp)bundle.getSerializable("StationInfoDataResp");
        Log.d("dzh", "onViewCreated: "+stationInfo);
        // initViews must run before binding, because bindStationInfo writes into the view fields
        // that initViews assigns.
        initViews(view);
        bindStationInfo(stationInfo);
        // Requests the time-period price strategy; the presenter delivers the result to
        // showStationPileStrategy.
        presenter.queryPileStrategy(stationId);
    }
/**
 * 显示充电时段价格
 */
    @Override
    public void showStationPileStrategy(PileStrategyV2Resp pileStrategyV2Resp) {

        // A null or empty period list hides both the price layout and the discount layout.
        // Otherwise the discount layout is shown and filled from the entry marked as the current
        // period.
        if (pileStrategyV2Resp.getData().getEleSerRateInfoList() == null) {
            priceLayout.setVisibility(View.GONE);
            disLayout.setVisibility(View.GONE);
        } else {
            if (pileStrategyV2Resp.getData().getEleSerRateInfoList().size() == 0) {
                priceLayout.setVisibility(View.GONE);
                disLayout.setVisibility(View.GONE);
            } else {
                disLayout.setVisibility(View.VISIBLE);
                // Stops at the first entry whose isNow is true. If no entry is marked, the
                // discount layout stays visible with its previous text.
                for (int i = 0; i < pileStrategyV2Resp.getData().getEleSerRateInfoList().size(); i++) {
                    if (pileStrategyV2Resp.getData().getEleSerRateInfoList().get(i).isNow()) {
                        disNowTime.setText("当前时段： " + pileStrategyV2Resp.getData().getEleSerRateInfoList().get(i).getBegin() + "-" + pileStrategyV2Resp.getData().getEleSerRateInfoList().get(i).getEnd());
                        disTotalCount.setText(ViewUtils.formatRate(pileStrategyV2Resp.getData().getEleSerRateInfoList().get(i).getRateReal()));

                        // Shows the listed combined rate with a strikethrough next to the real
                        // rate set just above.
                        disTotalText2.setText(ViewUtils.formatRate(pileStrategyV2Resp.getData().getEleSerRateInfoList().get(i).getRate()) + "元/度");
                        disTotalText2.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                        // A real value above its listed value for electricity, service or the
                        // combined rate hides the discount texts. They show only when the real
                        // combined rate is below the listed one, and equal rates also hide them.
                        // Example: rate 1.2 and rateReal 0.9, with eleReal and serReal not above
                        // their listed values, shows both texts.
                        if (pileStrategyV2Resp.getData().getEleSerRateInfoList().get(i).getEleReal() > pileStrategyV2Resp.getData().getEleSerRateInfoList().get(i).getEle() || pileStrategyV2Resp.getData().getEleSerRateInfoList().get(i).getSerReal() > pileStrategyV2Resp.getData().getEleSerRateInfoList().get(i).getSer() || pileStrategyV2Resp.getData().getEleSerRateInfoList().get(i).getRateReal() > pileStrategyV2Resp.getData().getEleSerRateInfoList().get(i).getRate()) {
                            disTotalText2.setVisibility(View.GONE);
                            disTotalText1.setVisibility(View.GONE);
                        } else if (pileStrategyV2Resp.getData().getEleSerRateInfoList().get(i).getRateReal() < pileStrategyV2Resp.getData().getEleSerRateInfoList().get(i).getRate()) {
                            disTotalText2.setVisibility(View.VISIBLE);
                            disTotalText1.setVisibility(View.VISIBLE);
                        } else {
                            disTotalText2.setVisibility(View.GONE);
                            disTotalText1.setVisibility(View.GONE);
                        }

                        // A single entry means one price for the whole day. For the last entry the
                        // next period wraps around to entry 0; otherwise it is entry i+1. Example:
                        // with three entries and index 2 current, the text uses entry 0's begin
                        // time and real rate.
                        if (pileStrategyV2Resp.getData().getEleSerRateInfoList().size() == 1) {
                            disTimeTv.setText("全天统一价格");
                        } else if (i == pileStrategyV2Resp.getData().getEleSerRateInfoList().size() - 1) {
                            disTimeTv.setText(pileStrategyV2Resp.getData().getEleSerRateInfoList().get(0).getBegin() + "开始 " + ViewUtils.formatRate(pileStrategyV2Resp.getData().getEleSerRateInfoList().get(0).getRateReal()) + "元/度");
                        } else {
                            disTimeTv.setText(pileStrategyV2Resp.getData().getEleSerRateInfoList().get(i + 1).getBegin() + "开始 " + ViewUtils.formatRate(pileStrategyV2Resp.getData().getEleSerRateInfoList().get(i + 1).getRateReal()) + "元/度");
                        }

                        break;
                    }
                }
            }
        }
    }

    /**
     * 绑定数据
     *
     * @param data
     */
    private void bindStationInfo(StationInfoDataResp data) {
        // Fills every section from one response. getInfoItem() and getStationActs() are
        // dereferenced without checks, so both must be non-null; loadingTv, shown by initViews, is
        // hidden first.
        Log.d("DZH"+"StationInfoDataResp", ""+data);
        loadingTv.setVisibility(View.GONE);
        // A missing third-party flag is treated like "0", matching the later null-checked test.
        if (data.getInfoItem().getIsThirdParty() == null || data.getInfoItem().getIsThirdParty().equals("0")) {
            thirdPartyLayout.setVisibility(View.GONE);
        } else {
            thirdPartyLayout.setVisibility(View.VISIBLE);
            thirdPartyFromTv.setText(data.getInfoItem().getShortName());
            thirdPartyCallTv.setText(data.getInfoItem().getContactPhone());
            thirdPartyPhone = data.getInfoItem().getContactPhone();
        }
        // Puts the free stay minutes into the tips text; the stay-fee check at the end of this
        // method can replace it.
        chargeTipsTv.setText(String.format(getString(R.string.charge_detail_fragment_tips1), data.getInfoItem().getFreeStayMins()));
        // Replaces any argument distance with the response's value, so the distance display below
        // reflects the bound data.
        distance = Long.valueOf(data.getInfoItem().getDistance());
        // The activity section starts hidden and is shown only for exactly one, two or three
        // activities, with rows beyond the count hidden. Zero or more than three activities leave
        // it hidden.
        actLayout.setVisibility(View.GONE);
        if (!data.getStationActs().isEmpty() && data.getStationActs().size() == 1) {
            actLayout.setVisibility(View.VISIBLE);
            actList1.setVisibility(View.VISIBLE);
            actList2.setVisibility(View.GONE);
            actList3.setVisibility(View.GONE);
            actTitle1.setText(data.getStationActs().get(0).getContent());
            actContent1.setText(data.getStationActs().get(0).getTitle());
            // A null or empty promotion path gives an empty URL; otherwise the path is appended to
            // AppUrlUtil.ossPicUrl.
            String url1 = data.getStationActs().get(0).getPromotionUrl() == null || data.getStationActs().get(0).getPromotionUrl().equals("") ? "" : AppUrlUtil.ossPicUrl + data.getStationActs().get(0).getPromotionUrl();
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url1, actIcon1, ViewUtils.getImageOptions());
            // Row clicks reach onViewClicked, which opens the activity stored in actId1.
            ViewUtils.setClickListener(actList1, this);
            actId1 = data.getStationActs().get(0).getId();
        } else if (!data.getStationActs().isEmpty() && data.getStationActs().size() == 2) {
            actLayout.setVisibility(View.VISIBLE);
            actList1.setVisibility(View.VISIBLE);
            actList2.setVisibility(View.VISIBLE);
            actList3.setVisibility(View.GONE);
            actTitle1.setText(data.getStationActs().get(0).getContent());
            actTitle2.setText(data.getStationActs().get(1).getContent());

            actContent1.setText(data.getStationActs().get(0).getTitle());
            actContent2.setText(data.getStationActs().get(1).getTitle());
            String url1 = data.getStationActs().get(0).getPromotionUrl() == null || data.getStationActs().get(0).getPromotionUrl().equals("") ? "" : AppUrlUtil.ossPicUrl + data.getStationActs().get(0).getPromotionUrl();
            String url2 = data.getStationActs().get(1).getPromotionUrl() == null || data.getStationActs().get(1).getPromotionUrl().equals("") ? "" : AppUrlUtil.ossPicUrl + data.getStationActs().get(1).getPromotionUrl();
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url1, actIcon1, ViewUtils.getImageOptions());
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url2, actIcon2, ViewUtils.getImageOptions());
            ViewUtils.setClickListener(actList1, this);
            ViewUtils.setClickListener(actList2, this);

            actId1 = data.getStationActs().get(0).getId();
            actId2 = data.getStationActs().get(1).getId();

        } else if (!data.getStationActs().isEmpty() && data.getStationActs().size() == 3) {
            actLayout.setVisibility(View.VISIBLE);
            actList1.setVisibility(View.VISIBLE);
            actList2.setVisibility(View.VISIBLE);
            actList3.setVisibility(View.VISIBLE);
            actTitle1.setText(data.getStationActs().get(0).getContent());
            actTitle2.setText(data.getStationActs().get(1).getContent());
            actTitle3.setText(data.getStationActs().get(2).getContent());

            actContent1.setText(data.getStationActs().get(0).getTitle());
            actContent2.setText(data.getStationActs().get(1).getTitle());
            actContent3.setText(data.getStationActs().get(2).getTitle());
            String url1 = data.getStationActs().get(0).getPromotionUrl() == null || data.getStationActs().get(0).getPromotionUrl().equals("") ? "" : AppUrlUtil.ossPicUrl + data.getStationActs().get(0).getPromotionUrl();
            String url2 = data.getStationActs().get(1).getPromotionUrl() == null || data.getStationActs().get(1).getPromotionUrl().equals("") ? "" : AppUrlUtil.ossPicUrl + data.getStationActs().get(1).getPromotionUrl();
            String url3 = data.getStationActs().get(2).getPromotionUrl() == null || data.getStationActs().get(2).getPromotionUrl().equals("") ? "" : AppUrlUtil.ossPicUrl + data.getStationActs().get(2).getPromotionUrl();
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url1, actIcon1, ViewUtils.getImageOptions());
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url2, actIcon2, ViewUtils.getImageOptions());
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url3, actIcon3, ViewUtils.getImageOptions());
            ViewUtils.setClickListener(actList1, this);
            ViewUtils.setClickListener(actList2, this);
            ViewUtils.setClickListener(actList3, this);

            actId1 = data.getStationActs().get(0).getId();
            actId2 = data.getStationActs().get(1).getId();
            actId3 = data.getStationActs().get(2).getId();
        }
        List<ActivityPromotions> actions = new ArrayList<>();
        ActivityPromotions ap = new ActivityPromotions();
        // Kept for showStationLocation, which reads the station coordinates from it.
        stationInfoData = data;
        String address = data.getInfoItem().getAddress();
        String stationName = data.getInfoItem().getStationName();
        viewFinder.setText(R.id.address, address);
        viewFinder.setText(R.id.stationName, stationName);
        // 公告
        String promptMessage = data.getInfoItem().getPromptMessage();
        // The notice row appears only for a non-null, non-empty prompt message.
        if (promptMessage == null || promptMessage.equals("")) {
            ((LinearLayout) viewFinder.findView(R.id.notice_ll)).setVisibility(View.GONE);
        } else {
            ((LinearLayout) viewFinder.findView(R.id.notice_ll)).setVisibility(View.VISIBLE);
            viewFinder.setText(R.id.notice, promptMessage);
        }

        String EleString = "";
        String ServiceString = "";
        String StayString = "";
        // Each range is built only when its minimum is non-null, as the formatted minimum, "~" and
        // the formatted maximum; otherwise its text stays empty.
        if (data.getInfoItem().getEleMin() != null) {
            EleString = ViewUtils.formatElePrice(data.getInfoItem().getEleMin()) + "~" + ViewUtils.formatElePrice(data.getInfoItem().getEleMax());
        }
        if (data.getInfoItem().getStayMin() != null) {
            StayString = ViewUtils.formatNumber(data.getInfoItem().getStayMin()) + "~" + ViewUtils.formatNumber(data.getInfoItem().getStayMax());
        }
        if (data.getInfoItem().getSerMin() != null) {
            ServiceString = ViewUtils.formatNumber(data.getInfoItem().getSerMin()) + "~" + ViewUtils.formatNumber(data.getInfoItem().getSerMax());
        }

        eleRangeTv.setText(EleString);
        serviceFeeTv.setText(ServiceString);
        stayFeeTv.setText(StayString);

        String parkingFeeText = "";
        // A null or "0" parking fee hides stop_fee1 and picks the text from the parking type. A
        // null type hides the whole stop_fee_ll row, "0", "1" and "2" choose the fixed texts, and
        // any other type leaves the text empty.
        if (data.getInfoItem().getParkingFees() == null || data.getInfoItem().getParkingFees().equals("0")) {
            viewFinder.setVisibility(R.id.stop_fee1, View.GONE);
            if (data.getInfoItem().getParkingType() == null) {
                parkingFeeText = "";
                viewFinder.setVisibility(R.id.stop_fee_ll, View.GONE);

            } else if (data.getInfoItem().getParkingType().equals("0")) {
                parkingFeeText = "停车免费";
            } else if (data.getInfoItem().getParkingType().equals("1")) {
                parkingFeeText = "停车收费";
            } else if (data.getInfoItem().getParkingType().equals("2")) {
                parkingFeeText = "限时免费";
            }
        } else {
            viewFinder.setVisibility(R.id.stop_fee1, View.VISIBLE);
            // A non-zero fee is formatted and stop_fee1 is shown, except that the literal "0.0" is
            // treated as free parking.
            parkingFeeText = ViewUtils.formatParkingFee(context, data.getInfoItem().getParkingFees());
            if (data.getInfoItem().getParkingFees().equals("0.0")) {
                viewFinder.setVisibility(R.id.stop_fee1, View.GONE);
                parkingFeeText = "停车免费";
            }
        }
        viewFinder.setText(R.id.stopfee, parkingFeeText);
        // Only a value of 1 shows the relief marker; the print flag below follows the same rule.
        if (data.getInfoItem().getIsParkingRelief() == 1) {
            viewFinder.setVisibility(R.id.park_relief, View.VISIBLE);
        } else {
            viewFinder.setVisibility(R.id.park_relief, View.GONE);
        }

        //是否有纸质单
        if (data.getInfoItem().getIsPrint() == 1) {
            viewFinder.setVisibility(R.id.print, View.VISIBLE);
        } else {
            viewFinder.setVisibility(R.id.print, View.GONE);
        }
        TextView useStateText = (TextView) viewFinder.findView(R.id.use_state_text);
        // A third-party flag of "1" takes precedence over the public flag; otherwise isPublic 1
        // picks public_text and any other value picks dedicated_text.
        if (data.getInfoItem().getIsThirdParty() != null && data.getInfoItem().getIsThirdParty().equals("1")) {
            useStateText.setText(R.string.public_text1);
        } else {
            if (data.getInfoItem().getIsPublic() == 1) {
                useStateText.setText(R.string.public_text);
            } else {
                useStateText.setText(R.string.dedicated_text);
            }
        }
        // Height 0.0 shows the no-limit text; any other height is formatted into the
        // limit_height2_tx template.
        if (data.getInfoItem().getHeight() == 0.0) {
            viewFinder.setTextRes(R.id.limit_height_tv, R.string.not_limit_height_tx);
        } else {
            String heightText = String.format(getString(R.string.limit_height2_tx), ViewUtils.formatNumber(Double.valueOf(data.getInfoItem().getHeight())));
            viewFinder.setText(R.id.limit_height_tv, heightText);
        }

        //加载图片列表
        if (data.getStationPics() != null && data.getStationPics().size() > 0) {
            banner.update(data.getStationPics());
        }

        //设置收藏按钮
        int collectionStatus = data.getInfoItem().getCollectionStatus();
        boolean collect = (0 == collectionStatus) ? true : false;
        updateCollectIcon(collect);

        // A zero distance hides both the text and the icon; otherwise the text is formatted and
        // the icon is shown.
        if (distance == 0) {
            distanceTv.setVisibility(View.GONE);
            distanceIcon.setVisibility(View.GONE);
        } else {
            distanceTv.setText(ViewUtils.formatDistance(context, distance));
            distanceIcon.setVisibility(View.VISIBLE);
        }

        // The description row is shown in both cases. When text is present, the span 0..5 colours
        // exactly the five-character "收费说明：" prefix.
        if (data.getInfoItem().getParkingDesc() == null || data.getInfoItem().getParkingDesc().equals("")) {
            viewFinder.setVisibility(R.id.park_desc, View.VISIBLE);
            viewFinder.setText(R.id.park_desc, "收费说明：暂无数据");
        } else {
            viewFinder.setVisibility(R.id.park_desc, View.VISIBLE);
            String park_desc = "收费说明：" + data.getInfoItem().getParkingDesc();
            SpannableString sp = new SpannableString(park_desc);
            sp.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.textColorBlackC10)), 0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            viewFinder.setText(R.id.park_desc, sp);
        }
        // A null or empty relief term hides park_maker. Otherwise the span 0..9 colours the
        // nine-character "停车减免条件说明：" prefix.
        if (data.getInfoItem().getReliefTerm() == null) {
            viewFinder.setVisibility(R.id.park_maker, View.GONE);
        } else if (data.getInfoItem().getReliefTerm().equals("")) {
            viewFinder.setVisibility(R.id.park_maker, View.GONE);
        } else {
            viewFinder.setVisibility(R.id.park_maker, View.VISIBLE);
            String park_maker = "停车减免条件说明：" + data.getInfoItem().getReliefTerm();
            SpannableString sp = new SpannableString(park_maker);
            sp.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.textColorBlackC10)), 0, 9, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            viewFinder.setText(R.id.park_maker, sp);
        }

        // When both stay fees are zero, written as "0", "0.0" or "0.00", the free-stay tips text
        // is replaced with a leave-after-charging message. Both values must be non-null before
        // equals is called.
        if (data.getInfoItem().getStayMin() != null && data.getInfoItem().getStayMax() != null) {
            if ((data.getInfoItem().getStayMin().equals("0") || data.getInfoItem().getStayMin().equals("0.0") || data.getInfoItem().getStayMin().equals("0.00")) && (data.getInfoItem().getStayMax().equals("0") || data.getInfoItem().getStayMax().equals("0.0") || data.getInfoItem().getStayMax().equals("0.00"))) {
                String chargeTipsTvText = "充电结束后请及时驶离，共创文明充电环境";
                chargeTipsTv.setText(chargeTipsTvText);
            }
            if ((data.getInfoItem().getStayMin().equals("0") || data.getInfoItem().getStayMin().equals("0.0") || data.getInfoItem().getStayMin().equals("0.00")) && (data.getInfoItem().getStayMax().equals("0") || data.getInfoItem().getStayMax().equals("0.0") || data.getInfoItem().getStayMax().equals("0.00"))) {
                String chargeTipsTvText = "充电结束后请及时驶离，共创文明充电环境";
                chargeTipsTv.setText(chargeTipsTvText);
            }
        }

    }


    /**
     * Writes the label text and the icon together. isCollected reads the state back from the label
     * alone, so the label must change on every state change.
     */
    private void updateCollectIcon(boolean collect) {
        int resdId = collect ? R.string.ictext_collect : R.string.ictext_uncollect;
        TextView textView = (TextView) viewFinder.findView(R.id.tvCollection);
        textView.setText(resdId);
        if (collect) {
            ((ImageView) viewFinder.findView(R.id.collect_img)).setImageResource(R.drawable.ic_collect_default_new);
        } else {
            ((ImageView) viewFinder.findView(R.id.collect_img)).setImageResource(R.drawable.ic_collect_press_new);
        }
    }

    /**
     * Reports true when the label currently shows the ictext_collect string. That value feeds
     * toggleStationFavorite and is inverted by onStationRefresh.
     */
    private boolean isCollected() {
        TextView textView = (TextView) viewFinder.findView(R.id.tvCollection);
        String text = textView.getText().toString();
        String collect = getString(R.string.ictext_collect);
        return text.equals(collect);
    }


    private void initPromotionAdapter() {
        // Starts with an empty list; each list_acty_item row is filled by bindPromotion.
        promotionAdapter = new BaseListAdapter<ActivityPromotions>(getActivity(), new ArrayList<ActivityPromotions>(), R.layout.list_acty_item) {
            @Override
            public void convert(CommonViewHolder holder, ActivityPromotions item, int position) {
                bindPromotion(holder, item, position);
            }
        };
    }

    /**
     * Sets title and content on every row, but loads the icon only when ViewUtils.isEmptyText
     * rejects the promotion URL; otherwise it returns early and leaves the icon as it is.
     */
    private void bindPromotion(CommonViewHolder holder, ActivityPromotions item, int position) {
        holder.setText2(R.id.title_tv, item.getTitle());
        holder.setText2(R.id.content_tv, item.getContent());

        if (ViewUtils.isEmptyText(item.getPromotionUrl())) {
            return;
        }
        ImageView iconImg = (ImageView) holder.findView(R.id.icon);
        String url = item.getPromotionUrl() == null || item.getPromotionUrl().equals("") ? "" : AppUrlUtil.ossPicUrl + item.getPromotionUrl();
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, iconImg, ViewUtils.getImageOptions());

    }

    @Override
    public void onResume() {
        // Banner autoplay runs only while the fragment is resumed and is stopped again in onStop.
        banner.startAutoPlay();
        super.onResume();
    }

    @Override
    public void onStop() {
        // Also stops the application location that requestLocation starts, so it does not run
        // while the fragment is stopped.
        TTApplication.getInstance().stopLocation();
        banner.stopAutoPlay();
        super.onStop();
    }

    private void postRunnable(final Runnable runnable) {
    }


    @Override
    public void onViewClicked(View v) {
        // The clicks arrive from the listeners registered in initViews and bindStationInfo.
        switch (v.getId()) {
            case R.id.loc_ll: //导航
                // Navigation first sets the location request state, then checks network, GPS and permission before
                // asking for a location fix; the fix comes back through showStationLocation.
                presenter.setLocationRequestState(1);
                requestLocation();
                break;
            case R.id.sanfangqiting_call_tv:
                // Dials the number saved by bindStationInfo, which stays empty when the station is
                // not third-party.
                ActivityNavigator.callNumber(getActivity(), thirdPartyPhone);
                break;
            case R.id.strategy_tv: //增加详细策略
                ActivityNavigator.openStrategy(context, R.id.electric_charge_rl, stationId);
                break;
            case R.id.collect_img://收藏
                // Favorite toggling needs network access and then a login. The current state read
                // from the label is passed along so the presenter can flip it.
                if (!TTApplication.isNetworkAvailable()) {
                    ToastHelper.showShortToast(R.string.network_disconnect_text);
                    return;
                }
                if (ActivityNavigator.requireLogin(getActivity())) {
                    boolean collect = isCollected();//注意是否已经收藏
                    presenter.toggleStationFavorite(collect, stationId);
                }
                break;
            case R.id.act_list1:
                // Each activity row opens its detail only if bindStationInfo stored a non-empty id
                // for that row.
                if (null != actId1 && !actId1.equals("")) {
                    ActivityNavigator.openActyDetail(context, null, actId1);
                }
                break;
            case R.id.act_list2:
                if (null != actId2 && !actId2.equals("")) {
                    ActivityNavigator.openActyDetail(context, null, actId2);
                }
                break;
            case R.id.act_list3:
                if (null != actId3 && !actId3.equals("")) {
                    ActivityNavigator.openActyDetail(context, null, actId3);
                }
                break;
            case R.id.ok_btn:
                // Dismisses the confirm dialog created by showDialog.
                dialog.dismiss();
                break;
        }
    }

    @Override
    public void showStationLocation(AMapLocation location) {
        if (null != location && stationInfoData != null && stationInfoData.getInfoItem() != null) {
            ActivityNavigator.openGpsNav(getActivity(), location.getLatitude(), location.getLongitude(),
                    ViewUtils.toDouble(stationInfoData.getInfoItem().getLat()), ViewUtils.toDouble(stationInfoData.getInfoItem().getLon()));
        } else {
            DialogManager.dismissLoadingDialog();
            ToastHelper.showShortToast(R.string.nav_fail_text);
        }
    }

    @Override
    public void showStationInfo(StationInfoDataResp response) {
        // Swaps the loading view for the content view before binding the fresh response.
        loadingView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
        bindStationInfo(response);
    }

    /**
     * 设置收藏状态
     *
     * @param isFavorite
     */
    @Override
    public void setStationFavorite(boolean isFavorite) {
        // Changes only the icon, not the tvCollection label, so isCollected is unaffected by this
        // call.
        if (isFavorite)
            ((ImageView) viewFinder.findView(R.id.collect_img)).setImageResource(R.drawable.ic_collect_default_new);
        else
            ((ImageView) viewFinder.findView(R.id.collect_img)).setImageResource(R.drawable.ic_collect_press_new);
    }

    /**
     * Location is requested only after three gates pass in order: network access, the GPS provider
     * being enabled and the location permission. Failing the first shows a toast and returns.
     */
    public void requestLocation() {
        if (!TTApplication.isNetworkAvailable()) {
            ToastHelper.showShortToast(R.string.network_disconnect_text);
            return;
        } else {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // With GPS off, a dialog that cannot be cancelled offers a cancel button that shows a
            // warning toast and a settings button that opens the system location settings with
            // request code 0. A "please turn on GPS" toast shows at once as well.
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                // 导航：请开启GPS
                new AlertDialog.Builder(context).setTitle("提示")
                        .setMessage("当前应用需要打开定位功能。请点击'设置'定位服务-打开定位功能。")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                ToastHelper.showShortToast("不开启GPS,将无法使用导航定位功能!");
                            }
                        }).setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, 0);
                    }
                }).setCancelable(false).show();
                ToastHelper.showShortToast("请打开GPS");
            } else {
                PermissionUtil.requestLocationPermission(getActivity(), new BooleanCallback() {
                    @Override
                    public void doCallBack(boolean granted) {
                        // Location starts only when permission is granted; a denial does nothing
                        // further.
                        if (granted) {
                            //启动定位坐标信息
                            postRunnable(new Runnable() {
                                @Override
                                public void run() {
                                    DialogManager.showLoadingDialog(getActivity(), R.string.loading);
                                }
                            });
                            TTApplication.getInstance().startLocation(true, false);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onItemClicked(AdapterView<?> adapterView, View view, int position, long l) {

    }

    @Override
    public void OnBannerClick(int position) {

    }

    /**
     * 显示自定义Dialog
     */
    public void showDialog(int title, int message, View.OnClickListener ls_positive, View.OnClickListener ls_negative) {
        // Returns early while the previous dialog is showing, so repeated calls do not stack
        // dialogs.
        if (null != dialog && dialog.isShowing()) {
            return;
        }
        dialog = new ConfirmDialog(context);
        dialog.setButtons(title, message, ls_positive, ls_negative);
        // Makes the dialog as wide as the screen and centres it. Outside taps and the back key
        // cannot close it, so its buttons are the only way out.
        int dialogWidth = screenWidth;
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        //设置居中
        window.setGravity(Gravity.CENTER);
        params.width = dialogWidth;
        window.setAttributes(params);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    private void initViews(View rootView) {
        // The loading text stays visible until bindStationInfo hides it, and the tips text uses
        // "10" minutes until the real value is bound.
        loadingTv = (TextView) viewFinder.findView(R.id.charge_station_detail_jiazai_tv);
        loadingTv.setVisibility(View.VISIBLE);
        chargeTipsTv = (TextView) viewFinder.findView(R.id.charge_tips_tv);
        chargeTipsTv.setText(String.format(getString(R.string.charge_detail_fragment_tips1), "10"));
        thirdPartyLayout = (LinearLayout) viewFinder.findView(R.id.sanfangqiting_ll);
        thirdPartyCallTv = (TextView) viewFinder.findView(R.id.sanfangqiting_call_tv);
        ViewUtils.setClickListener(thirdPartyCallTv, this);
        thirdPartyFromTv = (TextView) viewFinder.findView(R.id.sanfangqiting_from_tv);
        locLayout = (LinearLayout) viewFinder.findView(R.id.loc_ll);
        ViewUtils.setClickListener(locLayout, this);
        distanceIcon = (ImageView) viewFinder.findView(R.id.distanceIcon);
        contentView = (RelativeLayout) viewFinder.findView(R.id.contentView);
        loadingView = (RelativeLayout) viewFinder.findView(R.id.text1_rl);
        strategyTv = (TextView) viewFinder.findView(R.id.strategy_tv);
        actIcon1 = (ImageView) viewFinder.findView(R.id.icon1);
        actIcon2 = (ImageView) viewFinder.findView(R.id.icon2);
        actIcon3 = (ImageView) viewFinder.findView(R.id.icon3);
        actContent1 = (TextView) viewFinder.findView(R.id.content_tv1);
        actTitle1 = (TextView) viewFinder.findView(R.id.title_tv1);
        actContent2 = (TextView) viewFinder.findView(R.id.content_tv2);
        actTitle2 = (TextView) viewFinder.findView(R.id.title_tv2);
        actContent3 = (TextView) viewFinder.findView(R.id.content_tv3);
        actTitle3 = (TextView) viewFinder.findView(R.id.title_tv3);
        actList1 = (RelativeLayout) viewFinder.findView(R.id.act_list1);
        actList2 = (RelativeLayout) viewFinder.findView(R.id.act_list2);
        actList3 = (RelativeLayout) viewFinder.findView(R.id.act_list3);
        actLayout = (LinearLayout) viewFinder.findView(R.id.act_ll);
        distanceTv = (TextView) viewFinder.findView(R.id.mi);
        collectImg = (ImageView) viewFinder.findView(R.id.collect_img);
        banner = (Banner) viewFinder.findView(R.id.banner);
        eleRangeTv = (TextView) viewFinder.findView(R.id.df);
        serviceFeeTv = (TextView) viewFinder.findView(R.id.fwf);
        stayFeeTv = (TextView) viewFinder.findView(R.id.zzf);

        //加载图片列表
        List<StationPic> stationPics = new ArrayList<>();
        StationPic stationPic = new StationPic();
        stationPic.setImgSrc(R.drawable.bg_default);
        stationPics.add(stationPic);
        banner.setImages(stationPics).setImageLoader(new BannerGlideLoader()).setOnBannerListener(this).start();

        disLayout = (ConstraintLayout) viewFinder.findView(R.id.dis_cl);
        disNowTime = (TextView) viewFinder.findView(R.id.dis_now_time);
        disTotalCount = (TextView) viewFinder.findView(R.id.dis_total_count_tv);
        disTimeTv = (TextView) viewFinder.findView(R.id.dis_time_tv);
        disTotalText2 = (TextView) viewFinder.findView(R.id.dis_total_count_text2);
        disTotalText1 = (TextView) viewFinder.findView(R.id.dis_total_count_text1);
        priceLayout = (RelativeLayout) viewFinder.findView(R.id.jg_rl);
        // Routes the favorite, distance and strategy clicks to onViewClicked.
        ViewUtils.setClickListener(collectImg, this);
        ViewUtils.setClickListener(distanceTv, this);
        ViewUtils.setClickListener(strategyTv, this);
    }
}
