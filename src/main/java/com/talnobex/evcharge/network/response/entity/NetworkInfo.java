/*
 * Wraps a single connection flag that callers set through the constructor or setIsConnection and
 * read through isConnection; the only constructor always replaces the initial false.
 */
package com.talnobex.evcharge.network.response.entity;

import java.io.Serializable;

/**
 * Describe 网络状态
 */

public class NetworkInfo implements Serializable {
    private static final long serialVersionUID = 6149894949426897725L;
    private boolean isConnection = false;

    public boolean isConnection() {
        return isConnection;
    }

    public void setIsConnection(boolean connection) {
        this.isConnection = connection;
    }

    public NetworkInfo(boolean connection) {
        this.isConnection = connection;
    }
}
