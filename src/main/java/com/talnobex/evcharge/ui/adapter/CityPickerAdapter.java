/*
 * Shows a RecyclerView list of areas sorted under letter headers. The header on a row is visible
 * only at the first entry for its letter. getPositionForLetter turns a letter into the first row
 * index for it, so a side index can jump there. Row clicks go to an OnCityClickListener, which is
 * attached while each row is bound. setData swaps the whole list and redraws it.
 */
package com.talnobex.evcharge.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.network.response.entity.AreaList;

import java.util.List;

public class CityPickerAdapter extends RecyclerView.Adapter<CityPickerAdapter.CityViewHolder> {
    private List<AreaList> cities;
    private LayoutInflater inflater;
    private Context context;
    private CityPickerAdapter.OnCityClickListener listener;

    public CityPickerAdapter(Context context, List<AreaList> cities) {
        inflater = LayoutInflater.from(context);
        this.cities = cities;
        this.context = context;
    }

    public AreaList getItem(int position) {
        AreaList obj = cities.get(position);
        return obj;
    }

    /**
     * Scans from the top and compares the upper-cased first character of each entry's letters with
     * the given code. It returns the first match, or -1 when nothing matches. For the letters "A",
     * "A", "B" and 'B', it returns 2. Each entry's letters must be non-empty, because charAt(0) is
     * read.
     */
    public int getPositionForLetter(int letter) {
        for (int i = 0; i < getItemCount(); i++) {
            char l = cities.get(i).getLetters().toUpperCase().charAt(0);
            if (l == letter) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the raw first character as an int code with no upper-casing. For "B" this is 66.
     */
    public int getLetterForPosition(int position) {
        return (int) cities.get(position).getLetters().charAt(0);
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    @Override
    public void onBindViewHolder(final CityViewHolder holder, final int position) {
        // A header is shown only on the first row of its letter group. With the letters "A", "A",
        // "B", row 0 maps back to index 0 and shows "A". Row 1 also maps to 0, so its header is
        // hidden. The scan makes each bind linear in the list size.
        int tag = getLetterForPosition(position);
        if (position == getPositionForLetter(tag)) {
            holder.tagView.setVisibility(View.VISIBLE);
            holder.tagView.setText(cities.get(position).getLetters());
        } else {
            holder.tagView.setVisibility(View.GONE);
        }
        // The listener is attached only if one is set when the row is bound. Setting it later
        // affects only rows bound after that, and the position that reaches the listener is the
        // one captured at bind time.
        if (listener != null) {
            holder.nameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(holder.nameView, position);
                }
            });
        }
        holder.nameView.setText(cities.get(position).getAreaName());

    }

    @Override
    public CityViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.city_picker_item, viewGroup, false);
        CityViewHolder holder = new CityViewHolder(view);
        holder.tagView = view.findViewById(R.id.tag);
        holder.nameView = view.findViewById(R.id.name);
        return holder;
    }

    public void setOnItemClickListener(CityPickerAdapter.OnCityClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the list reference and rebinds every row, so the headers are worked out again for
     * the new order.
     */
    public void setData(List<AreaList> cities) {
        this.cities = cities;
        notifyDataSetChanged();
    }

    public interface OnCityClickListener {
        void onItemClick(View v, int position);
    }

    public static class CityViewHolder extends RecyclerView.ViewHolder {
        TextView tagView;
        TextView nameView;

        public CityViewHolder(View itemView) {
            super(itemView);
        }
    }
}
