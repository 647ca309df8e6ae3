/*
 * Draws each charging session as a numbered card, works out a progress percentage for each row and
 * reports card taps by position. For chargeType "0" the percentage is charged minutes over ordered
 * minutes. For any other type it is the entry's SOC. Every bind shows the "zy" progress bar,
 * percentage text and status row and hides the "charge" ones, so only the first set is ever
 * visible on a card.
 */
package com.talnobex.evcharge.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.network.response.entity.ChargeListInfo;

import java.util.ArrayList;

public class ChargeListAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<ChargeListInfo> chargeList;
    private ChargeItemClickListener itemClickListener;
    /**
     * Overwritten on every bind, so it refers only to the card bound last.
     */
    private ChargeViewHolder currentHolder;

    public ChargeListAdapter(Context context, ArrayList<ChargeListInfo> chargeList) {
        this.context = context;
        this.chargeList = chargeList;
    }


    @Override
    public int getItemCount() {
        return chargeList.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // 获取ViewHolder实例
        currentHolder = (ChargeViewHolder) holder;
        // The number shown starts at one: position 0 shows "1".
        currentHolder.indexTv.setText(String.valueOf(position+1));

        String chargeGunName;

        double chargePercent;
        // equals is called on this value, so a null chargeType throws NullPointerException while
        // binding.
        String chargeType = chargeList.get(position).getChargeType();
        if (chargeType.equals("0")) {
            // The AC label is the prefix, the station serial, an underscore and the gun name, for
            // example prefix + "3" + "_" + "A".
            chargeGunName = "交流"+chargeList.get(position).getSerialInStation()+"_"+chargeList.get(position).getGunName();//录入充电枪名称
            // Worked example: 30 charged minutes of 120 ordered give 30 * 100.0 / 120 = 25.0,
            // which shows as "25%".
            double chargedTime = chargeList.get(position).getChargeMins();
            // With 0 ordered minutes the double division gives Infinity, or NaN if charged minutes
            // are also 0. The int casts below then turn these into Integer.MAX_VALUE or 0.
            double spentTime = chargeList.get(position).getOrderMins();
            // AC: share of the ordered time already charged
            chargePercent = chargedTime * 100.0 / spentTime;
            currentHolder.socTitleTv.setText("已充时长:");
        } else {
            chargeGunName = "直流"+chargeList.get(position).getSerialInStation()+"_"+chargeList.get(position).getGunName();
            // SOC is used directly as a percentage, and its fraction is dropped by the int cast
            // when it is shown.
            chargePercent = chargeList.get(position).getSoc();
            currentHolder.socTitleTv.setText("当前SOC:");
        }
        currentHolder.gunNameTv.setText(chargeGunName);
        currentHolder.stationAddressTv.setText(chargeList.get(position).getStationName());

        // All six visibilities are set on every bind so that a recycled card can't keep visibility
        // state from an earlier row.
        currentHolder.zyProgress.setVisibility(View.VISIBLE);
        currentHolder.chargeProgress.setVisibility(View.GONE);
        currentHolder.zySocTv.setVisibility(View.VISIBLE);
        currentHolder.chargeSocTv.setVisibility(View.GONE);
        currentHolder.zyStatusLl.setVisibility(View.VISIBLE);
        currentHolder.chargeStatusLl.setVisibility(View.GONE);
        // The int cast truncates toward zero, so 87.9 shows as "87%".
        currentHolder.zySocTv.setText(((int) chargePercent) + "%");
        // ProgressBar clamps the value to its min and max, so values outside the bar's range show
        // as an empty or full bar.
        currentHolder.zyProgress.setProgress(((int)chargePercent));


        currentHolder.oneCardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // This is the position captured when the card was bound. It is not re-read
                    // when the tap happens.
                    itemClickListener.onItemClick(position);
                }
            }
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_one_card_item_all, parent, false);

        return (new ChargeViewHolder(view));
    }


    private class ChargeViewHolder extends RecyclerView.ViewHolder {
        private TextView indexTv;
        private LinearLayout zyStatusLl;
        private LinearLayout chargeStatusLl;
        private TextView gunNameTv;
        private TextView zyTv;
        private TextView chargeSocTv;
        private TextView stationAddressTv;

        private TextView zySocTv;
        private TextView socTitleTv;
        private ConstraintLayout oneCardLayout;

        private ProgressBar chargeProgress;
        private ProgressBar zyProgress;




        public ChargeViewHolder(@NonNull View itemView) {
            super(itemView);

            indexTv = itemView.findViewById(R.id.layout_index); // 编号
            gunNameTv = itemView.findViewById(R.id.gun_name_tv);
            chargeStatusLl = itemView.findViewById(R.id.charge_status_ll);
            zyStatusLl = itemView.findViewById(R.id.zy_status_ll);
            zyTv = itemView.findViewById(R.id.zy_tv);
            stationAddressTv = itemView.findViewById(R.id.station_address);
            socTitleTv = itemView.findViewById(R.id.soc_t);
            chargeProgress = itemView.findViewById(R.id.progress_charge);
            chargeSocTv = itemView.findViewById(R.id.soc_tv_charge);
            zySocTv = itemView.findViewById(R.id.soc_tv_zy);
            zyProgress = itemView.findViewById(R.id.progress_zy);
            oneCardLayout = itemView.findViewById(R.id.one_card_cl);

        }
    }



    // 定义接口
    public interface ChargeItemClickListener {
        void onItemClick(int position);
    }


    // 设置监听器
    public void setOnItemClickListener(ChargeItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
