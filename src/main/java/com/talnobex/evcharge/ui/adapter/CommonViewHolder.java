/*
 * Gives list adapters a reusable holder that inflates one item layout, stores itself as the item
 * view's tag and caches child views by id in a SparseArray, so repeated lookups skip findViewById.
 * Callers obtain it through get with the row's convertView, then chain the view setters, each
 * finding a child through findView, applying one value and returning the holder for the next call.
 * The tag field belongs to the holder and is separate from the item view's tag, which holds the
 * holder itself.
 */
package com.talnobex.evcharge.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.util.Linkify;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.littlejie.circleprogress.CircleProgress;

public class CommonViewHolder {

	private Context context;
	private SparseArray<View> views;
	private View itemView;
	private int itemType;
	public int layoutId;
	/**
	 * Caller-owned value for the holder as a whole, distinct from the per-view tags set through
	 * setViewTag and setTagWithKey.
	 */
	private Object tag;

	/**
	 * Inflates against parent with attachToRoot false, so the parent's layout params apply while
	 * attaching is left to the list; the tag lets get recover this holder from a recycled view.
	 */
	private CommonViewHolder(Context context, ViewGroup parent, int layoutId,
			int itemType) {
		this.views = new SparseArray<View>();
		this.context = context;
		this.layoutId = layoutId;
		this.itemType = itemType;
		itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
		itemView.setTag(this);
	}

	/**
	 * 复用convertView中的holder, 布局不同时新建
	 */
	public static CommonViewHolder get(Context context, View convertView,
			ViewGroup parent, int layoutId, int itemType) {

		if (convertView == null) {
			return new CommonViewHolder(context, parent, layoutId, itemType);
		}
		// The cast expects a convertView tagged by this class; a recycled row from another layout
		// id gets a fresh holder instead of a cache of the wrong views.
		CommonViewHolder holder = (CommonViewHolder) convertView.getTag();
		if (holder.layoutId != layoutId) {
			return new CommonViewHolder(context, parent, layoutId, itemType);
		}
		// Same layout: the cached child views stay valid, and only the item type is updated.
		holder.itemType = itemType;
		return holder;
	}

	public View getItemView() {
		return itemView;
	}

	public CommonViewHolder setProgress(int viewId, int progress) {
		CircleProgress circleProgress = findView(viewId);
		circleProgress.setValue(progress);
		return this;
	}

	public CommonViewHolder setImageResource2(int viewId, int drawableId) {
		ImageView imageView = (ImageView) findView(viewId);
		imageView.setImageResource(drawableId);
		return this;
	}

	public CommonViewHolder setTextRes(int viewId, int strId) {
		TextView view = (TextView) findView(viewId);
		view.setText(strId);
		return this;
	}

	public CommonViewHolder setTextColor2(int viewId, int textColor) {
		TextView view = (TextView) findView(viewId);
		view.setTextColor(textColor);
		return this;
	}

	public CommonViewHolder setTextColor(int viewId, int textColor) { return setTextColor2(viewId, textColor); }

	public CommonViewHolder setBackgroundRes(int viewId, int resId) {
		View view = findView(viewId);
		view.setBackgroundResource(resId);
		return this;
	}

	public CommonViewHolder setVisible(int viewId, boolean visible) {
		View view = findView(viewId);
		// false maps to GONE, not INVISIBLE, so a hidden view also gives up its layout space.
		view.setVisibility(visible ? View.VISIBLE : View.GONE);
		return this;
	}

	/**
	 * 按id查找控件并缓存
	 */
	public <T extends View> T findView(int viewId) {
		View view = views.get(viewId);
		if (view == null) {
			// If the id is absent from the layout, findViewById returns null; the stored null
			// reads back as a miss on later calls, and the caller receives null.
			view = itemView.findViewById(viewId);
			views.put(viewId, view);
		}
		return (T) view;
	}

	public CommonViewHolder linkify(int viewId) {
		TextView view = (TextView) findView(viewId);
		Linkify.addLinks(view, Linkify.ALL);
		return this;
	}

	public CommonViewHolder setText2(int viewId, CharSequence value) {
		TextView view = (TextView) findView(viewId);
		view.setText(value);
		return this;
	}

	public CommonViewHolder setText(int viewId, CharSequence value) { return setText2(viewId, value); }

	public CommonViewHolder setImageDrawable2(int viewId, Drawable drawable) {
		ImageView view = (ImageView) findView(viewId);
		view.setImageDrawable(drawable);
		return this;
	}

	public CommonViewHolder setBackgroundColor2(int viewId, int color) {
		View view = findView(viewId);
		view.setBackgroundColor(color);
		return this;
	}

	public CommonViewHolder setTextColorRes(int viewId, Activity context,
			int textColorRes) {
		TextView view = (TextView) findView(viewId);
		// Resolves the color resource through the holder's context, then applies the result as a
		// plain color value.
		view.setTextColor(ContextCompat.getColor(this.context,
				textColorRes));
		return this;
	}

	public CommonViewHolder setViewAlpha(int viewId, float alpha) {
		// From Honeycomb on, setAlpha is used; earlier versions imitate it with a zero-length
		// AlphaAnimation whose fillAfter keeps the alpha after it ends.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			findView(viewId).setAlpha(alpha);
		} else {
			AlphaAnimation alphaAnimation = new AlphaAnimation(alpha, alpha);
			alphaAnimation.setDuration(0);
			alphaAnimation.setFillAfter(true);
			findView(viewId).startAnimation(alphaAnimation);
		}
		return this;
	}

	public CommonViewHolder setOnClickListener2(int viewId, View.OnClickListener listener) {
		View view = findView(viewId);
		view.setOnClickListener(listener);
		return this;
	}

	public CommonViewHolder setOnTouchListener2(int viewId, View.OnTouchListener listener) {
		View view = findView(viewId);
		view.setOnTouchListener(listener);
		return this;
	}

	public CommonViewHolder setOnLongClickListener2(int viewId, View.OnLongClickListener listener) {
		View view = findView(viewId);
		view.setOnLongClickListener(listener);
		return this;
	}

	public CommonViewHolder setViewTag(int viewId, Object tag) {
		View view = findView(viewId);
		view.setTag(tag);
		return this;
	}

	public CommonViewHolder setTagWithKey(int viewId, int key, Object tag) {
		View view = findView(viewId);
		view.setTag(key, tag);
		return this;
	}

	/**
	 * Sets the checked state of a Checkable view given its id.
	 * 
	 * @param viewId
	 *            The view id.
	 * @param checked
	 *            The checked state;
	 * @return The ViewHolder for chaining.
	 */
	public CommonViewHolder setChecked2(int viewId, boolean checked) {
		Checkable view = (Checkable) findView(viewId);
		view.setChecked(checked);
		return this;
	}

	public Object getTag() {
		return tag;
	}

	public void setTag2(Object tag) {
		this.tag = tag;
	}

}
