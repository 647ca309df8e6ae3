// Stand-in for the AMap map SDK (com.amap.api.maps): which map controls show; the stand-in map draws
// no controls.
package com.amap.api.maps;

public class UiSettings {
    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }
}
