/*
 * Screen for entering a station search keyword that keeps a per-type history of recent keywords.
 * onCreate reads the origin flag and city from the extras, picks searchType, builds the views,
 * loads up to 20 history keys and opens the keyboard after a delay. A keyword can come from the
 * keyboard action, the right toolbar action or a tap on a history row, and each goes through
 * doSearch. doSearch saves the keyword, then opens station search (from 0) or posts a
 * SearchActivityEvent (from 1), and closes the screen 500 ms later. A city chosen elsewhere comes
 * back through setCityData and replaces cityCode and cityName.
 */
package com.talnobex.evcharge.ue.ui.map;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.database.entity.SearchKey;
import com.talnobex.evcharge.injection.ActivityComponentImpl;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.presenter.CitySelectPresenter;
import com.talnobex.evcharge.mvp.view.CityDataView;
import com.talnobex.evcharge.network.EventBusManager;
import com.talnobex.evcharge.network.event.SearchActivityEvent;
import com.talnobex.evcharge.network.event.SearchEvent;
import com.talnobex.evcharge.ui.adapter.BaseListAdapter;
import com.talnobex.evcharge.ui.adapter.CommonViewHolder;
import com.talnobex.evcharge.ui.adapter.StringListAdapter;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.talnobex.evcharge.ue.ui.BaseIIActivity;
import com.talnobex.evcharge.ue.ui.view.TTToolbar;
import com.talnobex.evcharge.util.SearchKeyStore;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SearchActivity extends BaseIIActivity<CitySelectPresenter> implements CityDataView {
	private TTToolbar toolbar;
	private ListView listView;
	private GridView gridView;
	private EditText searchEdit;
	private TextView noSearchView;
    private String fromHome;	//从哪里点击搜索

	private List<SearchKey> historyKeys;
	private BaseListAdapter<SearchKey> historyAdapter;
	private List<SearchKey> searchKeys;
	private StringListAdapter gridAdapter;
	/**查询类型*/
	private int searchType;
	/**来源: [默认0] 打开搜索结果页, 1 通过事件返回关键字*/
	private int from = 0;
	/**城市代码*/
	private String cityCode = "";
	/**城市名称*/
	private String cityName = "";
	
	/**默认查询类型*/
	public static int defaultType = 91;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (mPresenter != null) {
			mPresenter.setView(this);
			mPresenter.setView(this);
		}
		if (getIntent() != null && getIntent().getExtras() != null) {
			Bundle bundle = getIntent().getExtras();
			this.fromHome = bundle.getString("isFromHome");
			if (bundle.containsKey("from")) {
				from = bundle.getInt("from");
			}
			if (bundle.containsKey("cityCode")) {
				cityCode = bundle.getString("cityCode");
			}
			if (bundle.containsKey("cityName")) {
				cityName = bundle.getString("cityName");
			}
		}
		
		// An empty city name or "--" is replaced by the default_city string, so the toolbar and
		// station search always get a name to show.
		if (cityName.equals("") || cityName.equals("--")) {
			cityName = getString(R.string.default_city);
		}
		// Read before initView because setupHistory loads history only for this search type.
		searchType = getIntent().getIntExtra("type", defaultType);
		setContentView(R.layout.activity_search);
		initView();
		// Called after initView because the delayed task uses searchEdit.
		showKeyboardDelayed();
	}

	@Override
	protected boolean supportEventBus() {
		return true;
	}

	/**注册所有的监听事件*/
	private void addListeners() {
		searchEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Reacts to the send action or an Enter key event; event is null for plain
				// keyboard actions. Empty text returns false so the editor keeps its default
				// handling. Text made only of spaces is not empty here and still reaches doSearch.
				if (actionId == EditorInfo.IME_ACTION_SEND
						|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
					String key = searchEdit.getText().toString();
					if (!key.equals("")) {
						doSearch(key);
					} else {
						return false;
					}
					return true;
				}
				return false;
			}
		});
	}
	
	/**
	 * Show the keyboard with a short delay.
     * 打开键盘搜索
	 */
	private void showKeyboardDelayed() {
		// The task runs once, 500 ms later, on the Timer's own background thread.
		final Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			public void run() {
				InputMethodManager inputManager = (InputMethodManager) searchEdit.getContext()
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				inputManager.showSoftInput(searchEdit, 0);
			}
		}, 500);
	}

	/**
	 * 输入关键字 Key
	 * @param key -- 搜索
	 */
	private void doSearch(String key) {
		// Without a network connection the keyword is neither saved nor forwarded, and the screen
		// stays open.
		if (!TTApplication.isNetworkAvailable()) {
			ToastHelper.showShortToast(R.string.network_disconnect_text);
			return;
		}
		ViewUtils.hideKeyboard(this, searchEdit);//隐藏键盘
		// Only non-blank keys are saved. A save that returns -1 leaves the history unchanged;
		// otherwise the key goes to the top of the shown list.
		if (!TextUtils.isEmpty(key.trim())) {
			SearchKey sKey = new SearchKey();
			sKey.setKey(key);
			sKey.setLastUseDate(new Date());
			sKey.setType(searchType);
			if (new SearchKeyStore().saveSearchKey(sKey) != -1) {// 保存此搜索关键字
				historyKeys.add(0, sKey);
				historyAdapter.notifyDataSetChanged();
			}
		}
		SearchEvent seachKeyEvent = new SearchEvent();
		seachKeyEvent.setKey(key.trim());
		seachKeyEvent.setSearchType(searchType);
		// The station search and the event both get the key as typed. A from value other than 0 or
		// 1 forwards nothing, but the screen still closes.
		if (from == 0) {
			ActivityNavigator.openStationSearch(mContext, cityName, cityCode, key);
		}
		if (from == 1) {
			EventBusManager.getInstance().post(new SearchActivityEvent(key));
		}

		finishDelayed();
	}

    /**显示布局*/
	private void initView() {
		toolbar = (TTToolbar) findViewById(R.id.toolbar);
		toolbar.setSupportSearchView(true);
		toolbar.setLeftTitleAction(R.string.button_search_text, this);

		String placeText;
		// Keeps at most 10 characters; for example, a 12-character city name shows only its first
		// 10.
		if (cityName.length() > 10) {	//字符太长只显示10个
			placeText = cityName.substring(0, 10);
		} else {
			placeText = cityName;
		}
		toolbar.showSearchLeft(placeText, this, this, getString(R.string.search_hide_text));
		listView = viewHelper.getView(R.id.listview);
		gridView = viewHelper.getView(R.id.search_gv);
		viewHelper.setOnClickListener(R.id.clearAll, this);
		searchEdit = viewHelper.getView(R.id.search_key_txt);
		noSearchView = viewHelper.getView(R.id.no_search);

		addListeners();
		setupHistory();
	}

	private void setupHistory() {
		searchKeys = new ArrayList<SearchKey>();
		SearchKeyStore store = new SearchKeyStore();
		// Loads at most 20 keys, and only those of the current searchType.
		historyKeys = store.findRecentSearchKeys(searchType, 20);

		historyAdapter = new BaseListAdapter<SearchKey>(this, historyKeys, R.layout.item_searchkey) {

			@Override
			public void convert(CommonViewHolder holder, SearchKey item,
                          int position) {
				holder.setText2(R.id.tvKey, item.getKey());
			}
		};

		listView.setAdapter(historyAdapter);
		viewHelper.setOnItemClickListener(R.id.listview, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                    long arg3) {
                // arg2 is the tapped row's position, used to index historyKeys, the list given to
                // the adapter; doSearch and clearAll change that list and then notify the adapter.
                SearchKey sKey = historyKeys.get(arg2);
                doSearch(sKey.getKey());
            }
        });
		// With no history, the list is swapped for the no_search placeholder; clearAll makes the
		// same switch.
		if (historyKeys.size() == 0) {
			listView.setVisibility(View.GONE);
			noSearchView.setVisibility(View.VISIBLE);
		} else {
			listView.setVisibility(View.VISIBLE);
			noSearchView.setVisibility(View.GONE);
		}
	}
	
    @Override
    public void onClickEffective(View v) {
        switch (v.getId()) {
            case R.id.left_icon:	//返回
                // The keyboard is hidden before the delayed finish.
                ViewUtils.hideKeyboard(this, searchEdit);
                finishDelayed();
                break;
            case R.id.left_ll:		//左上角城市选择
    			ActivityNavigator.openCityPicker(mContext);
                break;

            case R.id.rightActionView:		//右上角搜索
                String key = searchEdit.getText().toString();
                // Empty input starts no search and leaves the screen open.
                if (!key.equals("")) {
                    doSearch(key);
                } else {
                    return;
                }
                break;
            case R.id.clearAll:	//清除全部搜索历史
            	// Clears the stored keys first, then the in-memory list, then shows the empty
            	// placeholder.
            	new SearchKeyStore().clearSearchKeys();
                historyKeys.clear();
                historyAdapter.notifyDataSetChanged();
                listView.setVisibility(View.GONE);
                noSearchView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * 接收到城市名称和代码
     */
    @Override
    public void setCityData(String name, String id) {
    	this.cityCode = id;
    	this.cityName = name;
    	String text;
    	// The toolbar shows at most 3 characters here, while initView allows 10; for example, a
    	// 6-character name shows its first 3. The else branch uses cityName, which was just set to
    	// name.
    	if (name.length() > 3) {
    		text = name.substring(0, 3);
    	} else {
    		text = cityName;
    	}
        toolbar.setLeftTvOnly(text);
    }

    /**
     * 结束搜索-Activity
     */
    private void finishDelayed() {
    	// The Handler posts finish to the thread that calls this method, 500 ms later.
    	Handler mHandler= new Handler();
    	mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
		        finish();
			}
        	
        },500);
	}

	@Override
	protected void setupActivityComponent(AppComponent appComponent) {
		// Injects this activity through an activity component built from appComponent.
		ActivityComponentImpl.newBuilder()
				.appComponent(appComponent)
				.build()
				.injectSearchActivity(this);
	}

}
