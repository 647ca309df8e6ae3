/*
 * Plain holder that groups a station's piles and power values by charge type, alongside the list
 * of charge types present. It has no Gson annotations and isn't Serializable, so it is filled
 * through its setters rather than parsed or serialized.
 */
package com.talnobex.evcharge.network.response.entity;

import com.talnobex.evcharge.database.entity.ChargeType;

import java.util.ArrayList;
import java.util.HashMap;

public class StationInfo {

    private ArrayList<ChargeType> chargeTypes;
    /**
     * Lookups by ChargeType rely on that class's equals and hashCode; a missing key makes get
     * return null, not an empty list.
     */
    private HashMap<ChargeType, ArrayList<StationPile>> pilesGroup;
    private HashMap<ChargeType, ArrayList<Integer>> powersGroup;

    public ArrayList<ChargeType> getChargeTypes() {
        return chargeTypes;
    }

    public HashMap<ChargeType, ArrayList<StationPile>> getPilesGroup() {
        return pilesGroup;
    }

    public HashMap<ChargeType, ArrayList<Integer>> getPowersGroup() {
        return powersGroup;
    }

    public void setChargeTypes(ArrayList<ChargeType> chargeTypes) {
        this.chargeTypes = chargeTypes;
    }

    public void setPilesGroup(HashMap<ChargeType, ArrayList<StationPile>> pilesGroup) {
        this.pilesGroup = pilesGroup;
    }

    public void setPowersGroup(HashMap<ChargeType, ArrayList<Integer>> powersGroup) {
        this.powersGroup = powersGroup;
    }

    @Override
    public String toString() {
        return "StationInfo{" +
                "chargeTypes=" + chargeTypes +
                ", pilesGroup=" + pilesGroup +
                ", powersGroup=" + powersGroup +
                '}';
    }

}
