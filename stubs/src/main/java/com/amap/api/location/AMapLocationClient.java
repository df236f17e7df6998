/* Stand-in for the AMap location SDK (a device service): the client, fed by Android's LocationManager. */
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.util.List;

/**
 * Stand-in for the AMap location SDK's client: one fix per start, taken from Android's
 * LocationManager (the last known GPS or network location) and named through the Geocoder.
 * No fix gives error code 12, as the SDK does when no location is available.
 */
public class AMapLocationClient {

    private final Context mContext;
    private AMapLocationListener mListener;

    public AMapLocationClient(Context context) {
        mContext = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    /**
     * The listener is called at once on the calling thread, unlike the SDK, which reports later
     * from its own locating.
     */
    public void startLocation() {
        if (mListener != null) {
            mListener.onLocationChanged(locate());
        }
    }

    public void stopLocation() {
    }

    public void onDestroy() {
        mListener = null;
    }

    private AMapLocation locate() {
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        Location last = null;
        try {
            last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last == null) {
                last = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (SecurityException e) {
            AMapLocation denied = new AMapLocation("none");
            denied.setErrorCode(12);
            denied.setErrorInfo(e.getMessage());
            return denied;
        }
        if (last == null) {
            AMapLocation none = new AMapLocation("none");
            none.setErrorCode(12);
            none.setErrorInfo("no location");
            return none;
        }
        AMapLocation location = new AMapLocation(last);
        try {
            List<Address> addresses = new Geocoder(mContext).getFromLocation(last.getLatitude(), last.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                location.setCity(address.getLocality());
                location.setDistrict(address.getSubLocality());
                location.setPoiName(address.getFeatureName());
            }
        } catch (Exception ignored) {
            // 无地名时只返回经纬度
        }
        return location;
    }
}
