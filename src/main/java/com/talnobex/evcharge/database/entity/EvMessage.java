/*
 * Stores per-user messages as SugarRecord rows and queries them by user id through static helpers:
 * a newest-first list, an unread check, and a bulk mark-as-read. The code treats a readFlag of "0"
 * as unread and writes "1" when marking, so both flag queries depend on those two strings. Queries
 * name the columns USER_ID, READ_FLAG and RECEIVE_TIME, the upper snake-case forms Sugar derives
 * from the field names.
 */
package com.talnobex.evcharge.database.entity;

import com.orm.SugarRecord;

import java.util.List;

/**
 * Describe:用户消息条目
 */
public class EvMessage extends SugarRecord {

    private String title;
    private String content;
    private long receiveTime;
    private String readFlag;
    private String userId;


    /**
     * Applies no read-flag filter; rows sort by RECEIVE_TIME descending, so a message with
     * receiveTime 200 comes before one with 100.
     */
    public static List<EvMessage> getUserMessages(String userId) {
        return SugarRecord.find(EvMessage.class,
                "USER_ID = ? ", new String[]{userId}, null, "RECEIVE_TIME DESC", null);
    }

    public static boolean hasUnreadMessage(String userId) {
            // Loads every matching row only to test emptiness; a null or empty result yields
            // false.
            List<EvMessage> unreadMessages = SugarRecord.find(EvMessage.class, "USER_ID =? and READ_FLAG = ? ", userId, "0");
            return unreadMessages != null && !unreadMessages.isEmpty();
    }

    public static void setAllRead(String userId) {

        // Saves rows one at a time, so a failure partway leaves the earlier rows already set to
        // "1".
        List<EvMessage> unreadMessages = SugarRecord.find(EvMessage.class, "READ_FLAG = ? and USER_ID = ? ", "0",userId);
        if (unreadMessages != null && !unreadMessages.isEmpty()) {
            for (int i = 0, len = unreadMessages.size(); i < len; i++) {
                EvMessage message = unreadMessages.get(i);
                message.setReadFlag("1");
                message.save();
            }
        }
    }

    public String getContent() {
        return content;
    }

    public String getReadFlag() {
        return readFlag;
    }

    public long getReceiveTime() {
        return receiveTime;
    }

    public String getTitle() {
        return title;
    }

    public String getUserId() {
        return userId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setReadFlag(String readFlag) {
        this.readFlag = readFlag;
    }

    public void setReceiveTime(long receiveTime) {
        this.receiveTime = receiveTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


    @Override
    public String toString() {
        return "EvMessage{" +
                "title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", receiveTime=" + receiveTime +
                ", readFlag=" + readFlag +
                ", userId='" + userId + '\'' +
                '}';
    }

}
