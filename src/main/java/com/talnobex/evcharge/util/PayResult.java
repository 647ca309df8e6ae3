/*
 * Holds the payment result map and reads resultStatus, result and memo out of it when parse is
 * called.
 */
package com.talnobex.evcharge.util;

import java.util.Map;

/**
 * 支付宝支付结果: resultStatus 为 9000 表示成功
 */
public class PayResult {

    private final Map<String, String> rawResult;
    private String resultStatus;
    private String result;
    private String memo;

    /**
     * The map is kept by reference and is read only when parse runs.
     */
    public PayResult(Map<String, String> rawResult) {
        this.rawResult = rawResult;
    }

    /**
     * Must be called before the getters, which otherwise return null; a null map leaves every
     * field null.
     */
    public void parse() {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        // Missing values appear as the text null inside the braces.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
