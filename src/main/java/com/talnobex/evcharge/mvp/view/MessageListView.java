/*
 * Declares one callback that takes a List of EvMessage database entities to display.
 */
package com.talnobex.evcharge.mvp.view;

import com.talnobex.evcharge.database.entity.EvMessage;

import java.util.List;

public interface MessageListView extends BaseView {
    void showMessageList(List<EvMessage> messageList);
}
