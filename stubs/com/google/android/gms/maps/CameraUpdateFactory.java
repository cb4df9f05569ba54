// Stand-in for the Google Maps Android API's CameraUpdateFactory under its full name; not the
// real library.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/**
 * Full-name form of {@link b}.
 */
public class CameraUpdateFactory extends b {

	/**
	 * Same as {@link b#a(LatLng, float)}.
	 */
	public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
		return new CameraUpdate(target, zoom);
	}
}
