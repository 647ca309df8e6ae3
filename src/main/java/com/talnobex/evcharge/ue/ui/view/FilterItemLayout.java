/*
 * One section of a filter pop-up menu, inflated from popmenu_filter_item. The caller picks its
 * shape by choosing a setter: a grid of options, a grid with a search row, a NiceSpinner
 * drop-down, or a grid with a select-all checkbox. Each setter sets the title from a string
 * resource, toggles the sub-layouts it needs and wires the caller's listeners. The grid setters
 * store a new FilterGridAdapter, which getAdapter then returns. Every constructor fills the view
 * fields through initViews, so any setter may be called right after construction.
 */
package com.talnobex.evcharge.ue.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.database.entity.BaseEntity;
import com.talnobex.evcharge.ui.adapter.FilterGridAdapter;
import com.talnobex.evcharge.util.FilterHelper;

import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;

/**
 * 筛选Popmenu子项布局
 */
public class FilterItemLayout extends LinearLayout {

	/**
	 * 上下文
	 */
	private Context context;
	/**
	 * 适配器
	 */
	private FilterGridAdapter adapter;
	/**
	 * 标题
	 */
	private TextView titleTv;
	/**
	 * 子项列表
	 */
	private CustomGridView itemGv;

	/**
	 * 全部布局
	 */
	private LinearLayout allLayout;
	/**
	 * 全选复选框
	 */
	private CheckBox allCb;
	/**
	 * 文本搜索项
	 */
	private LinearLayout searchLayout;
	/**
	 * 下拉选择布局
	 */
	private LinearLayout selSpinnerLayout;
	/**
	 * 列表选择布局
	 */
	private LinearLayout selGridLayout;
	/**
	 * 下拉选择列表
	 */
	private NiceSpinner selectSpinner;

	/**
	 * This constructor stores context before initViews. The other two constructors get it inside
	 * initViews, which the grid setters need to build their adapter.
	 */
	public FilterItemLayout(Context context) {
		super(context);
		this.context = context;
		initViews(context);
	}

	/**
	 * 初始化View
	 * 
	 * @param context
	 */
	private void initViews(Context context) {
		this.context = context;
		View view = LayoutInflater.from(context).inflate(R.layout.popmenu_filter_item, this, true);
		titleTv = (TextView) view.findViewById(R.id.title_tv);
		itemGv = (CustomGridView) view.findViewById(R.id.item_gv);
		allLayout = (LinearLayout) view.findViewById(R.id.all_layout);
		allCb = (CheckBox) view.findViewById(R.id.all_cb);
		searchLayout = (LinearLayout) view.findViewById(R.id.search_ll);
		selSpinnerLayout = (LinearLayout) view.findViewById(R.id.sel_sp_ll);
		selGridLayout = (LinearLayout) view.findViewById(R.id.sel_grid_ll);
		selectSpinner = (NiceSpinner) view.findViewById(R.id.select_sp);
	}

	public FilterGridAdapter getAdapter() {
		return adapter;
	}

	public CheckBox getAllCb() {
		return allCb;
	}

	public void setAdapter(FilterGridAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * Replaces only the field. The checkbox inside the inflated layout stays where it is, and
	 * later setGridItemsWithAll calls act on the replacement.
	 */
	public void setAllCb(CheckBox allCb) {
		this.allCb = allCb;
	}

	public FilterItemLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	@TargetApi(21)
	public FilterItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr, defStyleAttr);
		initViews(context);
	}

	/**
	 * 设置子项显示
	 * 
	 * @param resource
	 *            列表项标题id
	 * @param items
	 *            数据列表
	 */
	public <T extends BaseEntity> void setGridItems(final int resource, ArrayList<T> items, AdapterView.OnItemClickListener listener) {
		// 设置标题
		titleTv.setText(resource);

		// 初始化Adapter
		adapter = new FilterGridAdapter(context, items);

		// 初始化列表网格
		itemGv.setNumColumns(3);
		// Three columns, with item clicks going straight to the caller's listener. The select-all
		// row is hidden in this mode.
		itemGv.setAdapter(adapter);
		itemGv.setOnItemClickListener(listener);

		// 隐藏全选项
		allLayout.setVisibility(View.GONE);
	}

	/**
	 * 设置文本输入项
	 * 
	 * @param resource
	 */
	public <T extends BaseEntity> void setSearchItems(final int resource, ArrayList<T> items, OnClickListener searchListener,
			AdapterView.OnItemClickListener listener) {
		// 设置标题
		titleTv.setText(resource);
		// 初始化Adapter

		adapter = new FilterGridAdapter(context, items);

		// 初始化列表网格
		itemGv.setNumColumns(3);
		// Same three-column grid as setGridItems, but the search row is made visible and
		// searchListener is attached to the whole row.
		itemGv.setAdapter(adapter);
		searchLayout.setVisibility(View.VISIBLE);
		itemGv.setOnItemClickListener(listener);

		// 隐藏全选项
		allLayout.setVisibility(View.GONE);

		searchLayout.setOnClickListener(searchListener);
	}

	/**
	 * 设置Spinner下拉项
	 * 
	 * @param resource
	 *            列表名称标签id
	 * @param items
	 * @param defaultPosition
	 *            默认选中项
	 * @param listener
	 */
	public <T extends BaseEntity> void setSpinnerItems(int resource, ArrayList<T> items, int defaultPosition,
			AdapterView.OnItemSelectedListener listener) {
		// 设置标题
		titleTv.setText(resource);

		// 初始化下拉选择项
		selSpinnerLayout.setVisibility(View.VISIBLE);
		// Spinner mode shows the spinner section and hides the grid section. It creates no
		// adapter, so getAdapter keeps returning whatever an earlier setter stored.
		selGridLayout.setVisibility(View.GONE);
		selectSpinner.setOnItemSelectedListener(listener);

		// 隐藏全选项
		allLayout.setVisibility(View.GONE);

		// 填充数据源
		List<String> datasource = new ArrayList<>();
		// Names are added in the order of items, so spinner index i corresponds to items.get(i),
		// and defaultPosition is taken as an index into items.
		for (int i = 0; i < items.size(); i++) {
			BaseEntity item = items.get(i);
			datasource.add(item.getName());
		}
		selectSpinner.attachDataSource(datasource);
		selectSpinner.setSelectedIndex(defaultPosition);
	}

	/**
	 * 设置带全部项
	 * 
	 * @param resource
	 *            列表名称标签id
	 * @param items
	 *            数据源
	 * @param onItemClickListener
	 *            ，单项点击事件
	 * @param onCheckedChangeListener
	 *            。全选事件
	 */
	public <T extends BaseEntity> void setGridItemsWithAll(final int resource, ArrayList<T> items,
			AdapterView.OnItemClickListener onItemClickListener, CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
		// 设置标题
		titleTv.setText(resource);

		// 初始化Adapter
		adapter = new FilterGridAdapter(context, items);

		// 初始化列表网格
		itemGv.setNumColumns(4);
		// Four columns in this mode, with the select-all row shown.
		itemGv.setAdapter(adapter);
		itemGv.setOnItemClickListener(onItemClickListener);

		allLayout.setVisibility(View.VISIBLE);

		// The listener is attached before the checkbox state is set, so setChecked calls it
		// whenever the state actually changes. The box is checked when FilterHelper.allEnabled
		// reports true for items, and cleared otherwise.
		allCb.setOnCheckedChangeListener(onCheckedChangeListener);
		if (FilterHelper.allEnabled(items)) {
			allCb.setChecked(true);
		} else {
			allCb.setChecked(false);
		}
	}

}
