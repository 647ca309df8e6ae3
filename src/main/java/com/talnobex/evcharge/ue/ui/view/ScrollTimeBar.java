/*
 * Shows a horizontally scrollable twelve-hour bar between two arrow views, sized so that four
 * hours fill the space between the arrows. A start time, cut to the whole minute, widens the
 * content by the minutes left until the next full hour. The inner TimeBar and TimeLine get a
 * reference to this view and the appointment data, and a tap on the content reports the pile given
 * to setStation to its callback.
 */
package com.talnobex.evcharge.ue.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.network.response.entity.GetGroupAppointmentInfoTimeItem;
import com.talnobex.evcharge.network.response.entity.StationPile;
import com.talnobex.evcharge.ue.ui.station.StationDetailActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class ScrollTimeBar extends LinearLayout {

    /**
     * Number of hour widths the scrollable content spans, of which four are visible at once.
     */
    public final static int SLOT_COUNT = 12;
    private HorizontalScrollView scrollView;
    private TimeBar timeBar;
    private TimeLine timeLine;
    private View scrollBox;
    private LinearLayout scrollContent;
    private View arrowLeft;
    private View arrowRight;
    private int hourWidth = 0;
    /**
     * Minutes from the start time to the next full hour, from 1 to 60; it is 60 when the start
     * falls exactly on the hour.
     */
    private int minuteOffset = 0;
    private Context context;
    private String stationId;
    private StationPile pile;
    private StationDetailActivity.PileSelectCallback listener;

    private Date startTime;

    public ScrollTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public int getHourWidth() {
        return hourWidth;
    }

    public int getLeftOffset() {
        int hourFragment = 60;
        // Multiplying before dividing keeps the fraction of a pixel per minute: 250 px per hour
        // and 20 minutes give 83 px.
        return minuteOffset * hourWidth / hourFragment;
    }

    public Date getStartTime() {
        return startTime;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass gives the arrows and boxes measured sizes, which the lines below read
        // before measuring both boxes again with exact sizes.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int aw = getMeasuredWidth() - arrowLeft.getMeasuredWidth() - arrowRight.getMeasuredWidth();
        // A 1080 px view with 40 px arrows leaves 1000 px, so an hour is 250 px wide.
        hourWidth = (int) Math.floor(aw / 4.0);

        // With 250 px hours and a 14:20 start the offset is 40 minutes, 166 px, so the content is
        // 3166 px wide.
        int tw = hourWidth * SLOT_COUNT + getLeftOffset();
        int bw = MeasureSpec.makeMeasureSpec(hourWidth * 4, MeasureSpec.EXACTLY);
        // Keeps the height from the first pass and forces only the width.
        int bh = MeasureSpec.makeMeasureSpec(scrollBox.getMeasuredHeight(), MeasureSpec.EXACTLY);
        scrollBox.measure(bw, bh);

        int sw = MeasureSpec.makeMeasureSpec(tw, MeasureSpec.EXACTLY);
        int sh = MeasureSpec.makeMeasureSpec(scrollContent.getMeasuredHeight(), MeasureSpec.EXACTLY);
        scrollContent.measure(sw, sh);
    }

    public void setData(ArrayList<GetGroupAppointmentInfoTimeItem> items) {
        timeBar.setData(items);
    }

    public void setStartTime(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        startTime = cal.getTime();
        // A 14:20 start gives 40; a 14:00 start gives 60.
        minuteOffset = (60 - (cal.get(Calendar.MINUTE)));
        invalidate();
    }

    public void setStation(String stationId, StationPile pile, StationDetailActivity.PileSelectCallback listener) {
        this.stationId = stationId;
        this.pile = pile;
        // The pile must not be null here, since its appointments are read at once.
        timeBar.setData(this.pile.getAppointments());
        this.listener = listener;
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.scroll_timebar, this, true);

        timeBar = (TimeBar) findViewById(R.id.time_bar);
        timeLine = (TimeLine) findViewById(R.id.time_line);
        scrollView = (HorizontalScrollView) findViewById(R.id.scroll_view);
        timeBar.setSrcollTimeBar(this);
        timeLine.setSrcollTimeBar(this);
        scrollContent = (LinearLayout) findViewById(R.id.scroll_content);
        scrollBox = findViewById(R.id.scroll_box);
        arrowLeft = findViewById(R.id.scroll_arrow_left);
        arrowRight = findViewById(R.id.scroll_arrow_right);

        // Runs after the child views are found, so until a caller sets a time the bar starts at
        // the current moment.
        setStartTime(new Date());

        scrollContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps before setStation has supplied a pile and a callback do nothing.
                if (listener != null && pile != null) {
                    listener.onPileSelected(pile);
                }
            }
        });
    }
}
