/*
 * Extends ScrollView so a listener hears the vertical offset during touch and after the finger
 * lifts. Every touch event reports the current offset at once. ACTION_UP starts a handler poll
 * every 5 ms that reports each reading and stops once the offset has not changed since the last
 * poll, which also covers fling movement.
 */
package com.talnobex.evcharge.ue.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 支持监听Y方向滑动的ScrollView
 */
public class TTScrollview extends ScrollView {

	private int lastScrollY;
	private OnScrollListener scrollListener;

	private Handler scrollHandler = new Handler() {

		public void handleMessage(Message msg) {
			int scrollY = getScrollY();

			// One unchanged poll ends the loop, and that final offset is still reported below.
			if(lastScrollY != scrollY){
				lastScrollY = scrollY;
				scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(), 5);
			}

			if(scrollListener != null){
				scrollListener.onScroll(scrollY);
			}
		}

	};

	public void setOnScrollListener(OnScrollListener listener){
		this.scrollListener = listener;
	}

	public TTScrollview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TTScrollview(Context context) {
		this(context, null);
	}

	public boolean onTouchEvent(MotionEvent ev) {

		if(scrollListener != null){
            lastScrollY = getScrollY();
			scrollListener.onScroll(lastScrollY);
		}

		if(ev.getAction() == MotionEvent.ACTION_UP){
			scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(), 5);
		}
		return super.onTouchEvent(ev);
	}

	public interface OnScrollListener{
		void onScroll(int scrollY);
	}
}
