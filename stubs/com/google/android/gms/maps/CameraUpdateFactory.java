// Stand-in for the Google Maps Android API's CameraUpdateFactory; not the real library.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/**
 * Creates camera updates.
 */
public class CameraUpdateFactory {

	/**
	 * Returns an update that centres the camera on target at the given zoom.
	 */
	public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
		return new CameraUpdate(target, zoom);
	}
}
