// Stand-in for the Google Maps Android API's BitmapDescriptorFactory under its full name; the
// obfuscated factory b does the work; not the real library.
package com.google.android.gms.maps.model;

/**
 * Full-name form of {@link b}.
 */
public class BitmapDescriptorFactory extends b {

	/**
	 * Same as {@link b#a(int)}.
	 */
	public static a fromResource(int resourceId) {
		return a(resourceId);
	}
}
