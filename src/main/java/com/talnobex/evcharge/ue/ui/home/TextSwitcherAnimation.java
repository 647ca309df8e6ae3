/*
 * Cycles a TextSwitcher through a string array by posting a Runnable to itself. setResources shows
 * the first text without waiting and schedules the next one; each run advances the index modulo
 * the array length and schedules itself again. Every scheduling point first removes any pending
 * callback so only one loop runs, and detaching from the window cancels the loop.
 */
package com.talnobex.evcharge.ue.ui.home;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextSwitcher;
import android.widget.TextView;

/**
 * Shows the given texts one after another, each for the still time.
 */
public class TextSwitcherAnimation extends TextSwitcher {
    private String[] resources = new String[0];
    /**
     * Milliseconds each text stays before the next is shown.
     */
    private long textStillTime = 3000;
    private int index = 0;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (resources.length > 0) {
                // Wraps around at the end: with three texts, index 2 becomes 0.
                index = (index + 1) % resources.length;
                setText(resources[index]);
                postDelayed(this, textStillTime);
            }
        }
    };

    public TextSwitcherAnimation(Context context) {
        this(context, null);
    }

    public TextSwitcherAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(() -> {
            TextView textView = new TextView(context);
            // The factory is called for both child views the switcher alternates between, so both
            // show a single line.
            textView.setSingleLine(true);
            return textView;
        });
    }

    public void setResources(String[] resources) {
        this.resources = resources;
        index = 0;
        // Cancels a loop that is already scheduled; otherwise the old and new loops would both
        // advance the index.
        removeCallbacks(next);
        if (resources.length > 0) {
            // setCurrentText shows the first text without playing the switch animation; the array
            // must not be null, because its length is read.
            setCurrentText(resources[0]);
            postDelayed(next, textStillTime);
        }
    }

    public void setTextStillTime(long textStillTime) {
        this.textStillTime = textStillTime;
        // This restarts the wait with the new delay; with an empty array, the posted run finds
        // length 0 and stops without rescheduling.
        removeCallbacks(next);
        postDelayed(next, textStillTime);
    }

    public int getIndex() {
        return index;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the pending run so it stops firing on a detached view.
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
