// Stand-in for the Google Maps Android API's PolylineOptions: a fluent holder of a line's width,
// colour and points; not the real library.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Describes a polyline to add to the map. Every setter returns this.
 */
public class PolylineOptions {

	/**
	 * Starts at 0, not the real default width of 10.
	 */
	float width;
	int color;
	final List<LatLng> points = new ArrayList<LatLng>();

	/** Sets the line width in pixels. */
	public PolylineOptions width(float width) {
		this.width = width;
		return this;
	}

	/** Sets the line colour (ARGB). */
	public PolylineOptions color(int color) {
		this.color = color;
		return this;
	}

	/** Appends a point. */
	public PolylineOptions add(LatLng point) {
		points.add(point);
		return this;
	}

	/** Returns the number of points added so far (used by the map). */
	public int pointCount() {
		return points.size();
	}
}
