/*
 * A callback for a tapped item that receives its view, the item, and its group and child
 * positions.
 */
package com.talnobex.evcharge.ue.editHome.recyclerview;

import android.view.View;

public interface OnRecyclerItemClickListener<T> {
    void onItemClick(View v, T item, int groupPosition, int childPosition);
}
