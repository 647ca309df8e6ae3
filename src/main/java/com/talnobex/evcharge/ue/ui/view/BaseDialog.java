/*
 * Abstract base for the app's dialogs. Subclasses supply a tag, a selected value and a title view.
 * The convenience methods below map onto those four abstract methods, so callers can use whichever
 * name fits. show() only defers to Dialog.
 */
package com.talnobex.evcharge.ue.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 项目中用到的 基础 dialog
 */

public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }

    @Override
    public void show() {
        super.show();
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected BaseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public abstract Object getTag();

    public abstract void setTag(Object tag);

    public abstract String getSelectedValue();

    public abstract TextView getTitleView();

    /**
     * Each alias only forwards: mode and input type share the tag, duration and text both read the
     * selected value, and the input view is the title view.
     */
    public void setMode(Object mode) { setTag(mode); }
    public Object getInputType() { return getTag(); }
    public String getInputDuration() { return getSelectedValue(); }
    public String getInputText() { return getSelectedValue(); }
    public TextView getInputView() { return getTitleView(); }

    /**
     * Returns null unless a subclass that holds a list overrides it.
     */
    public ListView getListView() {
        return null;
    }
}
