// Stand-in for the Google Maps Android API's GoogleMap under its full name; the obfuscated map
// class c does the work; not the real library.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.d;

/**
 * Full-name form of {@link c}.
 */
public class GoogleMap extends c {

	GoogleMap() {
	}

	/** Same as {@link c#a(MarkerOptions)}. */
	public d addMarker(MarkerOptions options) {
		return a(options);
	}

	/** Same as {@link c#a(int)}. */
	public void setMapType(int mapType) {
		a(mapType);
	}

	/** Same as {@link c#a(PolylineOptions)}. */
	public void addPolyline(PolylineOptions options) {
		a(options);
	}
}
