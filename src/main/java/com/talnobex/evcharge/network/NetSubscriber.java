/*
 * An observer for Rx network calls that turns every outcome into a CommonResp posted on the event
 * bus. On success the response is marked and given the request tag and view data. On failure a new
 * instance of the given response class is built, carrying a user-facing message chosen from the
 * exception type. Subscribers tell requests apart by tag and get the view data back unchanged.
 */
package com.talnobex.evcharge.network;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.network.response.CommonResp;
import com.talnobex.evcharge.util.DebugLog;

import io.reactivex.observers.DisposableObserver;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Rx 接收
 */
public class NetSubscriber<T extends CommonResp> extends DisposableObserver<T> {

    /**
     * Opaque caller data echoed on both success and failure; it stays null unless setViewData is
     * called before results arrive.
     */
    private Object[] viewData;

    /**
     * Needs an accessible no-argument constructor, since onError creates it by reflection.
     */
    private Class<? extends CommonResp> cls;

    private int tag;

    public NetSubscriber(Class<? extends CommonResp> cls, int tag) {
        this.cls = cls;
        this.tag = tag;
    }

    private final long delayedTime = 0;

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        DebugLog.logError("NetSubscriber", "onError::" + e.toString());
        try {
        	String errorMsg = e.toString();
        	if (e instanceof ConnectException) {
        		errorMsg = TTApplication.getInstance().getString(R.string.network_disconnect_text);
        	} else if (e instanceof UnknownHostException) {
        		errorMsg = TTApplication.getInstance().getString(R.string.order_server_err_text);
        	} else if (e instanceof SocketTimeoutException ) {
        		errorMsg = TTApplication.getInstance ().getString (R.string.con_timeout_msg);
            } else if (e instanceof HttpException) {
            	// HTTP errors are matched by substring of the exception text, and the first match
            	// wins. A text containing "403" maps to err_403 only if none of "100" to "103" or
            	// "402" also appear. Any other text gets the generic server error message.
            	String erroStr = e.toString();
            	int errorMsgId = R.string.order_server_err_text;
    			if (erroStr.contains("100")) {
    				errorMsgId = R.string.err_100;
    			} else if (erroStr.contains("101")) {
    				errorMsgId = R.string.err_101;
    			} else if (erroStr.contains("102")) {
    				errorMsgId = R.string.err_102;
    			} else if (erroStr.contains("103")) {
    				errorMsgId = R.string.err_103;
    			} else if (erroStr.contains("402")) {
    				errorMsgId = R.string.err_402;
    			} else if (erroStr.contains("403")) {
    				errorMsgId = R.string.err_403;
    			}
    			errorMsg = TTApplication.getInstance().getString(errorMsgId);
            } else if (e instanceof Exception) {
            	errorMsg = TTApplication.getInstance().getString(R.string.order_server_err_text);
			} 
			// If reflection fails, the catch below swallows it and no failure event is posted.
			CommonResp netResp = this.cls.newInstance();
			netResp.setSuccess(false);
			netResp.setTag(this.tag);
			netResp.setViewDatas(this.viewData);
			netResp.setMessage(errorMsg);
			EventBusManager.getInstance().post(netResp);
        } catch (Exception e1) {
            e1.printStackTrace();
        }

    }

    public void setViewData(Object[] viewData) {
        this.viewData = viewData;
    }

    @Override
    public void onNext(T t) {
        t.setSuccess(true);
        t.setTag(tag);
        t.setViewDatas(this.viewData);
        EventBusManager.getInstance().post(t);
    }
}
