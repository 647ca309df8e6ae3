/*
 * Tracks open WebSocketWorker connections in one lazily created shared instance. add and remove
 * update the list under the instance lock, and disconnect closes every socket registered at the
 * moment it runs.
 */
package com.talnobex.evcharge.api;

import com.talnobex.evcharge.network.WebSocketWorker;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open push sockets, so that leaving the app closes them.
 */
public class ConnectionManager {

    private static ConnectionManager instance;

    private final List<WebSocketWorker> sockets = new ArrayList<>();

    public static ConnectionManager getInstance() {
        if (instance == null) {
            instance = new ConnectionManager();
        }
        return instance;
    }

    public synchronized void add(WebSocketWorker socket) {
        sockets.add(socket);
    }

    public synchronized void remove(WebSocketWorker socket) {
        sockets.remove(socket);
    }

    public void disconnect() {
        List<WebSocketWorker> open;
        synchronized (this) {
            // The list is copied and cleared under the lock, and the sockets are closed outside
            // it. The loop therefore walks a private copy that concurrent add or remove calls
            // cannot change, and later add calls start a fresh list.
            open = new ArrayList<>(sockets);
            sockets.clear();
        }
        for (WebSocketWorker socket : open) {
            socket.close();
        }
    }

    public void clearInstance() {
        instance = null;
    }
}
