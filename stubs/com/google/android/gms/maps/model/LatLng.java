// Stand-in for the Google Maps Android API's LatLng value class: a latitude/longitude pair;
// not the real library.
package com.google.android.gms.maps.model;

/**
 * A geographic point in degrees.
 */
public class LatLng {

	public final double latitude;
	public final double longitude;

	public LatLng(double latitude, double longitude) {
		// No clamping or wrapping here, unlike the real LatLng.
		this.latitude = latitude;
		this.longitude = longitude;
	}

	/**
	 * Returns "latitude,longitude".
	 */
	@Override
	public String toString() {
		return latitude + "," + longitude;
	}
}
