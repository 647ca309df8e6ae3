/*
 * Bottom-sheet menu built on a PopupWindow. The constructor inflates the sheet and adds one
 * centred text row per string resource id in actionIds, separated by divider lines. Tapping a row
 * reports its position and id to OnSexSelectedListener and closes the popup, while the cancel view
 * only closes it. show() toggles the popup and dims the host activity's window to half alpha. The
 * dismiss listener restores full alpha however the popup closes.
 */
package com.talnobex.evcharge.ue.ui.view;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.talnobex.evcharge.R;

import java.util.ArrayList;

/**
 * 底部弹出一个有多个动作的框，用来呈现日常的动作
 */

public class SexPopupWindow {
    private ArrayList<Integer> actionIds;
    private Activity activity;
    private View contentView;
    private PopupWindow popupWindow;
    private TextView cancelButton;
    private LinearLayout actionsContainer;
    /**
     * Rows are kept in actionIds order, so setActionVisibility's position matches the position the
     * listener reports.
     */
    private ArrayList<TextView> actionViews = new ArrayList<>();
    private OnSexSelectedListener listener;

    private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {

        @Override
        public void onDismiss() {
            setWindowAlpha(1.0f);
        }
    };

    public SexPopupWindow(@NonNull Activity activity, @NonNull ArrayList<Integer> actionIds,
                          @NonNull OnSexSelectedListener listener) {
        this.actionIds = actionIds;
        this.activity = activity;
        this.listener = listener;
        initView();
    }

    private void initView() {
        contentView = LayoutInflater.from(activity).inflate(R.layout.view_actions_view, null);
        cancelButton = (TextView) contentView.findViewById(R.id.cancle);
        actionsContainer = (LinearLayout) contentView.findViewById(R.id.actionsContainer);

        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // A background drawable together with focusable lets touches outside the sheet and the
        // back key close the popup, which then runs dismissListener.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOnDismissListener(dismissListener);
        addActions();
        bindCancelClick();
    }

    private void bindCancelClick() {
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
    }

    private void addActions() {
        // With no ids nothing is added, not even the dividers.
        if (actionIds == null || actionIds.isEmpty()) {
            return;
        }
        // Dimension resources come back in pixels as floats; the cast drops any fraction.
        int padding_actionbar = (int) activity.getResources().getDimension(R.dimen.y30);
        int lineHeight = (int) activity.getResources().getDimension(R.dimen.y2);
        LinearLayout.LayoutParams textViewLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams lineViewLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                lineHeight);

        //下面这个循环，建议先查看下面三个函数的说明
        for (int i = 0, len = actionIds.size(); i < len; i++) {
            final int actionId = actionIds.get(i);
            View lineView = createDivider();
            TextView textView = createActionView(actionId, padding_actionbar);
            // The index is stored on the view and read back on click, giving the row's position in
            // actionIds.
            textView.setTag(i);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int index = (Integer) view.getTag();
                    // The listener runs before dismiss, so it is called while the popup and the
                    // dimming are still in place.
                    listener.onSelected(index, actionId);
                    popupWindow.dismiss();
                }
            });
            actionsContainer.addView(lineView, lineViewLayoutParams);
            actionsContainer.addView(textView, textViewLayoutParams);
            actionViews.add(textView);
        }
        //最后一条线
        actionsContainer.addView(createDivider(), lineViewLayoutParams);
    }

    public void setActionVisibility(int position, int visible) {
        // Position must be below the number of ids, or get throws IndexOutOfBoundsException; an
        // empty list accepts no position.
        actionViews.get(position).setVisibility(visible);
    }

    /**
     * 显示在contentView的底部。
     */
    public void show(View contentView) {
        // Calling show while the popup is up closes it instead, so the same call opens and closes
        // the sheet.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            // The view passed in supplies the window token; Gravity.BOTTOM with zero offsets pins
            // the sheet to the screen bottom.
            popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
            setWindowAlpha(0.5f);
        }
    }

    /**
     * 设置屏幕透明度，模拟背景渐变成灰的效果
     */
    private void setWindowAlpha(float alpha) {
        // Alpha is set on the whole activity window, so everything behind the popup fades.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 创建一个线
     */
    @NonNull
    private View createDivider() {
        View lineView = new View(activity);
        lineView.setBackgroundResource(R.color.lineGreyC14);
        return lineView;
    }

    /**
     * 创建一个TextView
     */
    private TextView createActionView(int action, int padding_actionbar) {
        int color_title = ContextCompat.getColor(activity, R.color.textColorBlackC10);
        TextView textView = new TextView(activity);
        textView.setTextColor(color_title);
        // setText(int) treats the id as a string resource, so every entry in actionIds must be
        // one.
        textView.setText(action);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0, padding_actionbar, 0, padding_actionbar);
        textView.setBackgroundResource(R.drawable.view_white_rect_selector);
        return textView;
    }

    public interface OnSexSelectedListener {
        void onSelected(int position, int action);
    }
}
