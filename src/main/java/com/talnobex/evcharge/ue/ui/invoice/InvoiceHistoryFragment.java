/*
 * Shows the logged-in user's invoice records in a pull-to-refresh list and opens an invoice's
 * detail when a row is tapped. In onViewCreated the injected presenter gets this fragment as its
 * view, and onDestroy detaches it. Pull gestures call presenter.loadPage, and answers come back
 * through the view callbacks. showRecords passes a page to adapter.setData, while appendRecords
 * passes it to adapter.addData. showLoading and hideLoading end the refresh animation. The adapter
 * is built over invoiceRecords, and bindItem fills each row.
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
import com.talnobex.evcharge.presenter.InvoiceRecordPresenter;
import com.talnobex.evcharge.presenter.InvoiceRecordView3;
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

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * desc 发票开具记录
 */
public class InvoiceHistoryFragment extends BaseFragment<InvoiceRecordPresenter> implements InvoiceRecordView3 {
	/**
	 * Set in initViews during onViewCreated. hideLoading uses it without a null check, so that
	 * callback needs the view to exist.
	 */
	private PullToRefreshListView listView;
	private BaseListAdapter<InvoiceRecord>   adapter;
	/**
	 * Handed to the adapter when it is built; it starts empty, so the list shows no rows before
	 * the first response.
	 */
	private ArrayList<InvoiceRecord> invoiceRecords = new ArrayList<>();
	private int pageIndex=0;
	/**
	 * Attached at the end of initViews; every callback checks it for null before use.
	 */
	private NoDataTipsView noDataTips;

	/**
	 * Each row binding is sent to bindItem, so the mapping code sits on the fragment and can use
	 * mContext.
	 */
	private void initAdapter() {
		adapter = new BaseListAdapter<InvoiceRecord>(getContext(), invoiceRecords, R.layout.list_invoice_item) {
			@Override
			public void convert(CommonViewHolder holder, InvoiceRecord item, int position) {
				InvoiceHistoryFragment.this.bindItem(holder, item, position);
			}
		};
	}

	/**
	 * Public reload entry for other code; it goes through requestInvoices, whatever pageType is.
	 */
	public void reloadPage(int pageType) {
		   requestInvoices(false, pageType);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Inflating with a null parent means the container's layout params are not applied to the
		// root view.
		return inflater.inflate(R.layout.fragment_invoice, null);
	}

	@Override
	protected boolean supportEventBus() {
		return true;
	}

	@Override
	public void onDestroy() {
		// Clears the presenter's references to this fragment and its context, so it no longer
		// holds them after destruction.
		if(presenter !=null){
			presenter.setView((InvoiceRecordView3) null);
			presenter.setContext(null);
		}
		super.onDestroy();
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The presenter is wired before initViews and autoRefreshDelayed, because the refresh they
		// start calls presenter.loadPage.
		if (presenter != null) {
			presenter.setView((InvoiceRecordView3) this);
			presenter.setContext(getContext());
		}
		initViews(view);
		autoRefreshDelayed(view);
	}
	/**
	 * Waits 200 ms on the UI thread, after listView has been set, before triggering a refresh.
	 * With no network nothing loads until the user pulls.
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

	private void initViews(View rootView) {
		initAdapter();
		listView = rootView.findViewById(R.id.plistview);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				//下拉刷新
				if (noDataTips != null){
					// Sends false to the empty-state tip before reloading; the failure and
					// empty-result paths send true again.
					noDataTips.setText(false);
				}
				// Sends true with the adapter's current row count. The pull-up handler makes the
				// same call with false, so only the boolean tells a reload from a load-more.
				presenter.loadPage(true, TTApplication.getInstance().getLoginUserId(), adapter.getCount(), 3);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				//上拉加载更多
				presenter.loadPage(false, TTApplication.getInstance().getLoginUserId(), adapter.getCount(), 3);
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Positions from the inner ListView count header rows, so the header count is
				// subtracted to get the adapter index. For example, with one header, tapping
				// position 1 opens item 0.
				int header = listView.getRefreshableView().getHeaderViewsCount();
				InvoiceRecord item = (InvoiceRecord) adapter.getItem(position - header);
				ActivityNavigator.openInvoiceDetail(getContext(), item.getInvoiceId());
			}
		});

		//空数据视图
		noDataTips = ActivityNavigator.attachEmptyView(listView.getRefreshableView());
	}

	@Override
	protected void setupComponent(AppComponent appComponent) {
		// Builds an AppComponentImpl on top of the given component and injects this fragment's
		// fields.
		AppComponentImpl.builder().appComponent(appComponent).build().inject(this);
	}

	@Override
	public void hideLoading() {
	// Ends the refresh animation at once; unlike showLoading there is no delay and no null check.
	listView.onRefreshComplete();
	}

	@Override
	public void showLoading() {
		// After 200 ms, ends the refresh animation and sets the empty-state tip. The null check
		// covers a call made before initViews has run.
		if (listView != null){
			listView.postDelayed(new Runnable() {
				@Override
				public void run() {
					listView.onRefreshComplete();
					if (noDataTips!=null){
						noDataTips.setText(true);
					}
				}
			},200);
		}
	}

	@Override
	public void showRecords(InvoiceRecordResp baseNetworkResponse) {
		// On a failed response the rows already shown stay in place. The early return skips the
		// later updateRefreshMode call, so it runs exactly once on this path.
		if (ViewUtils.isResponseFailed(mContext,baseNetworkResponse)){
			if (noDataTips!=null){
				noDataTips.setText(true);
			}
			ActivityNavigator.updateRefreshMode(listView,20);
			return;

		}else if(!baseNetworkResponse.hasAdaptaData() || baseNetworkResponse.getData().getInvoiceList().isEmpty()){
			if (noDataTips!=null){
				noDataTips.setText(true);
			}
			// An empty or missing list clears the adapter, so rows from an earlier load do not
			// remain.
			adapter.clearData(true);
		}else {
			if(baseNetworkResponse.getData().getInvoiceList().size()>0){
				adapter.setData(baseNetworkResponse.getData().getInvoiceList(), true);
			}
		}
		// Reached after both the empty and the data branches; every callback passes 20 here.
		ActivityNavigator.updateRefreshMode(listView,20);
	}

	@Override
	public void appendRecords(InvoiceRecordResp baseNetworkResponse) {
		// Failures are handled as in showRecords.
		if (ViewUtils.isResponseFailed(mContext,baseNetworkResponse)){
			if (noDataTips!=null){
				noDataTips.setText(true);
			}
			ActivityNavigator.updateRefreshMode(listView,20);
			return;

		}else if(!baseNetworkResponse.hasAdaptaData() || baseNetworkResponse.getData().getInvoiceList().isEmpty()){
			if (noDataTips!=null){
				noDataTips.setText(true);
			}
		}else {
			if(baseNetworkResponse.getData().getInvoiceList().size()>0){
				// New records go through addData after the rows already shown.
				adapter.addData(baseNetworkResponse.getData().getInvoiceList(), true);
			}
		}
		ActivityNavigator.updateRefreshMode(listView,20);

	}

	private void requestInvoices(boolean isRefresh, int invoiceCategoryType) {
		// both parameters are ignored; fixed arguments are sent
		presenter.loadPage(true, TTApplication.getInstance().getLoginUserId(), 1, 1);
	}

	/**
	 * No click handling here; row taps go through the listener set in initViews.
	 */
	@Override
	public void onViewClicked(View view) {

	}

	@Override
	public void onItemClicked(AdapterView<?> parent, View view, int position, long id) {

	}

	/**
	 * Maps the numeric status to a label and color, and the numeric type to a label. A status
	 * other than 2, 3 or 4 gets invoice_type_text1 in red, and a type other than 2 or 3 gets the
	 * electronic general label. For example, status 3 and type 2 give invoice_type_text2 in green
	 * and paper_general_invoice.
	 */
	private void bindItem(CommonViewHolder commonViewHolder, InvoiceRecord item, int position) {
		ViewUtils.formatDouble(Double.valueOf(item.getInvoiceAmount()));
		DecimalFormat mFormat = new DecimalFormat("##0.00");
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
		// The amount is shown exactly as String.valueOf renders it.
		commonViewHolder.setText2(R.id.start_time2_tv, String.valueOf(item.getInvoiceAmount()));
		// Only the status text is colored; the color resource is resolved through mContext.
		commonViewHolder.setTextColor2(R.id.status_tv, ContextCompat.getColor(mContext, bgresId));

	}
}
