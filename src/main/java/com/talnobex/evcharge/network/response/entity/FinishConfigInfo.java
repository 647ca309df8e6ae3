/*
 * Field-less Serializable type that carries only a fixed stream identifier.
 */
package com.talnobex.evcharge.network.response.entity;

import java.io.Serializable;

public class FinishConfigInfo implements Serializable {

	private static final long serialVersionUID = 6149894949426897725L;

}
