/*
 * Carries a start time, an end time and a customer type that are set together through the only
 * constructor and can be changed later through setters; it has no JSON key bindings.
 */
package com.talnobex.evcharge.network.response.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and any field change
 * stops older serialized copies from loading.
 */
public class DateTimeInfo implements Serializable {
	private long startTime;
	private long endTime;
	private int customerType;
	
	public DateTimeInfo(long startTime, long endTime, int customerType) {
		super();
		this.startTime = startTime;
		this.endTime = endTime;
		this.customerType = customerType;
	}
	
	public int getCustomerType() {
		return customerType;
	}
	
	public long getEndTime() {
		return endTime;
	}
	public long getStartTime() {
		return startTime;
	}
	
	public void setCustomerType(int customerType) {
		this.customerType = customerType;
	}
	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}
	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

}
