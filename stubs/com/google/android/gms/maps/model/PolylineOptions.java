// Stand-in for the Google Maps Android API's PolylineOptions (obfuscated and full method names):
// a fluent holder of a line's width, colour and points; not the real library.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Describes a polyline to add to the map. Every setter returns this.
 */
public class PolylineOptions {

	float width;
	int color;
	final List<LatLng> points = new ArrayList<LatLng>();

	/** Sets the line width in pixels. */
	public PolylineOptions a(float width) {
		this.width = width;
		return this;
	}

	/** Sets the line colour (ARGB). */
	public PolylineOptions a(int color) {
		this.color = color;
		return this;
	}

	/** Same as {@link #a(int)}. */
	public PolylineOptions color(int color) {
		return a(color);
	}

	/** Appends a point. */
	public PolylineOptions a(LatLng point) {
		points.add(point);
		return this;
	}

	/** Same as {@link #a(LatLng)}. */
	public PolylineOptions add(LatLng point) {
		return a(point);
	}

	/** Returns the number of points added so far (used by the map). */
	public int pointCount() {
		return points.size();
	}
}
