/*
 * Serves a caller-supplied list of views as ViewPager pages, adding a page's view to the container
 * when it is instantiated and removing it when it is destroyed; the view itself is the key
 * compared in isViewFromObject.
 */
package com.talnobex.evcharge.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * ViewPager适配器
 * 
 */
public class ViewPagerAdapter extends PagerAdapter {

	private List<View> views;

	public ViewPagerAdapter(List<View> views) {
		this.views = views;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes notifyDataSetChanged treat every page as gone and rebuild them all,
		// so edits made through addView or clearViews show up.
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(views.get(position));
		return views.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	public void addView(View view) {
		views.add(view);
	}

	/**
	 * Takes every page off the pager and empties the list; call notifyDataSetChanged after.
	 */
	public void clearViews(ViewPager viewPager) {
		viewPager.removeAllViews();
		views.clear();
	}
}
