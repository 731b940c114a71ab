// Stand-in for Amap's UiSettings: the stand-in map draws no controls, so this keeps nothing.
package com.amap.api.maps;

public class UiSettings {
    public void setZoomControlsEnabled(boolean enabled) {
    }
}
