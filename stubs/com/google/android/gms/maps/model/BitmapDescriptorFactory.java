// Stand-in for the Google Maps Android API's BitmapDescriptorFactory; not the real library.
package com.google.android.gms.maps.model;

/**
 * Creates marker icons.
 */
public class BitmapDescriptorFactory {

	/**
	 * Returns an icon showing the given drawable resource.
	 */
	public static BitmapDescriptor fromResource(int resourceId) {
		return new BitmapDescriptor(resourceId);
	}
}
