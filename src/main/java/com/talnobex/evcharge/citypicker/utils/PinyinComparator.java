/*
 * Orders AreaList items by their letters string, treating null as "#" and placing "#" after every
 * other value. Other strings use String.compareTo, so "A" sorts before "B", and both sort before
 * "#".
 */
package com.talnobex.evcharge.citypicker.utils;

import com.talnobex.evcharge.network.response.entity.AreaList;

import java.util.Comparator;

/**
 * 按首字母排序城市, "#" 排在最后
 */
public class PinyinComparator implements Comparator<AreaList> {

    @Override
    public int compare(AreaList o1, AreaList o2) {
        String l1 = o1.getLetters() == null ? "#" : o1.getLetters();
        String l2 = o2.getLetters() == null ? "#" : o2.getLetters();
        if (l1.equals(l2)) {
            return 0;
        }
        if (l1.equals("#")) {
            return 1;
        }
        if (l2.equals("#")) {
            return -1;
        }
        return l1.compareTo(l2);
    }
}
