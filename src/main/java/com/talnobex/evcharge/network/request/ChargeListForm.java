/*
 * Pairs a userId with a searchKey, each written by Gson under a key of the same name. No toString
 * is declared here, so printing it uses whatever representation it inherits.
 */
package com.talnobex.evcharge.network.request;

import com.google.gson.annotations.SerializedName;

public class ChargeListForm extends BaseForm {
    /**
     * @params : {userId :"String", searchKey:"String"}
     */

    @SerializedName("userId")
    private String userId;

    /**
     * searchKey is sent as given, with no trimming or null check.
     */
    @SerializedName("searchKey")
    private String searchKey;

    public String getSearchKey() {
        return searchKey;
    }

    public String getUserId() {
        return userId;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
