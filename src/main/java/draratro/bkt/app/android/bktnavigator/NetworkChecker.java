package draratro.bkt.app.android.bktnavigator;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import java.net.HttpURLConnection;

/**
 * Checks that the screens run before a search: network, GPS, the internet and the data server.
 */
public class NetworkChecker {

	/**
	 * Address of the internet check, a system property so that runs and tests can point it at
	 * this machine; Google's home page by default.
	 */
	static final String INTERNET_URL_PROPERTY = "bktnavigator.internet.url";

	private final Context context;

	public NetworkChecker(Context context) {
		this.context = context;
	}

	public boolean isNetworkConnected() {
		// With no active network this is null, which counts as not connected.
		NetworkInfo info = ((ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public boolean isGpsEnabled() {
		// Only the GPS provider counts here, although GpsTracker also accepts a network fix.
		return ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
				.isProviderEnabled(LocationManager.GPS_PROVIDER);
	}

	public boolean pingGoogle() {
		return answers(System.getProperty(INTERNET_URL_PROPERTY, "https://www.google.com/"));
	}

	public boolean pingServer() {
		// An empty address from buildUrl fails at once in answers(), with no request sent.
		return answers(((KlasaGlobale) context.getApplicationContext()).buildUrl(4));
	}

	/**
	 * True when the address answers with HTTP 200. The screens call this on the UI thread, where a
	 * device refuses network, so the request runs on a worker thread that this call waits for.
	 */
	private boolean answers(final String address) {
		// Returning here means no thread is started for an address that cannot be opened.
		if (address.length() == 0) {
			return false;
		}
		// An array, so the anonymous Runnable can write the result through a final reference.
		final boolean[] ok = new boolean[1];
		Thread worker = new Thread(new Runnable() {
			public void run() {
				try {
					HttpURLConnection connection = JsonFetcher.open(address);
					ok[0] = connection.getResponseCode() == HttpURLConnection.HTTP_OK;
					connection.disconnect();
				} catch (Exception ex) {
					// Unreachable: the answer stays false.
				}
			}
		});
		worker.start();
		try {
			// Waits at most 2 × 5000 = 10000 ms. A request still running then is not stopped, and
			// its answer is not waited for.
			worker.join(2 * JsonFetcher.TIMEOUT);
		} catch (InterruptedException ex) {
			// An interrupt counts as the address not answering.
			return false;
		}
		return ok[0];
	}

	public void showGpsSettingsDialog() {
		showSettingsDialog("GPS është i çaktivizuar",
				"Për të gjetur degët dhe ATM pranë jush, aktivizoni GPS në cilësimet e vendndodhjes.",
				Settings.ACTION_LOCATION_SOURCE_SETTINGS);
	}

	public void showInternetSettingsDialog() {
		showSettingsDialog("Pajisja nuk është e lidhur me rrjetin",
				"Aktivizoni lidhjen me internetin në cilësimet e rrjetit.",
				Settings.ACTION_WIRELESS_SETTINGS);
	}

	private void showSettingsDialog(String title, String message, final String settingsAction) {
		// The context must be an Activity. A dialog cannot show on the application context, and
		// startActivity below adds no FLAG_ACTIVITY_NEW_TASK.
		new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton("Cilësimet", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						context.startActivity(new Intent(settingsAction));
					}
				})
				.setNegativeButton("Mbyll", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				}).show();
	}
}
