/*
 * Drives a plate-number keypad shown in a bottom popup grid and typing into an EditText. The key
 * set depends on hasText: an empty field shows PROVINCES, otherwise LETTERS, each followed by
 * DELETE. Each tap edits the field, recomputes hasText and refills the keys, so the first
 * character typed switches to LETTERS and deleting the last one switches back. prepare must run
 * before show, hide or isShowing, and setHasText should match the field before prepare.
 */
package com.talnobex.evcharge.ue.ui.view.keyboard;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;

/**
 * 车牌输入键盘: 车牌为空时显示省份简称, 否则显示字母数字; 按键写入 EditText, "删除" 删去末位
 */
public class AutoCompletePopup {
    private static final String DELETE = "删除";
    private static final String PROVINCES = "京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼";
    private static final String LETTERS = "1234567890QWERTYUPASDFGHJKLZXCVBNM";

    private Activity activity;
    private EditText editText;
    private boolean hasText;
    private PopupWindow popupWindow;
    private ArrayAdapter<String> adapter;

    public AutoCompletePopup(Activity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    public void setHasText(boolean hasText) {
        this.hasText = hasText;
    }

    public void prepare() {
        GridView gridView = new GridView(activity);
        // With ten columns, LETTERS plus DELETE is 35 keys: three full rows and five more.
        // PROVINCES plus DELETE is 32 keys.
        gridView.setNumColumns(10);
        adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Editable text = editText.getText();
                String key = adapter.getItem(position);
                if (DELETE.equals(key)) {
                    // DELETE on an empty field does nothing.
                    if (text.length() > 0) {
                        text.delete(text.length() - 1, text.length());
                    }
                } else {
                    // The Editable is changed in place, so the EditText's own text watchers see
                    // each key.
                    text.append(key);
                }
                setHasText(text.length() > 0);
                fillKeys();
            }
        });
        popupWindow = new PopupWindow(gridView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        fillKeys();
    }

    private void fillKeys() {
        String keys = hasText ? LETTERS : PROVINCES;
        adapter.clear();
        for (int i = 0; i < keys.length(); i++) {
            adapter.add(String.valueOf(keys.charAt(i)));
        }
        adapter.add(DELETE);
    }

    public void show() {
        if (!popupWindow.isShowing()) {
            // Anchored to the decor view at the bottom of the window.
            popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }

    public void hide() {
        popupWindow.dismiss();
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }
}
