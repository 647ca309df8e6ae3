/*
 * Shows a refund notice in one of three layouts chosen by an integer type. The string constructor
 * instead shows a titled layout with a fixed title and the caller's text. Callers attach handlers
 * to the close icon and, for type 2, to the OK button; setOnButtonClickListener picks whichever
 * button exists. This class sets no click handler of its own, so dismissing is left to those
 * listeners.
 */
package com.talnobex.evcharge.ue.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.util.ViewUtils;

/**
 * 退款提示对话框
 */
public class RefundTipsDialog extends Dialog {
	private Context context;
	private TextView titleText;
	private ImageView closeImageView;
	private TextView contentText;
	private TextView okButton;
	private View contentView;
	private String content;
	// 弹出的布局样式
	private int type;
	private int titleRes;
	private int contentRes;

	/**
	 * id is the theme passed to Dialog. titleId is kept only for type 0, the one layout with a
	 * title.
	 */
	public RefundTipsDialog(Context context, int type, int id, int titleId, int contentId) {
		super(context, id);
		this.context = context;
		this.type = type;
		if (type == 0) {
			this.titleRes = titleId;
		}
		this.contentRes = contentId;
		initByType();
		setCanceledOnTouchOutside(false);
	}

	// 初始化方法
	private void initByType() {
		// Type 0 shows a title and content text, type 1 shows content text only, and type 2 shows
		// an OK button and close icon with no text set from contentId.
		if (this.type == 0) {
			LayoutInflater factory = LayoutInflater.from(getContext());
			contentView = factory.inflate(R.layout.refund_tips_title_dialog, null);
			titleText = (TextView) contentView.findViewById(R.id.refund_title);
			titleText.setText(this.titleRes);
			closeImageView = (ImageView) contentView.findViewById(R.id.refund_colse_tips);
			contentText = (TextView) contentView.findViewById(R.id.refund_context);
			contentText.setText(this.contentRes);
		} else if (this.type == 1) {
			LayoutInflater factory = LayoutInflater.from(getContext());
			contentView = factory.inflate(R.layout.refund_tips_dialog, null);
			closeImageView = (ImageView) contentView.findViewById(R.id.refund_colse_tips);
			contentText = (TextView) contentView.findViewById(R.id.refund_context);
			contentText.setText(this.contentRes);
		} else if (this.type == 2) {
			LayoutInflater factory = LayoutInflater.from(getContext());
			contentView = factory.inflate(R.layout.refund_tips_dialog_okbtn, null);
			okButton = (TextView) contentView.findViewById(R.id.ok_btn);
			closeImageView = (ImageView) contentView.findViewById(R.id.refund_colse_tips);
		}
		super.setContentView(contentView);
	}

	private void initTitleLayout() {
		LayoutInflater factory = LayoutInflater.from(getContext());
		contentView = factory.inflate(R.layout.refund_tips_title_dialog, null);
		titleText = (TextView) contentView.findViewById(R.id.refund_title);
		titleText.setText(R.string.refund_dialog_title2);
		contentText = (TextView) contentView.findViewById(R.id.refund_context);
		contentText.setText(this.content);
		closeImageView = (ImageView) contentView.findViewById(R.id.refund_colse_tips);
		super.setContentView(contentView);
	}

	/**
	 * Builds the titled layout with refund_dialog_title2 as the title and content as the text;
	 * initTitleLayout reads no type or resource fields.
	 */
	public RefundTipsDialog(Context context, int id, String content) {
		super(context, id);
		this.context = context;
		this.content = content;
		if (type == 0) {
			this.titleRes = titleRes;
		}
		this.contentRes = contentRes;
		initTitleLayout();
		setCanceledOnTouchOutside(false);
	}

	/**
	 * okButton is found only for type 2 and stays null for every other layout.
	 */
	public void setOkClickListener(View.OnClickListener listener) {
		ViewUtils.setClickListener(okButton, listener);
	}

	public void setCloseClickListener(View.OnClickListener listener) {
		ViewUtils.setClickListener(closeImageView, listener);
	}

	/** The dialog's one button: OK where the layout has it (type 2), else the close icon. */
	public void setOnButtonClickListener(View.OnClickListener listener) {
		if (okButton != null) {
			setOkClickListener(listener);
		} else {
			setCloseClickListener(listener);
		}
	}
}
