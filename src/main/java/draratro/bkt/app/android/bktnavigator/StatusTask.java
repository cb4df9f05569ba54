package draratro.bkt.app.android.bktnavigator;

import android.content.Intent;
import android.os.AsyncTask;

import org.json.JSONArray;

/**
 * Asks the data server whether the app may still be used: the answer is a JSON array whose first
 * object has "aktiv", and 0 means the app may not go on, so DeshtimAplikimi opens. No answer
 * changes nothing.
 */
class StatusTask extends AsyncTask<String, Void, Integer> {

	private final KlasaGlobale appData;

	StatusTask(KlasaGlobale appData) {
		this.appData = appData;
	}

	@Override
	protected Integer doInBackground(String... urls) {
		try {
			JSONArray status = new JsonFetcher().getJSONFromUrl(urls[0]);
			// An empty array, a missing key or a failed fetch throws and gives null. Only exactly
			// 0 stops the app.
			return status.getJSONObject(0).getInt("aktiv");
		} catch (Exception ex) {
			return null;
		}
	}

	@Override
	protected void onPostExecute(Integer active) {
		if (active != null && active == 0) {
			Intent intent = new Intent(appData, DeshtimAplikimi.class);
			// Starting from appData, which is not an Activity, needs this flag.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			appData.startActivity(intent);
		}
	}
}
