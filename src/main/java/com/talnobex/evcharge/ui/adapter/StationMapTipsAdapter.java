/*
 * Shows station filter tips as clickable labels in a RecyclerView. Each tip's selected state lives
 * in its own checked flag, and every bind styles the label from that flag. The tips "只看空闲" and
 * "活动优惠" are saved to or deleted from StationSearchTipStore on select and deselect. The keys of
 * other tips are appended to selectedKeys. On each bind, the "停车优惠" tip's checked flag is worked
 * out again from the parking options in FilterHelper, which overrides any earlier select or
 * deselect. Label clicks go to OnTipClickListener with the tip and its position.
 */
package com.talnobex.evcharge.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.database.entity.ParkingInfo;
import com.talnobex.evcharge.database.entity.StationMapSearchTips;
import com.talnobex.evcharge.network.response.entity.StationMapGridViewInfo;
import com.talnobex.evcharge.util.FilterHelper;
import com.talnobex.evcharge.util.StationSearchTipStore;

import java.util.ArrayList;
import java.util.List;

public class StationMapTipsAdapter extends RecyclerView.Adapter {

    private List<StationMapGridViewInfo> items;

    private List<StationMapSearchTips> searchTips;

    /**
     * Points to whichever holder onBindViewHolder bound last, which is not always the one for the
     * position passed to select or deselect.
     */
    private TipViewHolder holder;
    private Context context;
    private OnTipClickListener listener;

    /**
     * Only select adds to this list, for tips other than the two stored ones. Entries are
     * appended, so selecting the same tip twice adds its key twice.
     */
    private List<String> selectedKeys = new ArrayList<>();


    public StationMapTipsAdapter(Context context, List<StationMapGridViewInfo> items ) {
        this.context = context;
        this.items = items;
    }

    private int noSelection = 92;



    public void deselect(int position) {
        if(items.get(position).getContext().equals("只看空闲")||items.get(position).getContext().equals("活动优惠")){
            // Loads the recent tips first and then deletes the stored tip whose key matches this
            // label.
            StationSearchTipStore stationSearchTipStore = new StationSearchTipStore();
            stationSearchTipStore.findRecentSearchTips();
            stationSearchTipStore.deleteSearchTip(items.get(position).getContext());
            items.get(position).setChecked(false);
            notifyDataSetChanged();
        }else {
            // This styling goes on the last-bound holder. notifyDataSetChanged then rebinds every
            // row from its checked flag, and that decides the final look.
            holder.labelView.setTextColor(ContextCompat.getColor(context, R.color.textColorGreyC15));
            holder.labelView.setBackgroundResource(R.drawable.bule_station_map_ables_sel_bg);
            items.get(position).setChecked(false);
            notifyDataSetChanged();
        }

    }

    public void select(int position) {
        if(items.get(position).getContext().equals("只看空闲")||items.get(position).getContext().equals("活动优惠")){
            StationMapSearchTips searchTip = new StationMapSearchTips();
            StationSearchTipStore stationSearchTipStore = new StationSearchTipStore();
            searchTip.setKey(items.get(position).getContext());
            // The tip's type is the item's value passed through Integer.valueOf. For a string
            // value, anything that is not a whole number throws NumberFormatException.
            searchTip.setType(Integer.valueOf(items.get(position).getValue()));
            stationSearchTipStore.saveSearchTip(searchTip);
            items.get(position).setChecked(true);
            notifyDataSetChanged();
        }else {
            selectedKeys.add(items.get(position).getContext());
            holder.labelView.setTextColor(ContextCompat.getColor(context, R.color.viewbgBlueC10));
            holder.labelView.setBackgroundResource(R.drawable.white_station_map_ables_unsel_bg);
            items.get(position).setChecked(true);
            notifyDataSetChanged();
        }

    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        TipViewHolder tipViewHolder = (TipViewHolder) viewHolder;
        // Keeps this holder for select and deselect to style directly.
        holder = tipViewHolder;

        tipViewHolder.labelView.setTextColor(ContextCompat.getColor(context, R.color.textColorGreyC15));
        tipViewHolder.labelView.setBackgroundResource(R.drawable.white_station_map_ables_unsel_bg);

        if(items.get(position).isChecked()){
            tipViewHolder.labelView.setTextColor(ContextCompat.getColor(context, R.color.textColorBlue));
            tipViewHolder.labelView.setBackgroundResource(R.drawable.bule_station_map_ables_sel_bg);
        }else {
            tipViewHolder.labelView.setTextColor(ContextCompat.getColor(context, R.color.textColorGreyC15));
            tipViewHolder.labelView.setBackgroundResource(R.drawable.white_station_map_ables_unsel_bg);
        }

        // This local name hides the context field, so the colour lookups further down use
        // this.context.
        String context = items.get(position).getContext();
        tipViewHolder.labelView.setText(context);
        // Captures the bind-time position. The rebind after select or deselect renews it.
        tipViewHolder.labelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onTipClick(v,items.get(position),position);
                }
            }
        });

        // The parking tip is checked only when all four free/reduced options are selected and paid parking is not
        if(items.get(position).getContext().equals("停车优惠")){
            // Reads the shared filter state every time this tip is bound, so a change made in the
            // filter screen shows up on the next redraw.
            ArrayList<ParkingInfo> parkingInfos = FilterHelper.getFilterInfo().getParkingInfos();
            int freeISTrue = 0;
            int halfISTrue = 0;
            int freeOnlineISTrue = 0;
            int freeTimeTrue = 0;
            int paid = 0;
            for (int i = 0 ; i< parkingInfos.size(); i++){
                // The non-short-circuit & evaluates both the name match and isState for every
                // entry. A flag is set if any entry with that name is in the selected state.
                if(parkingInfos.get(i).getName().equals("停车免费")&parkingInfos.get(i).isState() ){
                    freeISTrue = 1;
                }
                if(parkingInfos.get(i).getName().equals("凭小票减免")&parkingInfos.get(i).isState() ){
                    halfISTrue = 1;
                }
                if(parkingInfos.get(i).getName().equals("停车收费")&parkingInfos.get(i).isState() ){
                    paid = 1;
                }
                if(parkingInfos.get(i).getName().equals("限时免费")&parkingInfos.get(i).isState() ){
                    freeTimeTrue = 1;
                }
                if(parkingInfos.get(i).getName().equals("线上减免")&parkingInfos.get(i).isState() ){
                    freeOnlineISTrue = 1;
                }
            }
            // The AND is non-zero only when all four flags are 1. For example, free, receipt,
            // timed and online equal to 1, 1, 1 and 0 give 0, so the tip is unchecked.
            if((freeISTrue & halfISTrue & freeTimeTrue & freeOnlineISTrue) != 0){
                items.get(position).setChecked(true);
                tipViewHolder.labelView.setTextColor(ContextCompat.getColor(this.context, R.color.textColorBlue));
                tipViewHolder.labelView.setBackgroundResource(R.drawable.bule_station_map_ables_sel_bg);
            }else{
                items.get(position).setChecked(false);
                tipViewHolder.labelView.setTextColor(ContextCompat.getColor(this.context, R.color.textColorGreyC15));
                tipViewHolder.labelView.setBackgroundResource(R.drawable.white_station_map_ables_unsel_bg);
            }
            // Paid parking wins: if it is selected, the tip is unchecked even when all four free
            // options are selected.
            if(paid != 0){
                items.get(position).setChecked(false);
                tipViewHolder.labelView.setTextColor(ContextCompat.getColor(this.context, R.color.textColorGreyC15));
                tipViewHolder.labelView.setBackgroundResource(R.drawable.white_station_map_ables_unsel_bg);
            }
        }

    }

    public void setOnTipClickListener(OnTipClickListener l) {
        this.listener = l;
    }

    public interface OnTipClickListener {

        void onTipClick(View view, StationMapGridViewInfo tip, int position);
    }

    public List<String> getSelectedKeys(){
        return selectedKeys;
    }

    @Override
    public TipViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates with the parent's context, while the label colours use the context passed to
        // the adapter.
        View rootView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_lable, viewGroup, false);
        return new TipViewHolder(rootView);
    }

    private class TipViewHolder extends RecyclerView.ViewHolder {
        private TextView labelView;
        View rootView;

        public TipViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            labelView = (TextView) itemView.findViewById(R.id.lable_text);


        }
    }


    /**
     * Replaces the list reference and rebinds every label from the new items' checked flags.
     */
    public void setItems(List<StationMapGridViewInfo> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so changes to its items' checked flags show up on the next redraw.
     */
    public List<StationMapGridViewInfo> getItems() {
        return items;
    }
}
