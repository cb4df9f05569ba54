// Stand-in for the Google Maps Android API's Marker: a snapshot of the options the marker was
// added with; not the real library.
package com.google.android.gms.maps.model;

/**
 * A marker on the map. The map creates it from {@link MarkerOptions}.
 */
public class Marker {

	private final String title;
	private final String snippet;
	private final int iconResource;

	/**
	 * Copies title, snippet and icon from the options (used by the map).
	 */
	public Marker(MarkerOptions options) {
		title = options.title;
		snippet = options.snippet;
		iconResource = options.icon == null ? 0 : options.icon.resourceId;
	}

	/** Returns the title, or null when none was given. */
	public String getTitle() {
		return title;
	}

	/** Returns the snippet, or null when none was given. */
	public String getSnippet() {
		return snippet;
	}

	/** Returns the icon's drawable resource id, or 0 when no icon was given (used by the map). */
	public int iconResource() {
		return iconResource;
	}
}
