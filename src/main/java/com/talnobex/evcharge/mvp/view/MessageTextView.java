/*
 * Declares callbacks that show a MessageTextResp as a list or as a detail, show an empty state, or
 * hide the text.
 */
package com.talnobex.evcharge.mvp.view;

import com.talnobex.evcharge.network.response.MessageTextResp;

public interface MessageTextView extends BaseView {

    void showMessageText(MessageTextResp messageText);

    void showMessageTextEmpty();

    void showMessageTextDetail(MessageTextResp messageTextDetail);

    void hideMessageText();
}
