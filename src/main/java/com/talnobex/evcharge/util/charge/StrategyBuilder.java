/*
 * Turns per-half-hour electricity and service fee records into lists of time ranges with their
 * prices. Each builder first lays out 48 fixed slots from 00:00 to 24:00, reading one getter per
 * slot and storing its value as text. It then collapses each run of neighbouring slots with equal
 * text into one range, whose end time is stretched to the run's last slot. combineStrategies pairs
 * both fees per slot, buildEleStrategies and buildSerStrategies handle one fee each, and the
 * buildStrategies overloads pick between those two by argument type. mergeStayInfo collapses runs
 * in a list the caller supplies.
 */
package com.talnobex.evcharge.util.charge;

import com.talnobex.evcharge.network.response.entity.EleServiceStrategyItem;
import com.talnobex.evcharge.network.response.entity.EleStrategyItem;
import com.talnobex.evcharge.network.response.entity.PileEleStrategyInfoItem;
import com.talnobex.evcharge.network.response.entity.PileSerStrategyInfoItem;
import com.talnobex.evcharge.network.response.entity.PileStayInfoItem;

import java.util.ArrayList;
import java.util.List;

/**
 * u6784u9020u7535u4EF7/u670Du52A1u8D39u65F6u6BB5u6570u636E
 */
public class StrategyBuilder {

    /**
     * Builds the half-hour electricity and service fee slots and merges adjacent slots with equal prices.
     */
    public static List<EleServiceStrategyItem> combineStrategies(PileEleStrategyInfoItem item1,PileSerStrategyInfoItem item2){
        // Slots are added in time order. The merge below depends on this, because it only ever
        // compares a slot with the one that follows it.
        List<EleServiceStrategyItem> result1 = new ArrayList<>();
        // Both records must be non-null, and so must every slot value, since toString is called on
        // each. A single null value throws NullPointerException.
        result1.add(new EleServiceStrategyItem("00:00","00:30",item1.getP00000030().toString(),item2.getP00000030().toString()));
        result1.add(new EleServiceStrategyItem("00:30","01:00",item1.getP00300100().toString(),item2.getP00300100().toString()));
        result1.add(new EleServiceStrategyItem("01:00","01:30",item1.getP01000130().toString(),item2.getP01000130().toString()));
        result1.add(new EleServiceStrategyItem("01:30","02:00",item1.getP01300200().toString(),item2.getP01300200().toString()));
        result1.add(new EleServiceStrategyItem("02:00","02:30",item1.getP02000230().toString(),item2.getP02000230().toString()));
        result1.add(new EleServiceStrategyItem("02:30","03:00",item1.getP02300300().toString(),item2.getP02300300().toString()));
        result1.add(new EleServiceStrategyItem("03:00","03:30",item1.getP03000330().toString(),item2.getP03000330().toString()));
        result1.add(new EleServiceStrategyItem("03:30","04:00",item1.getP03300400().toString(),item2.getP03300400().toString()));
        result1.add(new EleServiceStrategyItem("04:00","04:30",item1.getP04000430().toString(),item2.getP04000430().toString()));
        result1.add(new EleServiceStrategyItem("04:30","05:00",item1.getP04300500().toString(),item2.getP04300500().toString()));
        result1.add(new EleServiceStrategyItem("05:00","05:30",item1.getP05000530().toString(),item2.getP05000530().toString()));
        result1.add(new EleServiceStrategyItem("05:30","06:00",item1.getP05300600().toString(),item2.getP05300600().toString()));
        result1.add(new EleServiceStrategyItem("06:00","06:30",item1.getP06000630().toString(),item2.getP06000630().toString()));
        result1.add(new EleServiceStrategyItem("06:30","07:00",item1.getP06300700().toString(),item2.getP06300700().toString()));
        result1.add(new EleServiceStrategyItem("07:00","07:30",item1.getP07000730().toString(),item2.getP07000730().toString()));
        result1.add(new EleServiceStrategyItem("07:30","08:00",item1.getP07300800().toString(),item2.getP07300800().toString()));
        result1.add(new EleServiceStrategyItem("08:00","08:30",item1.getP08000830().toString(),item2.getP08000830().toString()));
        result1.add(new EleServiceStrategyItem("08:30","09:00",item1.getP08300900().toString(),item2.getP08300900().toString()));
        result1.add(new EleServiceStrategyItem("09:00","09:30",item1.getP09000930().toString(),item2.getP09000930().toString()));
        result1.add(new EleServiceStrategyItem("09:30","10:00",item1.getP09301000().toString(),item2.getP09301000().toString()));
        result1.add(new EleServiceStrategyItem("10:00","10:30",item1.getP10001030().toString(),item2.getP10001030().toString()));
        result1.add(new EleServiceStrategyItem("10:30","11:00",item1.getP10301100().toString(),item2.getP10301100().toString()));
        result1.add(new EleServiceStrategyItem("11:00","11:30",item1.getP11001130().toString(),item2.getP11001130().toString()));
        result1.add(new EleServiceStrategyItem("11:30","12:00",item1.getP11301200().toString(),item2.getP11301200().toString()));
        result1.add(new EleServiceStrategyItem("12:00","12:30",item1.getP12001230().toString(),item2.getP12001230().toString()));
        result1.add(new EleServiceStrategyItem("12:30","13:00",item1.getP12301300().toString(),item2.getP12301300().toString()));
        result1.add(new EleServiceStrategyItem("13:00","13:30",item1.getP13001330().toString(),item2.getP13001330().toString()));
        result1.add(new EleServiceStrategyItem("13:30","14:00",item1.getP13301400().toString(),item2.getP13301400().toString()));
        result1.add(new EleServiceStrategyItem("14:00","14:30",item1.getP14001430().toString(),item2.getP14001430().toString()));
        result1.add(new EleServiceStrategyItem("14:30","15:00",item1.getP14301500().toString(),item2.getP14301500().toString()));
        result1.add(new EleServiceStrategyItem("15:00","15:30",item1.getP15001530().toString(),item2.getP15001530().toString()));
        result1.add(new EleServiceStrategyItem("15:30","16:00",item1.getP15301600().toString(),item2.getP15301600().toString()));
        result1.add(new EleServiceStrategyItem("16:00","16:30",item1.getP16001630().toString(),item2.getP16001630().toString()));
        result1.add(new EleServiceStrategyItem("16:30","17:00",item1.getP16301700().toString(),item2.getP16301700().toString()));
        result1.add(new EleServiceStrategyItem("17:00","17:30",item1.getP17001730().toString(),item2.getP17001730().toString()));
        result1.add(new EleServiceStrategyItem("17:30","18:00",item1.getP17301800().toString(),item2.getP17301800().toString()));
        result1.add(new EleServiceStrategyItem("18:00","18:30",item1.getP18001830().toString(),item2.getP18001830().toString()));
        result1.add(new EleServiceStrategyItem("18:30","19:00",item1.getP18301900().toString(),item2.getP18301900().toString()));
        result1.add(new EleServiceStrategyItem("19:00","19:30",item1.getP19001930().toString(),item2.getP19001930().toString()));
        result1.add(new EleServiceStrategyItem("19:30","20:00",item1.getP19302000().toString(),item2.getP19302000().toString()));
        result1.add(new EleServiceStrategyItem("20:00","20:30",item1.getP20002030().toString(),item2.getP20002030().toString()));
        result1.add(new EleServiceStrategyItem("20:30","21:00",item1.getP20302100().toString(),item2.getP20302100().toString()));
        result1.add(new EleServiceStrategyItem("21:00","21:30",item1.getP21002130().toString(),item2.getP21002130().toString()));
        result1.add(new EleServiceStrategyItem("21:30","22:00",item1.getP21302200().toString(),item2.getP21302200().toString()));
        result1.add(new EleServiceStrategyItem("22:00","22:30",item1.getP22002230().toString(),item2.getP22002230().toString()));
        result1.add(new EleServiceStrategyItem("22:30","23:00",item1.getP22302300().toString(),item2.getP22302300().toString()));
        result1.add(new EleServiceStrategyItem("23:00","23:30",item1.getP23002330().toString(),item2.getP23002330().toString()));
        // The last slot ends at 24:00, so the ranges cover the whole day with no gap.
        result1.add(new EleServiceStrategyItem("23:30","24:00",item1.getP23300000().toString(),item2.getP23300000().toString()));

        // Merged ranges are collected here. The slot items are reused and changed rather than
        // copied; as they were created just above, nothing outside this method is touched.
        List<EleServiceStrategyItem> result2 = new ArrayList<>();
        int size = result1.size();
        if (size > 1){
            // item is the first slot of the current run. Its end time grows as equal slots follow.
            EleServiceStrategyItem item = result1.get(0);
            // Example with electricity A, A, B and service S throughout. At i=1 the slots match,
            // so the first item becomes 00:00 to 01:00. At i=2 they differ, so that item is added,
            // and because i is the last index, the 01:00 to 01:30 B slot is added too, giving two
            // ranges.
            for (int i = 1; i<size; i++){
                EleServiceStrategyItem item3 = result1.get(i);
                // Two slots join only when both the electricity and the service text match; a
                // change in either starts a new range. The check is on strings, so values that
                // print differently stay apart.
                if (item.getEle().equals(item3.getEle())&& item.getService().equals(item3.getService())){
                    // Stretching the run's first item in place keeps its start time and takes the
                    // later slot's end time.
                    item.setEndTime(item3.getEndTime());
                    // A run reaches the result only when something ends it. At the last index
                    // there is no later slot to do that, so the run is added here.
                    if (i==(size-1)){
                        result2.add(item);
                    }
                }else {
                    // A price change closes the current run, which is added before moving on.
                    result2.add(item);
                    // If the change falls on the last slot, that slot is a run of one and is added
                    // here. The loop ends at this index, so it would not be added later.
                    if (i==(size-1)){
                        result2.add(item3);
                    }
                    // The differing slot starts the next run.
                    item = item3;
                }
            }
        }else {
            // A list of zero or one item has nothing to merge and is copied as it is.
            result2.addAll(result1);
        }
        return result2;
    }

    /**
     * u6784u9020u7535u4EF7u8D39u7387u6570u636E
     */
    public static List<EleStrategyItem> buildEleStrategies(PileEleStrategyInfoItem item){
        // Builds the same 48 ordered slots as combineStrategies, but from the electricity record
        // alone. Only item and each of its slot values must be non-null.
        List<EleStrategyItem> result1 = new ArrayList<>();
        // Slot labels are HH:mm text and the prices are kept as strings, so the merge below
        // compares text.
        result1.add(new EleStrategyItem("00:00","00:30",item.getP00000030().toString()));
        result1.add(new EleStrategyItem("00:30","01:00",item.getP00300100().toString()));
        result1.add(new EleStrategyItem("01:00","01:30",item.getP01000130().toString()));
        result1.add(new EleStrategyItem("01:30","02:00",item.getP01300200().toString()));
        result1.add(new EleStrategyItem("02:00","02:30",item.getP02000230().toString()));
        result1.add(new EleStrategyItem("02:30","03:00",item.getP02300300().toString()));
        result1.add(new EleStrategyItem("03:00","03:30",item.getP03000330().toString()));
        result1.add(new EleStrategyItem("03:30","04:00",item.getP03300400().toString()));
        result1.add(new EleStrategyItem("04:00","04:30",item.getP04000430().toString()));
        result1.add(new EleStrategyItem("04:30","05:00",item.getP04300500().toString()));
        result1.add(new EleStrategyItem("05:00","05:30",item.getP05000530().toString()));
        result1.add(new EleStrategyItem("05:30","06:00",item.getP05300600().toString()));
        result1.add(new EleStrategyItem("06:00","06:30",item.getP06000630().toString()));
        result1.add(new EleStrategyItem("06:30","07:00",item.getP06300700().toString()));
        result1.add(new EleStrategyItem("07:00","07:30",item.getP07000730().toString()));
        result1.add(new EleStrategyItem("07:30","08:00",item.getP07300800().toString()));
        result1.add(new EleStrategyItem("08:00","08:30",item.getP08000830().toString()));
        result1.add(new EleStrategyItem("08:30","09:00",item.getP08300900().toString()));
        result1.add(new EleStrategyItem("09:00","09:30",item.getP09000930().toString()));
        result1.add(new EleStrategyItem("09:30","10:00",item.getP09301000().toString()));
        result1.add(new EleStrategyItem("10:00","10:30",item.getP10001030().toString()));
        result1.add(new EleStrategyItem("10:30","11:00",item.getP10301100().toString()));
        result1.add(new EleStrategyItem("11:00","11:30",item.getP11001130().toString()));
        result1.add(new EleStrategyItem("11:30","12:00",item.getP11301200().toString()));
        result1.add(new EleStrategyItem("12:00","12:30",item.getP12001230().toString()));
        result1.add(new EleStrategyItem("12:30","13:00",item.getP12301300().toString()));
        result1.add(new EleStrategyItem("13:00","13:30",item.getP13001330().toString()));
        result1.add(new EleStrategyItem("13:30","14:00",item.getP13301400().toString()));
        result1.add(new EleStrategyItem("14:00","14:30",item.getP14001430().toString()));
        result1.add(new EleStrategyItem("14:30","15:00",item.getP14301500().toString()));
        result1.add(new EleStrategyItem("15:00","15:30",item.getP15001530().toString()));
        result1.add(new EleStrategyItem("15:30","16:00",item.getP15301600().toString()));
        result1.add(new EleStrategyItem("16:00","16:30",item.getP16001630().toString()));
        result1.add(new EleStrategyItem("16:30","17:00",item.getP16301700().toString()));
        result1.add(new EleStrategyItem("17:00","17:30",item.getP17001730().toString()));
        result1.add(new EleStrategyItem("17:30","18:00",item.getP17301800().toString()));
        result1.add(new EleStrategyItem("18:00","18:30",item.getP18001830().toString()));
        result1.add(new EleStrategyItem("18:30","19:00",item.getP18301900().toString()));
        result1.add(new EleStrategyItem("19:00","19:30",item.getP19001930().toString()));
        result1.add(new EleStrategyItem("19:30","20:00",item.getP19302000().toString()));
        result1.add(new EleStrategyItem("20:00","20:30",item.getP20002030().toString()));
        result1.add(new EleStrategyItem("20:30","21:00",item.getP20302100().toString()));
        result1.add(new EleStrategyItem("21:00","21:30",item.getP21002130().toString()));
        result1.add(new EleStrategyItem("21:30","22:00",item.getP21302200().toString()));
        result1.add(new EleStrategyItem("22:00","22:30",item.getP22002230().toString()));
        result1.add(new EleStrategyItem("22:30","23:00",item.getP22302300().toString()));
        result1.add(new EleStrategyItem("23:00","23:30",item.getP23002330().toString()));
        result1.add(new EleStrategyItem("23:30","24:00",item.getP23300000().toString()));

        for (int i=0;i<result1.size();i++){

        }
        //u6d88u9664u8fde u7eedu7684u76f8u540cu7535u4EF7u6570u636E
        List<EleStrategyItem> result2 = new ArrayList<>();
        // The same run collapsing as in combineStrategies, keyed on the single rate text.
        int size = result1.size();
        if (size > 1){
            // item1 holds the start of the current run; it is the item whose end time gets
            // stretched.
            EleStrategyItem item1 = result1.get(0);
            for (int i = 1; i<size; i++){
                EleStrategyItem item2 = result1.get(i);
                // Example: rate A from 00:00 to 08:00 and rate B after that gives two ranges,
                // 00:00 to 08:00 and 08:00 to 24:00. The A run closes when the first B slot
                // differs, and the B run is added at the last index.
                if (item1.getRate().equals(item2.getRate())){
                    // Only the end time changes, so the range keeps the start of the first slot in
                    // the run.
                    item1.setEndTime(item2.getEndTime());
                    if (i==(size-1)){
                        result2.add(item1);
                    }
                }else {
                    result2.add(item1);
                    if (i==(size-1)){
                        // Reached only when the last slot differs from the one before it, which
                        // makes a one-slot range.
                        result2.add(item2);
                    }
                    // The changed slot becomes the start of the next run.
                    item1 = item2;
                }
            }
        }else {
            result2.addAll(result1);
        }
        return result2;
    }

    /**
     * u5408u5E76u5145u7535u65F6u95F4,u6BCFu4E2Au5C0Fu65F6u6536u8D39u4EF7u683C
     */
    public static List<PileStayInfoItem> mergeStayInfo(List<PileStayInfoItem> result1 ){
        // The input list must be non-null, since size() is called on it directly.
        List<PileStayInfoItem> result2 = new ArrayList<>();
        // Lists of zero or one item skip the loop and come back copied into a new list.
        int size = result1.size();
        if (size > 1){
            PileStayInfoItem item = result1.get(0);
            for (int i = 1; i<size; i++){
                PileStayInfoItem item2 = result1.get(i);
                // Neighbours are compared with ==. An item equal to the current run's start is
                // passed over, so the run is shown by its first item, with no field changed, and
                // later items of the run are dropped.
                if (item.getRate() == item2.getRate()){
                    // A run that lasts to the end is added here, as no later change will close it.
                    if (i==(size-1)){
                        result2.add(item);
                    }
                }else {
                    // On a change, the finished run's first item is kept. If this is the last
                    // index, the new item is also added on its own.
                    result2.add(item);
                    if (i==(size-1)){
                        result2.add(item2);
                    }
                    // Example: rates 5, 5, 8 keep the first and third items, while rates 5, 8, 8
                    // keep the first and second.
                    item = item2;
                }
            }
        }else {
            result2.addAll(result1);
        }
        return result2;
    }

    /**
     * u6784u9020u670Du52A1u8D39u7387u6570u636E
     */
    public static List<EleStrategyItem> buildSerStrategies(PileSerStrategyInfoItem item){
        // Builds the 48 service fee slots into EleStrategyItem, the same item type the electricity
        // rates use.
        List<EleStrategyItem> result1 = new ArrayList<>();
        result1.add(new EleStrategyItem("00:00","00:30",item.getP00000030().toString()));
        result1.add(new EleStrategyItem("00:30","01:00",item.getP00300100().toString()));
        result1.add(new EleStrategyItem("01:00","01:30",item.getP01000130().toString()));
        result1.add(new EleStrategyItem("01:30","02:00",item.getP01300200().toString()));
        result1.add(new EleStrategyItem("02:00","02:30",item.getP02000230().toString()));
        result1.add(new EleStrategyItem("02:30","03:00",item.getP02300300().toString()));
        result1.add(new EleStrategyItem("03:00","03:30",item.getP03000330().toString()));
        result1.add(new EleStrategyItem("03:30","04:00",item.getP03300400().toString()));
        result1.add(new EleStrategyItem("04:00","04:30",item.getP04000430().toString()));
        result1.add(new EleStrategyItem("04:30","05:00",item.getP04300500().toString()));
        result1.add(new EleStrategyItem("05:00","05:30",item.getP05000530().toString()));
        result1.add(new EleStrategyItem("05:30","06:00",item.getP05300600().toString()));
        result1.add(new EleStrategyItem("06:00","06:30",item.getP06000630().toString()));
        result1.add(new EleStrategyItem("06:30","07:00",item.getP06300700().toString()));
        result1.add(new EleStrategyItem("07:00","07:30",item.getP07000730().toString()));
        result1.add(new EleStrategyItem("07:30","08:00",item.getP07300800().toString()));
        result1.add(new EleStrategyItem("08:00","08:30",item.getP08000830().toString()));
        result1.add(new EleStrategyItem("08:30","09:00",item.getP08300900().toString()));
        result1.add(new EleStrategyItem("09:00","09:30",item.getP09000930().toString()));
        result1.add(new EleStrategyItem("09:30","10:00",item.getP09301000().toString()));
        result1.add(new EleStrategyItem("10:00","10:30",item.getP10001030().toString()));
        result1.add(new EleStrategyItem("10:30","11:00",item.getP10301100().toString()));
        result1.add(new EleStrategyItem("11:00","11:30",item.getP11001130().toString()));
        result1.add(new EleStrategyItem("11:30","12:00",item.getP11301200().toString()));
        result1.add(new EleStrategyItem("12:00","12:30",item.getP12001230().toString()));
        result1.add(new EleStrategyItem("12:30","13:00",item.getP12301300().toString()));
        result1.add(new EleStrategyItem("13:00","13:30",item.getP13001330().toString()));
        result1.add(new EleStrategyItem("13:30","14:00",item.getP13301400().toString()));
        result1.add(new EleStrategyItem("14:00","14:30",item.getP14001430().toString()));
        result1.add(new EleStrategyItem("14:30","15:00",item.getP14301500().toString()));
        result1.add(new EleStrategyItem("15:00","15:30",item.getP15001530().toString()));
        result1.add(new EleStrategyItem("15:30","16:00",item.getP15301600().toString()));
        result1.add(new EleStrategyItem("16:00","16:30",item.getP16001630().toString()));
        result1.add(new EleStrategyItem("16:30","17:00",item.getP16301700().toString()));
        result1.add(new EleStrategyItem("17:00","17:30",item.getP17001730().toString()));
        result1.add(new EleStrategyItem("17:30","18:00",item.getP17301800().toString()));
        result1.add(new EleStrategyItem("18:00","18:30",item.getP18001830().toString()));
        result1.add(new EleStrategyItem("18:30","19:00",item.getP18301900().toString()));
        result1.add(new EleStrategyItem("19:00","19:30",item.getP19001930().toString()));
        result1.add(new EleStrategyItem("19:30","20:00",item.getP19302000().toString()));
        result1.add(new EleStrategyItem("20:00","20:30",item.getP20002030().toString()));
        result1.add(new EleStrategyItem("20:30","21:00",item.getP20302100().toString()));
        result1.add(new EleStrategyItem("21:00","21:30",item.getP21002130().toString()));
        result1.add(new EleStrategyItem("21:30","22:00",item.getP21302200().toString()));
        result1.add(new EleStrategyItem("22:00","22:30",item.getP22002230().toString()));
        result1.add(new EleStrategyItem("22:30","23:00",item.getP22302300().toString()));
        result1.add(new EleStrategyItem("23:00","23:30",item.getP23002330().toString()));
        result1.add(new EleStrategyItem("23:30","24:00",item.getP23300000().toString()));


        // Merging mirrors buildEleStrategies. Each range keeps the start of its run and the end of
        // its last slot, so consecutive ranges meet with no gaps.
        List<EleStrategyItem> result2 = new ArrayList<>();
        int size = result1.size();
        if (size > 1){
            EleStrategyItem item1 = result1.get(0);
            for (int i = 1; i<size; i++){
                EleStrategyItem item2 = result1.get(i);
                // Rate text must match exactly for two slots to join.
                if (item1.getRate().equals(item2.getRate())){
                    item1.setEndTime(item2.getEndTime());
                    if (i==(size-1)){
                        result2.add(item1);
                    }
                }else {
                    result2.add(item1);
                    if (i==(size-1)){
                        result2.add(item2);
                    }
                    // The first slot with a new rate starts the next range.
                    item1 = item2;
                }
            }
        }else {
            result2.addAll(result1);
        }
        return result2;
    }


    /**
     * The overload is chosen at compile time by the argument's declared type; an electricity
     * record goes to buildEleStrategies.
     */
    public static List<EleStrategyItem> buildStrategies(PileEleStrategyInfoItem item) {
        return buildEleStrategies(item);
    }

    /**
     * A service record goes to buildSerStrategies. Both overloads return the same list type.
     */
    public static List<EleStrategyItem> buildStrategies(PileSerStrategyInfoItem item) {
        return buildSerStrategies(item);
    }
}
