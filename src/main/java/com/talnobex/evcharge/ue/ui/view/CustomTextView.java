/*
 * TextView that replaces its measured height with one computed from its text. Each
 * newline-separated paragraph is converted to full width, measured, divided by the view's width
 * and rounded up to whole lines. The line count times the font's line height, plus the compound
 * padding, becomes the height.
 */
package com.talnobex.evcharge.ue.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 根据文本内容自动计算高度的TextView
 */
public class CustomTextView extends TextView {

	private Context context;

	public CustomTextView(Context context) {
		super(context);
		this.context = context;
	}

	public CustomTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	/**
	 * 将半角字符全部转为全角
	 */
	public static String toFullWidth(String str) {
		// A space becomes one fixed char, every other char below 127 is moved up by a fixed
		// offset, and chars of 127 and above are left unchanged.
		char[] charArray = str.toCharArray();
		for (int i = 0; i < charArray.length; i++) {
			if (charArray[i] == 32) {
				charArray[i] = (char) 12288;
			} else if (charArray[i] < 127) {
				charArray[i] += 65248;
			}
		}

		return new String(charArray);

	}

	/**
	 * Example: with a width of 300 and a paragraph measuring 650 pixels, ceil gives 3 lines. If
	 * the text is only newlines, split returns an empty array and the whole text is measured
	 * instead.
	 */
	private float calculateTextHeight(String text) {
		int count = 0;
		String[] split = text.split("\\n");
		float width = this.getMeasuredWidth();
		if (split.length > 0) {
			for (String temp : split) {
				float textWidth = getPaint().measureText(CustomTextView.toFullWidth(temp));
				count += (int) Math.ceil(textWidth / width);
			}
		} else {
			float textWidth = getPaint().measureText(text);
			count = (int) Math.ceil(textWidth / width);
		}
		float descent = getPaint().getFontMetrics().descent;
		float ascent = getPaint().getFontMetrics().ascent;
		return count * (descent - ascent);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The height is replaced only once a Layout exists. Until then, the height from
		// super.onMeasure stays.
		if (getLayout() != null) {
		int height = (int) Math.ceil(calculateTextHeight(this.getText().toString())) + this.getCompoundPaddingTop() + this.getCompoundPaddingBottom();
		this.setMeasuredDimension(getMeasuredWidth(), height);
		}

	}
}
