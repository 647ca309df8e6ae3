/*
 * Renders charging sessions as selectable cards, one per ChargeListInfo in the list handed to the
 * constructor. Each bind numbers the row from 1 and sets the checkbox from the item's isCb flag.
 * It computes the same AC time percentage or DC SOC value as the plain card list and wires two tap
 * areas. The checkbox strip reports to CheckedChangeListener and the detail strip to
 * DetailClickListener. Both listeners are called without a null check, so both setters must run
 * before any row can be tapped.
 */
package com.talnobex.evcharge.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.network.response.entity.ChargeListInfo;

import java.util.ArrayList;

public class CheckableChargeAdapter extends RecyclerView.Adapter {
    /**
     * Reassigned on every bind; the click handlers use only the captured position and the list,
     * not this field.
     */
    private SelectViewHolder holder;
    private CheckedChangeListener checkListener;
    private DetailClickListener detailListener;
    private Context context;
    private ArrayList<ChargeListInfo> chargeList;

    public CheckableChargeAdapter(Context context, ArrayList<ChargeListInfo> chargeList) {
        this.context = context;
        this.chargeList = chargeList;
    }

    @Override
    public int getItemCount() {
        return chargeList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        holder = (SelectViewHolder) viewHolder;
        holder.selectIndexText.setText(String.valueOf(position+1));
        // The box only mirrors the stored flag; it changes on screen when isCb changes and the row
        // is rebound.
        holder.checkBox.setChecked(chargeList.get(position).isCb());
        // Raising the strip above overlapping siblings lets it receive the touch; clickLayout is
        // raised the same way further down.
        holder.checkLayout.bringToFront();
        holder.checkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isChecked is the item's current isCb, not a toggled value; the adapter never
                // writes isCb itself.
                checkListener.onCheckedChange(position,chargeList.get(position).isCb());
            }
        });
        String gunName="";
        double chargePower = 0;
        if (chargeList.get(position).getChargeType().equals("0")){
            gunName="交流"+chargeList.get(position).getSerialInStation()+"_"+chargeList.get(position).getGunName();
            double chargeTime = (double) chargeList.get(position).getChargeMins();
            double orderTime= (double) chargeList.get(position).getOrderMins();
            // E.g. 45 of 60 ordered minutes gives 75.0, shown as "75%". An orderMins of 0 yields
            // Infinity or NaN, which the int cast turns into Integer.MAX_VALUE or 0.
            chargePower=100.0*chargeTime/orderTime;
            holder.socLabel.setText("已充时长:");
        }else{
            gunName="直流"+chargeList.get(position).getSerialInStation()+"_"+chargeList.get(position).getGunName();
            chargePower=chargeList.get(position).getSoc();
            holder.socLabel.setText("当前SOC:");
        }
        holder.gunNameText.setText(gunName);
        holder.stationAddress.setText(chargeList.get(position).getStationName());
        // Unlike the plain card list, there is a single bar for every physical state; the cast
        // drops the fraction.
        holder.socText.setText(String.valueOf((int)(chargePower))+"%");
        holder.progressBar.setProgress((int)chargePower);
        holder.clickLayout.bringToFront();
        holder.clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured when this row was last bound.
                detailListener.onDetailClick(position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SelectViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_one_card_item_select, viewGroup, false));
    }

    public void setCheckListener(CheckedChangeListener checkListener) {
        this.checkListener=checkListener;
    }

    public void setDetailListener(DetailClickListener detailListener) {
        this.detailListener=detailListener;
    }

    public interface CheckedChangeListener {
        void onCheckedChange(int position, boolean isChecked);
    }

    public interface DetailClickListener {
        void onDetailClick(int position);
    }


    private class SelectViewHolder extends RecyclerView.ViewHolder{
        private CheckBox checkBox;
        private TextView selectIndexText;
        private TextView gunNameText;
        private LinearLayout chargeLayout;
        private TextView stationAddress;
        private TextView socLabel;
        private ProgressBar progressBar;
        private TextView socText;
        private LinearLayout checkLayout;
        private LinearLayout clickLayout;

        public SelectViewHolder(View itemView) {
            super(itemView);
            checkBox=(CheckBox) itemView.findViewById(R.id.select_cb);
            selectIndexText=(TextView)itemView.findViewById(R.id.select_tv);
            gunNameText=(TextView)itemView.findViewById(R.id.gun_name_tv);
            chargeLayout=(LinearLayout) itemView.findViewById(R.id.charge_status_ll);
            stationAddress=(TextView)itemView.findViewById(R.id.station_address);
            socLabel=(TextView)itemView.findViewById(R.id.soc_t);
            progressBar=(ProgressBar)itemView.findViewById(R.id.progressBar);
            socText=(TextView)itemView.findViewById(R.id.soc_tv);
            checkLayout=(LinearLayout)itemView.findViewById(R.id.cb_ll);
            clickLayout=(LinearLayout)itemView.findViewById(R.id.onclick_ll);
        }
    }
}
