/*
 * Adds accumulated, yestoday, week and month income totals, plus a week breakdown list, to the
 * common result and message fields. Gson fills every value from the JSON key named in its
 * annotation.
 */
package com.talnobex.evcharge.network.response;

import com.talnobex.evcharge.network.response.entity.GetAccumulatedIncomeTimeItem;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 累计收益信息的 返回结果
 * 
 */
public class AccumulatedIncomeResp extends CommonResp {


	/**
	 * A fixed ID, so Java serialization does not derive a new one when members change.
	 */
	private static final long serialVersionUID = -9011041962554631234L;
	/**
	 * Starts null and stays null when the response has no weekIncomeDetail key, so callers must
	 * check it before iterating.
	 */
	@SerializedName("weekIncomeDetail")
	private ArrayList<GetAccumulatedIncomeTimeItem> weekIncomeDetail=null;
	/**
	 * The float totals read 0.0 when their key is missing.
	 */
	@SerializedName("accumulatedIncome")
	private float accumulatedIncome; 
	@SerializedName("yestodayIncome")
	private float yestodayIncome; 
	@SerializedName("weekIncome")
	private float weekIncome;   
	@SerializedName("monthIncome")
	private float monthIncome ;
	
	

    public float getAccumulatedIncome() {
        return accumulatedIncome;
    }

    public float getMonthIncome() {
        return monthIncome;
    }

    public float getWeekIncome() {
        return weekIncome;
    }

    public ArrayList<GetAccumulatedIncomeTimeItem> getWeekIncomeDetail() {
        return weekIncomeDetail;
    }

    public float getYestodayIncome() {
        return yestodayIncome;
    }

    public void setAccumulatedIncome(float accumulatedIncome) {
        this.accumulatedIncome = accumulatedIncome;
    }

    public void setMonthIncome(float monthIncome) {
        this.monthIncome = monthIncome;
    }

    public void setWeekIncome(float weekIncome) {
        this.weekIncome = weekIncome;
    }

    public void setWeekIncomeDetail(ArrayList<GetAccumulatedIncomeTimeItem> weekIncomeDetail) {
        this.weekIncomeDetail = weekIncomeDetail;
    }

    public void setYestodayIncome(float yestodayIncome) {
        this.yestodayIncome = yestodayIncome;
    }

    @Override
	public String toString() {
		// With an empty list and totals 12.5, 1.0, 3.0 and 8.0 this prints
		// AccumulatedIncomeResp{weekIncomeDetail=[] ,accumulatedIncome=12.5 ,yestodayIncome=1.0
		// ,weekIncome=3.0 ,monthIncome=8.0}.
		return "AccumulatedIncomeResp{" +
				"weekIncomeDetail=" + weekIncomeDetail +
				" ,accumulatedIncome=" + accumulatedIncome +
				" ,yestodayIncome=" + yestodayIncome +
				" ,weekIncome=" + weekIncome +
				" ,monthIncome=" + monthIncome +
				"}" ;
	}

}
