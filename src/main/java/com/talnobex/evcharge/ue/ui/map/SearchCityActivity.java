/*
 * City lookup screen that filters the city table as the user types. Each edit queries the CityBean
 * records whose area name contains the text, sorts them with a Chinese-locale Collator and puts
 * them in the list. Tapping a row posts that CityBean on the event bus and closes the screen after
 * 500 ms; the back icon closes it as well. It reuses the activity_search layout and hides its
 * history area and right toolbar action.
 */
package com.talnobex.evcharge.ue.ui.map;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.database.entity.CityBean;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.network.EventBusManager;
import com.talnobex.evcharge.ui.adapter.BaseListAdapter;
import com.talnobex.evcharge.ui.adapter.CommonViewHolder;
import com.talnobex.evcharge.ue.ui.BaseIIActivity;
import com.talnobex.evcharge.ue.ui.view.TTToolbar;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;
import com.orm.SugarRecord;

import java.text.CollationKey;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class SearchCityActivity extends BaseIIActivity {
	private ListView listView;
	private EditText searchEdit;

	private BaseListAdapter<CityBean> cityAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		initView();
		showKeyboardDelayed();
	}

    /**初始化视图*/
	private void initView() {
		TTToolbar toolBar = viewHelper.getView(R.id.toolbar);
		toolBar.setLeftIcon(R.drawable.ic_left, this);	//返回
		toolBar.setSupportSearchView(true);				//显示搜索
		// INVISIBLE hides the right action but keeps its space, so the toolbar layout does not
		// shift.
		toolBar.getRightActionView().setVisibility(View.INVISIBLE);

		((View) viewHelper.getView(R.id.history_rl)).setVisibility(View.GONE);

		listView = viewHelper.getView(R.id.listview);
		searchEdit = viewHelper.getView(R.id.search_key_txt);
		searchEdit.setHint(R.string.search_city_text);

		addSearchWatcher();
        // Creates cityAdapter. The watcher uses it only after the user edits the text, so it
        // already exists when the first query runs.
        initList();
	}

	/**
	 * Show the keyboard with a short delay.
	 */
	private void showKeyboardDelayed() {
		final Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			public void run() {
				InputMethodManager inputManager = (InputMethodManager) searchEdit.getContext()
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				inputManager.showSoftInput(searchEdit, 0);
			}
		}, 500);
	}
	
    private void addSearchWatcher() {
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            
			@Override
			public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
            	String keyText = searchEdit.getText().toString();
                // When ViewUtils.isNotEmpty rejects the text, no query runs and the list keeps its
                // last results.
                if (!ViewUtils.isNotEmpty(keyText)) {
                    return;
                }
                // The text is bound as a LIKE parameter wrapped in %, so it matches anywhere in
                // AREA_NAME; for example, "an" matches any name containing "an". A % or _ typed by
                // the user also acts as a wildcard.
                List<CityBean> list = SugarRecord.find(CityBean.class, "AREA_NAME like ?", new String[]{"%" + keyText + "%"}, null, null, null);
                Collections.sort(list,new Comparator<CityBean>(){
                    // The Collator for Locale.CHINA orders names by Chinese collation rules rather
                    // than by character code.
                    Collator collator = Collator.getInstance(Locale.CHINA);
                    @Override
                    public int compare(final CityBean lhs, final CityBean rhs) {
                        CollationKey key1 = collator.getCollationKey(lhs.getAreaName());
                        CollationKey key2 = collator.getCollationKey(rhs.getAreaName());
                        return collator.compare(key1.getSourceString(), key2.getSourceString());
                    }
                });
                cityAdapter.setItems(list, true);
			}
        });
    }
	
	
    private void initList() {
    	cityAdapter = new BaseListAdapter<CityBean>(this, new ArrayList<CityBean>(), R.layout.item_searchkey) {

			@Override
            public void convert(CommonViewHolder holder, CityBean item, int position) {
                holder.setText2(R.id.tvKey, item.getAreaName());
            }
        };
		listView.setAdapter(cityAdapter);
		
		viewHelper.setOnItemClickListener(R.id.listview, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // Takes the item from the adapter by row position, so it matches what the list
                // shows.
                CityBean sKey = (CityBean) cityAdapter.getItem(arg2);
                selectCity(sKey);
            }
        });
	}
    
	@Override
	public void onClickEffective(View v) {
		switch (v.getId()) {
		    case R.id.leftActionView:
		        ViewUtils.hideKeyboard(this, searchEdit);
		        finishDelayed();
		        break;
		default:
		    break;
		}
	}

	/**
	 * 返回，选择城市
	 * @param city
	 */
	private void selectCity(CityBean city) {
		// Without a network connection, nothing is posted and the screen stays open.
		if (!TTApplication.isNetworkAvailable()) {
			ToastHelper.showShortToast(R.string.network_disconnect_text);
			return;
		}
		
		ViewUtils.hideKeyboard(this, searchEdit);		//隐藏键盘
		// The CityBean itself is posted as the event object.
		EventBusManager.getInstance().post(city);
		finishDelayed();
	}

	/**
	 * 延迟关闭页面
	 */
	private void finishDelayed() {
    	// finish runs 500 ms later on the Timer's background thread.
    	Timer doFinish = new Timer();
    	doFinish.schedule(new TimerTask() {
			@Override
			public void run() {
		        finish();
			}
		},500);
	}

	@Override
	protected boolean supportEventBus() {
		return false;
	}

	@Override
	protected void setupActivityComponent(AppComponent appComponent) {

	}
}
