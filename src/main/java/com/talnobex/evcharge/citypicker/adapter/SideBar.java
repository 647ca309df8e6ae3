/*
 * Draws the zimu labels in a vertical strip, giving each label an equal slice of the view height,
 * and tracks touches on them. Moving a finger onto a new slice highlights it, calls the listener
 * with its label and shows the label in the optional textView. Lifting or cancelling the touch
 * clears the highlight and hides the textView. The choose field, -1 for none, is the highlighted
 * index that onTouchEvent writes and onDraw reads.
 */
package com.talnobex.evcharge.citypicker.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 城市列表右侧的字母索引条: 触摸字母时回调该字母, 并在 textView 中放大显示
 */
public class SideBar extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private String[] zimu = {};
    private int choose = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextView textView;
    private OnTouchingLetterChangedListener listener;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setZimu(String[] zimu) {
        this.zimu = zimu;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (zimu.length == 0) {
            return;
        }
        // With a 260 px tall view and 26 labels, each slice is 10 px and label i is centred at
        // 10*i+5. Adding a third of the text size lowers the baseline so the glyph sits near that
        // centre.
        float itemHeight = (float) getHeight() / zimu.length;
        for (int i = 0; i < zimu.length; i++) {
            paint.setColor(i == choose ? Color.BLUE : Color.GRAY);
            canvas.drawText(zimu[i], getWidth() / 2f, itemHeight * i + itemHeight / 2 + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Maps y to a slice: y=135 on a 260 px view with 26 labels gives 13. A slightly negative y
        // still truncates to 0, and indexes outside the range are ignored by the checks below.
        int index = zimu.length == 0 ? -1 : (int) (event.getY() / getHeight() * zimu.length);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            if (textView != null) {
                textView.setVisibility(View.INVISIBLE);
            }
        } else if (index != choose && index >= 0 && index < zimu.length) {
            choose = index;
            if (listener != null) {
                listener.onTouchingLetterChanged(zimu[index]);
            }
            if (textView != null) {
                textView.setText(zimu[index]);
                textView.setVisibility(View.VISIBLE);
            }
        }
        invalidate();
        return true;
    }
}
