/*
 * Shows a station's charging piles in up to three tabbed lists, one per charge type code "1", "0"
 * and "2", with free and total counts in each tab header and one row per pile. onViewCreated
 * registers the fragment with its StationDetailPresenter3 and asks for charge types or for the
 * piles. showPileStatus receives the piles, regroups them through StationPileGrouper, rebuilds the
 * lists and queries station status. The three pile lists and selectedTab are shared state that
 * every reload rebuilds while keeping the chosen tab. Tapping a pile opens an appointment only
 * after login, while stationOpen is true and for a thirdParty value of "0".
 */
package com.talnobex.evcharge.ue.ui.station;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.database.entity.ChargeType;
import com.talnobex.evcharge.database.entity.ChargeTypeInfo;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.injection.AppComponentImpl;
import com.talnobex.evcharge.mvp.view.PileStatusView;
import com.talnobex.evcharge.presenter.StationDetailPresenter3;
import com.talnobex.evcharge.network.response.entity.StationInfo;
import com.talnobex.evcharge.network.response.entity.StationPile;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.talnobex.evcharge.ue.ui.BaseFragment;
import com.talnobex.evcharge.ui.adapter.BaseListAdapter;
import com.talnobex.evcharge.ui.adapter.CommonViewHolder;
import com.talnobex.evcharge.util.FilterHelper;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;
import com.talnobex.evcharge.util.charge.StationPileGrouper;

import java.util.ArrayList;
import java.util.List;

/**
 * 充电站详情 电桩列表
 */
public class StationPileFragment extends BaseFragment<StationDetailPresenter3> implements PileStatusView {
    /**
     * 交流 直流 总数
     */
    private int zhiLiuTotal, jiaoLiuTotal, bydTotal;
    /**
     * Number of piles with status 2 in each group; refreshCounts zeroes and recounts them on every
     * rebuild, and they fill the tab header titles.
     */
    private int zhiLiuFree = 0, jiaoLiuFree = 0, bydFree = 0;
    /**
     * Together with messageText this message area is shown, and contentLayout hidden, from
     * initViews until showPileStatus swaps them on the first pile result.
     */
    private RelativeLayout textLayout;
    private RelativeLayout contentLayout;
    /**
     * 提示文本
     */
    private TextView messageText;
    /**
     * 电桩列表
     */
    private ArrayList<StationPile> zhiLiuPiles = null, jiaoLiuPiles = null, bydPiles = null;
    /**
     * 数据加载状态
     * 0 正在加载
     * 1 加载完成
     */
    private int dataLoaded = 0;
    /**
     * 0 运营充电站 1：第三方充电站
     */
    private String thirdParty;
    /**
     * Rebuilt by applyPileData from the cached charge types and the latest piles; setupPileLists
     * reads its charge types and its pilesGroup map.
     */
    private StationInfo stationInfo;
    /**
     * 直流 交流 比亚迪 列表
     */
    private ListView jiaoLiuList, zhiLiuList, bydList;
    /**
     * These fields are bound crosswise to their ids: jiaoLiuLayout holds the zhiliu_ll view and
     * zhiLiuLayout holds jiaoliu_ll, so hiding and styling in this class follow the id, not the
     * field name.
     */
    private LinearLayout jiaoLiuLayout, zhiLiuLayout, bydLayout;
    private TextView jlText, zlText, bydText;
    /**
     * Read from the "stationId" argument and passed to every presenter query and to
     * openAppointment.
     */
    private String stationId;
    /**
     * pileAdapter holds only the adapter last built by createPileAdapter; setupPileLists attaches
     * it to a list right after each build, so each list keeps its own instance.
     */
    private BaseListAdapter<StationPile> firstAdapter, secondAdapter, pileAdapter;
    /**
     * 默认下单类型
     */
    private int orderType, orderMode;

    /**
     * Set only through setPileStatusRefreshing; while it is false, which includes the time before
     * that callback first runs, every pile tap shows the station-not-open toast instead of opening
     * an appointment.
     */
    private boolean stationOpen = false;
    /**
     * 默认选择，和切换tab时，根据新值判断选择哪个列表
     * 0 直流；1 交流，2 比亚迪，3 初始状态
     */
    private int selectedTab = 3;

    @Override
    protected void setupComponent(AppComponent appComponent) {
        // Builds a component on top of the given AppComponent and injects this fragment, which is
        // how the presenter used by the queries below is set.
        AppComponentImpl.builder().appComponent(appComponent).build().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout is not attached to or sized by the container
        // here; views are looked up later in onViewCreated.
        View rootView = inflater.inflate(R.layout.new_charge_station_pile_fragment, null);

        return rootView;
    }

    @Override
    public void onDestroy() {
        // Clears the view and context held by the presenter so it keeps no references to this
        // fragment once it is destroyed.
        if (presenter != null) {
            presenter.setView(null);
            presenter.setContext(null);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // The first resume comes before any pile data has arrived (dataLoaded is still 0), so only
        // later resumes, after the fragment has been left and shown again, re-query the piles.
        super.onResume();
        //判断是否要，重新获取电桩中断
        if (dataLoaded == 1) presenter.queryStationPiles(stationId);


    }

    /**
     * 初始化数据
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view must be registered before queryChargeTypes or queryStationPiles below, because their
        // results come back through the PileStatusView callbacks.
        if (presenter != null) {
            presenter.setView(this);
            presenter.setContext(getContext());
        }


        // getArguments must not be null here; thirdParty is later compared with "0" in every row
        // and every tap, so a missing isThirdParty argument makes those calls throw
        // NullPointerException.
        Bundle bundle = getArguments();
        stationId = bundle.getString("stationId");
        thirdParty = bundle.getString("isThirdParty");

        // Must run before the presenter requests below, since the callbacks that answer them write
        // to the views it looks up.
        initViews(view);
        // An empty but non-null charge type cache calls queryChargeTypes first; otherwise the station's
        // piles are requested directly. applyPileData later reads the same cache and assumes it is
        // non-null.
        if (FilterHelper.loadAll(ChargeTypeInfo.class) != null && FilterHelper.loadAll(ChargeTypeInfo.class).size() <= 0) {
            presenter.queryChargeTypes();
        } else {
            // hidePileStatus only issues queryStationPiles for stationId.
            hidePileStatus();
        }

    }

    private void initViews(View view) {
        // Header, message and content views come from the base class's viewFinder, while the tab
        // views below come from view.findViewById.
        contentLayout = (RelativeLayout) viewFinder.findView(R.id.contentView);
        textLayout = (RelativeLayout) viewFinder.findView(R.id.text1_rl);
        messageText = (TextView) viewFinder.findView(R.id.text1_tv);
        // Start with the message area visible and the pile content hidden until showPileStatus
        // runs.
        textLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
        jlText = view.findViewById(R.id.jl_text_tv);
        zlText = view.findViewById(R.id.zl_text_tv);
        bydText = view.findViewById(R.id.byd_text_tv);
        jiaoLiuLayout = view.findViewById(R.id.zhiliu_ll);
        zhiLiuLayout = view.findViewById(R.id.jiaoliu_ll);
        bydLayout = view.findViewById(R.id.byd_ll);
        // listview1 backs the chargeType "0" group and listview2 the "1" group, by the assignments
        // in setupPileLists.
        jiaoLiuList = view.findViewById(R.id.listview1);
        zhiLiuList = view.findViewById(R.id.listview2);
        bydList = view.findViewById(R.id.listview3);

        // Passes this fragment as the click handler for each tab header; onViewClicked then
        // dispatches on the view id.
        ViewUtils.setClickListener(jiaoLiuLayout, this);
        ViewUtils.setClickListener(zhiLiuLayout, this);
        ViewUtils.setClickListener(bydLayout, this);
    }

    @Override
    public void onViewClicked(View view) {
        // Dispatch goes by view id, not by field, so the jiaoliu_ll view, held in zhiLiuLayout,
        // opens showJiaoLiuTab.
        switch (view.getId()) {
            case R.id.jiaoliu_ll:
                showJiaoLiuTab();
                break;
            case R.id.zhiliu_ll:
                showZhiLiuTab();
                break;
            case R.id.byd_ll:
                showBydTab();
                break;
            default:
                break;

        }
    }

    private void createPileAdapter(final ArrayList<StationPile> data) {
        // Builds a fresh adapter for one charge-type group and stores it in pileAdapter instead of
        // returning it; the caller must read pileAdapter before the next call replaces it.
        pileAdapter = new BaseListAdapter<StationPile>(getContext(), data, R.layout.new_station_detail_list_item) {
            @Override
            public void convert(CommonViewHolder viewHolder, StationPile pile, int i) {
                // A null entry is skipped and leaves that row's views as they were.
                if (pile == null)
                    return;
                // maxDuration starts as the pile's bookable time and is set to 0 for status 3 and
                // 4, so those rows show 0 minutes wherever the booking time row is shown.
                int maxDuration = pile.getMaxToAppointment();
                int status = pile.getStatus();
                // Statuses 2 to 6 show only a status icon; status 1 shows a charging icon or the
                // progress ring plus an optional time; any other status leaves the icon, time and
                // ring visibility unchanged.
                switch (status) {
                    case 2:
                        viewHolder.setVisible(R.id.chargeFullTime_tv, false);
                        viewHolder.setVisible(R.id.circle_progress_bar3, false);
                        viewHolder.setVisible(R.id.gzz_img, true);
                        viewHolder.setImageResource2(R.id.gzz_img, R.drawable.ic_dianzhuang_kongxian);
                        break;
                    case 3: //故障
                        viewHolder.setVisible(R.id.chargeFullTime_tv, false);
                        viewHolder.setVisible(R.id.circle_progress_bar3, false);
                        viewHolder.setVisible(R.id.gzz_img, true);
                        viewHolder.setImageResource2(R.id.gzz_img, R.drawable.ic_dianzhuang_guzhang);
                        maxDuration = 0;
                        break;
                    case 4://维护
                        viewHolder.setVisible(R.id.chargeFullTime_tv, false);
                        viewHolder.setVisible(R.id.circle_progress_bar3, false);
                        viewHolder.setVisible(R.id.gzz_img, true);
                        viewHolder.setImageResource2(R.id.gzz_img, R.drawable.ic_dianzhuang_weihu);
                        maxDuration = 0;
                        break;
                    case 5:
                        viewHolder.setVisible(R.id.chargeFullTime_tv, false);
                        viewHolder.setVisible(R.id.circle_progress_bar3, false);
                        viewHolder.setVisible(R.id.gzz_img, true);
                        viewHolder.setImageResource2(R.id.gzz_img, R.drawable.ic_dianzhuang_mdzy);
                        break;
                    case 6:
                        viewHolder.setVisible(R.id.chargeFullTime_tv, false);
                        viewHolder.setVisible(R.id.circle_progress_bar3, false);
                        viewHolder.setVisible(R.id.gzz_img, true);
                        viewHolder.setImageResource2(R.id.gzz_img, R.drawable.ic_dianzhuang_fmdzy);
                        break;
                    case 1: //忙碌
                        viewHolder.setVisible(R.id.chargeFullTime_tv, false);
                        viewHolder.setVisible(R.id.gzz_img, false);
                        viewHolder.setVisible(R.id.circle_progress_bar3, false);
                        int chargeEndTime = pile.getChargeEndTime();
                        int chargeFullTime = pile.getChargeFullTime();

                        // A zero for either time hides the text; otherwise the smaller of the two
                        // is shown, e.g. end 40 and full 30 show 30, while end 20 and full 30 show
                        // 20.
                        if (chargeEndTime == 0 || chargeFullTime == 0) {
                            viewHolder.setVisible(R.id.chargeFullTime_tv, false);
                        } else {
                            if (chargeEndTime == chargeFullTime) {
                                viewHolder.setText2(R.id.chargeFullTime_tv, String.format(getString(R.string.charge_full_time), String.valueOf(chargeFullTime)));
                            } else if (chargeEndTime > chargeFullTime) {
                                viewHolder.setText2(R.id.chargeFullTime_tv, String.format(getString(R.string.charge_full_time), String.valueOf(chargeFullTime)));
                            } else {
                                viewHolder.setText2(R.id.chargeFullTime_tv, String.format(getString(R.string.charge_full_time), String.valueOf(chargeEndTime)));
                            }
                            viewHolder.setVisible(R.id.chargeFullTime_tv, true);
                        }
                        // Charge type "0" rows always use the icon; other types show getSoc on the
                        // progress ring, which Integer.valueOf parses and which throws
                        // NumberFormatException if the string is not an integer.
                        if (pile.getChargeType().equals("0")) {//交流充电桩
                            viewHolder.setVisible(R.id.gzz_img, true);
                            viewHolder.setImageResource2(R.id.gzz_img, R.drawable.ic_dianzhuang_chongdian_jiaoliu);
                        } else {
                            if (pile.getSoc() != null) {
                                viewHolder.setProgress(R.id.circle_progress_bar3, Integer.valueOf(pile.getSoc()));
                                viewHolder.setVisible(R.id.circle_progress_bar3, true);
                            } else {
                                viewHolder.setVisible(R.id.gzz_img, true);
                                viewHolder.setImageResource2(R.id.gzz_img, R.drawable.ic_dianzhuang_chongdian_jiaoliu);
                            }
                        }
                        break;
                    default:
                        break;
                }

                // These fields are filled for every non-null pile, whatever its status.
                viewHolder.setText2(R.id.plat_num_str, pile.getPlatNumStr());
                // A null voltage range shows the unknown text instead.
                viewHolder.setText2(R.id.volRang, pile.getVolRang() == null ? getString(R.string.unknown_tx) : pile.getVolRang());
                viewHolder.setText2(R.id.tv_station_serial_in_group, pile.getSerialInStation() + "-" + pile.getGunName());
                // 运营充电站显示可预约时长
                if (thirdParty.equals("0")) {
                    viewHolder.setVisible(R.id.station_detail_list_item_book_time_ll, true);
                    viewHolder.setText2(R.id.tv_station_max_appointment, formatDuration(maxDuration));
                } else {
                    viewHolder.setVisible(R.id.station_detail_list_item_book_time_ll, false);
                }
                viewHolder.setText2(R.id.charge_type_name, pile.getChargeTypeName());
                // Power is shown through formatPower, followed by the pile_units string.
                viewHolder.setText2(R.id.tv_station_chargetype, formatPower(pile.getMaxPower()));

            }
        };
    }

    private String formatPower(int power) {
        // Appends the pile_units string to the integer, e.g. 60 gives "60" followed by that unit
        // text.
        String str = power + getString(R.string.pile_units);
        return str;
    }

    /**
     * 转换充电时长格式
     */
    private String formatDuration(int maxDuration) {
        String result = "";
        int time = ViewUtils.toInt(Integer.valueOf(maxDuration));
        // Whole hours come from integer division: with time 150, hour is 2 and the remainder is
        // 30, giving "2" plus the hour unit then "30" plus the minute unit.
        int hour = time / 60;
        if (hour > 0) {
            result += hour + getString(R.string.time_unit_text);
        }
        // Minutes are added when there is a remainder or the time is 0, so 120 gives only "2" plus
        // the hour unit, and 0 gives "0" plus the minute unit.
        if (time == 0 || time % 60 > 0)
            result += time % 60 + getString(R.string.minute_text);
        return result;
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    /**
     * @param piles 充电桩列表
     */
    @Override
    public void showPileStatus(ArrayList<StationPile> piles, int orderType, int orderMode) {
        //数据加载
        dataLoaded = 1;
        // Swaps the message area for the list content; from here on dataLoaded lets onResume
        // re-query the piles.
        textLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        // Stored for the tap handlers, which pass orderType to openAppointment.
        this.orderType = orderType;
        this.orderMode = orderMode;
        //关闭加载动画
        viewFinder.hideLoading();
        // The lists are rebuilt first; onPileStatusRefresh then queries the station status for the
        // logged-in user.
        applyPileData(piles);
        onPileStatusRefresh();

    }


    @Override
    public void setPileStatusRefreshing(boolean refreshing) {
        // The value passed as refreshing is stored as stationOpen, the gate every pile tap checks.
        stationOpen = refreshing;
    }


    @Override
    public void showPileStatusCount(int count) {
        messageText.setText(count);
    }

    @Override
    public void onPileStatusRefresh() {
        // Sends the logged-in user id from TTApplication along with stationId.
        presenter.queryStationStatus(TTApplication.getInstance().getLoginUserId(), stationId);
    }

    @Override
    public void onItemClicked(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void hidePileStatus() {
        // This only requests the station's piles; onViewCreated calls it when the charge type
        // cache is null or not empty.
        presenter.queryStationPiles(stationId);

    }

    /**
     * 显示状态数量
     */
    private void refreshCounts() {
        //清空
        zhiLiuFree = jiaoLiuFree = bydFree = 0;
        // Each group counts its status-2 piles as free and its size as total, e.g. statuses 2, 1,
        // 2 give 2 free of 3; a null or empty group hides its header, here the zhiliu_ll view held
        // in jiaoLiuLayout.
        if (zhiLiuPiles == null || zhiLiuPiles.isEmpty()) {
            jiaoLiuLayout.setVisibility(View.GONE);
        } else {
            zhiLiuTotal = zhiLiuPiles.size();
            for (int i = 0; i < zhiLiuPiles.size(); i++) {
                if (zhiLiuPiles.get(i).getStatus() == 2) {
                    zhiLiuFree++;
                }
            }
        }
        if (jiaoLiuPiles == null || jiaoLiuPiles.isEmpty()) {
            zhiLiuLayout.setVisibility(View.GONE);
        } else {
            jiaoLiuTotal = jiaoLiuPiles.size();
            for (int i = 0; i < jiaoLiuPiles.size(); i++) {
                if (jiaoLiuPiles.get(i).getStatus() == 2) {
                    jiaoLiuFree++;
                }
            }
        }
        if (bydPiles == null || bydPiles.isEmpty()) {
            bydLayout.setVisibility(View.GONE);
        } else {
            bydTotal = bydPiles.size();
            for (int i = 0; i < bydPiles.size(); i++) {
                if (bydPiles.get(i).getStatus() == 2) {
                    bydFree++;
                }
            }
        }
        // Each title is filled with free then total through its string resource, using the base
        // class's context.
        zlText.setText(String.format(context.getString(R.string.charge_station_zl_title), String.valueOf(zhiLiuFree), String.valueOf(zhiLiuTotal)));
        jlText.setText(String.format(context.getString(R.string.charge_station_jl_title), String.valueOf(jiaoLiuFree), String.valueOf(jiaoLiuTotal)));
        bydText.setText(String.format(context.getString(R.string.charge_station_byd_title), String.valueOf(bydFree), String.valueOf(bydTotal)));

    }

    private void applyPileData(ArrayList<StationPile> piles) {
        ArrayList<ChargeTypeInfo> typeDatas = new ArrayList<>();
        // The cached charge types are copied into a new list for the grouper; the cache is read
        // again on every reload rather than kept.
        typeDatas.addAll(FilterHelper.loadAll(ChargeTypeInfo.class));
        //组装stationInfo
        stationInfo = StationPileGrouper.buildStationInfo(typeDatas, piles);
        //根据stationInfo设置listview

        setupPileLists();
        // All lists are hidden so that exactly one is shown by the tab chosen below, or none when
        // there are no piles.
        zhiLiuList.setVisibility(View.GONE);
        jiaoLiuList.setVisibility(View.GONE);
        bydList.setVisibility(View.GONE);
        // A tab already chosen (0 to 2) is reopened after every reload so the user's choice
        // survives refreshes; only the starting value 3 picks the first non-null group in the
        // order zhiLiuPiles, jiaoLiuPiles, bydPiles.
        switch (selectedTab) {
            case 0:
                showZhiLiuTab();
                break;
            case 1:
                showJiaoLiuTab();
                break;
            case 2:
                showBydTab();
                break;
            case 3:
                if (zhiLiuPiles != null) {

                    showZhiLiuTab();
                } else if (zhiLiuPiles == null && jiaoLiuPiles != null) {

                    showJiaoLiuTab();
                } else if (zhiLiuPiles == null && jiaoLiuPiles == null && bydPiles != null) {
                    showBydTab();
                } else if (zhiLiuPiles == null && jiaoLiuPiles == null && bydPiles == null) {
                    //电桩列表为空
                    contentLayout.setVisibility(View.GONE);

                }
                break;
        }
    }


    private void setupPileLists() {
        // Clearing all three first means a group absent from the new data stays null, which
        // applyPileData and refreshCounts treat as no piles.
        jiaoLiuPiles = null;
        zhiLiuPiles = null;
        bydPiles = null;
        // Each group is classified by the charge type of its first pile, so every group in
        // pilesGroup must be non-empty; a code other than "0", "1" or "2" gets an adapter that no
        // list uses.
        for (ChargeType chargeType : stationInfo.getChargeTypes()) {

            ArrayList<StationPile> pilesList = (ArrayList<StationPile>) stationInfo.getPilesGroup().get(chargeType);

            // Must come before the setAdapter calls below, which read the pileAdapter field this
            // call has just replaced.
            createPileAdapter(pilesList);
            if (pilesList.get(0).getChargeType().equals("0")) {
                //交流充电桩
                jiaoLiuPiles = pilesList;
                jiaoLiuList.setAdapter(pileAdapter);
            } else if (pilesList.get(0).getChargeType().equals("1")) {
                //直流充电桩
                zhiLiuPiles = pilesList;
                zhiLiuList.setAdapter(pileAdapter);
            } else if (pilesList.get(0).getChargeType().equals("2")) {
                //比亚迪换电
                bydPiles = pilesList;
                bydList.setAdapter(pileAdapter);
            }


        }
        //直流充电桩item监听
        zhiLiuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                StationPile pile = zhiLiuPiles.get(position);
                ChargeType chargeType = new ChargeType();
                chargeType.setChargeTypeName(pile.getChargeTypeName());
                chargeType.setChargeType(pile.getChargeType());
                // maxDuration comes from the first cached ChargeTypeInfo whose value equals the
                // pile's charge type; with no match it is left unset.
                List<ChargeTypeInfo> list = FilterHelper.loadAll(ChargeTypeInfo.class);
                int count = list.size();
                for (int i = 0; i < count; i++) {
                    ChargeTypeInfo type = list.get(i);
                    if (type.getValue().equals(String.valueOf(pile.getChargeType()))) {
                        chargeType.setMaxDuration(type.getMaxChargeTime());
                        break;
                    }
                }
                // openAppointment receives a one-entry list holding this pile's max power.
                ArrayList<Integer> PowerList = new ArrayList<>();
                PowerList.add(ViewUtils.toInt(pile.getMaxPower()));
                // orderMode is reset to -1 here, replacing the value stored by showPileStatus,
                // before it is passed to openAppointment.
                orderMode = -1;
                // Three gates in order: requireLogin must return true, then stationOpen must be
                // set (otherwise a toast), then thirdParty must be "0"; a third-party station
                // passes the first two and nothing happens.
                if (ActivityNavigator.requireLogin(context)) {
                    if (stationOpen) {
                        if (thirdParty.equals("0")) {
                            ActivityNavigator.openAppointment(context, stationId, chargeType, PowerList, pile.getGunNum(), orderType, orderMode, pile.getNormalToAppointment());

                        }

                    } else {
                        ToastHelper.showShortToast(R.string.station_not_open);
                    }
                }

            }
        });
        //交流充电桩item监听
        jiaoLiuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Same flow as the zhiLiuList handler, over jiaoLiuPiles.
                StationPile pile = jiaoLiuPiles.get(position);
                ChargeType chargeType = new ChargeType();
                chargeType.setChargeTypeName(pile.getChargeTypeName());
                chargeType.setChargeType(pile.getChargeType());
                List<ChargeTypeInfo> list = FilterHelper.loadAll(ChargeTypeInfo.class);
                int count = list.size();
                for (int i = 0; i < count; i++) {
                    ChargeTypeInfo type = list.get(i);
                    if (type.getValue().equals(String.valueOf(pile.getChargeType()))) {
                        chargeType.setMaxDuration(type.getMaxChargeTime());
                        break;
                    }
                }
                ArrayList<Integer> PowerList = new ArrayList<>();
                PowerList.add(ViewUtils.toInt(pile.getMaxPower()));
                orderMode = -1;
                if (ActivityNavigator.requireLogin(context)) {
                    if (stationOpen) {
                        if (thirdParty.equals("0")) {
                            ActivityNavigator.openAppointment(context, stationId, chargeType, PowerList, pile.getGunNum(), orderType, orderMode, pile.getNormalToAppointment());

                        }

                    } else {
                        ToastHelper.showShortToast(R.string.station_not_open);
                    }
                }

            }
        });
        bydList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Same flow again, over bydPiles.
                StationPile pile = bydPiles.get(position);
                ChargeType chargeType = new ChargeType();
                chargeType.setChargeTypeName(pile.getChargeTypeName());
                chargeType.setChargeType(pile.getChargeType());
                List<ChargeTypeInfo> list = FilterHelper.loadAll(ChargeTypeInfo.class);
                int count = list.size();
                for (int i = 0; i < count; i++) {
                    ChargeTypeInfo type = list.get(i);
                    if (type.getValue().equals(String.valueOf(pile.getChargeType()))) {
                        chargeType.setMaxDuration(type.getMaxChargeTime());
                        break;
                    }
                }
                ArrayList<Integer> PowerList = new ArrayList<>();
                PowerList.add(ViewUtils.toInt(pile.getMaxPower()));
                orderMode = -1;
                if (ActivityNavigator.requireLogin(context)) {
                    if (stationOpen) {
                        if (thirdParty.equals("0")) {
                            ActivityNavigator.openAppointment(context, stationId, chargeType, PowerList, pile.getGunNum(), orderType, orderMode, pile.getNormalToAppointment());

                        }

                    } else {
                        ToastHelper.showShortToast(R.string.station_not_open);
                    }
                }

            }
        });
        //通知显示状态个数
        refreshCounts();

    }


    /**
     * 显示直流tab
     */
    private void showZhiLiuTab() {
        // Shows zhiLiuList only and highlights the zhiliu_ll header (held in jiaoLiuLayout) with
        // zlText in the primary color; selectedTab 0 lets applyPileData reopen this tab after a
        // reload.
        zhiLiuList.setVisibility(View.VISIBLE);
        jiaoLiuList.setVisibility(View.GONE);
        bydList.setVisibility(View.GONE);
        zhiLiuLayout.setBackgroundResource(R.drawable.station_detail_un_sel_ll);
        jiaoLiuLayout.setBackgroundResource(R.drawable.station_detail_ll_sel);
        bydLayout.setBackgroundResource(R.drawable.station_detail_un_sel_ll);
        bydText.setTextColor(ContextCompat.getColor(context, R.color.textColorGreyC15));
        zlText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        jlText.setTextColor(ContextCompat.getColor(context, R.color.textColorGreyC15));
        selectedTab = 0;
    }

    /**
     * 显示交流tab
     */
    private void showJiaoLiuTab() {
        // Shows jiaoLiuList only and highlights the jiaoliu_ll header (held in zhiLiuLayout) with
        // jlText in the primary color; selectedTab 1 is kept across reloads.
        zhiLiuList.setVisibility(View.GONE);
        jiaoLiuList.setVisibility(View.VISIBLE);
        bydList.setVisibility(View.GONE);
        zhiLiuLayout.setBackgroundResource(R.drawable.station_detail_ll_sel);
        jiaoLiuLayout.setBackgroundResource(R.drawable.station_detail_un_sel_ll);
        bydLayout.setBackgroundResource(R.drawable.station_detail_un_sel_ll);
        bydText.setTextColor(ContextCompat.getColor(context, R.color.textColorGreyC15));
        zlText.setTextColor(ContextCompat.getColor(context, R.color.textColorGreyC15));
        jlText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        selectedTab = 1;
    }

    /**
     * 显示比亚迪tab
     */
    private void showBydTab() {
        // Shows bydList only, highlights bydLayout and bydText, and records selectedTab 2 for the
        // next reload.
        zhiLiuList.setVisibility(View.GONE);
        jiaoLiuList.setVisibility(View.GONE);
        bydList.setVisibility(View.VISIBLE);
        zhiLiuLayout.setBackgroundResource(R.drawable.station_detail_un_sel_ll);
        jiaoLiuLayout.setBackgroundResource(R.drawable.station_detail_un_sel_ll);
        bydLayout.setBackgroundResource(R.drawable.station_detail_ll_sel);
        bydText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        zlText.setTextColor(ContextCompat.getColor(context, R.color.textColorGreyC15));
        jlText.setTextColor(ContextCompat.getColor(context, R.color.textColorGreyC15));
        selectedTab = 2;
    }
}
