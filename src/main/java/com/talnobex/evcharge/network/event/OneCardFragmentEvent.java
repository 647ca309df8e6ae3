/*
 * Carries one int, stored from the constructor's position argument and exposed through getTpye and
 * setTpye.
 */
package com.talnobex.evcharge.network.event;

public class OneCardFragmentEvent {
    private int tpye;
    public OneCardFragmentEvent(int position){
    this.tpye = position;
    }
    public int getTpye() {
        return tpye;
    }
    public void setTpye(int tpye) {
        this.tpye = tpye;
    }
}
