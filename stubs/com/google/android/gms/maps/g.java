// Stand-in for the Google Maps Android API's obfuscated info window click listener interface
// (GoogleMap.OnInfoWindowClickListener); not the real library.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.d;

/**
 * Told when a marker's info window is tapped.
 */
public interface g {

	/** Called with the marker whose info window was tapped. */
	void a(d marker);
}
