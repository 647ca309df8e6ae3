/*
 * Draws a circular countdown "skip" button: a filled disc, a stroked arc that grows clockwise from
 * the top, and a centred text label. The constructor reads colours, stroke width, text and text
 * size from styled attributes, falling back to the DEFAULT_ constants, then builds the three
 * Paints and a StaticLayout sized to the label. setTime or setTimeWithOffset must run before
 * startTimer, because they set totalTime and angleStep. The timer's onTick uses these to turn
 * elapsed milliseconds into the arc sweep held in progress, and each change calls invalidate so
 * onDraw repaints. A CountDownListener gets onStart when timing begins and onFinish2 once the
 * sweep is complete.
 */
package com.talnobex.evcharge.ue.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.talnobex.evcharge.R;

/**
 * 倒计时view
 */
public class CountDownView extends View {
	private final static String TAG=CountDownView.class.getSimpleName();

	/**
	 * 跳过文本
	 */
	private static final String SKIP_TEXT = "跳过";
	/**
	 * 默认圆弧边框宽度
	 */
	private static final float DEFAULT_STROKE_WIDTH = 15F;
	/**
	 * 默认圆弧填充颜色
	 */
	private static final int DEFAULT_ARC_COLOR = 0xff6adbfe;
	/**
	 * 默认内圆填充颜色
	 */
	private static final int DEFAULT_FILL_COLOR = 0x50555555;
	/**
	 * 默认文字大小
	 */
	private static final float DEFAULT_TEXT_SIZE = 50F;
	/**
	 * 默认文字颜色
	 */
	private static final int DEFAULT_TEXT_COLOR = 0xffffffff;

	/**
	 * 倒计时总时间
	 */
	long totalTime;
	/**
	 * 圆弧边框宽度
	 */
	private float strokeWidth;
	/**
	 * 内圆填充颜色
	 */
	private int fillColor;
	/**
	 * 圆弧填充颜色
	 */
	private int arcColor;
	/**
	 * 文本
	 */
	private String text;
	/**
	 * 文字大小
	 */
	private float textSize;
	/**
	 * 文字颜色
	 */
	private int textColor;
	/**
	 * 时间监听器
	 */
	private CountDownListener listener;
	/**
	 * 填充、文本、圆弧边框、Paint
	 */
	private Paint fillPaint;
	private TextPaint textPaint;
	private Paint arcPaint;
	private StaticLayout textLayout;
	/**
	 * 圆弧角度
	 */
	private float progress = 0F;
	/**
	 * 圆弧偏移量
	 */
	float startAngle = 0F;
	/**
	 * 每毫秒移动的角度
	 */
	float angleStep = 0F;
	/**
	 * 当前时间消耗情况
	 */
	long currTime = 0;
	/**
	 * 计时器
	 */
	CountDownTimer timer;

	public CountDownView(Context context) {
		this(context, null);
	}

	public CountDownView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Attributes are read by index into the CountDownView styleable array, and the array is
		// recycled right after, so every value must be copied into a field before recycle.
		TypedArray ta = context.obtainStyledAttributes(attrs,
				R.styleable.CountDownView);
		fillColor = ta.getColor(0,
				DEFAULT_FILL_COLOR);
		strokeWidth = ta.getDimension(2,
				DEFAULT_STROKE_WIDTH);
		arcColor = ta.getColor(1,
				DEFAULT_ARC_COLOR);
		text = ta.getString(3);
		// A missing text attribute makes getString return null, so the label falls back to
		// SKIP_TEXT.
		if (text == null) {
			text = SKIP_TEXT;
		}
		textSize = ta.getDimension(5,
				DEFAULT_TEXT_SIZE);
		textColor = ta.getColor(4,
				DEFAULT_TEXT_COLOR);
		ta.recycle();
		initPaints();
	}

	/**
	 * 初始化Paint
	 */
	private void initPaints() {
		fillPaint = new Paint();
		fillPaint.setAntiAlias(true);
		fillPaint.setDither(true);
		fillPaint.setColor(fillColor);
		fillPaint.setStyle(Paint.Style.FILL);

		textPaint = new TextPaint();
		textPaint.setAntiAlias(true);
		textPaint.setDither(true);
		textPaint.setColor(textColor);
		textPaint.setTextSize(textSize);
		textPaint.setTextAlign(Paint.Align.CENTER);

		arcPaint = new Paint();
		arcPaint.setAntiAlias(true);
		arcPaint.setDither(true);
		arcPaint.setColor(arcColor);
		arcPaint.setStrokeWidth(strokeWidth);
		arcPaint.setStyle(Paint.Style.STROKE);

		// The layout is sized to the label's measured width, truncated to int. onMeasure uses this
		// layout's width and height whenever the parent does not impose an exact size.
		int width = (int) (textPaint.measureText(text));
		textLayout = new StaticLayout(text, textPaint, width,
				Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
	}

	/**
	 * 获取当前倒计时时间
	 * 
	 * @return
	 */
	public long getCurrTime() {
		return currTime;
	}

	/**
	 * 获取圆弧角度
	 * 
	 * @return
	 */
	public float getProgress() {
		return progress;
	}

	/**
	 * 绘制
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		// radius is half the smaller side, using integer division. In a 101x80 view it is 40, and
		// the disc is centred at (50, 40).
		int width = getMeasuredWidth();
		int height = getMeasuredHeight();
		int min = Math.min(width, height);
		float cx = 0F, cy = 0F, radius = 0F;

		cx = width / 2;
		cy = height / 2;
		radius = min / 2;

		canvas.drawCircle(width / 2, height / 2, radius, fillPaint);

		RectF rectF;
		// The arc's bounds are inset by half the stroke width, so the stroke, which is drawn
		// centred on the path, stays inside the disc. The longer side decides which axis is
		// centred around the radius.
		if (width > height) {
			rectF = new RectF(width / 2 - radius + strokeWidth / 2, 0
					+ strokeWidth / 2, width / 2 + radius - strokeWidth / 2,
					height - strokeWidth / 2);
		} else {

			rectF = new RectF(strokeWidth / 2, height / 2 - radius + strokeWidth
					/ 2, width - strokeWidth / 2, height / 2 - strokeWidth / 2
					+ radius);
		}
		// The sweep starts at -90 degrees, the top of the circle, and runs clockwise by progress
		// degrees, so 90 draws a quarter ring ending at the right side.
		canvas.drawArc(rectF, -90, progress, false, arcPaint);

		// The vertical offset uses the height of the layout built earlier. Only after that is the
		// layout rebuilt from the current text and drawn at the translated origin.
		canvas.translate(cx, cy - textLayout.getHeight() / 2);
		int width2 = (int) (textPaint.measureText(text));
		textLayout = new StaticLayout(text, textPaint, width2,
				Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
		textLayout.draw(canvas);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = 0, height = 0, parentWidth = MeasureSpec.getSize(widthMeasureSpec);
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int parentHeight = MeasureSpec.getSize(heightMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);

		// When a dimension is not EXACTLY, the view takes the label layout's size in that
		// dimension, so wrap_content yields a box just large enough for the text.
		if (widthMode == MeasureSpec.EXACTLY) {
			width = parentWidth;
		} else {
			width = textLayout.getWidth();
		}

		if (heightMode == MeasureSpec.EXACTLY) {
			height = parentHeight;
		} else {
			height = textLayout.getHeight();
		}
		this.setMeasuredDimension(width, height);
	}

	/**
	 * 设置倒计时监听器
	 * 
	 * @param listener
	 */
	public void setCountDownTimerListener(
			CountDownListener listener) {
		this.listener = listener;
	}

	/**
	 * 设置倒计时时间
	 * 
	 * @param totalTime
	 */
	public void setTime(long totalTime) {
		// angleStep is degrees per elapsed millisecond: a totalTime of 5000 gives 0.072, so after
		// 2500 ms the sweep is 180. startAngle keeps any value set earlier by setTimeWithOffset.
		this.totalTime = totalTime;
		text=SKIP_TEXT;
		angleStep=360F/totalTime;
		invalidate();
	}
	
	/**
	 * 倒计时
	 * @param totalTime
	 * @param startAngle
	 */
	public void setTimeWithOffset(long totalTime,float startAngle) {
		// The arc starts already swept by startAngle, and the rest of the circle is spread over
		// totalTime. With 5000 ms and 90 degrees, angleStep is 0.054, and after 2500 ms progress
		// is 90 + 135 = 225.
		this.totalTime = totalTime;
		text=SKIP_TEXT;
		this.startAngle=startAngle;
		angleStep=(360F-this.startAngle)/this.totalTime;
		invalidate();
	}
	
	/**
	 * 取消计时器
	 */
	public void cancelTimer() {
		// Only the timer most recently created by startTimer is held, so this cancels that one.
		// Before the first startTimer there is nothing to cancel.
		if (timer != null) {
			timer.cancel();
		}
	}
	
	/**
	 * 开始计时
	 */
	public void startTimer() {
		if (listener != null) {
			listener.onStart();
		}
		// Each call builds a new CountDownTimer ticking every 100 ms and stores it in timer,
		// replacing any earlier reference.
		timer = new CountDownTimer(totalTime, 100) {

			@Override
			public void onTick(long millisUntilFinished) {
				// currTime is the elapsed time, found by subtracting the remaining time from
				// totalTime.
				currTime = totalTime - millisUntilFinished;
				progress = startAngle + angleStep * currTime;
				text = SKIP_TEXT;
				invalidate();
				// Once the sweep passes a full circle, onFinish2 is sent and the timer is
				// cancelled. Cancelling stops later ticks and the onFinish call.
				if (progress> 360F) {
					if (listener != null) {
						listener.onFinish2();
					}
					cancel();
				}
			}

			@Override
			public void onFinish() {
				// The last tick may arrive before the whole time has elapsed, so the arc is forced
				// to a full circle here before the listener is notified.
				progress = 360F;
				invalidate();
				if (listener != null) {
					listener.onFinish2();
				}
			}
		}.start();

	}

	/**
	 * Callbacks from startTimer. onStart comes before the timer starts. onFinish2 comes when the
	 * arc completes, either by passing 360 degrees in a tick or by the timer finishing.
	 */
	public static interface CountDownListener {

		void onFinish2();

		void onStart();
	}

}
