// Stand-in for MPAndroidChart (com.github.mikephil.charting.charts): a chart view: its axes, data, highlights and
// markers; the subclasses draw the data. It cannot be zoomed here.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T mData;
    protected Highlight[] mIndicesToHighlight;
    protected ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected ChartAnimator mAnimator;
    protected Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    protected Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private Description description = new Description();
    private XAxisRenderer xAxisRenderer = new XAxisRenderer(mViewPortHandler, xAxis, mLeftAxisTransformer);
    private OnChartValueSelectedListener selectionListener;
    private boolean touchEnabled = true;
    private final float[] extraOffsets = new float[4];

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mAnimator = new ChartAnimator(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                invalidate();
            }
        });
    }

    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    /** Both axes share the left axis's scale here. */
    public Transformer getTransformer(YAxis.AxisDependency which) {
        return mLeftAxisTransformer;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        xAxisRenderer = renderer;
    }

    /** In dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = Utils.convertDpToPixel(left);
        extraOffsets[1] = Utils.convertDpToPixel(top);
        extraOffsets[2] = Utils.convertDpToPixel(right);
        extraOffsets[3] = Utils.convertDpToPixel(bottom);
    }

    /** In dp. */
    public void setExtraBottomOffset(float offset) {
        extraOffsets[3] = Utils.convertDpToPixel(offset);
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    public void animateY(int durationMillis) {
        mAnimator.animateY(durationMillis);
    }

    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs;
        invalidate();
    }

    public void highlightValue(Highlight high) {
        highlightValues(high == null ? null : new Highlight[]{high});
    }

    /** Highlights the entry of that data set at x, and tells the listener. */
    public void highlightValue(float x, int dataSetIndex) {
        IDataSet<? extends Entry> set = mData == null ? null : mData.getDataSetByIndex(dataSetIndex);
        Entry entry = null;
        for (int i = 0; set != null && i < set.getEntryCount(); i++) {
            if (set.getEntryForIndex(i).getX() == x) {
                entry = set.getEntryForIndex(i);
            }
        }
        select(entry, entry == null ? null : new Highlight(x, entry.getY(), dataSetIndex));
    }

    private void select(Entry entry, Highlight high) {
        highlightValue(high);
        if (selectionListener != null) {
            if (high == null) {
                selectionListener.onNothingSelected();
            } else {
                selectionListener.onValueSelected(entry, high);
            }
        }
    }

    public boolean valuesToHighlight() {
        return mIndicesToHighlight != null && mIndicesToHighlight.length > 0 && mIndicesToHighlight[0] != null;
    }

    public boolean isDrawMarkersEnabled() {
        // This is fixed at true here; MPAndroidChart returns a flag that setDrawMarkers can turn
        // off.
        return true;
    }

    /** The pixel position of a highlighted value. */
    protected float[] getMarkerPosition(Highlight high) {
        float[] pos = {high.getX(), high.getY()};
        mLeftAxisTransformer.pointValuesToPixel(pos);
        return pos;
    }

    /** Draws the markers of the highlighted values; no marker view is set on this chart. */
    protected void drawMarkers(Canvas canvas) {
    }

    /** Half the room an entry takes along x. */
    protected float getXSpace() {
        return 0f;
    }

    protected abstract void drawData(Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (mData == null) {
            text.setColor(Color.rgb(247, 189, 51));
            text.setTextSize(Utils.convertDpToPixel(12f));
            text.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, text);
            return;
        }
        text.setTextSize(axisLeft.getTextSize());
        text.setColor(axisLeft.getTextColor());
        float margin = Utils.convertDpToPixel(10f);
        float labelHeight = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled() ? xAxis.getTextSize() * 1.5f + xAxis.getYOffset() : 0;
        boolean xOnTop = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float[] minMax = mData.getMinMax();
        xAxis.calculate(minMax[0] - getXSpace(), minMax[1] + getXSpace());
        axisLeft.calculate(Math.min(0, minMax[2]), minMax[3]);
        float leftWidth = axisLeft.isEnabled() ? text.measureText(axisLeft.getFormattedLabel(axisLeft.mAxisMaximum)) + margin : 0;
        mViewPortHandler.restrainViewPort(margin + leftWidth + extraOffsets[0],
                margin + extraOffsets[1] + (xOnTop ? labelHeight : 0), margin + extraOffsets[2],
                margin + extraOffsets[3] + (xOnTop ? 0 : labelHeight), getWidth(), getHeight());
        mLeftAxisTransformer.prepareMatrixValuePx(xAxis.mAxisMinimum, xAxis.mAxisMaximum - xAxis.mAxisMinimum,
                axisLeft.mAxisMaximum - axisLeft.mAxisMinimum, axisLeft.mAxisMinimum);
        // Only the left axis is drawn, so the right axis's settings have no effect here.
        // MPAndroidChart also draws the right axis when it is enabled.
        if (axisLeft.isEnabled()) {
            text.setTextAlign(Paint.Align.RIGHT);
            Paint grid = new Paint();
            grid.setColor(axisLeft.getGridColor());
            for (float value : axisLeft.getLabelValues()) {
                float[] point = {0, value};
                mLeftAxisTransformer.pointValuesToPixel(point);
                if (axisLeft.isDrawGridLinesEnabled()) {
                    canvas.drawLine(mViewPortHandler.contentLeft(), point[1], mViewPortHandler.contentRight(), point[1], grid);
                }
                if (axisLeft.isDrawLabelsEnabled()) {
                    canvas.drawText(axisLeft.getFormattedLabel(value), mViewPortHandler.contentLeft() - margin / 2, point[1], text);
                }
            }
            if (axisLeft.isDrawAxisLineEnabled()) {
                canvas.drawLine(mViewPortHandler.contentLeft(), mViewPortHandler.contentTop(), mViewPortHandler.contentLeft(),
                        mViewPortHandler.contentBottom(), grid);
            }
        }
        // Neither the legend nor the description is drawn here, though MPAndroidChart draws both
        // when they are enabled.
        xAxisRenderer.renderGridLines(canvas);
        drawData(canvas);
        xAxisRenderer.renderAxisLine(canvas);
        xAxisRenderer.renderAxisLabels(canvas);
        if (valuesToHighlight()) {
            drawMarkers(canvas);
        }
    }

    /** Draws each entry's value label above its point, when its data set shows values. */
    protected void drawValue(Canvas canvas, IDataSet<? extends Entry> set, int dataSetIndex, int index, float x, float y) {
        if (!set.isDrawValuesEnabled()) {
            return;
        }
        Entry entry = set.getEntryForIndex(index);
        String label = set.getValueFormatter() != null
                ? set.getValueFormatter().getFormattedValue(entry.getY(), entry, dataSetIndex, mViewPortHandler)
                : String.valueOf(entry.getY());
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(set.getValueTextSize());
        paint.setColor(set.getValueTextColor(index));
        canvas.drawText(label, x, y - Utils.convertDpToPixel(4f), paint);
    }

    /** A tap highlights the nearest entry of the first data set and tells the listener. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || mData == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float[] value = {event.getX(), event.getY()};
            mLeftAxisTransformer.pixelsToValue(value);
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(0);
            Entry nearest = null;
            for (int i = 0; set != null && i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (nearest == null || Math.abs(e.getX() - value[0]) < Math.abs(nearest.getX() - value[0])) {
                    nearest = e;
                }
            }
            // Tapping the entry that is already highlighted keeps it highlighted here, whereas
            // MPAndroidChart's touch listener clears the highlight and reports nothing selected.
            // Drags and pinches do nothing in this chart.
            select(nearest, nearest == null ? null : new Highlight(nearest.getX(), nearest.getY(), 0));
        }
        return true;
    }
}
