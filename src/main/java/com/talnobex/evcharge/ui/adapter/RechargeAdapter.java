/*
 * Fills a list of recharge amount options. The row at selectedIndex gets the selected background
 * and blue text, and the other rows get the white background and dark text. The last row always
 * shows customText in place of its entry's name. customText starts from a string resource and can
 * be replaced through setCustomText, which redraws the list.
 */
package com.talnobex.evcharge.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.network.response.entity.RechargeData;

import java.util.List;

public class RechargeAdapter extends BaseAdapter {

    private static final String TAG = RechargeAdapter.class.getSimpleName();
    private Context context;
    private List<RechargeData> rechargeList;
    private int selectedIndex = 0;
    /**
     * Shared by all getView calls, so it refers only to the row bound last.
     */
    private RechargeViewHolder holder;
    private String customText;

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    public RechargeAdapter(Context context, List<RechargeData> rechargeList) {
        this.context = context;
        this.rechargeList = rechargeList;
        // The text is read from resources when the adapter is built, so the context must be
        // non-null here.
        this.customText = context.getString(R.string.custom_text);
    }

    public class RechargeViewHolder {

        public TextView moneyTv;

    }

    @Override
    public int getCount() {

        // A null list gives zero rows, so getView is never called for it.
        return rechargeList != null ? rechargeList.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return rechargeList != null ? rechargeList.get(position) : null;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            holder = new RechargeViewHolder();
            // The row is inflated without a parent, so the layout params come from the list when
            // the row is attached.
            convertView = View.inflate(context, R.layout.activity_personalinfo_recharge_item, null);
            holder.moneyTv = (TextView) convertView.findViewById(R.id.recharge_money_tv);
            convertView.setTag(holder);//当有控件需要设置控件属性将使用tag来储存数据
        } else {
            holder = (RechargeViewHolder) convertView.getTag();
        }
        // getItem returns the list entry. A null entry would throw when getResName is called
        // below.
        RechargeData rechargeData = (RechargeData) getItem(position);

        if(position == selectedIndex) {
            convertView.setBackgroundResource(R.drawable.white_sel_bg);
            holder.moneyTv.setTextColor(ContextCompat.getColor(context, R.color.textColorBlue));

        } else {
            convertView.setBackgroundResource(R.drawable.white_bg);
            holder.moneyTv.setTextColor(ContextCompat.getColor(context, R.color.textColorBlackC10));
        }
        holder.moneyTv.setText(rechargeData.getResName());
        // the last item holds the custom amount
        if (position == (getCount() - 1)) {
            holder.moneyTv.setText(this.customText);
        } else {
            holder.moneyTv.setText(rechargeData.getResName());
        }

        return convertView;

    }

    /**
     * Replaces the last row's text and redraws every row so that the change appears.
     */
    public void  setCustomText(String information) {
        this.customText = information;
        notifyDataSetChanged();
    }
}
