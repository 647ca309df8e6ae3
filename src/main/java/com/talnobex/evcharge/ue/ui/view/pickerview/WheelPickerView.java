/*
 * Shows up to three NumberPicker wheels in a dialog, fed from a list, a list of lists and,
 * optionally, a list of lists of lists. Each wheel lists the children of the rows selected on the
 * wheels before it. refreshWheels rebuilds the wheels from a given index on, and a value change on
 * any wheel rebuilds the wheels after it. A wheel with no items is hidden and held at 0. The OK
 * button closes the dialog and reports the three selected indices.
 */
package com.talnobex.evcharge.ue.ui.view.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.talnobex.evcharge.database.entity.DateBean;
import com.talnobex.evcharge.ue.ui.view.pickerview.listener.OnPickerDismissListener;

import java.util.List;

/**
 * Options picker of up to three linked wheels in a dialog; the second and third wheels show the
 * children of the rows selected before them.
 */
public class WheelPickerView<T> {

    public interface OnDateSelectedListener {
        void onDateSelected(int firstIndex, int secondIndex, int thirdIndex);
    }

    private final Dialog dialog;
    private final TextView titleView;
    /**
     * Fixed at three wheels; labels[i] sits to the right of wheels[i].
     */
    private final NumberPicker[] wheels = new NumberPicker[3];
    private final TextView[] labels = new TextView[3];
    private List<T> firstItems;
    private List<? extends List<T>> secondItems;
    private List<? extends List<? extends List<T>>> thirdItems;
    private OnDateSelectedListener onDateSelectedListener;

    public WheelPickerView(Context context) {
        dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < 3; i++) {
            wheels[i] = new NumberPicker(context);
            // Blocking descendant focus keeps the wheel's text field from taking typed input, so
            // values change only by scrolling.
            wheels[i].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheels[i].setVisibility(NumberPicker.GONE);
            labels[i] = new TextView(context);
            row.addView(wheels[i]);
            row.addView(labels[i]);
            final int wheel = i;
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    // A change on the last wheel rebuilds nothing, since the loop starts at 3.
                    refreshWheels(wheel + 1);
                }
            });
        }
        root.addView(row);
        Button ok = new Button(context);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            dialog.dismiss();
            // The indices are positions in the lists passed to setPicker; a hidden wheel reports
            // 0.
            if (onDateSelectedListener != null)
                onDateSelectedListener.onDateSelected(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue());
        });
        root.addView(ok);
        dialog.setContentView(root);
    }

    public void setPicker(List<T> first, List<? extends List<T>> second, boolean linkage) {
        setPicker(first, second, null, linkage);
    }

    /**
     * Call this before setSelectOptions, which clamps against the ranges built here.
     */
    public void setPicker(List<T> first, List<? extends List<T>> second,
                          List<? extends List<? extends List<T>>> third, boolean linkage) {
        firstItems = first;
        secondItems = second;
        thirdItems = third;
        refreshWheels(0);
    }

    /** Fills the wheels from index from on, each from the rows now selected before it. */
    private void refreshWheels(int from) {
        for (int i = from; i < 3; i++) {
            // Example: with first [A, B], second [[a1], [b1, b2]] and wheel 0 on B, wheel 1 lists
            // b1 and b2.
            List<?> items = i == 0 ? firstItems
                    : i == 1 ? child(secondItems, wheels[0].getValue())
                    : thirdItems == null ? null : child(child(thirdItems, wheels[0].getValue()), wheels[1].getValue());
            NumberPicker wheel = wheels[i];
            // The old labels are cleared before the range changes, so the labels and the range
            // never disagree partway through the update.
            wheel.setDisplayedValues(null);
            // An absent or empty list hides the wheel and pins it to 0.
            if (items == null || items.isEmpty()) {
                wheel.setMinValue(0);
                wheel.setMaxValue(0);
                wheel.setVisibility(NumberPicker.GONE);
                continue;
            }
            String[] texts = new String[items.size()];
            for (int j = 0; j < texts.length; j++) {
                Object item = items.get(j);
                // DateBean rows show getTimeStr; all other rows use String.valueOf.
                texts[j] = item instanceof DateBean ? ((DateBean) item).getTimeStr() : String.valueOf(item);
            }
            wheel.setMinValue(0);
            wheel.setMaxValue(texts.length - 1);
            wheel.setDisplayedValues(texts);
            wheel.setVisibility(NumberPicker.VISIBLE);
        }
    }

    private static <E> E child(List<? extends E> list, int index) {
        // Returns null for a null list or an index past its end, and the wheel is then hidden.
        return list == null || index >= list.size() ? null : list.get(index);
    }

    public void setCyclic(boolean cyclic) {
        setCyclic(cyclic, cyclic, cyclic);
    }

    public void setCyclic(boolean first, boolean second, boolean third) {
        wheels[0].setWrapSelectorWheel(first);
        wheels[1].setWrapSelectorWheel(second);
        wheels[2].setWrapSelectorWheel(third);
    }

    public void setSelectOptions(int first, int second) {
        setSelectOptions(first, second, 0);
    }

    public void setSelectOptions(int first, int second, int third) {
        // Each wheel is set, clamped to its range, before the next wheel is rebuilt from it.
        // Example: setSelectOptions(1, 5, 0), where the second row has two children, sets wheel 0
        // to 1 and rebuilds wheel 1 with range 0..1. It then sets wheel 1 to min(5, 1) = 1 and
        // rebuilds wheel 2.
        int[] selection = {first, second, third};
        for (int i = 0; i < 3; i++) {
            wheels[i].setValue(Math.min(selection[i], wheels[i].getMaxValue()));
            refreshWheels(i + 1);
        }
    }

    /**
     * The two-label form clears the third label.
     */
    public void setLabels(String first, String second) {
        setLabels(first, second, null);
    }

    public void setLabels(String first, String second, String third) {
        labels[0].setText(first);
        labels[1].setText(second);
        labels[2].setText(third);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void setOnDismissListener(final OnPickerDismissListener listener) {
        // Runs on any dismissal, including the OK button and dismiss(). A listener set here
        // replaces any set earlier.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                listener.onDismiss(WheelPickerView.this);
            }
        });
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.onDateSelectedListener = listener;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
