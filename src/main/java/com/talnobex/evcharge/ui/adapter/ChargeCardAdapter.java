/*
 * Renders a RecyclerView list of charging sessions as cards, one per ChargeListInfo in the list
 * the constructor receives and keeps by reference. onCreateViewHolder inflates a card, and
 * CardViewHolder looks up its child views once. onBindViewHolder then numbers the card from 1,
 * builds the gun label and picks a percentage by charge type. It hands that percentage to bindSoc,
 * which chooses one of two progress-bar sets by physical state. Taps on a card go to an optional
 * ItemClickListener with the bound position.
 */
package com.talnobex.evcharge.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.network.response.entity.ChargeListInfo;

import java.util.ArrayList;

public class ChargeCardAdapter extends RecyclerView.Adapter{
    /**
     * Set by each onBindViewHolder call and read by bindSoc, so bindSoc draws into whichever row
     * was bound last; it must be assigned before bindSoc runs, which is why the cast happens first
     * in onBindViewHolder.
     */
    private CardViewHolder holder;
    private Context context;
    private ArrayList<ChargeListInfo> chargeList;
    private ItemClickListener clickListener;

    public ChargeCardAdapter(Context context, ArrayList<ChargeListInfo> chargeList) {
        this.context = context;
        this.chargeList = chargeList;
    }


    @Override
    public int getItemCount() {
        return chargeList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        holder = (CardViewHolder) viewHolder;
        for (int i=0;i<chargeList.size();i++){
        }
        // The display index is 1-based: position 0 shows "1".
        holder.layoutIndex.setText(String.valueOf(position+1));
        String gunName="";
        double chargePower = 0;
        // Type "0" is labelled AC ("交流") and shows time progress; any other value is labelled DC
        // ("直流") and shows the reported SOC. Either label joins the in-station serial and the gun
        // name with an underscore.
        if (chargeList.get(position).getChargeType().equals("0")){
            gunName="交流"+chargeList.get(position).getSerialInStation()+"_"+chargeList.get(position).getGunName();
            double chargeTime = (double) chargeList.get(position).getChargeMins();
            double orderTime= (double) chargeList.get(position).getOrderMins();
            // Percent of the ordered time already charged, e.g. 30 of 120 minutes gives 25.0. With
            // orderMins 0 the double division gives Infinity or NaN instead of throwing, and the
            // int casts in bindSoc turn those into Integer.MAX_VALUE and 0.
            chargePower=100.0*chargeTime/orderTime;
            holder.socLabel.setText("已充时长:");
        }else{
            gunName="直流"+chargeList.get(position).getSerialInStation()+"_"+chargeList.get(position).getGunName();
            chargePower=chargeList.get(position).getSoc();
            holder.socLabel.setText("当前SOC:");
        }
        holder.gunNameText.setText(gunName);
        holder.stationAddress.setText(chargeList.get(position).getStationName());
        bindSoc(position, chargePower);
        // A new listener is attached on every bind because a recycled card keeps the old one; the
        // captured position is the one at bind time.
        holder.cardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, taps are ignored.
                if (clickListener!=null){
                    clickListener.onItemClick2(position);
                }
            }
        });
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new CardViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_one_card_item_all, viewGroup, false));
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ItemClickListener{
        void onItemClick2(int position);
    }

    /**
     * Looks up each child view once per inflated card, so rebinding reuses the same references.
     */
    private class CardViewHolder extends RecyclerView.ViewHolder{
        private TextView layoutIndex;
        private TextView gunNameText;
        private LinearLayout chargeStatusLayout;
        private LinearLayout zyStatusLayout;
        private TextView zyText;
        private TextView stationAddress;
        private TextView socLabel;
        private ProgressBar chargeProgress;
        private TextView socChargeText;
        private TextView socZyText;
        private ProgressBar zyProgress;
        private ConstraintLayout cardLayout;

        public CardViewHolder(View itemView) {
            super(itemView);
            layoutIndex=(TextView)itemView.findViewById(R.id.layout_index);
            gunNameText=(TextView)itemView.findViewById(R.id.gun_name_tv);
            chargeStatusLayout=(LinearLayout)itemView.findViewById(R.id.charge_status_ll);
            zyStatusLayout=(LinearLayout)itemView.findViewById(R.id.zy_status_ll);
            zyText=(TextView)itemView.findViewById(R.id.zy_tv);
            stationAddress=(TextView)itemView.findViewById(R.id.station_address);
            socLabel=(TextView)itemView.findViewById(R.id.soc_t);
            chargeProgress=(ProgressBar)itemView.findViewById(R.id.progress_charge);
            socChargeText=(TextView)itemView.findViewById(R.id.soc_tv_charge);
            socZyText=(TextView)itemView.findViewById(R.id.soc_tv_zy);
            zyProgress=(ProgressBar)itemView.findViewById(R.id.progress_zy);
         cardLayout=(ConstraintLayout)itemView.findViewById(R.id.one_card_cl);
        }
    }
    /**
     * physState "2" shows the charging bar, its text and its status layout and hides the other
     * set; any other state does the reverse. The int cast truncates, so 66.7 shows as "66%" with
     * progress 66.
     */
    private void bindSoc(int position, double chargePower) {
        if (chargeList.get(position).getPhysState().equals("2")){
            holder.chargeProgress.setVisibility(View.VISIBLE);
            holder.zyProgress.setVisibility(View.GONE);
            holder.socZyText.setVisibility(View.GONE);
            holder.socChargeText.setVisibility(View.VISIBLE);
            holder.zyStatusLayout.setVisibility(View.GONE);
            holder.chargeStatusLayout.setVisibility(View.VISIBLE);
            holder.socChargeText.setText(String.valueOf((int)(chargePower))+"%");
            holder.chargeProgress.setProgress((int)chargePower);
        }else{
            holder.zyProgress.setVisibility(View.VISIBLE);
            holder.chargeProgress.setVisibility(View.GONE);
            holder.zyStatusLayout.setVisibility(View.VISIBLE);
            holder.socChargeText.setVisibility(View.GONE);
            holder.socZyText.setVisibility(View.VISIBLE);
            holder.chargeStatusLayout.setVisibility(View.GONE);
            holder.socZyText.setText(String.valueOf((int)(chargePower))+"%");
            holder.zyProgress.setProgress((int)chargePower);
        }
    }
}
