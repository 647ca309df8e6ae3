/*
 * Lists the logged-in user's invoice records with pull-to-refresh and opens an invoice's detail on
 * tap. The injected presenter is attached as this fragment's view in onViewCreated and detached in
 * onDestroy. Pull-down and pull-up both call presenter.loadInvoiceRecords, differing only in the
 * boolean. Responses arrive through showInvoiceRecords, which passes the page to adapter.setData,
 * and showMoreInvoiceRecords, which passes it to adapter.addData. showNetworkError ends the
 * spinner and shows the empty-state tip. The adapter is built over invoiceRecords, and bindItem
 * fills each row.
 */
package com.talnobex.evcharge.ue.ui.invoice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.injection.AppComponentImpl;
import com.talnobex.evcharge.presenter.InvoiceRecordPresenter3;
import com.talnobex.evcharge.presenter.InvoiceView;
import com.talnobex.evcharge.network.response.InvoiceRecordResp;
import com.talnobex.evcharge.network.response.entity.InvoiceRecord;
import com.talnobex.evcharge.ui.adapter.BaseListAdapter;
import com.talnobex.evcharge.ui.adapter.CommonViewHolder;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.talnobex.evcharge.ue.ui.BaseFragment;
import com.talnobex.evcharge.ue.ui.view.NoDataTipsView;
import com.talnobex.evcharge.ue.ui.view.PullToRefreshBase;
import com.talnobex.evcharge.ue.ui.view.PullToRefreshListView;
import com.talnobex.evcharge.util.ViewUtils;

import java.util.ArrayList;

/**
 * desc 发票开具记录
 */
public class InvoiceListFragment extends BaseFragment<InvoiceRecordPresenter3> implements InvoiceView{
	/**
	 * Set in initViews; hideLoading uses it without a null check, so it needs onViewCreated to
	 * have run.
	 */
	private PullToRefreshListView listView;
	private BaseListAdapter<InvoiceRecord>   adapter;
	/**
	 * Given to the adapter when it is built; it starts empty, so there are no rows until a
	 * response arrives.
	 */
	private ArrayList<InvoiceRecord> invoiceRecords = new ArrayList<>();
	private int pageIndex=0;
	/**
	 * Created by attachEmptyView at the end of initViews; every callback checks it for null before
	 * use.
	 */
	private NoDataTipsView noDataTips;

	/**
	 * Each row is bound by the fragment's bindItem, which reads mContext for colors.
	 */
	private void initAdapter() {
		adapter = new BaseListAdapter<InvoiceRecord>(getContext(), invoiceRecords, R.layout.list_invoice_item) {
			@Override
			public void convert(CommonViewHolder holder, InvoiceRecord item, int position) {
				InvoiceListFragment.this.bindItem(holder, item, position);
			}
		};
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// With a null parent, the container's layout params are not applied to the inflated root.
		return inflater.inflate(R.layout.fragment_invoice, null);
	}

	@Override
	protected boolean supportEventBus() {
		return true;
	}

	@Override
	public void onDestroy() {
		// Drops the presenter's references to this fragment and its context so they are not held
		// after destruction.
		if(presenter !=null){
			presenter.setView((InvoiceView) null);
			presenter.setContext(null);
		}
		super.onDestroy();
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Must precede initViews and autoRefreshDelayed, since the refresh they start calls
		// presenter.loadInvoiceRecords.
		if (presenter != null) {
			presenter.setView((InvoiceView) this);
			presenter.setContext(getContext());
		}
		initViews(view);
		autoRefreshDelayed(view);
	}
	/**
	 * Runs autoRefresh 200 ms later on the UI thread, only when the network is available;
	 * otherwise loading waits for a pull.
	 */
	private void autoRefreshDelayed(View v) {
		if(TTApplication.isNetworkAvailable()){
			v.postDelayed(new Runnable() {
				@Override
				public void run() {
					listView.autoRefresh();
				}
			}, 200);
		}
	}
	@Override
	public void onViewClicked(View view) {

	}

	private void initViews(View rootView) {
		initAdapter();
		listView =  rootView.findViewById(R.id.plistview);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				//下拉刷新
				if (noDataTips != null){
					// Sends false to the tip before the reload; failure and empty results send
					// true again.
					noDataTips.setText(false);
				}
				// Passes the adapter's current row count with true. The pull-up handler makes the
				// same call with false.
				presenter.loadInvoiceRecords(true, TTApplication.getInstance().getLoginUserId(), adapter.getCount(), 0);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				//上拉加载更多
				presenter.loadInvoiceRecords(false, TTApplication.getInstance().getLoginUserId(), adapter.getCount(), 0);
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The inner ListView's positions include header rows, so the header count is
				// subtracted. With one header, position 1 maps to adapter item 0.
				int header = listView.getRefreshableView().getHeaderViewsCount();
				InvoiceRecord item = (InvoiceRecord) adapter.getItem(position - header);
				ActivityNavigator.openInvoiceDetail(getContext(), item.getInvoiceId());
			}
		});

		//空数据视图
		noDataTips = ActivityNavigator.attachEmptyView(listView.getRefreshableView());
	}

	@Override
	public void onItemClicked(AdapterView<?> parent, View view, int position, long id) {

	}

	@Override
	protected void setupComponent(AppComponent appComponent) {
		// Builds an AppComponentImpl from the given component and injects this fragment's fields.
		AppComponentImpl.builder().appComponent(appComponent).build().inject(this);
	}

	@Override
	public void hideLoading() {
	// Stops the refresh animation immediately, without the delay used in showNetworkError.
	listView.onRefreshComplete();
	}

	@Override
	public void showNetworkError() {
		// Guards against a call before initViews. After 200 ms it ends the refresh and shows the
		// empty-state tip.
		if (listView!=null){
			listView.postDelayed(new Runnable() {
				@Override
				public void run() {
					listView.onRefreshComplete();
					if (noDataTips != null){
						noDataTips.setText(true);
					}
				}
			},200);

		}
	}

	@Override
	public void showInvoiceRecords(InvoiceRecordResp baseNetworkResponse) {
			// A failed response keeps the current rows. The return skips the trailing
			// updateRefreshMode, so it is called once on every path.
			if (ViewUtils.isResponseFailed(mContext,baseNetworkResponse)){
				if (noDataTips != null){
					noDataTips.setText(true);
				}
                ActivityNavigator.updateRefreshMode(listView,20);
                return;
			}
			else if(!baseNetworkResponse.hasAdaptaData() || baseNetworkResponse.getData().getInvoiceList().isEmpty()){
				if (noDataTips != null){
					noDataTips.setText(true);
				}
				// No data clears the adapter, so a reload that comes back empty leaves no rows
				// from earlier loads.
				adapter.clearData(true);
			}else {
				if(baseNetworkResponse.getData().getInvoiceList().size() > 0) {
					// A non-empty list replaces the adapter data through setData.
					adapter.setData(baseNetworkResponse.getData().getInvoiceList(), true);
				}
			}
		// Shared by the empty and data branches; 20 is the same value passed in every callback.
		ActivityNavigator.updateRefreshMode(listView,20);
	}

	@Override
	public void showMoreInvoiceRecords(InvoiceRecordResp baseNetworkResponse) {
		// Failure handling matches showInvoiceRecords.
		if (ViewUtils.isResponseFailed(mContext,baseNetworkResponse)){
			if (noDataTips != null){
				noDataTips.setText(true);
			}

			ActivityNavigator.updateRefreshMode(listView,20);
			return;

		}else if(!baseNetworkResponse.hasAdaptaData() || baseNetworkResponse.getData().getInvoiceList().isEmpty()){
			if (noDataTips != null){
				noDataTips.setText(true);
			}
		}else {
			if(baseNetworkResponse.getData().getInvoiceList().size() > 0) {
				// Appends the new page after the rows already present.
				adapter.addData(baseNetworkResponse.getData().getInvoiceList(), true);
			}
		}
			ActivityNavigator.updateRefreshMode(listView,20);
	}


	/**
	 * A status other than 2, 3 or 4 falls to invoice_type_text1 in red, and a type other than 2 or
	 * 3 to the electronic general label. For example, status 4 with type 3 gives
	 * invoice_type_text4 in red and paper_special_invoice.
	 */
	private void bindItem(CommonViewHolder commonViewHolder, InvoiceRecord item, int position) {
		int status = item.getInvoiceStatus();
		int invoiceStatusdesc;
		int  bgresId;
		switch (status){
			case 2:
				bgresId=R.color.viewbgBlueC6;
				invoiceStatusdesc=R.string.invoice_type_text3;
				break;
			case 3:
				bgresId=R.color.viewbgGreen;
				invoiceStatusdesc = R.string.invoice_type_text2;
				break;

			case 4:
				bgresId=R.color.viewbgRedC8;
				invoiceStatusdesc=R.string.invoice_type_text4;
				break;
			default:
				bgresId=R.color.viewbgRedC8;
				invoiceStatusdesc=R.string.invoice_type_text1;
				break;
		}
		int invoiceType = item.getInvoiceType();
		int invoiceTypeDesc;
		switch (invoiceType){
			case 2:
				invoiceTypeDesc = R.string.paper_general_invoice;
				break;

			case 3:
				invoiceTypeDesc = R.string.paper_special_invoice;
				break;
			default:
				invoiceTypeDesc = R.string.electronic_general_invoice;
				break;
		}

		commonViewHolder.setTextRes(R.id.status_tv, invoiceStatusdesc);
		commonViewHolder.setTextRes(R.id.name_tv, invoiceTypeDesc);
		commonViewHolder.setText2(R.id.account_name_tv, item.getApplyTime());
		commonViewHolder.setText2(R.id.start_time2_tv, String.valueOf(item.getInvoiceAmount()));
		// Colors only the status text, resolving the color resource through mContext.
		commonViewHolder.setTextColor2(R.id.status_tv, ContextCompat.getColor(mContext, bgresId));

	}
}
