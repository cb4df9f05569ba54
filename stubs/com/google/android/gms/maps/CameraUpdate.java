// Stand-in for the Google Maps Android API's CameraUpdate under its full name; the obfuscated
// class a holds the data; not the real library.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/**
 * Full-name form of {@link a}.
 */
public class CameraUpdate extends a {

	CameraUpdate(LatLng target, float zoom) {
		super(target, zoom);
	}
}
