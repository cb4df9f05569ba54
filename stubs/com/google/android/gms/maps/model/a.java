// Stand-in for the Google Maps Android API's obfuscated bitmap descriptor class (BitmapDescriptor):
// just remembers a drawable resource id; not the real library.
package com.google.android.gms.maps.model;

/**
 * A marker icon, given as a drawable resource id.
 */
public class a {

	final int resourceId;

	a(int resourceId) {
		this.resourceId = resourceId;
	}
}
