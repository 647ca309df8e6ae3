/*
 * Inflates a top-bar layout and offers setters that switch its left, title and right areas between
 * icon, text, avatar and search-box forms. A setter changes only the child views it touches, so
 * the final look depends on the order of calls. The searchMode flag, set by setSearchMode(boolean,
 * OnClickListener), tells searchWatcher whether typed text may show the clear-search button. The
 * one-line methods near the end forward to these setters under other names.
 */
package com.talnobex.evcharge.ue.ui.view;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.network.EventBusManager;
import com.talnobex.evcharge.util.ViewUtils;

/**
 * 通用的统一应用Toolbar view
 * 数据使用必须先调用对应的设置方法
 * 和定制部分的背景色
 */
public class TTToolbar extends RelativeLayout {

	private ImageView leftIcon,searchBtn;
	private View rightActionView,leftActionView;
	private TextView title,invoiceRightText;
	private ImageView rightIcon;
	private View background;
	private ImageView titleIcon;
	private TextView leftText;
	private TextView leftLlText;
	private LinearLayout leftLl;
	private View titleLayout;
	private ImageView removeSearchBtn;

	private TextView rightTitle;
	private EditText searchEdit;
	private View searchLayout;
    private ImageView avator;

	/**
	 * Points to the same view as rightActionView, since both are found by R.id.rightActionView.
	 */
	private View rightV;

	/**
	 * Chains to the two-argument constructor so initViews runs on this path too.
	 */
	public TTToolbar(Context context) {
		this(context, null);
	}
	
	/**
	 * Inflates view_toolbar into this layout and caches each child by id; every setter
	 * dereferences these fields, so this must run from the constructor before any of them is
	 * called.
	 */
	private void initViews() {

		LayoutInflater inflater = LayoutInflater.from(getContext());
		// 加入toolbar
		View v = inflater.inflate(R.layout.view_toolbar, this, true);

		leftText = (TextView) v.findViewById(R.id.left_text);
		rightTitle = (TextView) v.findViewById(R.id.right_text);
		title = (TextView) v.findViewById(R.id.title);
		invoiceRightText = (TextView) v.findViewById(R.id.invoice_right_text);
		leftIcon = (ImageView) v.findViewById(R.id.left_icon);
		rightIcon = (ImageView) v.findViewById(R.id.right_icon);
		titleIcon = (ImageView) v.findViewById(R.id.title_icon);
		searchBtn = (ImageView) v.findViewById(R.id.search_btn);
		background = v.findViewById(R.id.background);
		titleLayout = v.findViewById(R.id.title_layout);
		rightV=v.findViewById(R.id.rightActionView);
		searchLayout = v.findViewById(R.id.search_layout);
		searchEdit = (EditText)v.findViewById(R.id.search_key_txt);
		leftActionView=v.findViewById(R.id.leftActionView);
		rightActionView=v.findViewById(R.id.rightActionView);
		avator=(ImageView) v.findViewById(R.id.avator);
		removeSearchBtn = (ImageView) v.findViewById(R.id.remove_search_btn);
		leftLlText = (TextView) v.findViewById(R.id.left_ll_text);
		leftLl= (LinearLayout) v.findViewById(R.id.left_ll);

	}

	public TTToolbar(Context context, AttributeSet attrs) {
		super(context, attrs);

		initViews();
	}

	public boolean isRightTitleVisible(){
		return rightTitle.getVisibility() == View.VISIBLE;
	}

	/**
	 * Shows the invoice text as the only right-side content, hiding the right title and icon, and
	 * makes the whole right action area the click target.
	 */
	public void showInvoiceAction(int resourceId, final OnClickListener listener){
		invoiceRightText.setVisibility(VISIBLE);
		rightTitle.setVisibility(GONE);
		rightIcon.setVisibility(GONE);
		rightActionView.setVisibility(VISIBLE);
		invoiceRightText.setText(resourceId);
		ViewUtils.setClickListener(rightActionView, listener);
	}
	
	/**
	 *  hide ATMTooBar right icon and right text
	 */
	public void hideRightActions() {
		// The area is set INVISIBLE rather than GONE, so it keeps its space in the layout while
		// its title and icon are removed.
		rightTitle.setVisibility(View.GONE);
		rightIcon.setVisibility(View.GONE);
		rightActionView.setVisibility(View.INVISIBLE);
	}

	/**
	 * get rightIconVisibility
	 */
	public boolean isRightIconVisible() {
		return rightIcon.getVisibility() == View.VISIBLE;
	}

	/**
	 * get leftIconVisibility
	 */
	public boolean isLeftIconVisible() {
		return leftIcon.getVisibility() == View.VISIBLE;
	}

	public void showAvator(){
		// Hides the right action area and title, shows the avatar, then registers this view with
		// the shared EventBusManager instance.
		rightActionView.setVisibility(GONE);
		rightTitle.setVisibility(GONE);
		avator.setVisibility(VISIBLE);
		EventBusManager.getInstance().register(this);
	}


	/**
	 *  hide ATMTooBar right icon
	 */
	public void hideRightIcons() {
		// Differs from hideRightActions only in setting the icon INVISIBLE instead of GONE, so the
		// icon keeps its space too.
		rightTitle.setVisibility(View.GONE);
		rightIcon.setVisibility(View.INVISIBLE);
		rightActionView.setVisibility(View.INVISIBLE);
	}

	/**
	 * get ATMTopBar leftIcon
	 */
	public ImageView getLeftIconIv() {
		return leftIcon;
	}
	
	/**
	 * get ATMTopBar leftIcon text
	 */
	public String getLeftIconText() {
		return leftLlText.getText().toString();
	}

	/**
	 * get ATMTopBar leftText
	 */
	public String getLeftText() {
		String text=leftLlText.getText().toString();
		return text;
	}

	public View getRightActionView(){
		return rightActionView;
	}

	/**
	 * get ATMTopBar  Right Icon
	 */
	public ImageView getRightIconIv() {
		return rightIcon;
	}

	public TextView getRightTitle() {
		return rightTitle;
	}

	public View getRightV() {
		return rightV;
	}

	/**
	 * get ATMTopBar title
	 */
	public TextView getTitle() {
		return title;
	}

	/**
	 * get ATMTopBar titleIcon
	 */
	public ImageView getTitleIcon() {
		return titleIcon;
	}

	public void setAvatorClickListener(OnClickListener listener){
		avator.setOnClickListener(listener);
	}

	public void setBackgroundAlpha(float f) {
		// View alpha exists from API level 11; below that the call is skipped and the background
		// keeps its current look.
		if (Build.VERSION.SDK_INT >= 11) {
			background.setAlpha(f);
		}
	}

	/**
	 * leftLl
	 * 
	 * @param text
	 *            设置leftLl的文字
	 */
	public void setLeftTvOnly(String text) {
		// Changes the text only; showing the left text block is up to callers such as setLeftText
		// and showBackWithSearch.
		leftLlText.setText(text);
	}

	/**
	 * rightv
	 * 
	 * @param listener
	 *            设置右侧按钮的监听
	 */
	public void setRightClickListener(OnClickListener listener) {
		// The listener goes on the whole right action area rather than on the icon or title view.
		ViewUtils.setClickListener(rightActionView, listener);
	}

	/**
	 * resetViewSearch
	 */
	public void setSearchViewKey(String text) {
		// Replacing the text fires any attached TextWatcher, including searchWatcher when a search
		// view is enabled.
		searchEdit.setText(text);
	}

	/**
	 *  setSupport advance search
	 */
	public void setSupportAdvanceSearch(OnClickListener listener){
		// Making the field unfocusable stops it from taking keyboard input, so a tap on the field
		// or its container only runs the listener.
		findViewById(R.id.search_layout).setOnClickListener(listener);
		searchEdit.setOnClickListener(listener);
		searchEdit.setFocusable(false);
	}

	/**
	 * 
	 * @param listener
	 *            设置leftIcon的监听(返回)
	 */
	public void setSupportBack(OnClickListener listener) {
		setLeftIcon(R.drawable.ic_left, listener);
	}

	/**
	 * 显示左边的按钮，并设置监听
	 * 
	 * @param id 图标资源
	 */
	public void setLeftIcon(int id, OnClickListener listener) {
		// Shows the icon and its action area, hides the avatar, and attaches the listener to the
		// whole left action area rather than the icon alone.
		leftIcon.setVisibility(View.VISIBLE);
		leftActionView.setVisibility(View.VISIBLE);
		avator.setVisibility(GONE);
		ViewUtils.setClickListener(leftActionView, listener);
		leftIcon.setImageResource(id);
	}

	/**
	 *  是否需要支持leftIcon
	 */
	public void setSupportLeftIcon(boolean support) {
		
		// Passing false hides only the icon; leftActionView keeps whatever visibility it had.
		if (support) {
			leftIcon.setVisibility(View.VISIBLE);
			leftActionView.setVisibility(View.VISIBLE);
		} else {
			leftIcon.setVisibility(View.GONE);
		}
	}

	/**
	 *  支持右Icon
	 * 
	 */
	public void setSupportRightIcon(boolean support) {
		// As on the left, false hides only the icon and leaves rightActionView as it was.
		if (support) {
			rightIcon.setVisibility(View.VISIBLE);
			rightActionView.setVisibility(View.VISIBLE);
		} else {
			rightIcon.setVisibility(View.GONE);
		}
	}

	/**
	 * set support right text
	 */
	public void setSupportRightText(boolean support){
		// False hides only the title text; the right action area is left as it was.
		if (support){
			rightTitle.setVisibility(View.VISIBLE);
			rightActionView.setVisibility(View.VISIBLE);
		}else {
			rightTitle.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 是否需要支持SearchView
	 * 
	 * @param support
	 *            是否需要支持SearchView
	 */
	public void setSupportSearchView(boolean support) {
		// False swaps back to the title block and also hides the right icon; true shows the search
		// block with the right icon and attaches searchWatcher.
		if (!support) {
			titleLayout.setVisibility(View.VISIBLE);
			searchLayout.setVisibility(View.GONE);
			rightIcon.setVisibility(View.GONE);
		} else {
			titleLayout.setVisibility(View.GONE);
			searchLayout.setVisibility(View.VISIBLE);
			rightIcon.setVisibility(View.VISIBLE);
			searchEdit.addTextChangedListener(searchWatcher);
		}

	}

	public void setTitle(int id) {
		setTitle(getResources().getString(id));
	}

	/**
	 * Also hides both action areas, so call it before any setter that shows left or right actions,
	 * or they disappear again.
	 */
	public void setTitle(CharSequence text) {
		 title.setText(text);
		 leftActionView.setVisibility(View.GONE);
		 rightActionView.setVisibility(View.GONE);
	}

	/**
	 * 返回按钮 +搜索框
	 * 
	 */
	public void showBackWithSearch(String city, OnClickListener listener, OnClickListener leftListener, CharSequence hint) {
		// Builds back arrow plus city text plus search box: listener goes on leftIcon itself and
		// leftListener on the leftLl block, so the arrow and the city text answer taps separately.
		leftLl.setVisibility(View.VISIBLE);
		leftIcon.setVisibility(View.VISIBLE);
		titleLayout.setVisibility(View.GONE);
		searchLayout.setVisibility(View.VISIBLE);
		// Attaching searchWatcher makes the clear button follow the text once searchMode is on.
		searchEdit.addTextChangedListener(searchWatcher);
		searchEdit.setHint(hint);

		ViewUtils.setClickListener(leftIcon, listener);
		leftIcon.setImageResource(R.drawable.ic_left);

		avator.setVisibility(GONE);
		leftText.setVisibility(View.GONE);
		leftLl.setVisibility(View.VISIBLE);
		leftLlText.setVisibility(View.VISIBLE);
		leftActionView.setVisibility(View.VISIBLE);
		ViewUtils.setClickListener(leftLl, leftListener);
		setLeftTvOnly(city);
	}

	/**
	 * 显示右边的按钮，并设置监听
	 * 
	 * @param id 图标资源
	 */
	public void setRightIcon(int id, OnClickListener listener) {
		rightTitle.setVisibility(View.GONE);
		rightIcon.setVisibility(View.VISIBLE);
		rightActionView.setVisibility(View.VISIBLE);
		ViewUtils.setClickListener(rightActionView, listener);
		rightIcon.setImageResource(id);
	}

	/**
	 * 显示右边的按钮，并添加padding，设置监听
	 * 
	 * @param id 图标资源
	 */
	public void setRightIconWithPadding(int id, OnClickListener listener) {
		rightTitle.setVisibility(View.GONE);
		rightIcon.setVisibility(View.VISIBLE);
		rightActionView.setVisibility(View.VISIBLE);
		// Padding is in raw pixels, so the 20 px inset on each side does not scale with screen
		// density.
		rightIcon.setPadding(20, 20, 20, 20);
		ViewUtils.setClickListener(rightActionView, listener);
		rightIcon.setImageResource(id);
	}

	/**
	 * 只设置title文字
	 * 
	 */
	public void setTitleNoRightIcon(CharSequence titleD) {
		// Unlike setTitle and setTitleStr, this leaves the left and right action areas as they
		// are.
		title.setText(titleD);
	}

	/**
	 * 显示右边的文字，并设置监听
	 * 
	 * @param id 文字资源
	 */
	public void setRightText(int id, OnClickListener listener) {
		setRightText(getResources().getString(id), listener);
	}

	/**
	 * 显示右边的文字，并设置监听
	 * 
	 */
	public void setRightText(CharSequence text, OnClickListener listener) {
		rightTitle.setVisibility(View.VISIBLE);
		rightIcon.setVisibility(View.GONE);
		rightActionView.setVisibility(View.VISIBLE);
		ViewUtils.setClickListener(rightActionView, listener);
		rightTitle.setText(text);
	}

	/**
	 * 显示title，并监听
	 * 
	 */
	public void setTitleWithListener(int id, OnClickListener listener) {

		// Goes through setTitle, so both action areas are hidden as a side effect.
		setTitle(getResources().getString(id));
		ViewUtils.setClickListener(title, listener);
	}

	/**
	 * 显示title，并设置搜索按钮监听以及是否支持SearchView
	 * 
	 */
	public void setSearchTitle(int id, boolean support, OnClickListener listener) {
		// Order matters: the title call hides both action areas first, then setSupportSearchView
		// sets the right icon's visibility from support.
		setTitleWithListener(id, listener);
		ViewUtils.setClickListener(searchBtn, listener);
		setSupportSearchView(support);
	}

	/**
	 * 显示带图标的title
	 * 
	 * @param listener
	 *            显示title，并监听
	 */
	public void setTitleIcon(int id, OnClickListener listener) {
		titleIcon.setVisibility(View.VISIBLE);
		// Same listener on icon and title, so a tap on either runs it.
		ViewUtils.setClickListener(titleIcon, listener);
		ViewUtils.setClickListener(title, listener);
		titleIcon.setImageResource(id);
	}

	/**
	 * 设置title，并隐藏左右两侧的按钮
	 * 
	 * @param titleStr
	 *            title文字
	 */
	public void setTitleStr(String titleStr) {
		title.setText(titleStr);
		leftActionView.setVisibility(View.GONE);
		rightActionView.setVisibility(View.GONE);
	}

	/**
	 * leftLl
	 * 
	 * @param city
	 *            设置左侧文字以及左侧的监听
	 */
	public void setLeftText(String city, OnClickListener leftListener) {
		// The left side shows only the text block: icon, avatar and leftText are hidden, and the
		// listener covers the whole left action area.
		leftIcon.setVisibility(View.GONE);
		avator.setVisibility(GONE);
		leftText.setVisibility(View.GONE);
		leftLl.setVisibility(View.VISIBLE);
		leftLlText.setVisibility(View.VISIBLE);
		leftActionView.setVisibility(View.VISIBLE);
		ViewUtils.setClickListener(leftActionView, leftListener);
		setLeftTvOnly(city);
	}

	/**
	 * 设置toolbar颜色
	 * 
	 * @param colorIndex
	 *            输入不同的数字改变toolbar的颜色
	 */
	public void setToolBarColor(int colorIndex) {
		// Index 1 changes only the background; index 2 also recolours the title and right text and
		// swaps the left icon drawable; other values do nothing. Nothing resets the colours set by
		// index 2, so a later call with 1 keeps them.
		if (colorIndex == 1) {
			background.setBackgroundResource(R.color.persional_color);
		} else if (colorIndex == 2) {
			background.setBackgroundResource(R.color.viewbgWhiteC9);
			title.setTextColor(getResources().getColor(R.color.persional_color));
			rightTitle.setTextColor(getResources().getColor(R.color.persional_color));
			leftIcon.setImageResource(R.drawable.refund_left);
		}
	}

	public void setToolbarCityName(CharSequence city) {

		searchEdit.setHint(city);
	}

	/**
	 * 设置监听
	 * 
	 * @param listener
	 *            设置rightTitle
	 */
	public void setToolbarRightListener(OnClickListener listener) {
		ViewUtils.setClickListener(rightTitle, listener);
	}

	/**
	 * 设置toolbar背景
	 * 
	 */
	public void setToolbarWSColor(int color) {
		// Takes a resource id for setBackgroundResource, not a packed colour value.
		background.setBackgroundResource(color);
	}

	/**
	 * Read by searchWatcher; while false the clear button stays hidden whatever the text.
	 */
	private boolean searchMode = false;
	/**
	 * Sets up a tap-to-search bar: back arrow and title text with leftListener on the left action
	 * area, an icon with rightListener on the right, and an unfocusable search field whose taps go
	 * to searchListener. No searchWatcher is attached here.
	 */
	public void setSearchMode(String title, CharSequence searchHint, int icon, OnClickListener leftListener, OnClickListener rightListener, OnClickListener searchListener) {
		leftLl.setVisibility(View.VISIBLE);
		leftIcon.setVisibility(View.VISIBLE);
		titleLayout.setVisibility(View.GONE);
		searchLayout.setVisibility(View.VISIBLE);

		searchEdit.setHint(searchHint);
		searchEdit.setFocusable(false);
		searchEdit.setClickable(false);

		leftIcon.setImageResource(R.drawable.ic_left);
		leftActionView.setOnClickListener(leftListener);

		avator.setVisibility(GONE);
		leftText.setVisibility(View.GONE);
		leftLl.setVisibility(View.VISIBLE);
		leftLlText.setVisibility(View.VISIBLE);
		leftActionView.setVisibility(View.VISIBLE);
		setLeftTvOnly(title);

		rightTitle.setVisibility(View.GONE);
		rightIcon.setVisibility(View.VISIBLE);
		rightActionView.setVisibility(View.VISIBLE);
		rightIcon.setImageResource(icon);
		rightActionView.setOnClickListener(rightListener);

		findViewById(R.id.search_layout).setOnClickListener(searchListener);
		searchEdit.setOnClickListener(searchListener);
	}

	private TextWatcher searchWatcher = new TextWatcher() {
		public void onTextChanged(CharSequence s, int start, int before, int count) {}

		public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

		// Runs after each edit: the clear button shows only for non-empty text while searchMode is
		// true, and hides otherwise.
		public void afterTextChanged(Editable content) {
			if (!TextUtils.isEmpty(content) && searchMode) {
				removeSearchBtn.setVisibility(View.VISIBLE);
			} else {
				removeSearchBtn.setVisibility(View.GONE);
			}
		}
	};

	/**
	 * The listener is stored only when mode is true; the clear button's current visibility is not
	 * updated here but at the next text change.
	 */
	public void setSearchMode(boolean mode, OnClickListener listener) {
		searchMode = mode;
		if (searchMode) {
			removeSearchBtn.setOnClickListener(listener);
		}
	}

	/**
	 * The one-line methods from here to hideRightAction forward unchanged to the setters above
	 * under other names.
	 */
	public void setRemoveSearchListener(boolean mode, OnClickListener listener) { setSearchMode(mode, listener); }
	public void setSupportClear(boolean mode, OnClickListener listener) { setSearchMode(mode, listener); }
	public void setSearchToolbar(String title, CharSequence searchHint, int icon, OnClickListener leftListener, OnClickListener rightListener, OnClickListener searchListener) { setSearchMode(title, searchHint, icon, leftListener, rightListener, searchListener); }
	public void initSearchBar(String city, OnClickListener listener, OnClickListener leftListener, CharSequence hint) { showBackWithSearch(city, listener, leftListener, hint); }
	public void showSearchLeft(String city, OnClickListener listener, OnClickListener leftListener, CharSequence hint) { showBackWithSearch(city, listener, leftListener, hint); }
	public void initTitle(int id, boolean support, OnClickListener listener) { setSearchTitle(id, support, listener); }
	public void setLeftAction(int id, OnClickListener listener) { setLeftIcon(id, listener); }
	public void setLeftTitleAction(int id, OnClickListener listener) { setRightText(id, listener); }
	public void showRightIconWithPadding(int id, OnClickListener listener) { setRightIconWithPadding(id, listener); }
	public void hideRightAction() { hideRightActions(); }

	/** A string id shows as right text, any other id as right icon. */
	public void setRightAction(int id, OnClickListener listener) {
		// getResourceTypeName gives the type part of the id, such as string for an R.string id or
		// drawable for an icon; an id that is not a resource makes it throw
		// Resources.NotFoundException.
		if ("string".equals(getResources().getResourceTypeName(id))) setRightText(id, listener);
		else setRightIcon(id, listener);
	}
}
