/*
 * Declares a BaseAdapter for refund rows, along with a holder that finds a row's type, amount,
 * time, status text and image views by id. The adapter reports zero rows, so a list view attached
 * to it shows nothing and never asks for a row view.
 */
package com.talnobex.evcharge.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnobex.evcharge.R;

public class RefundListAdapter extends BaseAdapter{

    private RefundViewHolder holder;
    private Context context;


    /**
     * With a count of zero, getItem and getView are not called by a list view for any position.
     */
    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        return null;
    }

    private final class RefundViewHolder {
        public TextView refundType;
        public TextView refundAmount;
        public TextView refundTime;
        public TextView checkStatus;
        public ImageView refundImage;

        /**
         * Finds every child view once, so a row built with this holder needs all five ids in its
         * layout.
         */
        public RefundViewHolder(View v) {
            refundType = v.findViewById(R.id.refund_type);
            refundAmount = v.findViewById(R.id.refund_amount);
            refundTime = v.findViewById(R.id.refund_time);
            checkStatus = v.findViewById(R.id.check_status);
            refundImage=v.findViewById(R.id.refund_list_img);
        }
    }
}
