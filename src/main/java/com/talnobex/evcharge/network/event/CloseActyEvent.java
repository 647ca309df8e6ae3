package com.talnobex.evcharge.network.event;

/**
 * 关闭充电流程窗口
 */
public class CloseActyEvent {

}
