// Stand-in for the Google Maps Android API's obfuscated camera update factory
// (CameraUpdateFactory); not the real library.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/**
 * Creates camera updates.
 */
public class b {

	/**
	 * Returns an update that centres the camera on target at the given zoom.
	 */
	public static a a(LatLng target, float zoom) {
		return new CameraUpdate(target, zoom);
	}
}
