// Stand-in for the Google Maps Android API's UiSettings; the plain map view has no on-screen
// controls, so settings change nothing; not the real library.
package com.google.android.gms.maps;

/**
 * The map's on-screen control settings.
 */
public class UiSettings {

	UiSettings() {
	}

	/** Shows or hides the zoom buttons; the plain view has none. */
	public void setZoomControlsEnabled(boolean zoomControlsEnabled) {
	}
}
