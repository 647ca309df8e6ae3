/*
 * An empty Serializable type with no fields or methods.
 */
package com.talnobex.evcharge.network.response.entity;

import java.io.Serializable;

public class LogoutInfo implements Serializable {
}
