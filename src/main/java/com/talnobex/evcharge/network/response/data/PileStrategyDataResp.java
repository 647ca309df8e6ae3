/*
 * Collects the pricing rules of a pile from one reply: a service strategy, an electricity
 * strategy, a list of stay strategies and an int duration. Gson maps the snake_case JSON keys to
 * the camelCase fields through the annotations, so a renamed field keeps parsing as long as its
 * annotation stays.
 */
package com.talnobex.evcharge.network.response.data;

import com.talnobex.evcharge.network.response.entity.PileEleStrategyInfoItem;
import com.talnobex.evcharge.network.response.entity.PileSerStrategyInfoItem;
import com.talnobex.evcharge.network.response.entity.PileStayInfoItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PileStrategyDataResp extends BaseDataResp {

	@SerializedName("ser_strategy")
	private PileSerStrategyInfoItem serStrategy;
	@SerializedName("ele_strategy")
	private PileEleStrategyInfoItem eleStrategy;
	/**
	 * This one holds several items while the other two strategies are single objects; it is null
	 * when "stay_strategy" is absent.
	 */
	@SerializedName("stay_strategy")
	private List<PileStayInfoItem> stayStrategys;
	/**
	 * The key must match the reply's spelling durationOcuupy character for character; otherwise
	 * Gson leaves the field at 0.
	 */
	@SerializedName("durationOcuupy")
	private int durationOcuupy;

	public int getDurationOcuupy() {
		return durationOcuupy;
	}

	public PileEleStrategyInfoItem getEleStrategy() {
		return eleStrategy;
	}

	public PileSerStrategyInfoItem getSerStrategy() {
		return serStrategy;
	}

	public List<PileStayInfoItem> getStayStrategys() {
		return stayStrategys;
	}

	public void setDurationOcuupy(int durationOcuupy) {
		this.durationOcuupy = durationOcuupy;
	}

	public void setEleStrategy(PileEleStrategyInfoItem eleStrategy) {
		this.eleStrategy = eleStrategy;
	}

	public void setSerStrategy(PileSerStrategyInfoItem serStrategy) {
		this.serStrategy = serStrategy;
	}

	public void setStayStrategys(List<PileStayInfoItem> stayStrategys) {
		this.stayStrategys = stayStrategys;
	}

	/**
	 * Entries are separated by " ," with the space before the comma, so the text reads like
	 * serStrategy=X ,eleStrategy=Y.
	 */
	@Override
	public String toString() {
		return "PileStrategyDataResp{" +
				"serStrategy=" + serStrategy +
				" ,eleStrategy=" + eleStrategy +
				" ,stayStrategys=" + stayStrategys +
				" ,durationOcuupy=" + durationOcuupy +
				'}';
	}
}
