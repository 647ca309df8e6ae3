/*
 * Shows a red packet in two stages. showPicInfos loads the button and background images from the
 * picture list, keeps that list and wires the caller's listener to the button image.
 * showRedPacketInfo then switches to the detail view. It loads the form image and a new background
 * from the same stored list and fills in the amount, validity dates and use condition. Image URLs
 * are ossPicUrl joined with each entry's image path, all loaded with one shared set of display
 * options.
 */
package com.talnobex.evcharge.ue.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.network.response.entity.RedPacketInfo;
import com.talnobex.evcharge.network.response.entity.RedPacketPicInfo;
import com.talnobex.evcharge.util.AppUrlUtil;
import com.talnobex.evcharge.util.ViewUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

/**
 * 红包领取对话框
 */
public class RedPacketDialog extends Dialog {
	private ImageView backImageView;
	private ImageView btnImageView;
	private ImageView formImageView;
	private ImageView closeImageView;
	private TextView valueText;
	private TextView useFeeText;
	private TextView dateText;
	private Context context;
	private RelativeLayout infoLayout;
	//红包图片信息
	private List<RedPacketPicInfo> picInfos;
	private Object tag;

	/**
	 * Shared by every instance and built once, on the first call to defaultImageOptions. It caches
	 * in memory and on disk and stretches images to fill the view exactly.
	 */
	public static DisplayImageOptions imageOptions;

	public static DisplayImageOptions defaultImageOptions() {
		if (imageOptions == null) {
			imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
					.imageScaleType(ImageScaleType.EXACTLY_STRETCHED) // 填充空间
					.build();
		}
		return imageOptions;
	}

	/**
	 * The last packet passed to showRedPacketInfo.
	 */
	private RedPacketInfo redPacketInfo;

	public RedPacketDialog(Context context) {
		super(context, R.style.dialog);
		this.context = context;
		initView();
	}

	private void initView() {
		LayoutInflater factory = LayoutInflater.from(getContext());
		View contentView = factory.inflate(R.layout.red_packet_dialog, null);
		this.backImageView = (ImageView) contentView.findViewById(R.id.red_picket_back_iv);
		this.btnImageView = (ImageView) contentView.findViewById(R.id.red_picket_btn_iv);
		this.formImageView = (ImageView) contentView.findViewById(R.id.red_picket_form_iv);
		this.closeImageView = (ImageView) contentView.findViewById(R.id.close_iv);
		this.valueText = (TextView) contentView.findViewById(R.id.val_tv);
		this.valueText = (TextView) contentView.findViewById(R.id.val_tv);
		this.useFeeText = (TextView) contentView.findViewById(R.id.use_fee_tv);
		this.dateText = (TextView) contentView.findViewById(R.id.date_tv);
		this.infoLayout = (RelativeLayout) contentView.findViewById(R.id.red_picket_info_rl);
		// The close icon's only action is to dismiss this dialog.
		this.closeImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				RedPacketDialog.this.dismiss();
			}
		});

		super.setContentView(contentView);
	}

	public void showPicInfos(List<RedPacketPicInfo> picInfos, android.view.View.OnClickListener clickListener) {
		this.picInfos=picInfos;
		for (RedPacketPicInfo info : picInfos) {
			// Draw order 1 goes to the button image and 2 to the background. Other orders are
			// skipped here; showRedPacketInfo uses 3 and 4.
			if (info.getDraworder() == 1) {
				ImageLoader.getInstance().displayImage(AppUrlUtil.ossPicUrl+info.getImgUrl(), this.btnImageView,RedPacketDialog.defaultImageOptions());
			} else if (info.getDraworder() == 2) {
				ImageLoader.getInstance().displayImage(AppUrlUtil.ossPicUrl+info.getImgUrl(), this.backImageView, RedPacketDialog.defaultImageOptions());
			}
		}
		this.btnImageView.setVisibility(View.VISIBLE);
		this.backImageView.setVisibility(View.VISIBLE);
		// INVISIBLE rather than GONE, so the info block keeps its space in the layout.
		this.infoLayout.setVisibility(View.INVISIBLE);
		
		ViewUtils.setClickListener(this.btnImageView, clickListener);
	}

	/**
	 * Must be called after showPicInfos, because the loop below walks the list that call stored.
	 */
	public void showRedPacketInfo(RedPacketInfo redPacketInfo) {
		this.redPacketInfo = redPacketInfo;
		this.btnImageView.setVisibility(View.INVISIBLE);
		this.backImageView.setVisibility(View.VISIBLE);
		this.infoLayout.setVisibility(View.VISIBLE);
		// Draw order 3 fills the form image, and 4 replaces the background loaded earlier with
		// order 2.
		for (RedPacketPicInfo info : this.picInfos) {
			if (info.getDraworder() == 3) {
				ImageLoader.getInstance().displayImage(AppUrlUtil.ossPicUrl+info.getImgUrl(), this.formImageView, RedPacketDialog.defaultImageOptions());
			} else if (info.getDraworder() == 4) {
				ImageLoader.getInstance().displayImage(AppUrlUtil.ossPicUrl+info.getImgUrl(), this.backImageView, RedPacketDialog.defaultImageOptions());
			}
		}
		this.valueText.setText(ViewUtils.formatAmount(context,redPacketInfo.getVal()));
		// Fills the two placeholders of use_date_text with the formatted start time and end time.
		this.dateText.setText(String.format(context.getString(R.string.use_date_text), ViewUtils.formatDate(redPacketInfo.getStartTime()), ViewUtils.formatDate(redPacketInfo.getEndTime())));
		
		String useFeeMsg = context.getString(R.string.not_limit_use_text);//"无门槛使用"
		// A threshold of 0 keeps the no-limit message. Any other value builds the condition
		// message from the threshold and the packet value, both formatted as money.
		if (redPacketInfo.getUseAchieveFee() != 0) {
			String useFeeStr = ViewUtils.formatMoney(redPacketInfo.getUseAchieveFee());
			String useVal = ViewUtils.formatMoney(redPacketInfo.getVal());
			useFeeMsg = String.format(context.getString(R.string.coupon_use_cond_msg_text), useFeeStr, useVal);
		}		
		this.useFeeText.setText(useFeeMsg);
	}
}
