/*
 * Inflates a layout supplied by the caller into a BaseDialog with the dialog style, wires the OK
 * and cancel listeners through ViewUtils.bindClick, and returns the typed text as the selected
 * value. maxDuration becomes the hint, not the text, so getSelectedValue returns an empty string
 * until the user types.
 */
package com.talnobex.evcharge.ue.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.util.ViewUtils;

/**
 * Dialog with one input field (a charge duration or a pile number); the typed text is the
 * selected value.
 */
public class DurationInputDialog extends BaseDialog {

    private TextView titleView;
    private EditText inputView;
    /**
     * Marker for the caller, returned by getTag; it starts as null.
     */
    private Object tag;

    public DurationInputDialog(Context context, int layoutRes, View.OnClickListener okClickListener,
                               View.OnClickListener cancelClickListener, String maxDuration) {
        super(context, R.style.dialog);
        // layoutRes must contain title_tv, input, ok_input_btn and cancel_input_btn.
        View view = LayoutInflater.from(getContext()).inflate(layoutRes, null);
        titleView = (TextView) view.findViewById(R.id.title_tv);
        inputView = (EditText) view.findViewById(R.id.input);
        Button okButton = (Button) view.findViewById(R.id.ok_input_btn);
        Button cancelButton = (Button) view.findViewById(R.id.cancel_input_btn);
        // A null maxDuration keeps whatever hint the layout declares.
        if (maxDuration != null) {
            inputView.setHint(maxDuration);
        }
        // A null listener leaves that button unbound here.
        if (cancelClickListener != null) {
            ViewUtils.bindClick(cancelButton, cancelClickListener);
        }
        if (okClickListener != null) {
            ViewUtils.bindClick(okButton, okClickListener);
        }
        super.setContentView(view);
    }

    @Override
    public String getSelectedValue() {
        // Returns the raw text; no trimming, parsing or range check against maxDuration happens
        // here.
        return inputView.getText().toString();
    }

    @Override
    public TextView getTitleView() {
        return titleView;
    }

    @Override
    public Object getTag() {
        return tag;
    }

    @Override
    public void setTag(Object tag) {
        this.tag = tag;
    }
}
