/*
 * Draws one filled circle per page in a single centred row and colours the circle at currentIndex
 * with the selected colour. A tap is mapped to the circle under it. Each setter stores its value
 * and redraws. onPageSelected is the only paging callback that changes anything.
 */
package com.talnobex.evcharge.ue.ui.view.indicator.navigator.circle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * 圆点指示器: 每页一个圆点, 当前页用选中颜色, 点击圆点回调其序号
 */
public class CircleNavigator extends View implements IPagerNavigator {
    private int circleCount;
    private int normalCircleColor;
    private int selectedCircleColor;
    private int maxRadius;
    /**
     * Set by onPageSelected and not checked against circleCount, so an out-of-range index leaves
     * every circle in the normal colour.
     */
    private int currentIndex;
    private OnCircleClickListener circleClickListener;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public interface OnCircleClickListener {
        void onClick(int index);
    }

    public CircleNavigator(Context context) {
        super(context);
    }

    public void setCircleCount(int circleCount) {
        this.circleCount = circleCount;
        invalidate();
    }

    public void setNormalCircleColor(int normalCircleColor) {
        this.normalCircleColor = normalCircleColor;
        invalidate();
    }

    public void setSelectedCircleColor(int selectedCircleColor) {
        this.selectedCircleColor = selectedCircleColor;
        invalidate();
    }

    public void setMaxRadius(int maxRadius) {
        this.maxRadius = maxRadius;
        invalidate();
    }

    public void setCircleClickListener(OnCircleClickListener circleClickListener) {
        this.circleClickListener = circleClickListener;
    }

    /** 圆点间距为一个直径, 整体水平居中 */
    private float getCircleX(int index) {
        // Example: width 200, three circles, radius 10: the row spans (3*4-2)*10 = 100 px, so the
        // centres are at 60, 100 and 140.
        float start = (getWidth() - (circleCount * 4 - 2) * maxRadius) / 2f + maxRadius;
        return start + index * 4 * maxRadius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < circleCount; i++) {
            paint.setColor(i == currentIndex ? selectedCircleColor : normalCircleColor);
            canvas.drawCircle(getCircleX(i), getHeight() / 2f, maxRadius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (circleClickListener == null) {
            // Without a listener the view falls back to default handling. With one, it consumes
            // the whole gesture so that ACTION_UP reaches it.
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            for (int i = 0; i < circleCount; i++) {
                // Only x counts. Each circle takes 2r on either side of its centre, half the 4r
                // spacing, and where two zones meet the first circle wins.
                if (Math.abs(event.getX() - getCircleX(i)) <= 2 * maxRadius) {
                    circleClickListener.onClick(i);
                    break;
                }
            }
        }
        return true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentIndex = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAttachToMagicIndicator() {
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }
}
