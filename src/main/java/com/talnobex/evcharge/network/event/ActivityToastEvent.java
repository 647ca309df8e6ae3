/*
 * Mutable, Serializable event carrying an int code and a string; both are set at construction and
 * can be replaced through the setters.
 */
package com.talnobex.evcharge.network.event;

import java.io.Serializable;

public class ActivityToastEvent implements Serializable{

    private int msg ;

    private String str;

    public ActivityToastEvent(int msg,String str){
        this.msg = msg;
        this.str = str;
    }

    public int getMsg() {
        return msg;
    }

    public String getStr() {
        return str;
    }

    public void setMsg(int msg) {
        this.msg = msg;
    }

    public void setStr(String str) {
        this.str = str;
    }
}
