/*
 * Gson maps a trading-record page onto this holder: the record list from the key tradingRecords
 * plus two integer counts, all read back through getters.
 */
package com.talnobex.evcharge.network.response.data;

import com.talnobex.evcharge.network.response.entity.TradingRecord;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TradingRecordDataResp extends BaseDataResp {
    /**
     * The JSON key differs from the field name, so renaming the field is harmless but changing the
     * key breaks parsing.
     */
    @SerializedName("tradingRecords")
    private ArrayList<TradingRecord> records;

    @SerializedName("tradingRecordCount")
    private int tradingRecordCount;

    /**
     * Left at 0 when the key is absent; only Gson fills it, since there is no setter.
     */
    @SerializedName("chargeCount")
    private  int chargeCount;

    public int getChargeCount() {
        return chargeCount;
    }

    public ArrayList<TradingRecord> getRecords() {
        return records;
    }

    public int getTradingRecordCount() {
        return tradingRecordCount;
    }

    public void setRecords(ArrayList<TradingRecord> records) {
        this.records = records;
    }

    public void setTradingRecordCount(int tradingRecordCount) {
        this.tradingRecordCount = tradingRecordCount;
    }

    @Override
    public String toString() {
        // Logs only the record list; the two counts do not appear.
        return "TradingRecordDataResp{" +
                "records=" + records +
                '}';
    }
}
