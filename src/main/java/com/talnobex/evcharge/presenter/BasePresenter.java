/*
 * Shared base for presenters: it holds the view, context and ApiClient that a subclass supplies,
 * and owns one WebSocket connection plus two java.util.Timer slots. connectWebSocket opens a TLS
 * socket to the push URL, with the login user id and session token as query parameters, and tags
 * it with connectionTag so each presenter can pick out its own socket events. BasePresenter never
 * sets connected to true itself; a subclass must do so once its socket opens, and sendCleanAll,
 * startHeartbeat and disconnectWebSocket do nothing until then. taskTimer carries the repeating
 * heartbeat and overTimer a one-shot delayed task, so starting one never cancels the other.
 */
package com.talnobex.evcharge.presenter;

import android.content.Context;
import android.util.Log;

import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.network.WebSocketWorker;
import com.talnobex.evcharge.network.request.ws.BaseWSForm;
import com.talnobex.evcharge.network.request.ws.WSForm;
import com.talnobex.evcharge.util.AppUrlUtil;
import com.talnobex.evcharge.util.DebugLog;
import com.talnobex.evcharge.util.GsonHelper;

import java.net.URI;
import java.net.URISyntaxException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

/**
 * base presenter
 */
public class BasePresenter<T> {
    private final String tag = BasePresenter.class.getSimpleName();
    /**
     * Set through setView and setContext after construction; subclass handlers dereference view
     * and context without checks, so both must be set before any request or event arrives.
     */
    protected T view;
    protected ApiClient repository;
    protected WebSocketWorker webSocket;
    protected Context context;
    /**
     * True only from a subclass's handling of its socket's open event until its close handling;
     * the general failure path in connectWebSocket also resets it.
     */
    protected boolean connected = false;
    protected Timer taskTimer, overTimer;
    /**
     * This instance's hash, fixed at construction; subclasses derive request tags as hashCode()
     * plus 1 or 2, so with a hash of 100 the connection tag is 100 and the request tags are 101
     * and 102.
     */
    public final int connectionTag = hashCode();

    private SSLSocketFactory createSslSocketFactory()
            throws NoSuchAlgorithmException, KeyManagementException {
        SSLContext sslContext = SSLContext.getInstance("TLS");
        // Null key managers, trust managers and random source make the JDK fall back to its
        // default ones.
        sslContext.init(null, null, null);
        SSLSocketFactory factory = sslContext.getSocketFactory();
        return factory;
    }

    public void setView(T view) {
        this.view = view;
    }

    protected void startTimerTask(TimerTask task, long period) {
        // Cancels any running repeating timer first, so at most one exists; a null task therefore
        // still stops the old one.
        stopTimerTask();
        if (task == null) {
            return;
        }
        DebugLog.logDebugWithTag(tag, "startTimerTask");
        taskTimer = new Timer();
        // Zero delay: the task runs at once, then every period milliseconds.
        taskTimer.schedule(task, 0, period);
    }

    protected void sendCleanAll() {
        // Sent only over an open connection; the form carries the same user id and token as the
        // connection URL.
        if (null != webSocket && connected) {
            BaseWSForm form = new WSForm();
            form.setUserId(TTApplication.getInstance().getLoginUserId());
            form.setToken(TTApplication.getInstance().getSessionToken());
            form.setPushType(1);
            form.setDataType("cleanAll");
            String request = GsonHelper.getGson().toJson(form);
            webSocket.send(request);
        }
    }

    public void connectWebSocket() {
        try {
            String wsUrl = AppUrlUtil.pushSocketUrl + "?userId=" + TTApplication.getInstance().getLoginUserId()
                    + "&token=" + TTApplication.getInstance().getSessionToken();
            // the full url carries the session token, so only the base is logged
            Log.i(tag, "uri::::" + AppUrlUtil.pushSocketUrl);
            URI uri = new URI(wsUrl);

            if(TTApplication.getInstance().isDebugMode()) {
                org.java_websocket.WebSocketImpl.DEBUG = true;
            }
            HashMap<String, String> headers = new HashMap<>();
            // The worker gets this presenter's connectionTag so socket events can be matched back
            // to it; no extra headers are sent.
            webSocket = new WebSocketWorker(uri, new org.java_websocket.drafts.Draft_6455(), headers, 0, connectionTag);
            // The unconnected socket from the TLS factory is handed to the worker before connect,
            // so the link runs over TLS.
            webSocket.setSocket(createSslSocketFactory().createSocket());
            webSocket.connect();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        } catch (Exception e) {
            webSocket = null;
            e.printStackTrace();
            connected = false;
        }
    }

    public void disconnectWebSocket() {
        if (null != webSocket && connected) {
            // Stops the heartbeat before closing; connected is left as is here, for the subclass's
            // close-event handling to clear.
            stopTimerTask();
            webSocket.close();
            webSocket = null;
        }
    }

    protected void startHeartbeat() {
        if (null != webSocket && connected) {
            // Pings every 30000 ms, the first ping at once; only starts on a connected socket.
            startTimerTask(new TimerTask() {
                @Override
                public void run() {
                    // Checked on each tick: once the socket is gone or closed, the task cancels
                    // its own timer and the heartbeat ends.
                    if (null != webSocket && webSocket.isOpen()) {
                        webSocket.sendPing();
                    } else {
                        stopTimerTask();
                    }
                }
            }, 30000);
        }
    }

    public void stopOverTimerTask() {
        DebugLog.logDebugWithTag(tag, "stopOverTimerTask");
        if (overTimer != null) {
            overTimer.cancel();
            overTimer = null;
        }
    }

    protected void stopTimerTask() {
        DebugLog.logDebugWithTag(tag, "stopTimerTask");
        if (taskTimer != null) {
            taskTimer.cancel();
            taskTimer = null;
        }
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * One-shot: runs the task once after period milliseconds; starting another cancels any pending
     * one, so only the latest fires.
     */
    public void startOverTimerTask(TimerTask task, long period) {
        stopOverTimerTask();
        if (task == null) {
            return;
        }
        DebugLog.logDebugWithTag(tag, "startOverTimerTask");
        overTimer = new Timer();
        overTimer.schedule(task, period);
    }

}
