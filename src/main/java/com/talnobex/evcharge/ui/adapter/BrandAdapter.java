/*
 * Shows vehicle brand names in a RecyclerView, one row per entry in the list given to the
 * constructor, and passes each tap on a row's text to a registered listener with the row position
 * and brand name. During binding, the index stored by setSelectedPosition decides which row gets
 * the highlighted background, and every other row gets the transparent grey one.
 */
package com.talnobex.evcharge.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.network.response.entity.Vehicles;

import java.util.ArrayList;

public class BrandAdapter extends RecyclerView.Adapter {

    private OnBrandClickListener listener;
    /**
     * Overwritten on every bind, so it holds only the most recently bound row's holder.
     */
    private BrandViewHolder holder;
    private ArrayList<Vehicles> brands;
    private Context context;
    /**
     * Starts at 0, so the first row is highlighted until a caller sets another index.
     */
    private int selectedPosition;

    public BrandAdapter(Context context, ArrayList<Vehicles> brands) {
        this.context = context;
        this.brands = brands;
    }

    /**
     * Only stores the index: rows change their style when they are next bound, because nothing
     * here asks the list to redraw.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }


    @Override
    public int getItemCount() {

        return brands.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, @SuppressLint("RecyclerView") int position) {

        holder = (BrandViewHolder) vh;
        // The grey background is set before the selection check because a recycled holder may
        // still carry the highlight of the row it showed before.
        holder.itemLl.setBackgroundResource(R.color.greyTransparent);
        String brandn = brands.get(position).getBrandName();
        holder.brandTv.setText(brandn);

        // highlight the selected brand
        if(selectedPosition == position) {
            holder.itemLl.setBackgroundResource(R.color.viewbgWhiteC9);
        } else {
            holder.itemLl.setBackgroundResource(R.color.greyTransparent);
        }

        String finalBrandn = brandn;
        // The listener field is read when the tap happens, so a listener registered after binding
        // still gets the event, with the position and name captured at bind time.
        holder.brandTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null) {
                    listener.onBrandClick(v, position, finalBrandn);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_base_string_item, parent, false);
        return (new BrandViewHolder(view));
    }


    private class BrandViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        private TextView brandTv;
        private LinearLayout itemLl;

        public BrandViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.itemLl = itemView.findViewById(R.id.list_item_ll);
            this.brandTv = itemView.findViewById(R.id.brand_model_tv);

        }
    }

    // 定义接口
    public interface OnBrandClickListener {
        void onBrandClick(View view, int position, String brandn);
    }


    // 设置监听器
    public void setOnBrandClickListener(OnBrandClickListener listener) {
        this.listener = listener;
    }
}
