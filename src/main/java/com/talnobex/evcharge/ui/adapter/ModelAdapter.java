/*
 * Lists vehicle model names in a RecyclerView. A tap on a row's name passes the position, name and
 * model id to the registered listener. updateModels replaces the backing list and stores a mode
 * value together, and doesn't ask for a redraw itself. Every row uses the same background, so no
 * row is marked as selected.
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
import com.talnobex.evcharge.network.response.entity.ModelList;

import java.util.ArrayList;

public class ModelAdapter extends RecyclerView.Adapter {

    private OnModelClickListener listener;
    /**
     * Overwritten on every bind, so it holds only the holder bound last.
     */
    private ModelViewHolder holder;
    private ArrayList<ModelList> models;
    private Context context;
    /**
     * Defaults to 0 until updateModels sets it.
     */
    private int mode; // 工作模式

    public ModelAdapter (Context context, ArrayList<ModelList> models) {
        this.context = context;
        this.models = models;
    }


    @Override
    public int getItemCount() {

        return models.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, @SuppressLint("RecyclerView") int position) {

        holder = (ModelViewHolder) vh;
        holder.itemLl.setBackgroundResource(R.color.viewbgWhiteC9);
        String finalModelName;



        if (mode!= 0) {
            finalModelName = models.get(position).getModelName();
            holder.modelNameTv.setText(finalModelName);
        } else {
            finalModelName = models.get(position).getModelName();
            holder.modelNameTv.setText(finalModelName);
        }
        // The id is read at bind time, so a tap reports the id of the model that was bound to this
        // row at that time.
        String modelId = models.get(position).getModelId();

        String finalModelName2 = finalModelName;
        holder.modelNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null) {
                    // Nothing is reported while no listener is registered, and the listener is
                    // looked up when the tap happens.
                    listener.onModelClick(v, position, finalModelName2, modelId);
                }
            }
        });
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_base_string_item, parent, false);
        return (new ModelViewHolder(view));
    }


    private class ModelViewHolder extends RecyclerView.ViewHolder {
        private TextView modelNameTv;
        private LinearLayout itemLl;

        public ModelViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemLl = itemView.findViewById(R.id.list_item_ll);
            modelNameTv = itemView.findViewById(R.id.brand_model_tv);
        }
    }

    // 定义接口
    public interface OnModelClickListener {
        void onModelClick(View view, int position, String name, String id);
    }


    // 设置监听器
    public void setOnModelClickListener(OnModelClickListener listener) {
        this.listener = listener;
    }

    /**
     * getItemCount reads the new list's size the next time the list lays out. The rows already
     * bound keep their old names and ids until they are bound again.
     */
    public void updateModels(int mode, ArrayList<ModelList> models) {
        this.models = models;
        this.mode = mode;
    }


}
