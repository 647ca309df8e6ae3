/*
 * Carries a userId, a gunNum and two int codes, userType and operation, for a lock request. Gson
 * writes all four under matching keys. The ints have no named constants here, so callers must pass
 * the numbers the receiver expects, and 0 is sent if a code is never set.
 */
package com.talnobex.evcharge.network.request;

import com.google.gson.annotations.SerializedName;

public class LockForm extends BaseForm {
    /**
     * Static, so Gson leaves it out; only the four instance fields below reach the JSON.
     */
    private static final long serialVersionUID = 6149894949426897725L;

    /**
     * param: userId:"String"
     * param: gunNum:"String"
     * param: userType:int
     * param: operation:int
     */

    @SerializedName("userId")
    private String userId;

    @SerializedName("gunNum")
    private String gunNum;

    /**
     * userType and operation are primitives. A caller that forgets setOperation still sends
     * operation 0, with no error raised.
     */
    @SerializedName("userType")
    private int userType;

    @SerializedName("operation")
    private int operation;


    public String getGunNum() {
        return gunNum;
    }

    public int getOperation() {
        return operation;
    }

    public String getUserId() {
        return userId;
    }

    public int getUserType() {
        return userType;
    }

    public void setGunNum(String gunNum) {
        this.gunNum = gunNum;
    }

    public void setOperation(int operation) {
        this.operation = operation;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    /**
     * Wraps the two ints in single quotes like the Strings, so a log shows userType='0' even
     * though the JSON carries a bare number.
     */
    @Override
    public String toString() {
        return "LockForm{" +
                "userId='" + userId + '\'' +
                ", gunNum='" + gunNum + '\'' +
                ", userType='" + userType + '\'' +
                ", operation='" + operation + '\'' +
                '}';
    }
}
