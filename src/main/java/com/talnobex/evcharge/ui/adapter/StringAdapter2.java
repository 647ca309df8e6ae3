/*
 * Binds each string in the given list to the name TextView of one inflated string_item row,
 * without click handling or selection.
 */
package com.talnobex.evcharge.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnobex.evcharge.R;

import java.util.List;

public class StringAdapter2 extends RecyclerView.Adapter<StringAdapter2.StringViewHolder> {

    private List<String> items;

    public StringAdapter2(List<String> items) {
        this.items = items;
    }


    @Override
    public void onBindViewHolder(StringViewHolder v, int p) {

        // p indexes the list directly. The list size comes from getItemCount, so the list must not
        // shrink without the adapter being told.
        String item = items.get(p);
        v.nameTv.setText(item);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    @NonNull
    @Override
    public StringViewHolder onCreateViewHolder(@NonNull ViewGroup v, int p) {
        // The parent is passed so that layout params apply, and attachToRoot is false because
        // RecyclerView attaches rows itself.
        View view = LayoutInflater.from(v.getContext()).inflate(R.layout.string_item, v, false);

        return new StringViewHolder(view);
    }

    /**
     * Declared static, so holders keep no reference to the adapter.
     */
    static class StringViewHolder extends RecyclerView.ViewHolder {
        TextView nameTv;

        public StringViewHolder (View view) {
            super(view);
            nameTv = view.findViewById(R.id.name);

        }
    }
}
