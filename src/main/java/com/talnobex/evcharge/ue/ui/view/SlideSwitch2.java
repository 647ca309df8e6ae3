/*
 * Switch that reports toggles made by the user to a listener with an open and a close method.
 */
package com.talnobex.evcharge.ue.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.Switch;

/**
 * On/off switch that tells its listener when the user turns it on or off.
 */
public class SlideSwitch2 extends Switch {

    public interface SlideListener {
        void open();

        void close();
    }

    public SlideSwitch2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSlideListener(final SlideListener listener) {
        // Replaces any checked-change listener set earlier.
        setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Changes made while the switch is not pressed, such as setChecked calls from
                // code, do not reach the listener.
                if (!buttonView.isPressed()) {
                    return;
                }
                if (isChecked) {
                    listener.open();
                } else {
                    listener.close();
                }
            }
        });
    }
}
