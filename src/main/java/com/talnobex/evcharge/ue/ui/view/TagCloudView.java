/*
 * Shows one row of charge-type chips, centred vertically in the height it is given. setTags
 * rebuilds the chips from a ChargeType list and marks each with SELECTED_TAG. onMeasure measures
 * the children, places the marked ones left to right with itemSpacing between them, and reports
 * their total width. Placement happens during measure, so onLayout does nothing.
 */
package com.talnobex.evcharge.ue.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.database.entity.ChargeType;

import java.util.List;

public class TagCloudView extends ViewGroup {
    private static final String TAG = TagCloudView.class.getSimpleName();
    private static final int SELECTED_TAG = 1;
    private static final int DEFAULT_SPACING = 8;
    private static final int DEFAULT_ITEM_LAYOUT = R.layout.item_tag;
    private LayoutInflater inflater;
    private int itemSpacing;
    private int itemLayoutRes;
    private List<ChargeType> tags;
    private int measuredWidthLimit;
    private int measuredHeightLimit;

    public TagCloudView(Context context) {
        this(context, null);
    }

    public TagCloudView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagCloudView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflater = LayoutInflater.from(context);
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.TagCloudView, defStyle, defStyle);
        // styleable索引: 2 为水平间距, 4 为item布局
        itemSpacing = ta.getDimensionPixelSize(2, DEFAULT_SPACING);
        // The item layout falls back to item_tag; the spacing fallback on the line above is 8 raw
        // pixels, not dp.
        itemLayoutRes = ta.getResourceId(4, DEFAULT_ITEM_LAYOUT);
        ta.recycle();

    }

    /**
     * recessive is the running right edge of the row; each marked child is shifted right by one
     * itemSpacing. With spacing 8 and widths 100 and 60, the first chip spans 8 to 108 and the
     * second 116 to 176.
     */
    private void layoutTags(){
        int recessive = 0;
        int childCount=getChildCount();

        for(int i=0;i<childCount;i++)
        {
            View child=getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // Centres the child in the height from the measure spec; a child taller than that gets
            // a negative top.
            int top = (measuredHeightLimit - childHeight)/2;
            if (i==0) {
                recessive += childWidth;
            } else {
                recessive += itemSpacing + childWidth;
            }

            // Unmarked children still advance recessive, leaving an empty slot where they would
            // sit.
            if (child.getTag() != null
                    && (Integer) child.getTag() == SELECTED_TAG) {
                child.layout(recessive - childWidth + itemSpacing, top, recessive + itemSpacing, top + childHeight);
            }
        }
    }

    private int getTextTotalWidth() {
        if (getChildCount() == 0) {
            return 0;
        }
        int measuredWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getTag() != null
                    && (Integer) child.getTag() == SELECTED_TAG) {
                measuredWidth += child.getMeasuredWidth() + itemSpacing;
            }
        }
        // Adds one more spacing for the right end; for widths 100 and 60 with spacing 8 this gives
        // 108 + 68 + 8 = 184, eight past the last chip's right edge at 176.
        return measuredWidth + itemSpacing;
    }

    protected void onLayout(boolean changed, int l, int t, int r, int b) {

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measuredWidthLimit = MeasureSpec.getSize(widthMeasureSpec);
        measuredHeightLimit = MeasureSpec.getSize(heightMeasureSpec);

        measureChildren(widthMeasureSpec, heightMeasureSpec);

        layoutTags();
        // Width is the chips' total, not the width limit from the spec; height is the spec size as
        // given.
        setMeasuredDimension(getTextTotalWidth(), measuredHeightLimit);
    }

    public void setTags(List<ChargeType> tags) {
        this.tags = tags;
        removeAllViews();
        if (this.tags != null && this.tags.size() > 0) {
            ChargeType tag;
            TextView item;
            for (int i = 0; i < this.tags.size(); i++) {
                tag = this.tags.get(i);
                item = (TextView) inflater.inflate(itemLayoutRes, null);
                // The first chip shows the fee count in green; the rest show the total count in
                // blue text.
                if (i == 0) {
                    item.setBackgroundResource(R.drawable.green_item_bg);
                    item.setTextColor(ContextCompat.getColor(getContext(), R.color.viewbgGreen));
                    item.setText(tag.getChargeTypeName() + " " + tag.getFeeCount());
                } else {
                    item.setBackgroundResource(R.drawable.white_sel_bg);
                    item.setTextColor(ContextCompat.getColor(getContext(), R.color.textColorBlue));
                    item.setText(tag.getChargeTypeName() + " " + tag.getTotalCount());
                }


                // Items are inflated without a parent, so they get WRAP_CONTENT params here for
                // measureChildren to size them.
                item.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                item.setGravity(Gravity.CENTER);
                item.setTag(SELECTED_TAG);
                addView(item);
            }
        }
        postInvalidate();
    }
}
