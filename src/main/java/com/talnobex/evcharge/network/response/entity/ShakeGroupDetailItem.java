/*
 * Empty Serializable marker type with no fields or methods of its own.
 */
package com.talnobex.evcharge.network.response.entity;

import java.io.Serializable;

public class ShakeGroupDetailItem implements Serializable {
}
