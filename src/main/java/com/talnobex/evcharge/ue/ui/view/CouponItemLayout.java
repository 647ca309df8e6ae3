/*
 * Inflates the coupon_item layout into this LinearLayout and fills its four TextViews with a
 * coupon's type name, applicable items, and used and total amounts. Every constructor calls
 * initViews, so the TextView fields are set before any text is written.
 */
package com.talnobex.evcharge.ue.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.util.ViewUtils;

/**
 * 优惠券布局
 */
public class CouponItemLayout extends LinearLayout{
	/**
	 * 上下文
	 */
	private Context context;
	/**
	 * 优惠券类型名称
	 */
	private TextView typeNameTv;
	/**
	 * 使用值
	 */
	private TextView useTv;
	/**
	 * 总值
	 */
	private TextView totalTv;
	/**
	 * 适用优惠项
	 */
	private TextView dtcTv;
	
	public CouponItemLayout(Context context) {
		super(context);
		initViews(context);
	}

	private void initViews(Context context) {
		View view=LayoutInflater.from(context).inflate(R.layout.coupon_item,this,true);
		typeNameTv = (TextView) view.findViewById(R.id.type_name_tv);
		useTv = (TextView) view.findViewById(R.id.use_tv);
		totalTv = (TextView) view.findViewById(R.id.total_tv);
		dtcTv=(TextView) view.findViewById(R.id.dtc_tv);
	}

	public CouponItemLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public CouponItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		// defStyleAttr is also passed as the style resource. The four-argument super constructor
		// exists only from API 21, as the annotation marks.
		super(context, attrs, defStyleAttr, defStyleAttr);
		initViews(context);
	}

	/**
	 * Amounts arrive as ints and pass through ViewUtils.formatAmount, then into the use_text and
	 * total_text string resources as format arguments. dtc is shown after a fixed "适用优惠项:" prefix.
	 */
	public CouponItemLayout(Context context, String typeName,String dtc, int usedMoney, int totalMoney) {
		this(context);
		dtc="适用优惠项:"+dtc;
		typeNameTv.setText(typeName);
		dtcTv.setText(dtc);
		useTv.setText(String.format(context.getString(R.string.use_text), String.valueOf(ViewUtils.formatAmount(usedMoney))));
		totalTv.setText(String.format(context.getString(R.string.total_text), String.valueOf(ViewUtils.formatAmount(totalMoney))));
	}

}
