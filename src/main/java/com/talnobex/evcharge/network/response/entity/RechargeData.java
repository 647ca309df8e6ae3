/*
 * Fixed set of recharge choices, each pairing an idx, a string resource id from R and an int
 * value.
 */
package com.talnobex.evcharge.network.response.entity;

import com.talnobex.evcharge.R;

public enum RechargeData {

	
	 TWENTY(0, R.string.twenty_text, 20),
	 THIRTY(1 , R.string.thirty_text , 30),
	 FIFTY(2 , R.string.fifty_text , 50),
	 ONEHUN(3 , R.string.one_hun_text , 100),
	 TWOHUN(2 , R.string.two_hun_text , 200),
	 FIFHUN(2 , R.string.five_hun_text , 500),
	 /**
	  * This constant's value is 0, while the others carry 20, 30, 50, 100, 200 and 500; its
	  * resource is custom_text.
	  */
	 ZIDINGYI(2 , R.string.custom_text , 0);
	
	
	 private int idx;

	 private int resName;

	 private int value;
	 
	 RechargeData(int idx, int resNmae, int value){
		 this.idx = idx;
		 this.resName = resNmae;
		 this.value = value;
	 }

	public int getIdx() {
		return idx;
	}


	public int getResName() {
		return resName;
	}

	public int getValue() {
		return value;
	}

	public void setIdx(int idx) {
		this.idx = idx;
	}

	public void setResName(int resName) {
		this.resName = resName;
	}

	public void setValue(int value) {
		this.value = value;
	}
	
	 
}
