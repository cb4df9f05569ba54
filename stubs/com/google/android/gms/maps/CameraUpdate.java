// Stand-in for the Google Maps Android API's CameraUpdate: a target point and zoom level; not the
// real library.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/**
 * A camera move: where to look and how far to zoom.
 */
public class CameraUpdate {

	final LatLng target;
	final float zoom;

	CameraUpdate(LatLng target, float zoom) {
		this.target = target;
		this.zoom = zoom;
	}
}
