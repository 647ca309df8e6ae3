package com.talnobex.evcharge.network.event;

/**
 * 输入车牌号时，选择城市后关闭软键盘
 */
public class HideKeyBoardEvent {
}
