// Stand-in for MPAndroidChart (com.github.mikephil.charting.data): a chart's data sets.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ChartData<T extends IDataSet<? extends Entry>> {
    protected List<T> mDataSets;

    public ChartData(List<T> dataSets) {
        mDataSets = dataSets;
    }

    @SafeVarargs
    public ChartData(T... dataSets) {
        mDataSets = new ArrayList<>(Arrays.asList(dataSets));
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public T getDataSetByIndex(int index) {
        return index < 0 || index >= mDataSets.size() ? null : mDataSets.get(index);
    }

    public Entry getEntryForHighlight(Highlight highlight) {
        T set = getDataSetByIndex(highlight.getDataSetIndex());
        if (set == null) {
            return null;
        }
        // Needs an exact x match and returns the first such entry, while the library looks up the
        // entry closest to the highlight's x.
        for (int i = 0; i < set.getEntryCount(); i++) {
            if (set.getEntryForIndex(i).getX() == highlight.getX()) {
                return set.getEntryForIndex(i);
            }
        }
        return null;
    }

    public void setDrawValues(boolean enabled) {
        for (T set : mDataSets) {
            set.setDrawValues(enabled);
        }
    }

    public void clearValues() {
        mDataSets.clear();
    }

    /** { xMin, xMax, yMin, yMax } over every entry, or zeros with no entries. */
    public float[] getMinMax() {
        float[] minMax = null;
        for (T set : mDataSets) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (minMax == null) {
                    minMax = new float[]{e.getX(), e.getX(), e.getY(), e.getY()};
                }
                minMax[0] = Math.min(minMax[0], e.getX());
                minMax[1] = Math.max(minMax[1], e.getX());
                minMax[2] = Math.min(minMax[2], e.getY());
                minMax[3] = Math.max(minMax[3], e.getY());
            }
        }
        return minMax == null ? new float[4] : minMax;
    }
}
