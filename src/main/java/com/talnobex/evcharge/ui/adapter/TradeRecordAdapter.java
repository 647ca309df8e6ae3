/*
 * Binds trading records to RecyclerView cards built from one layout, with the constructor's mode
 * deciding which detail rows show. onBindViewHolder first sets the visibility of the account,
 * serial, start-time, occupy-time and service-charge rows by mode. It then fills the card by
 * record style: style 2 as a card payment with a formatted amount, style 1 as a charge with
 * station name, charge type, start time and duration. Records of any other style get only the
 * mode-based visibility. The list is held by reference, so callers must notify after changing it.
 */
package com.talnobex.evcharge.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.network.response.entity.TradingRecord;
import com.talnobex.evcharge.util.ViewUtils;

import java.util.ArrayList;

public class TradeRecordAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Keeps only the holder bound last.
     */
    private TradeViewHolder holder;
    private ArrayList<TradingRecord> records;
    private int mode, viewType;

    /**
     * Looks up every detail view once when a card is created, so binding only sets text and
     * visibility.
     */
    private class TradeViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private RelativeLayout freeCarLayout;
        private LinearLayout chargeLayout, cardLayout, payLayout, payContentLayout, tradingRecordLayout, serialNumLayout, accountNameLayout, serviceChargeLayout, occupyTimeLayout, startTimeLayout, startTime2Layout;
        private TextView nameText, statusText, payTimeText, tradingText, styleText, startTimeText, useTimeText, occupyTimeText, payTitleText, payContentTitleText, payText, payContentText, serviceChargeText, accountNameText, serialNumText, invoiceCardPayTimeText, startTime2Text;

        public TradeViewHolder(View view) {
            super(view);
            rootView = view;
            tradingRecordLayout = (LinearLayout) view.findViewById(R.id.trading_record_ll);
            freeCarLayout = (RelativeLayout) view.findViewById(R.id.free_car_rl);
            accountNameLayout = (LinearLayout) view.findViewById(R.id.account_name_ll);
            accountNameText = (TextView) view.findViewById(R.id.account_name_tv);
            startTime2Layout = (LinearLayout) view.findViewById(R.id.start_time2_ll);
            startTimeLayout = (LinearLayout) view.findViewById(R.id.start_time_ll);
            serialNumLayout = (LinearLayout) view.findViewById(R.id.serial_num_ll);
            serialNumText = (TextView) view.findViewById(R.id.serial_num_tv);
            occupyTimeLayout = (LinearLayout) view.findViewById(R.id.occupy_time_ll);
            serviceChargeLayout = (LinearLayout) view.findViewById(R.id.service_charge_ll);
            invoiceCardPayTimeText = (TextView) view.findViewById(R.id.invoice_card_pay_time_tv);
            chargeLayout = (LinearLayout) view.findViewById(R.id.charge_layout);
            cardLayout = (LinearLayout) view.findViewById(R.id.card_layout);
            nameText = (TextView) view.findViewById(R.id.name_tv);
            statusText = (TextView) view.findViewById(R.id.status_tv);
            payTimeText = (TextView) view.findViewById(R.id.pay_time_tv);
            tradingText = (TextView) view.findViewById(R.id.trading_tv);
            styleText = (TextView) view.findViewById(R.id.style_tv);
            startTimeText = (TextView) view.findViewById(R.id.start_time_tv);
            useTimeText = (TextView) view.findViewById(R.id.use_time_tv);
            occupyTimeText = (TextView) view.findViewById(R.id.occupy_time_tv);
            serviceChargeText = (TextView) view.findViewById(R.id.service_charge_tv);
            payLayout = (LinearLayout) view.findViewById(R.id.pay_ll);
            payContentLayout = (LinearLayout) view.findViewById(R.id.pay_content_ll);
            payTitleText = (TextView) view.findViewById(R.id.pay_title);
            payContentTitleText = (TextView) view.findViewById(R.id.pay_content_title);
            payText = (TextView) view.findViewById(R.id.pay_tv);
            payContentText = (TextView) view.findViewById(R.id.pay_content_tv);
            startTime2Text = (TextView) view.findViewById(R.id.start_time2_tv);
        }
    }

    /**
     * Mode is fixed here and read on every bind.
     */
    public TradeRecordAdapter(Context context, ArrayList<TradingRecord> itemList, int mode) {
        this.context = context;
        this.records = itemList;
        this.mode = mode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every record uses the same layout; the viewType argument is not consulted.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_trade_item, parent, false);
        return new TradeViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list throws here.
        return records.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        holder = (TradeViewHolder) viewHolder;

        // The mode switch and the style 2 branch read the record again from the list instead of
        // using this reference.
        TradingRecord record = records.get(position);

        // Mode 0 hides the second start time, account and serial rows. Mode 1 shows account name
        // and serial number and hides the second start time, occupy time and service charge. Any
        // other mode hides the first start time and the account row and shows the serial number.
        // Mode is fixed, so each card gets the same visibility on every bind.
        switch (mode) {
            case 0:
                holder.startTime2Layout.setVisibility(View.GONE);
                holder.accountNameLayout.setVisibility(View.GONE);
                holder.serialNumLayout.setVisibility(View.GONE);
                break;
            case 1:
                holder.accountNameLayout.setVisibility(View.VISIBLE);
                holder.accountNameText.setText(records.get(position).getUsername());
                holder.startTime2Layout.setVisibility(View.GONE);
                holder.serialNumLayout.setVisibility(View.VISIBLE);
                holder.serialNumText.setText(records.get(position).getSerialnum());
                holder.occupyTimeLayout.setVisibility(View.GONE);
                holder.serviceChargeLayout.setVisibility(View.GONE);
                break;
            default:
                holder.startTimeLayout.setVisibility(View.GONE);
                holder.accountNameLayout.setVisibility(View.GONE);
                holder.serialNumLayout.setVisibility(View.VISIBLE);
                holder.serialNumText.setText(records.get(position).getSerialnum());
                holder.occupyTimeLayout.setVisibility(View.GONE);
                holder.serviceChargeLayout.setVisibility(View.GONE);
                break;

        }

        // 类型为2，即刷卡充电
        if (records.get(position).getStyle() == 2) {
            holder.invoiceCardPayTimeText.setText("消费时间");
            holder.cardLayout.setVisibility(View.GONE);
            holder.cardLayout.setVisibility(View.GONE);
            holder.nameText.setText("实体卡消费");
            holder.statusText.setText("成功消费");
            // Outside mode 0 the create time passes through formatDateTime; in mode 0 it is shown
            // as the raw string.
            if (mode != 0) {
                holder.statusText.setTextColor(ContextCompat.getColor(context, R.color.viewbgGreen));
                holder.payTimeText.setText(ViewUtils.formatDateTime(records.get(position).getCreateTime()));
            } else {
                holder.payTimeText.setText(records.get(position).getCreateTime());
                holder.statusText.setTextColor(ContextCompat.getColor(context, R.color.viewbgGreenC17));
            }
            // The stay amount goes through formatMoney, then into the card post-pay pattern.
            holder.tradingText.setText(String.format(context.getString(R.string.card_post_pay_text), formatMoney(records.get(position).getStayAmount())));
        } else if (records.get(position).getStyle() == 1) {
            holder.cardLayout.setVisibility(View.VISIBLE);
            holder.cardLayout.setVisibility(View.GONE);
            // Example: station "S", serial 2 and gun "A" give S, then the space resource, then
            // "2-A".
            String name = ViewUtils.toDisplayText(record.getStationName()) + context.getString(R.string.space_text) +
                    record.getSerialInStation() + "-" + record.getGunName();
            holder.nameText.setText(name);
            String chargeTypeName = record.getChargeTypeName();
            holder.styleText.setText(chargeTypeName);
            // A recycled card row's amount and status go; its pay time rows sit in the hidden card
            // layout.
            holder.tradingText.setText("");
            holder.statusText.setText("");
            // Duration is read in every mode but shown only outside mode 0.
            int duration = record.getDuration();
            TextView textView = holder.statusText;
            if (mode != 0) {
                // Mode 1 fills the first start-time row and other modes fill the second, matching
                // the row the mode switch did not hide.
                if (mode == 1) {
                    holder.startTimeText.setText(ViewUtils.formatDateTime(record.getStartTime()));
                } else {
                    holder.startTime2Text.setText(ViewUtils.formatDateTime(record.getStartTime()));
                }
                textView.setText("充电成功");
                textView.setTextColor(ContextCompat.getColor(context, R.color.viewbgGreen));
                holder.useTimeText.setText(ViewUtils.formatDuration(context, duration));
            }
        }
    }

    /**
     * Puts the unit string in front of the double's text form, so 12.5 gives the unit then "12.5",
     * and 12 gives the unit then "12.0".
     */
    private String formatMoney(double money) {
        String pattern = context.getString(R.string.money_unit_text);
        return pattern + money;
    }

}
