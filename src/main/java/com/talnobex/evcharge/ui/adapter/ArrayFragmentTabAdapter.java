/*
 * Supplies a fixed set of BaseFragment pages to a ViewPager, with an optional title for each page.
 * The fragment list is kept by reference, but the titles are copied into the adapter's own list
 * when it is built.
 */
package com.talnobex.evcharge.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.talnobex.evcharge.ue.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ArrayFragmentTabAdapter extends FragmentPagerAdapter {

	private ArrayList<? extends BaseFragment> fragments;
	/**
	 * The adapter owns this list, so later changes to the caller's title list do not reach the
	 * tabs.
	 */
	private List<String> titles = new ArrayList<>();

	public ArrayFragmentTabAdapter(ArrayList<? extends BaseFragment> fg, List<String> titles, FragmentManager fm) {
		super(fm);
		fragments = fg;
		this.titles.clear();
		this.titles.addAll(titles);
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// An empty title list gives every page an empty title. A non-empty one needs an entry at
		// each page index, or get throws.
		if (this.titles != null && this.titles.size() > 0) {
			return titles.get(position);
		}
		return "";
	}
}
