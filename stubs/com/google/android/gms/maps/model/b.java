// Stand-in for the Google Maps Android API's obfuscated bitmap descriptor factory
// (BitmapDescriptorFactory); not the real library.
package com.google.android.gms.maps.model;

/**
 * Creates marker icons.
 */
public class b {

	/**
	 * Returns an icon showing the given drawable resource.
	 */
	public static a a(int resourceId) {
		return new a(resourceId);
	}
}
