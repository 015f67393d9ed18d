/*
 * Stand-in for the AMap location SDK (the device's location service), over Android's
 * LocationManager: the AMap network provider is Android's network provider, and the fix is what
 * the device (or a test, or the launcher) gives it.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

public class LocationManagerProxy {
	private final LocationManager locationManager;
	private boolean gpsEnable = true;

	private LocationManagerProxy(Context context) {
		locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public static LocationManagerProxy getInstance(Context context) {
		return new LocationManagerProxy(context);
	}

	public void requestLocationUpdates(String provider, long minTime, float minDistance,
			AMapLocationListener listener) {
		locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, minTime,
				minDistance, listener, Looper.getMainLooper());
	}

	public void removeUpdates(AMapLocationListener listener) {
		locationManager.removeUpdates(listener);
	}

	public void setGpsEnable(boolean enable) {
		gpsEnable = enable;
	}

	/** The GPS fix when GPS is enabled and has one, else the network fix; null when there is none. */
	public AMapLocation getLastKnownLocation(String provider) {
		Location location = gpsEnable
				? locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER) : null;
		if (location == null) {
			location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		}
		return location == null ? null : new AMapLocation(location);
	}
}
