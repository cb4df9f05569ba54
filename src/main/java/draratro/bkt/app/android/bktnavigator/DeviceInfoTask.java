package draratro.bkt.app.android.bktnavigator;

import android.os.AsyncTask;

import java.net.URLEncoder;

/**
 * Reports the device to the data server: a GET to buildDegeUrl() with the Wi-Fi MAC text and the
 * coordinates that startLocationTask stored. A failure stays silent.
 */
class DeviceInfoTask extends AsyncTask<Void, Void, Void> {

	private final KlasaGlobale appData;
	private String mac;

	DeviceInfoTask(KlasaGlobale appData) {
		this.appData = appData;
	}

	@Override
	protected void onPreExecute() {
		// Read on the UI thread: getMacAddress may show a toast.
		mac = appData.getMacAddress(appData.context);
	}

	@Override
	protected Void doInBackground(Void... none) {
		try {
			// getResponseCode sends the request and the body is never read. A null MAC, lat or lng
			// makes URLEncoder throw, and the catch then drops the report.
			JsonFetcher.open(appData.buildDegeUrl() + "?mac=" + URLEncoder.encode(mac, "UTF-8")
					+ "&lat=" + URLEncoder.encode(appData.lat, "UTF-8")
					+ "&lng=" + URLEncoder.encode(appData.lng, "UTF-8")).getResponseCode();
		} catch (Exception ex) {
			// The report is best effort.
		}
		return null;
	}
}
