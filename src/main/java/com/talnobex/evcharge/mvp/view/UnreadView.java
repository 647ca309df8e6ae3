/*
 * Declares one callback that passes the unread flag as a String rather than a boolean.
 */
package com.talnobex.evcharge.mvp.view;

public interface UnreadView extends BaseView {

    void setUnReadFlag(String unreadFlag);

}
