// Stand-in for the Google Maps Android API's obfuscated UI settings class (UiSettings); the plain
// map view has no on-screen controls, so settings change nothing; not the real library.
package com.google.android.gms.maps;

/**
 * The map's on-screen control settings.
 */
public class i {

	i() {
	}

	/** Shows or hides the zoom buttons; the plain view has none. */
	public void a(boolean zoomControlsEnabled) {
	}
}
