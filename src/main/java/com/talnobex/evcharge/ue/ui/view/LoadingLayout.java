/*
 * Base for pull-to-refresh header and footer views. It builds a centred image and label, loads the
 * subclass's default drawable, and moves through the pull, release, refreshing and reset states.
 * Each public state method is final: it sets that state's label first, then calls the matching
 * abstract Impl hook, so subclasses can animate the image but not change the label flow. The
 * constructor calls getDefaultDrawableResId, onLoadingDrawableSet and reset, so those hooks run
 * before the subclass's own field initialisers.
 */
package com.talnobex.evcharge.ue.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Header or footer of a PullToRefreshBase: an image and a label that follow the pull.
 */
public abstract class LoadingLayout extends FrameLayout {

    /**
     * Shared linear timing for animations in subclasses.
     */
    static final Interpolator ANIMATION_INTERPOLATOR = new LinearInterpolator();

    protected final ImageView imageView;
    private final TextView labelView;
    /**
     * Chooses the idle wording: PULL_FROM_END gets the end text, and any other mode the top text.
     */
    private final PullToRefreshBase.Mode mode;

    public LoadingLayout(Context context, PullToRefreshBase.Mode mode,
                         PullToRefreshBase.Orientation scrollDirection, TypedArray attrs) {
        super(context);
        this.mode = mode;
        LinearLayout inner = new LinearLayout(context);
        inner.setGravity(Gravity.CENTER);
        imageView = new ImageView(context);
        labelView = new TextView(context);
        inner.addView(imageView);
        inner.addView(labelView);
        addView(inner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Runs on a partly built subclass, so getDefaultDrawableResId and onLoadingDrawableSet
        // must not rely on subclass fields.
        Drawable drawable = context.getResources().getDrawable(getDefaultDrawableResId());
        imageView.setImageDrawable(drawable);
        onLoadingDrawableSet(drawable);
        reset();
    }

    /**
     * scaleOfLayout passes through unchanged; the label stays as it is while pulling.
     */
    public final void onPull(float scaleOfLayout) {
        onPullImpl(scaleOfLayout);
    }

    public final void pullToRefresh() {
        labelView.setText(mode == PullToRefreshBase.Mode.PULL_FROM_END ? "上拉加载更多" : "下拉刷新");
        pullToRefreshImpl();
    }

    public final void releaseToRefresh() {
        labelView.setText("松开立即刷新");
        releaseToRefreshImpl();
    }

    public final void refreshing() {
        labelView.setText("正在加载...");
        refreshingImpl();
    }

    public final void reset() {
        // Same label as pullToRefresh, so after a refresh the text returns to the idle prompt for
        // this mode.
        labelView.setText(mode == PullToRefreshBase.Mode.PULL_FROM_END ? "上拉加载更多" : "下拉刷新");
        resetImpl();
    }

    public abstract void onLoadingDrawableSet(Drawable imageDrawable);

    protected abstract void onPullImpl(float scaleOfLayout);

    protected abstract void refreshingImpl();

    protected abstract void pullToRefreshImpl();

    protected abstract void releaseToRefreshImpl();

    protected abstract void resetImpl();

    protected abstract int getDefaultDrawableResId();
}
