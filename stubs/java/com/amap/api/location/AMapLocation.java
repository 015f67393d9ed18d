/*
 * Stand-in for the AMap location SDK (the device's location service): a fix over Android's
 * Location. The city code is the one that came with the fix, in its extras under "citycode".
 */
package com.amap.api.location;

import android.location.Location;
import android.os.Bundle;

public class AMapLocation extends Location {

	public AMapLocation(Location location) {
		super(location);
	}

	public String getCityCode() {
		Bundle extras = getExtras();
		String cityCode = extras == null ? null : extras.getString("citycode");
		return cityCode == null ? "" : cityCode;
	}
}
