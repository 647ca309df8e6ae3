/*
 * Lists the payment methods, each with an icon, a name and a radio button that is checked only at
 * selectedIndex. For any entry whose value isn't "yue", the zhifubao text view is looked up from
 * the row and hidden. That view is not part of the holder's lookups at inflation.
 */
package com.talnobex.evcharge.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.network.response.entity.RechargeType;

import java.util.List;

public class RechargeTypeAdapter2 extends BaseAdapter {

    private static final String TAG = RechargeTypeAdapter2.class.getSimpleName();
    private Context context;
    private List<RechargeType> rechargeTypes;
    /**
     * Starts at 0, so the first method is checked at first. The setter redraws the list so the
     * check moves.
     */
    private int selectedIndex = 0;

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    /**
     * Shared by all getView calls, so it refers only to the row bound last.
     */
    private RechargeTypeViewHolder holder;

    public RechargeTypeAdapter2(Context context, List<RechargeType> rechargeTypes) {
        this.context = context;
        this.rechargeTypes = rechargeTypes;
    }

    public class RechargeTypeViewHolder {

        ImageView iconIv;
        TextView nameTv;

        RadioButton radioButton;
        TextView zhifubaoTv;

    }

    @Override
    public int getCount() {

        return rechargeTypes != null ? rechargeTypes.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return rechargeTypes != null ? rechargeTypes.get(position) : null;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            holder = new RechargeTypeViewHolder();
            // Only the icon, name and radio views are cached. zhifubaoTv stays null until a row
            // whose value isn't "yue" binds through this holder.
            convertView = View.inflate(context, R.layout.activity_personalinfo_recharge_type_item, null);
            holder.iconIv = (ImageView) convertView.findViewById(R.id.recharge_type_icon);
            holder.nameTv = (TextView) convertView.findViewById(R.id.recharge_type_tv);
            holder.radioButton = (RadioButton) convertView.findViewById(R.id.recharge_type_rb);
            convertView.setTag(holder);//当有控件需要设置控件属性将使用tag来储存数据
        } else {
            holder = (RechargeTypeViewHolder) convertView.getTag();
        }

        // The cast relies on the list holding RechargeType entries. A null list entry would throw
        // on the next calls.
        RechargeType rechargeData = (RechargeType) getItem(position);
        if(position == selectedIndex) {
            holder.radioButton.setChecked(true);
        } else {
            holder.radioButton.setChecked(false);
        }
        holder.nameTv.setText(rechargeData.getResName());
        // getResIcon is passed as a drawable resource id.
        holder.iconIv.setImageResource(rechargeData.getResIcon());

        // equals is called on the value, so a null value throws NullPointerException. Rows whose
        // value is "yue" leave the view's visibility unchanged.
        if (!rechargeData.getValue().equals("yue")) {
            holder.zhifubaoTv = (TextView) convertView.findViewById(R.id.zhifubao);
            holder.zhifubaoTv.setVisibility(View.GONE);
        }


        return convertView;

    }
}
