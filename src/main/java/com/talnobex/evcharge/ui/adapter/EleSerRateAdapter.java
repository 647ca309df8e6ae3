/*
 * Binds one rate row per time period into a RecyclerView, showing the charged rate and, when it is
 * a discount, the standard rate struck through next to it. The adapter keeps the list it is given
 * rather than copying it, so later changes to that list appear after the next notify call. Each
 * bind sets both the normal and the discounted look, because recycled holders keep their last
 * state.
 */
package com.talnobex.evcharge.ui.adapter;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.network.response.entity.EleSerRateInfo;
import com.talnobex.evcharge.util.ViewUtils;

import java.util.List;

/**
 * 分时段电费+服务费费率列表; 实际费率低于标准费率时同时显示划线的标准费率
 */
public class EleSerRateAdapter extends RecyclerView.Adapter<EleSerRateAdapter.RateViewHolder> {

    /**
     * May be null; getItemCount then reports zero rows, so nothing is bound.
     */
    private List<EleSerRateInfo> items;

    public EleSerRateAdapter(List<EleSerRateInfo> items) {
        this.items = items;
    }

    @Override
    public RateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RateViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_electricpile_charge_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RateViewHolder holder, int position) {
        EleSerRateInfo info = items.get(position);
        View view = holder.itemView;
        // begin and end are passed in that order as the two arguments of the time_use_text format
        // string.
        holder.sectionTime.setText(String.format(view.getContext().getString(R.string.time_use_text), info.getBegin(), info.getEnd()));
        holder.rateText.setText(ViewUtils.formatDecimal(info.getRateReal()) + "元/度");
        // Example: rateReal 0.8 and rate 1.0 gives 0.8 in zd_color1 with 1.0 struck through beside
        // it. Equal rates, or a real rate above the standard one, take the plain branch.
        if (info.getRateReal() < info.getRate()) {
            holder.rateText.setTextColor(ContextCompat.getColor(view.getContext(), R.color.zd_color1));
            holder.realRateText.setText(ViewUtils.formatDecimal(info.getRate()) + "元/度");
            holder.realRateText.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.realRateText.setVisibility(View.VISIBLE);
        } else {
            // This branch resets the colour and hides the second view; without it, a recycled
            // holder could still show a discount from another row.
            holder.rateText.setTextColor(ContextCompat.getColor(view.getContext(), R.color.textColorGreyC15));
            holder.realRateText.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Looks up the three text views once per holder, so binding does not search the layout again.
     */
    static class RateViewHolder extends RecyclerView.ViewHolder {
        TextView sectionTime, rateText, realRateText;

        RateViewHolder(View itemView) {
            super(itemView);
            sectionTime = (TextView) itemView.findViewById(R.id.section_time);
            rateText = (TextView) itemView.findViewById(R.id.rate_text);
            realRateText = (TextView) itemView.findViewById(R.id.real_rate_text);
        }
    }
}
