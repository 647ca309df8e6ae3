/*
 * An empty Serializable type with no fields and a fixed serialVersionUID.
 */
package com.talnobex.evcharge.network.response.entity;

import java.io.Serializable;

public class LocationInfo implements Serializable{

    private static final long serialVersionUID = 6149894949426897725L;

    public LocationInfo() {}



}
