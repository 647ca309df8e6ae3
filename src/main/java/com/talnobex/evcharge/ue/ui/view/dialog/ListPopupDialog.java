/*
 * Wraps a ListView of strings in a focusable popup of a given size that drops down below an
 * anchor. Item clicks go to the listener given at construction.
 */
package com.talnobex.evcharge.ue.ui.view.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.view.View;

import com.talnobex.evcharge.ui.adapter.StringPopAdapter;

import java.util.ArrayList;

/**
 * 下拉列表弹框: 在 anchor 下方显示字符串列表, 点击交给 listener
 */
public class ListPopupDialog extends PopupWindow {

    public ListPopupDialog(Context context, int width, int height, ArrayList<String> items,
                           AdapterView.OnItemClickListener listener) {
        // The popup is built without content; the list becomes its content a few lines below.
        super(width, height);
        ListView listView = new ListView(context);
        StringPopAdapter adapter = new StringPopAdapter(context);
        adapter.setItems(items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(listener);
        setContentView(listView);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
    }

    public void show(View anchor) {
        showAsDropDown(anchor);
    }
}
