/*
 * Reads the device's last known position once, when constructed: the GPS provider's fix, or the
 * network provider's when GPS has none, with locationAvailable telling callers whether either gave
 * one.
 */
package draratro.bkt.app.android.bktnavigator;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * The device's last known position: the GPS provider's fix, else the network provider's.
 */
public class GpsTracker {

	private final Context context;
	boolean locationAvailable;
	private double latitude;
	private double longitude;

	public GpsTracker(Context context) {
		this.context = context;
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		Location fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		if (fix == null) {
			fix = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		}
		// With no fix from either provider, latitude and longitude keep their default 0.0, so
		// callers check this flag first.
		locationAvailable = fix != null;
		if (locationAvailable) {
			latitude = fix.getLatitude();
			longitude = fix.getLongitude();
		}
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void showGpsSettingsDialog() {
		new NetworkChecker(context).showGpsSettingsDialog();
	}
}
