/*
 * EditText that blocks emoji input by appending an InputFilter to whatever filters the base class
 * already installed. Every constructor calls installFilter, so the filter is active however the
 * view is created.
 */
package com.talnobex.evcharge.ue.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 屏蔽emoji表情输入的EditText
 *
 */
public class CustomEditText extends EditText {
    /**
     * Rejects the whole inserted chunk when any character in it matches the pattern. Returning ""
     * drops the chunk, so pasting text that holds a single emoji inserts nothing. Returning null
     * keeps the input as typed.
     */
    @SuppressLint("NewApi")
	InputFilter filter = new InputFilter() {
        // The surrogate ranges cover the supplementary-plane symbols that emoji use, and the
        // BMP range covers miscellaneous symbols and dingbats.
        Pattern pattern = Pattern.compile("["
                + "\\ud83c\\udc00-\\ud83c\\udfff]|"
                + "[\\ud83d\\udc00-\\ud83d\\udfff]|"
                + "[\\ud83e\\udd00-\\ud83e\\uddff]|"
                + "[\\u2600-\\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            Matcher matcher = pattern.matcher(source);
            if (matcher.find()) {

                return "";
            }

            return null;
        }

    };

    public CustomEditText(Context context) {
        super(context);
        installFilter();
    }

    private void installFilter() {
        // Existing filters are copied first and the emoji filter is placed last, so filters such
        // as a length limit from XML keep working. With no existing filters, the new array holds
        // only this one.
        InputFilter[] old = getFilters();
        int length = 1;
        if (old != null && old.length > 0) {
            length = old.length + 1;
        }
        InputFilter[] newFilter = new InputFilter[length];
        if (old != null && old.length > 0) {
            int i = 0;
            for (InputFilter each : old) {
                newFilter[i] = each;
                i++;
            }
        }
        newFilter[length - 1] = filter;
        setFilters(newFilter);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        installFilter();
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        installFilter();
    }

    @SuppressLint("NewApi")
	public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        installFilter();
    }
}
