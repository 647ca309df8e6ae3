package com.talnobex.evcharge.presenter;

public interface RequestCallback {

    /**
     * Implemented by a presenter that takes a request with an id, a max and min value and a
     * registration number.
     */
    void submitRequest(String id, String max, String min, String registNo);

}
