// Stand-in for the Google Maps Android API's MarkerOptions (obfuscated and full method names):
// a fluent holder of a marker's title, snippet, position and icon; not the real library.
package com.google.android.gms.maps.model;

/**
 * Describes a marker to add to the map. Every setter returns this.
 */
public class MarkerOptions {

	String title;
	String snippet;
	LatLng position;
	a icon;

	/** Sets the title. */
	public MarkerOptions a(String title) {
		this.title = title;
		return this;
	}

	/** Sets the snippet (the text under the title). */
	public MarkerOptions b(String snippet) {
		this.snippet = snippet;
		return this;
	}

	/** Sets the position. */
	public MarkerOptions a(LatLng position) {
		this.position = position;
		return this;
	}

	/** Same as {@link #a(LatLng)}. */
	public MarkerOptions position(LatLng position) {
		return a(position);
	}

	/** Sets the icon. */
	public MarkerOptions a(a icon) {
		this.icon = icon;
		return this;
	}

	/** Same as {@link #a(a)}. */
	public MarkerOptions icon(a icon) {
		return a(icon);
	}
}
