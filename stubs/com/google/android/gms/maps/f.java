// Stand-in for the Google Maps Android API's obfuscated info window adapter interface
// (GoogleMap.InfoWindowAdapter); not the real library.
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.d;

/**
 * Supplies the views of a marker's info window.
 */
public interface f {

	/** Returns the whole info window, or null to use {@link #b(d)}. */
	View a(d marker);

	/** Returns the info window's contents. */
	View b(d marker);
}
