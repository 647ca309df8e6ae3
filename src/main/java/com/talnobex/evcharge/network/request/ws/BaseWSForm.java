/*
 * Holds the user id, token, data type and push type for a websocket form. Gson maps each field
 * under the key in its annotation. The values live in plain Java fields behind getters and
 * setters, not in the key-value entries of the JSONObject it extends.
 */
package com.talnobex.evcharge.network.request.ws;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.json.JSONObject;

public class BaseWSForm extends JSONObject implements Serializable {
    @SerializedName("userId")
    private String userId;
    @SerializedName("token")
    private String token;
    @SerializedName("dataType")
    private String dataType;
    /**
     * A primitive int, so it reads 0 until it is set or filled from JSON.
     */
    @SerializedName("pushType")
    private int pushType;
    private static final long serialVersionUID = 6149894949426897725L;

    public BaseWSForm() {
    }

    public String getDataType() {
        return this.dataType;
    }

    public int getPushType() {
        return this.pushType;
    }

    public String getToken() {
        return this.token;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Fields run together with no separator: userId "u1", token "t", dataType "d" and pushType
        // 2 give BaseWSForm{userId ='u1'token ='t'dataType ='d'pushType =2}.
        return "BaseWSForm{" + 
               "userId ='" + this.userId + '\'' + 
               "token ='" + this.token + '\'' + 
               "dataType ='" + this.dataType + '\'' + 
               "pushType =" + this.pushType + 
               '}';
    }
}
