/*
 * Stand-in for the AMap location SDK (the device's location service), which no registry serves in
 * the version this app uses. Listener for location fixes, as the app's callers implement it.
 */
package com.amap.api.location;

import android.location.LocationListener;

public interface AMapLocationListener extends LocationListener {
	void onLocationChanged(AMapLocation location);
}
