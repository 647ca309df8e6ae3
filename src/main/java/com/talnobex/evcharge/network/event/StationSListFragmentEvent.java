/*
 * Carries an update flag and a count. Both are set once in the constructor and can only be read
 * afterwards, because the class has no setters.
 */
package com.talnobex.evcharge.network.event;

public class StationSListFragmentEvent {

    private boolean update;

    private int count;

    public StationSListFragmentEvent(boolean update, int count) {
        this.update = update;
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public boolean isUpdate() {
        return update;
    }
}
