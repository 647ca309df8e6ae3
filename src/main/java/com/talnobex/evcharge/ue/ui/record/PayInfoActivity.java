package com.talnobex.evcharge.ue.ui.record;

/**
 * The payment detail of one charge: the trading detail screen, opened with its "serialNumber".
 */
public class PayInfoActivity extends TradingDetailActivity {
}
