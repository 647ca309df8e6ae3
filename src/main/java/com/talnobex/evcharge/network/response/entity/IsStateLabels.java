/*
 * A plain holder pairing a name and a String value with a boolean state, which stays false until
 * setState is called. toString prints all three fields and quotes the two Strings.
 */
package com.talnobex.evcharge.network.response.entity;

import java.io.Serializable;

public class IsStateLabels implements Serializable {

    private String name;
    private boolean state;
    private String value;

    public String getName(){
        return this.name;
    }

    public String getValue(){
        return this.value;
    }

    /**
     * Uses the isX getter form for the boolean field.
     */
    public boolean isState(){
        return this.state;
    }

    public void setName(String name){
        this.name = name;
    }
    public void setState(boolean state) {
        this.state = state;
    }
    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "IsStateLabels{" +
                "name='" + name + '\'' +
                ", state=" + state +
                ", value='" + value + '\'' +
                '}';
    }
}
