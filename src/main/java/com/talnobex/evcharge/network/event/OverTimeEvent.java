/*
 * Holds a public int type; the no-argument constructor leaves it at 0.
 */
package com.talnobex.evcharge.network.event;

/**
 * description:  请求超时处理
 */

public class OverTimeEvent {
    public int type;// 1 显示  0隐藏

    public OverTimeEvent() {
    }

    public OverTimeEvent(int type) {
        this.type = type;
    }
}
