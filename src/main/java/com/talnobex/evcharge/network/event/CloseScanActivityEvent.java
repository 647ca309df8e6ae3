package com.talnobex.evcharge.network.event;

/**
 * explain 退出手动输入输入模式，退出扫码模式
 */

public class CloseScanActivityEvent {
}
