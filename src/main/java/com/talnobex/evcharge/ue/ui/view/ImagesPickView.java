/*
 * Shows a grid of images backed by ImageGridAdapter. After init, clicking the add cell opens an
 * AvatorPopupWindow without cropping, and each picked path is appended to the grid. showImages
 * swaps in a new adapter filled with the given URLs. The host activity must forward
 * onActivityResult here so that results reach the picker, and getImagePaths reads back whatever
 * the current adapter holds.
 */
package com.talnobex.evcharge.ue.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import com.talnobex.evcharge.ui.adapter.ImageGridAdapter;
import com.talnobex.evcharge.util.ToastHelper;

import java.util.ArrayList;

/**
 * 图片选择网格: 点击添加格弹出 AvatorPopupWindow, 选中的图片加入网格; showImages 只展示不可添加
 */
public class ImagesPickView extends CustomGridView implements AvatorPopupWindow.PhotoPickerCallback {
    private ImageGridAdapter adapter;
    private AvatorPopupWindow picker;
    private View rootView;

    public ImagesPickView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * maxCount 为可选图片数上限, 由 ImageGridAdapter 控制 (6)
     */
    public void init(Activity activity, int maxCount, View rootView) {
        this.rootView = rootView;
        // crop false: picked images go into the grid as they are, without the crop step.
        picker = new AvatorPopupWindow(activity, this, false);
        // Sized from 4/5 of the screen width; on a screen 1080 pixels wide the adapter gets 864.
        adapter = new ImageGridAdapter(activity, true, getResources().getDisplayMetrics().widthPixels * 4 / 5);
        setAdapter(adapter);
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the add cell reacts; the popup appears at the bottom of rootView without
                // dimming.
                if (adapter.isAddPosition(position)) {
                    picker.show(ImagesPickView.this.rootView, false);
                }
            }
        });
    }

    public void setup(Activity activity, int maxCount, View rootView) {
        init(activity, maxCount, rootView);
    }

    public void showImages(String[] urls) {
        adapter = new ImageGridAdapter(getContext(), getResources().getDisplayMetrics().widthPixels * 4 / 5);
        // urls must not be null; an empty array gives an adapter with no images.
        for (String url : urls) {
            adapter.addImage(url);
        }
        setAdapter(adapter);
    }

    public ArrayList<String> getImagePaths() {
        ArrayList<String> paths = new ArrayList<>();
        // adapter is null until init, setup or showImages has run, so calling this earlier throws
        // NullPointerException.
        for (int i = 0; i < adapter.getImageCount(); i++) {
            paths.add(adapter.getItem(i));
        }
        return paths;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // picker exists only after init or setup; it ignores request codes it did not issue, so
        // every result can be passed on.
        picker.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onImagePicked(String imagePath) {
        adapter.addImage(imagePath);
    }

    @Override
    public void onPickError(String message) {
        // A pick error shows as a short toast; cancel and dismiss need no action here.
        ToastHelper.showShortToast(message);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onDismiss() {
    }
}
