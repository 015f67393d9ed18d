/*
 * Stand-in for the AMap location SDK (the device's location service): the provider name the
 * callers pass.
 */
package com.amap.api.location;

public class LocationProviderProxy {
	public static final String AMapNetwork = "lbs";
}
