package com.talnobex.evcharge.network.event;

/**
 * 检测更新提示
 */
public class VersionEvent {
}
