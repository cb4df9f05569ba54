// Stand-in for the Google Maps Android API's MarkerOptions: a fluent holder of a marker's title,
// snippet, position and icon; not the real library.
package com.google.android.gms.maps.model;

/**
 * Describes a marker to add to the map. Every setter returns this.
 */
public class MarkerOptions {

	String title;
	String snippet;
	LatLng position;
	BitmapDescriptor icon;

	/** Sets the title. */
	public MarkerOptions title(String title) {
		this.title = title;
		return this;
	}

	/** Sets the snippet (the text under the title). */
	public MarkerOptions snippet(String snippet) {
		this.snippet = snippet;
		return this;
	}

	/** Sets the position. */
	public MarkerOptions position(LatLng position) {
		this.position = position;
		return this;
	}

	/** Sets the icon. */
	public MarkerOptions icon(BitmapDescriptor icon) {
		this.icon = icon;
		return this;
	}
}
