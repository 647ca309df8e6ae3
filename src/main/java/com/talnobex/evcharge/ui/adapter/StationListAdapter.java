/*
 * Builds the rows of a charging-station ListView from StationItem entries held by
 * BaseListAdapter2. getView reuses rows through a StationViewHolder tag. It then fills the name,
 * address, distance, discount and access labels, the height limit, the parking-fee label, the
 * first picture, per-type pile counts, and the current and next prices. The distance area is the
 * only tap target wired here, and its handler calls ItemClickListener without a null check, so
 * setClickListener must run before any row is tapped. Visibility is set again on each bind because
 * recycled rows keep the previous station's state.
 */
package com.talnobex.evcharge.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.database.entity.ChargeType;
import com.talnobex.evcharge.network.response.entity.StationItem;
import com.talnobex.evcharge.util.AppUrlUtil;
import com.talnobex.evcharge.util.ViewUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class StationListAdapter extends BaseListAdapter2<StationItem> {
    private final String TAG = StationListAdapter.class.getSimpleName();
    /**
     * Receives taps on a row's distance area.
     */
    private ItemClickListener clickListener;
    private Context context4;
    private NameSelectedListener nameListener;

    public StationListAdapter(Context mContext) {
        super(mContext);
        context4=mContext;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        StationViewHolder holder;
        if (convertView == null) {
            // Inflated only when the ListView offers no recycled row; later binds read the views
            // back from the tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.new_list_map_station_item,parent,
                    false);
            holder = new StationViewHolder();
            holder.stationIcon = (ImageView) convertView.findViewById(R.id.station_icon);
            holder.limitHeightLayout=(LinearLayout) convertView.findViewById(R.id.limit_height_ll);
            holder.stationName = (TextView) convertView.findViewById(R.id.station_name);
            holder.stationAddress = (TextView) convertView.findViewById(R.id.station_address);
            holder.stationDistance = (TextView) convertView.findViewById(R.id.station_distance);
            holder.distanceLayout = (RelativeLayout) convertView.findViewById(R.id.station_distance_ll);
            holder.distanceIcon = (ImageView) convertView.findViewById(R.id.distanceIcon);
            holder.favorableLayout=(LinearLayout)convertView.findViewById(R.id.favorable_ll);
            holder.useStateText=(TextView)convertView.findViewById(R.id.use_state_text);
            holder.limitHeight = (TextView) convertView.findViewById(R.id.limit_height);
            holder.stopFeeLayout=(LinearLayout)convertView.findViewById(R.id.stop_fee_ll);
            holder.stopFee = (TextView) convertView.findViewById(R.id.stop_fee);
            holder.scrollView = (HorizontalScrollView) convertView.findViewById(R.id.scroll_view);
            holder.zlText = (TextView) convertView.findViewById(R.id.zl_text_tv);
            holder.jlText = (TextView) convertView.findViewById(R.id.jl_text_tv);
            holder.bydText = (TextView) convertView.findViewById(R.id.byd_text_tv);
            holder.zlLayout=(LinearLayout) convertView.findViewById(R.id.zl_ll);
            holder.jlLayout=(LinearLayout) convertView.findViewById(R.id.jl_ll);
            holder.bydLayout=(LinearLayout) convertView.findViewById(R.id.byd_ll);
            holder.totalCountText = (TextView) convertView.findViewById(R.id.dis_total_count_tv);
            holder.totalCountText2 = (TextView) convertView.findViewById(R.id.dis_total_count_text2);
            holder.timeText = (TextView) convertView.findViewById(R.id.dis_time_tv);
            holder.totalCountText1 = (TextView) convertView.findViewById(R.id.dis_total_count_text1);
            holder.totalCountLayout = (RelativeLayout) convertView.findViewById(R.id.total_count_rl);
            convertView.setTag(holder);
        } else {
            holder = (StationViewHolder) convertView.getTag();
        }
        // Set on every bind so a recycled row reports this row's position. With the default
        // methods, a call to onItemClick falls through to onNavigationClick and then
        // onNavigateClick, so overriding any one of them receives the tap.
        holder.distanceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onItemClick(position);
            }
        });
        StationItem stationItem=items.get(position);
        if (stationItem!=null){
            holder.stationName.setText(ViewUtils.toDisplayText(stationItem.getStationName()));
            holder.stationAddress.setText(ViewUtils.toDisplayText(stationItem.getAddress()));
            bindDistance(stationItem,holder);
            // Only the exact string "true" shows the discount badge; any other value hides it.
            if(stationItem.getIsDiscount().equals("true")){
                holder.favorableLayout.setVisibility(View.VISIBLE);
            }else{
                holder.favorableLayout.setVisibility(View.GONE);
            }
            // A third-party flag of "1" takes precedence over isPublic; otherwise isPublic 1 is
            // shown as public and any other value as dedicated.
            if (stationItem.getIsThirdParty()!=null&&stationItem.getIsThirdParty().equals("1")){
                holder.useStateText.setText(R.string.public_text1);
            }else{
                if (stationItem.isPublic()==1){
                    holder.useStateText.setText(R.string.public_text);
                }else{
                    holder.useStateText.setText(R.string.dedicated_text);
                }
            }
            // Builds a summary entry named from free_text that sums feeCount and totalCount over
            // all types, plus a total entry. E.g. types with fee/total 2/4 and 1/3 give 3 of 7,
            // while the total entry takes pileCount rather than the summed totals.
            List<ChargeType>  chargeTypeList=new ArrayList<>();
            List<ChargeType> chargeTypes=stationItem.getChargeTypes();
            if (chargeTypes!=null&&chargeTypes.size()>0){
                ChargeType chargeType1=new ChargeType();
                chargeType1.setChargeTypeName(context4.getString(R.string.free_text));
                int count1=0;
                int count2=0;
                for (ChargeType chargeType:chargeTypes){
                    count1+=chargeType.getFeeCount();
                    count2+=chargeType.getTotalCount();
                }
                chargeType1.setFeeCount(count1);
                chargeType1.setTotalCount(count2);
                chargeTypeList.add(chargeType1);
            }
            ChargeType totalChargeType=new ChargeType();
            totalChargeType.setChargeTypeName(context4.getString(R.string.total_count_text));
            totalChargeType.setTotalCount(stationItem.getPileCount());
            chargeTypeList.add(totalChargeType);
            // A null height is treated like "0.0" for the text and hides the layout below; "0.0"
            // means no height limit.
            if (stationItem.getHeight() == null || stationItem.getHeight().equals("0.0")) {
                    holder.limitHeight.setText(R.string.not_limit_height_tx);
            }else{
                // A non-null height other than "0.0" is passed through ViewUtils.formatHeight into
                // the limit_height_tx template.
                holder.limitHeight.setText(String.format(context4.getString(R.string.limit_height_tx),
                        ViewUtils.formatHeight((Object) stationItem.getHeight())));
            }
            // This check and the next both set the layout's visibility, and the later one decides.
            // The layout is therefore hidden for a null height or the value "未知" (unknown) and
            // shown otherwise, including for "0.0".
            if (stationItem.getHeight() == null) {
                holder.limitHeightLayout.setVisibility(View.GONE);
            }else{
                holder.limitHeightLayout.setVisibility(View.VISIBLE);
            }
            if (stationItem.getHeight() == null || stationItem.getHeight().equals("未知")){
                holder.limitHeightLayout.setVisibility(View.GONE);
            }else{
                holder.limitHeightLayout.setVisibility(View.VISIBLE);
            }
            // later matches take precedence for the parking fee label
            String stopName="";
            // Without a parking type, the label shows only for the receipt waiver ("凭小票减免") or the
            // online waiver ("线上减免"), the online one winning when both flags are 1.
            if (stationItem.getParkingType()==null){
                holder.stopFeeLayout.setVisibility(View.GONE);
                if (stationItem.getIsPrint()==1){
                    stopName= "凭小票减免";
                    holder.stopFeeLayout.setVisibility(View.VISIBLE);
                }
                if (stationItem.getIsParkingRelief()==1){
                    stopName= "线上减免";
                    holder.stopFeeLayout.setVisibility(View.VISIBLE);
                }
            }else{
                // With a parking type, "1" means paid parking and "2" free for a limited time; the
                // two waiver flags then override those. "0" (free parking) is checked last so it
                // overrides both waivers. E.g. type "2" with isPrint 1 shows the receipt waiver,
                // while type "0" with isParkingRelief 1 still shows free parking.
                if (stationItem.getParkingType().equals("1")) {
                    stopName= "停车收费";
                    holder.stopFeeLayout.setVisibility(View.VISIBLE);
                }
                if (stationItem.getParkingType().equals("2")) {
                    stopName= "限时免费";
                    holder.stopFeeLayout.setVisibility(View.VISIBLE);
                }
                if (stationItem.getIsPrint()==1){
                    stopName= "凭小票减免";
                    holder.stopFeeLayout.setVisibility(View.VISIBLE);
                }
                if (stationItem.getIsParkingRelief()==1){
                    stopName= "线上减免";
                    holder.stopFeeLayout.setVisibility(View.VISIBLE);
                }
                if (stationItem.getParkingType().equals("0")) {
                    holder.stopFeeLayout.setVisibility(View.VISIBLE);
                    stopName= "停车免费";
                }
            }
            holder.stopFee.setText(stopName);
            String url="";
            // Only the first picture is used; an empty list shows the default image. An
            // empty or missing URL still goes to the loader as an empty string.
            if (stationItem.getPics()!=null&&!stationItem.getPics().isEmpty()){
                // A non-empty picture path is prefixed with AppUrlUtil.ossPicUrl to form the full
                // address.
                if (stationItem.getPics().get(0).getImgUrl()!=null&&!stationItem.getPics().get(0).getImgUrl().equals("")){
                    url= AppUrlUtil.ossPicUrl + stationItem.getPics().get(0).getImgUrl();
                }
                // Universal Image Loader loads the picture asynchronously into the recycled
                // ImageView using the shared display options.
                ImageLoader.getInstance().displayImage(url,holder.stationIcon, ViewUtils.getDisplayOptions());
            }else{
                holder.stationIcon.setImageResource(R.drawable.bg_default);
            }
            ChargeType zlChargeType = null;
            ChargeType jlChargeType = null;
            ChargeType bydChargeType = null;
            // A station with several entries of the same charge type keeps the last one;
            // a null getChargeTypes() leaves all three types unset.
            for (int i = 0; stationItem.getChargeTypes() != null && i < stationItem.getChargeTypes().size(); i++) {
                // Type codes "0", "1" and "2" fill three separate slots; entries with other codes
                // are ignored.
                if (stationItem.getChargeTypes().get(i).getChargeType().equals("0")) {
                    zlChargeType = stationItem.getChargeTypes().get(i);
                }
                if (stationItem.getChargeTypes().get(i).getChargeType().equals("1")) {
                    jlChargeType = stationItem.getChargeTypes().get(i);
                }
                if (stationItem.getChargeTypes().get(i).getChargeType().equals("2")) {
                    bydChargeType = stationItem.getChargeTypes().get(i);
                }
            }
            // The type "0" entry fills the jl row and title, and the type "1" entry below fills
            // the zl row. Each format gets the usable count (feeCount) first and the total second,
            // e.g. 3 and 8.
            if(zlChargeType!=null){
                holder.jlLayout.setVisibility(View.VISIBLE);
                int count=zlChargeType.getTotalCount();
                int usable=zlChargeType.getFeeCount();
                holder.jlText.setText(String.format(context.getString(R.string.charge_station_jl_title1),
                        String.valueOf(usable),String.valueOf(count)));
            }else{
                holder.jlLayout.setVisibility(View.GONE);
            }
            if(jlChargeType!=null){
                holder.zlLayout.setVisibility(View.VISIBLE);
                int count=jlChargeType.getTotalCount();
                int usable=jlChargeType.getFeeCount();
                holder.zlText.setText(String.format(context.getString(R.string.charge_station_zl_title1),
                        String.valueOf(usable),String.valueOf(count)));
            }else{
                holder.zlLayout.setVisibility(View.GONE);
            }
            // Type "2" fills its own row; an absent type hides the row so a recycled row does not
            // show the previous station's counts.
            if(bydChargeType!=null){
                holder.bydLayout.setVisibility(View.VISIBLE);
                int count=bydChargeType.getTotalCount();
                int usable=bydChargeType.getFeeCount();
                holder.bydText.setText(String.format(context.getString(R.string.charge_station_byd_title1),
                        String.valueOf(usable),String.valueOf(count)));
            }else{
                holder.bydLayout.setVisibility(View.GONE);
            }

        }
            // With no current price strategy, both the price block and the next-period text are
            // hidden.
            if (stationItem.getCurrentStrategyInfo()==null){
                holder.totalCountLayout.setVisibility(View.GONE);
                holder.timeText.setVisibility(View.GONE);
            }else{
                holder.timeText.setVisibility(View.VISIBLE);
                holder.totalCountLayout.setVisibility(View.VISIBLE);
                // The real rate is shown plain, and the listed rate is struck through beside it.
                holder.totalCountText.setText(ViewUtils.formatRate(stationItem.getCurrentStrategyInfo().getRateReal()));
                holder.totalCountText2.setText(ViewUtils.formatRate(stationItem.getCurrentStrategyInfo().getRate())+"元/度");
                holder.totalCountText2.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // The struck-through listed price and its companion label show only when the real
                // rate, energy part and service part are each at most their listed values and the
                // real rate is strictly lower. A rate of 1.2 with real 0.9 shows them; any higher
                // real part, or equal rates, hides them.
                if(stationItem.getCurrentStrategyInfo().getRateReal()>stationItem.getCurrentStrategyInfo().getRate()||
                        stationItem.getCurrentStrategyInfo().getEleReal()>stationItem.getCurrentStrategyInfo().getEle()||
                        stationItem.getCurrentStrategyInfo().getSerReal()>stationItem.getCurrentStrategyInfo().getSer()){
                    holder.totalCountText2.setVisibility(View.GONE);
                    holder.totalCountText1.setVisibility(View.GONE);
                }else if(stationItem.getCurrentStrategyInfo().getRateReal()<stationItem.getCurrentStrategyInfo().getRate()){
                    holder.totalCountText2.setVisibility(View.VISIBLE);
                    holder.totalCountText1.setVisibility(View.VISIBLE);
                }else{
                    holder.totalCountText2.setVisibility(View.GONE);
                    holder.totalCountText1.setVisibility(View.GONE);
                }
                // Reached only with a current strategy, so next-strategy info must then be present
                // too. isNow shows one all-day price ("全天统一价格"); otherwise the row shows
                // "<begin>开始 <rate>元/度", meaning the next real rate per kWh from that begin time.
                if (stationItem.getNextStrategyInfo().isNow()){
                    holder.timeText.setText("全天统一价格");
                }else{
                    holder.timeText.setText(stationItem.getNextStrategyInfo().getBegin()+"开始 "+ViewUtils.formatRate(stationItem.getNextStrategyInfo().getRateReal())+"元/度");
                }
        }
        return convertView;
    }

    public void setNameListener(NameSelectedListener nameListener) {
        this.nameListener = nameListener;
    }

    @Override
    public void setItems(ArrayList<StationItem> itemList) {
        // Only delegates to the base class.
        super.setItems(itemList);
    }

    private void bindDistance(StationItem stationItem, StationViewHolder holder) {
        // A distance of exactly 0 hides the whole distance group, which also removes the row's
        // only tap target; any other value is formatted by ViewUtils.formatDistance.
        if (stationItem.getDistance()==0){
            holder.distanceLayout.setVisibility(View.GONE);
            holder.distanceIcon.setVisibility(View.GONE);
            holder.stationDistance.setVisibility(View.GONE);
        }else{
            holder.distanceLayout.setVisibility(View.VISIBLE);
            holder.distanceIcon.setVisibility(View.VISIBLE);
            holder.stationDistance.setVisibility(View.VISIBLE);
            holder.stationDistance.setText(ViewUtils.formatDistance(context4, stationItem.getDistance()));
        }
    }


    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /** Implementers override one of the three forms. */
    public interface ItemClickListener{
        default void onItemClick(int position) { onNavigationClick(position); }
        default void onNavigationClick(int position) { onNavigateClick(position); }
        default void onNavigateClick(int position) { }
    }

    /** Implementers override one of the three forms. */
    public interface NameSelectedListener{
        /**
         * The defaults chain the one-argument form to setChargeStatus and then to the no-argument
         * form, where the string is dropped.
         */
        default void onNameSelected(String name) { setChargeStatus(name); }
        default void setChargeStatus(String status) { onNameSelected(); }
        default void onNameSelected() { }
    }



    /**
     * Per-row cache of child views, stored as the row's tag on first inflation.
     */
    private class StationViewHolder{
        ImageView stationIcon;
        LinearLayout limitHeightLayout;
        TextView stationName;
        TextView stationAddress;
        TextView stationDistance;
        RelativeLayout distanceLayout;
        ImageView distanceIcon;
        LinearLayout favorableLayout;
        TextView useStateText;
        TextView limitHeight;
        LinearLayout stopFeeLayout;
        TextView stopFee;
        HorizontalScrollView scrollView;
        TextView zlText;
        TextView jlText;
        TextView bydText;
        LinearLayout zlLayout;
        LinearLayout jlLayout;
        LinearLayout bydLayout;
        TextView totalCountText;
        TextView totalCountText2;
        TextView timeText;
        TextView totalCountText1;
        RelativeLayout totalCountLayout;
    }
}
