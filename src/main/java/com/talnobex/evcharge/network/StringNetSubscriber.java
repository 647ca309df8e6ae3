/*
 * A variant of NetSubscriber for StringResp that posts results on the event bus under a fixed tag.
 * On success the response is marked and gets the tag and view data. On failure it posts a new
 * StringResp carrying only success false and the tag, with no message and no view data.
 */
package com.talnobex.evcharge.network;

import com.talnobex.evcharge.network.response.StringResp;
import com.talnobex.evcharge.util.DebugLog;

import io.reactivex.observers.DisposableObserver;

public class StringNetSubscriber extends DisposableObserver<StringResp> {

	private int tag;
	private Object[] viewData;

	public StringNetSubscriber(int tag) {
		this.tag = tag;
	}

	@Override
	public void onComplete() {
		DebugLog.logDebug("StringNetSubscriber", "onCompleted::");
	}

	@Override
	public void onError(Throwable e) {
		try {
			StringResp netResp = StringResp.class.newInstance();
			netResp.setSuccess(false);
			netResp.setTag(this.tag);
			EventBusManager.getInstance().post(netResp);
		} catch (InstantiationException e1) {
			e1.printStackTrace();
		} catch (IllegalAccessException e1) {
			e1.printStackTrace();
		}
		e.printStackTrace();
	}

	@Override
	public void onNext(StringResp t) {
		DebugLog.logDebug("StringNetSubscriber", "onNext::" + t.getContent());
		t.setSuccess(true);
		t.setTag(this.tag);
        t.setViewDatas(this.viewData);
		EventBusManager.getInstance().post(t);
	}

	/**
	 * Varargs, so callers can pass items directly; it must be set before onNext for the data to be
	 * echoed.
	 */
	public void setViewData(Object... viewData) {
		this.viewData = viewData;
	}

}
