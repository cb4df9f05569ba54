// Stand-in for the Google Maps Android API's obfuscated UI settings class (UiSettings); it only
// records the setting; not the real library.
package com.google.android.gms.maps;

/**
 * The map's on-screen control settings.
 */
public class i {

	private boolean zoomControlsEnabled;

	i() {
	}

	/** Shows or hides the zoom buttons (recorded only). */
	public void a(boolean zoomControlsEnabled) {
		this.zoomControlsEnabled = zoomControlsEnabled;
	}
}
