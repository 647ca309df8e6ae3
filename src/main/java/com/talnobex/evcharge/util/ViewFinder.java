/*
 * Wraps an Activity or a View so screens can find child views by id and set their text,
 * visibility, state and listeners, or switch between the tip and content panels, in one call.
 * getInstance keeps a single static instance and replaces it whenever the target's hashCode
 * differs. A reference obtained earlier keeps working on its own target while the shared instance
 * moves on. Every lookup goes through findView, which tries the wrapped View first and then the
 * Activity. Most helpers use its result directly, so a missing id throws NullPointerException,
 * while getText, setText3 and the tip helpers check for null. The later methods are alternate
 * names that delegate to earlier ones.
 */
package com.talnobex.evcharge.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.talnobex.evcharge.R;

import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;

public class ViewFinder {

    private final String tag = "ViewFinder";
    private Activity activity;
    private View view;

    private int targetHash = 0;

    private static ViewFinder instance;

    /**
     * A target that is neither an Activity nor a View leaves both fields null, so every later
     * findView returns null and logs.
     */
    private ViewFinder(Object target) {

        if (target instanceof Activity) {
            activity = (Activity) target;
        } else if (target instanceof View) {
            view = (View) target;
        } else {
            DebugLog.logDebugWithTag(tag, "viewfind setting error");
        }
        // This hash is the key getInstance compares, so two different targets with equal hashCode
        // values share one instance.
        targetHash = target.hashCode();
    }

    /**
     * Example: getInstance(a) and then getInstance(b) builds a second instance, and a later
     * getInstance(a) builds a third rather than reusing the first.
     */
    public static ViewFinder getInstance(Object target) {
        if (instance == null) {
            instance = new ViewFinder(target);
        } else {
            if (target.hashCode() != instance.getTargetHash()) {
                instance = new ViewFinder(target);
            }
        }
        return instance;
    }


    public int getTargetHash() {
        return targetHash;
    }

    public View getView() {
        return view;
    }

    public void setViewFocusable(int viewId, boolean b) {
        View view = findView(viewId);
        view.setFocusable(b);
    }

    /**
     * Returns null rather than throwing when the id is missing.
     */
    public CharSequence getText(int viewId) {
        TextView view = findView(viewId);
        if (view != null) {
            return view.getText();
        }
        return null;
    }

    public void setVisibility2(int viewId, int visibility) {
        View view = findView(viewId);
        view.setVisibility(visibility);
    }

    public void setVisible(int viewId, boolean flag) {
        View view = findView(viewId);
        view.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    public boolean isFocusable2(int viewId) {
        View view = findView(viewId);
        return view.isFocusable();
    }

    /**
     * Changing the hash changes which target getInstance treats as current, without changing the
     * wrapped view.
     */
    public void setTargetHash(int targetHash) {
        this.targetHash = targetHash;
    }

    public void showTipsById(int id) {
        String tips = getContext().getResources().getString(id);
        showTips(tips);
    }

    public void setBackgroundColor3(int viewId, @ColorInt int color) {
        View view = findView(viewId);
        view.setBackgroundColor(color);
    }

    public void setBackgroundRes(int viewId, @DrawableRes int resId) {
        View view = findView(viewId);
        view.setBackgroundResource(resId);
    }

    /**
     * len must lie between 0 and the current text length, or EditText throws
     * IndexOutOfBoundsException.
     */
    public void setEditSelection(int viewId, int len) {
        EditText editText = findView(viewId);
        editText.setSelection(len);
    }

    public void setTextRes(int viewId, int res) {
        TextView textView = findView(viewId);
        textView.setText(res);
    }

    public int getVisibility2(int viewId) {
        View v = findView(viewId);
        return v.getVisibility();
    }

    public boolean isChecked2(int viewId) {
        CompoundButton view = findView(viewId);
        return view.isChecked();
    }

    /**
     * Unlike setVisible, hiding here keeps the view's layout space, because it uses INVISIBLE
     * rather than GONE.
     */
    public void setInvisible(int viewId, boolean flag) {
        View view = findView(viewId);
        view.setVisibility(flag ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * setBackground exists from API 16, which the annotation marks.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void setBackgroundDrawable(int viewId, Drawable drawable) {
        View view = findView(viewId);
        view.setBackground(drawable);
    }

    public void setEnabled2(int viewId, boolean flag) {
        View view = findView(viewId);
        view.setEnabled(flag);
    }

    public Activity getActivity() {
        return activity;
    }

    @SuppressWarnings("unchecked")
    public <T> T findView(int viewId) {
        // A wrapped View takes priority over an Activity; the constructor sets at most one of
        // them, so only one branch can apply.
        if (view != null) {
            return (T) view.findViewById(viewId);
        }
        if (activity != null) {
            return (T) activity.findViewById(viewId);
        }
        DebugLog.logDebugWithTag(tag, "viewfind setting error\uff01\uff01\uff01\uff01\uff01\uff01\uff01");
        return null;
    }

    /**
     * visible shows the plain text; false masks it with the password transformation.
     */
    public void setPasswordVisible(int viewId, boolean visible) {
        TextView view = findView(viewId);
        view.setTransformationMethod(visible ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
    }

    public void setViewEnabled(int viewId, boolean flag) {
        View view = findView(viewId);
        view.setEnabled(flag);
    }

    /**
     * Shows the tip panel with the loading string; showLoadFail does the same with the failure
     * string.
     */
    public void showLoadingTips() {
        showTips(getContext().getResources().getString(R.string.tttip_loadon));
    }

    public void setTouchListener(int viewId, @NonNull View.OnTouchListener listener) {
        // Passes false, which attaches the listener without throttling.
        setTouchListener(viewId, listener, false, 1000l);
    }

    public boolean isEnabled2(int viewId) {
        View view = findView(viewId);
        return view.isEnabled();
    }

    public Object getTag2(int viewId) {
        View view = findView(viewId);
        return view.getTag();
    }

    /**
     * With addThrottle, throttleFirst passes the first touch event in each window of time ms and
     * drops the rest, and the listener's return value is not used. Without it, the listener is
     * attached directly.
     */
    public void setTouchListener(int viewId, @NonNull View.OnTouchListener listener, boolean addThrottle, long time) {
        final View view = findView(viewId);
        if (addThrottle) {
            RxView.touches(view).throttleFirst(time, TimeUnit.MILLISECONDS).subscribe(new Consumer<MotionEvent>() {
                @Override
                public void accept(@io.reactivex.annotations.NonNull MotionEvent motionEvent) throws Exception {
                    listener.onTouch(view, motionEvent);
                }
            });
        } else {
            view.setOnTouchListener(listener);
        }
    }

    public void showLoadFail() {
        showTips(getContext().getResources().getString(R.string.tttip_loadfail));
    }

    public void setChecked3(int viewId, boolean flag) {
        CompoundButton view = findView(viewId);
        view.setChecked(flag);
    }

    /**
     * Shows contentView and hides tttipView, the reverse of showTips; either id may be absent from
     * the layout.
     */
    public void showContent() {

        View contentView = findView(R.id.contentView);
        if (contentView != null) {
            contentView.setVisibility(View.VISIBLE);
        }

        View tttipView = findView(R.id.tttipView);
        if (tttipView != null) {
            tttipView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the Activity first, then the wrapped view's context; returns null when neither was
     * wrapped.
     */
    public Context getContext() {
        if (activity != null) {
            return activity;
        } else if (view != null) {
            return view.getContext();
        }
        return null;
    }

    public void setClickListener(int viewId, @NonNull View.OnClickListener listener) {
        // Clicks are throttled by default to one per 1000 ms.
        setClickListener(viewId, listener, true, 1000l);
    }

    public void setClickListener(final int viewId, @NonNull final View.OnClickListener listener, boolean addThrottle, long time) {
        final View view = findView(viewId);
        if (addThrottle) {
            // RxView.clicks takes the view's click-listener slot, so a later setOnClickListener on
            // the same view replaces it. throttleFirst lets the first click through and drops the
            // rest of its window: with 1000 ms, clicks at 0, 400 and 1200 ms call the listener at
            // 0 and 1200.
            RxView.clicks(view).throttleFirst(time, TimeUnit.MILLISECONDS).subscribe(new SimpleObserver<Object>() {
                @Override
                public void onNext(@io.reactivex.annotations.NonNull Object o) {
                    listener.onClick(view);
                }
            });
        } else {
            view.setOnClickListener(listener);
        }
    }

    public Drawable getBackground2(int viewId) {
        View view = findView(viewId);
        return view.getBackground();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void setBackground2(int viewId, Drawable drawable) {
        View view = findView(viewId);
        view.setBackground(drawable);
    }

    public Object getTag3(int viewId, int tag) {
        View view = findView(viewId);
        return view.getTag(tag);
    }

    public void setTag3(int viewId, Object tag, int key) {
        View view = findView(viewId);
        view.setTag(key, tag);
    }

    public void setTag4(int viewId, Object tag) {
        View view = findView(viewId);
        view.setTag(tag);
    }

    /**
     * Returns the text trimmed of surrounding whitespace, or null when the view is missing.
     */
    public String getTrimmedText(int textViewId, boolean b) {
        CharSequence text = getText(textViewId);
        if (text != null) {
            return text.toString().trim();
        }
        return null;
    }

    public void setText3(int viewId, CharSequence text) {
        TextView view = findView(viewId);
        if (view == null) {
            return;
        }
        view.setText(text);
    }

    /**
     * Toggles the view with id progress. Without that view, the lookup yields null, setVisibility2
     * throws, and the catch logs it instead.
     */
    public void setLoading(boolean loading) {
        int state = loading ? View.VISIBLE : View.GONE;
        try {
            setVisibility2(R.id.progress, state);
        } catch (Exception e) {
            DebugLog.logDebugWithTag("ViewHelper", e.toString());
        }

    }

    public void setItemClickListener(int viewId, AdapterView.OnItemClickListener listListener) {
        ListView listView = findView(viewId);
        listView.setOnItemClickListener(listListener);
    }

    public void setAdapter2(int viewId, ListAdapter adapter) {
        ListView listView = findView(viewId);
        listView.setAdapter(adapter);
    }

    public void addTextWatcher(int viewId, TextWatcher textChangeListener) {
        EditText editText = findView(viewId);
        editText.addTextChangedListener(textChangeListener);
    }

    /**
     * Hides contentView, shows tttipView and puts msg into tttips; each step is skipped when its
     * id is absent.
     */
    public void showTips(String msg) {
        View contentView = findView(R.id.contentView);
        if (contentView != null) {
            contentView.setVisibility(View.GONE);
        }

        View tttipView = findView(R.id.tttipView);
        if (tttipView != null) {
            tttipView.setVisibility(View.VISIBLE);
        }

        TextView tttipsTextView = findView(R.id.tttips);
        if (tttipsTextView != null) {
            tttipsTextView.setText(msg);
        }
    }

    /**
     * From here on, each method forwards to a helper above under another name.
     */
    public void setText(int viewId, CharSequence text) {
        setText3(viewId, text);
    }

    public void setTextResource(int viewId, int res) {
        setTextRes(viewId, res);
    }

    public void setOnClickListener(int viewId, @NonNull View.OnClickListener listener) {
        setClickListener(viewId, listener);
    }

    public void setOnItemClickListener(int viewId, AdapterView.OnItemClickListener listListener) {
        setItemClickListener(viewId, listListener);
    }

    public void setVisibility(int viewId, int visibility) {
        setVisibility2(viewId, visibility);
    }

    public void setEnabled(int viewId, boolean flag) {
        setEnabled2(viewId, flag);
    }

    public void setChecked(int viewId, boolean flag) {
        setChecked3(viewId, flag);
    }

    public boolean isChecked(int viewId) {
        return isChecked2(viewId);
    }

    /**
     * These helpers toggle only R.id.progress; they do not touch the content or tip panels.
     */
    public void showLoading() {
        setLoading(true);
    }

    public void hideLoading() {
        setLoading(false);
    }

    /**
     * All three error names show the same load-failure tip.
     */
    public void showError() {
        showLoadFail();
    }

    public void showErrorView() {
        showLoadFail();
    }

    public void showRetry() {
        showLoadFail();
    }

    public void showError(int msgId) {
        showTipsById(msgId);
    }

    /**
     * Shows the no_data_text string in the tip panel.
     */
    public void showEmpty() {
        showTipsById(R.string.no_data_text);
    }

    public void showContentView() {
        showContent();
    }

    public <T extends View> T getView(int viewId) {
        return findView(viewId);
    }

    public String getText(int viewId, boolean trim) {
        return getTrimmedText(viewId, trim);
    }
}
