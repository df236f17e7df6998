/*
 * Stand-in for the AMap SDK's map view: a plain FrameLayout (no map tiles are drawn) holding one
 * AMap, which keeps the markers and camera. The lifecycle calls are recorded only.
 */
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.model.LatLng;

public class TextureMapView extends FrameLayout {

    private final AMap map = new AMap();
    private boolean created;
    private boolean resumed;

    public TextureMapView(Context context) {
        super(context);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        created = true;
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void onDestroy() {
        created = false;
        resumed = false;
    }

    public void onSaveInstanceState(Bundle outState) {
        // nothing of the map's own needs keeping
    }

    public boolean isCreated() {
        return created;
    }

    public boolean isResumed() {
        return resumed;
    }

    /** A tap on the map at the given point. */
    public void performMapClick(LatLng latLng) {
        map.performMapClick(latLng);
    }
}
