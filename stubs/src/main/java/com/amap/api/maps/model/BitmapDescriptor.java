/*
 * Stand-in for the AMap SDK's marker icon: here only the hue of a default marker.
 */
package com.amap.api.maps.model;

public class BitmapDescriptor {

    private final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }

    public float getHue() {
        return hue;
    }
}
