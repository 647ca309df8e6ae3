/*
 * Wraps a child view supplied by a subclass in a vertical stack of header, child and footer, and
 * turns vertical drags that start at the child's edge into pull-to-refresh gestures.
 * onInterceptTouchEvent uses the mode and the subclass's edge checks to decide whether a drag
 * belongs to this layout. onTouchEvent then grows the header or footer with the finger and, on a
 * release past the threshold, calls startRefreshing, which holds that end open and calls the
 * listener. The owner calls onRefreshComplete when its work ends, and that collapses both ends.
 * The fields refreshing, beingDragged, currentMode and initialY carry the gesture from one of
 * these calls to the next.
 */
package com.talnobex.evcharge.ue.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.talnobex.evcharge.R;

/**
 * A vertical layout around a refreshable view: pulling it past its start (or end) shows a
 * loading header (or footer) and, once pulled far enough and released, calls the listener.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * Mode only gates touch pulls: DISABLED and MANUAL_REFRESH_ONLY stop them in
     * onInterceptTouchEvent, while setRefreshing works in any mode.
     */
    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH, MANUAL_REFRESH_ONLY;

        boolean showHeader() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean showFooter() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public enum Orientation {
        VERTICAL, HORIZONTAL
    }

    public interface OnRefreshListener<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * The header or footer grows at half the distance the finger travels.
     */
    private static final float FRICTION = 2.0f;

    private final T refreshableView;
    private final LoadingLayout headerLayout;
    private final LoadingLayout footerLayout;
    private final int refreshSize;
    private final int touchSlop;
    private Mode mode = Mode.PULL_FROM_START;
    private Mode currentMode;
    private boolean refreshing;
    private boolean beingDragged;
    /**
     * Y of the ACTION_DOWN; the pull distance is measured from here, not from the point where the
     * touch slop was passed.
     */
    private float initialY;
    private OnRefreshListener<T> onRefreshListener;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 60 dp in pixels: the height a pull must reach to refresh, and the height an end is held
        // at while refreshing. At density 2 it is 120 px, which takes 240 px of finger travel.
        refreshSize = (int) (60 * context.getResources().getDisplayMetrics().density);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PullToRefresh);
        headerLayout = new RotateLoadingLayout(context, Mode.PULL_FROM_START, Orientation.VERTICAL, a);
        footerLayout = new RotateLoadingLayout(context, Mode.PULL_FROM_END, Orientation.VERTICAL, a);
        a.recycle();
        // Called from this constructor, so a subclass's version runs before that subclass's field
        // initializers and constructor body.
        refreshableView = createRefreshableView(context, attrs);
        // Header and footer start at zero height and the child has weight 1, so the child fills
        // the layout until a pull gives one end some height.
        addView(headerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(footerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final Mode getMode() {
        return mode;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final boolean isRefreshing() {
        return refreshing;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
    }

    /** Shows the header refreshing and calls the listener, as a pull from the start would. */
    public final void setRefreshing() {
        // Repeat calls during a refresh are ignored, so the listener is called only once per
        // refresh.
        if (!refreshing) {
            startRefreshing(Mode.PULL_FROM_START);
        }
    }

    public final void onRefreshComplete() {
        refreshing = false;
        setPull(headerLayout, 0);
        setPull(footerLayout, 0);
        headerLayout.reset();
        footerLayout.reset();
    }

    private void startRefreshing(Mode from) {
        refreshing = true;
        currentMode = from;
        LoadingLayout layout = from == Mode.PULL_FROM_END ? footerLayout : headerLayout;
        setPull(layout, refreshSize);
        layout.refreshing();
        if (onRefreshListener != null) {
            if (from == Mode.PULL_FROM_END) {
                onRefreshListener.onPullUpToRefresh(this);
            } else {
                onRefreshListener.onPullDownToRefresh(this);
            }
        }
    }

    private void setPull(LoadingLayout layout, int size) {
        layout.getLayoutParams().height = size;
        layout.requestLayout();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (refreshing || mode == Mode.DISABLED || mode == Mode.MANUAL_REFRESH_ONLY) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                initialY = ev.getY();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - initialY;
                // A drag is claimed only once it passes the touch slop, in a direction the mode
                // allows, with the child at that edge; until then the child keeps receiving the
                // events.
                if (dy > touchSlop && mode.showHeader() && isReadyForPullStart()) {
                    currentMode = Mode.PULL_FROM_START;
                    beingDragged = true;
                } else if (dy < -touchSlop && mode.showFooter() && isReadyForPullEnd()) {
                    currentMode = Mode.PULL_FROM_END;
                    beingDragged = true;
                }
                break;
        }
        // Once this returns true, the rest of the gesture goes to onTouchEvent instead of the
        // child.
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!beingDragged) {
            return super.onTouchEvent(ev);
        }
        LoadingLayout layout = currentMode == Mode.PULL_FROM_END ? footerLayout : headerLayout;
        // Example: with refreshSize 120 and a finger 300 px from initialY, pull is 150, so the
        // layout is 150 px tall, onPull gets 1.25 and the state is release-to-refresh.
        int pull = (int) (Math.abs(ev.getY() - initialY) / FRICTION);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                setPull(layout, pull);
                layout.onPull(pull / (float) refreshSize);
                if (pull >= refreshSize) {
                    layout.releaseToRefresh();
                } else {
                    layout.pullToRefresh();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                beingDragged = false;
                // A cancel never refreshes, even past the threshold.
                if (pull >= refreshSize && ev.getAction() == MotionEvent.ACTION_UP) {
                    startRefreshing(currentMode);
                } else {
                    onRefreshComplete();
                }
                return true;
        }
        return true;
    }
}
