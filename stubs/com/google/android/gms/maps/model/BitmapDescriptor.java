// Stand-in for the Google Maps Android API's BitmapDescriptor: just remembers a drawable resource
// id; not the real library.
package com.google.android.gms.maps.model;

/**
 * A marker icon, given as a drawable resource id.
 */
public class BitmapDescriptor {

	final int resourceId;

	BitmapDescriptor(int resourceId) {
		this.resourceId = resourceId;
	}
}
