/*
 * Turns a station's flat pile list into a StationInfo grouped by charge type. buildStationInfo
 * walks the piles once and fills two things: a map from ChargeType to its piles, and a list of the
 * same ChargeType keys. addChargeType, helped by findChargeTypeInfo, opens a new group only when
 * the pile's type appears in the supplied ChargeTypeInfo list. Afterwards the key list is sorted
 * numerically, and collectMaxPowers reads the finished map.
 */
package com.talnobex.evcharge.util.charge;

import com.talnobex.evcharge.database.entity.ChargeType;
import com.talnobex.evcharge.database.entity.ChargeTypeInfo;
import com.talnobex.evcharge.network.response.entity.StationInfo;
import com.talnobex.evcharge.network.response.entity.StationPile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class StationPileGrouper {



    /**
     * Example: piles with types 1, 2, 1 give the groups {1: [first, third], 2: [second]} and the
     * charge types [1, 2]. A pile whose type has no matching ChargeTypeInfo joins no group and is
     * dropped. Null or empty piles give an empty map and empty lists.
     */
    public static StationInfo buildStationInfo(ArrayList<ChargeTypeInfo> mChargeTypeInfoList,
                                               ArrayList<StationPile> pilesList) {
        StationInfo xStationInfo = new StationInfo();
        HashMap<ChargeType, ArrayList<StationPile>> chargeTypeChargeTypePileMap = new HashMap<>();
        ArrayList<ChargeType> chargeTypeList = new ArrayList<>();
        if(null != pilesList && !pilesList.isEmpty()){
            ArrayList<StationPile> list = null;
            for (StationPile xStationPile : pilesList) {
                // An empty map has no group to scan. This branch runs again while earlier piles
                // have found no info.
                if(chargeTypeChargeTypePileMap.size() == 0){
                    addChargeType(xStationPile,mChargeTypeInfoList,chargeTypeChargeTypePileMap,chargeTypeList);
                }else {
                    boolean isHad = false;
                    Set<Map.Entry<ChargeType, ArrayList<StationPile>>> xEntries = chargeTypeChargeTypePileMap.entrySet();
                    for (Map.Entry<ChargeType,ArrayList<StationPile>> xEntry : xEntries) {
                        ChargeType xChargeType = xEntry.getKey();
                        // list is set for every entry, so after the break it holds the matching
                        // group's piles. When nothing matches, it is left unused.
                        list = xEntry.getValue();
                        // Groups are matched on the charge type value, not on ChargeType key
                        // equality.
                        if(xChargeType.getChargeType().equals(xStationPile.getChargeType())){
                            isHad = true;
                            break;
                        }
                    }
                    if(isHad){
                        list.add(xStationPile);
                    }else {
                        addChargeType(xStationPile,mChargeTypeInfoList,chargeTypeChargeTypePileMap,chargeTypeList);
                    }

                }
            }
        }
        xStationInfo.setPilesGroup(chargeTypeChargeTypePileMap);
        // Each charge type must parse as an int, or NumberFormatException is thrown. The map keys
        // are the same objects, so only the list order changes.
        Collections.sort(chargeTypeList, new Comparator<ChargeType>() {
            @Override
            public int compare(ChargeType lhs, ChargeType rhs) {
                return Integer.parseInt(lhs.getChargeType()) - Integer.parseInt(rhs.getChargeType());
            }
        });
        xStationInfo.setChargeTypes(chargeTypeList);
        xStationInfo.setPowersGroup(collectMaxPowers(chargeTypeChargeTypePileMap));
        return xStationInfo;
    }

    /**
     * Returns the first entry whose value equals the pile's type as a string. Returns null if the
     * list is null, empty or has no match.
     */
    public static ChargeTypeInfo findChargeTypeInfo(StationPile pStationPile, ArrayList<ChargeTypeInfo> mChargeTypeInfoList){
        if(null != mChargeTypeInfoList && !mChargeTypeInfoList.isEmpty()){
            for (ChargeTypeInfo xChargeTypeInfo : mChargeTypeInfoList) {
                if(xChargeTypeInfo.getValue().equals(String.valueOf(pStationPile.getChargeType()))){
                    return xChargeTypeInfo;
                }
            }
        }
        return null;
    }

    public static void addChargeType(StationPile xStationPile, ArrayList<ChargeTypeInfo> mChargeTypeInfoList,
                                     HashMap<ChargeType, ArrayList<StationPile>> chargeTypeChargeTypePileMap,
                                     ArrayList<ChargeType> chargeTypeList){
        ChargeTypeInfo chargeTypeInfo = findChargeTypeInfo(xStationPile,mChargeTypeInfoList);
        // With no matching info nothing is added. This is how unknown types stay out of both
        // collections.
        if(null != chargeTypeInfo){
            ChargeType xChargeType = new ChargeType();
            xChargeType.setChargeType(xStationPile.getChargeType());
            xChargeType.setChargeTypeName(xStationPile.getChargeTypeName());
            xChargeType.setMaxDuration(chargeTypeInfo.getMaxChargeTime());
            ArrayList<StationPile> list = new ArrayList<>();
            list.add(xStationPile);
            // The same ChargeType object goes into the list and the map, which keeps the two in
            // step.
            chargeTypeList.add(xChargeType);
            chargeTypeChargeTypePileMap.put(xChargeType,list);
        }
    }

    /**
     * u5F97u5230u8BBEu5907u529Fu7387
     */
    public static HashMap<ChargeType, ArrayList<Integer>> collectMaxPowers(HashMap<ChargeType, ArrayList<StationPile>> mChargeTypePileMap) {
        // Keeps each group's distinct max powers in first-seen order; for example, 60, 60, 120
        // gives [60, 120]. A group with a null or empty pile list gets no entry.
        HashMap<ChargeType,ArrayList<Integer>> powersGroup = new HashMap<>();
        Set<ChargeType> xChargeTypes = mChargeTypePileMap.keySet();
        for (ChargeType xChargeType : xChargeTypes) {
            ArrayList<StationPile> pileList = mChargeTypePileMap.get(xChargeType);
            if(null !=pileList && !pileList.isEmpty()) {
                ArrayList<Integer> powers = new ArrayList<>();
                for (StationPile xStationPile : pileList) {
                    int power = xStationPile.getMaxPower();
                    if (!powers.contains(power)) {
                        powers.add(power);
                    }
                }
                powersGroup.put(xChargeType,powers);
            }
        }
        return powersGroup;
    }

}
