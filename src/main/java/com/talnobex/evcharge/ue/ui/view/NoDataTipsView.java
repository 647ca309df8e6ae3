package com.talnobex.evcharge.ue.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.talnobex.evcharge.R;

/**
 * Empty-state view of a list: shows the no-data text, or nothing while data may still come.
 */
public class NoDataTipsView extends TextView {

    public NoDataTipsView(Context context) {
        this(context, null);
    }

    public NoDataTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setText(boolean show) {
        // false clears the text, so nothing shows while data may still arrive.
        setText(show ? getContext().getString(R.string.no_data_text) : "");
    }

    public void setActText(boolean show) {
        // This is the variant for the activity list, with its own fixed text.
        setText(show ? "暂无活动" : "");
    }
}
