/*
 * Only forwards the context and the city list to CityPickerAdapter's constructor, so all listing
 * behaviour comes from that adapter.
 */
package com.talnobex.evcharge.citypicker.adapter;

import android.content.Context;

import com.talnobex.evcharge.network.response.entity.AreaList;
import com.talnobex.evcharge.ui.adapter.CityPickerAdapter;

import java.util.List;

/**
 * 按首字母排序的城市列表, 同 CityPickerAdapter
 */
public class SortAdapter extends CityPickerAdapter {

    public SortAdapter(Context context, List<AreaList> cities) {
        super(context, cities);
    }
}
