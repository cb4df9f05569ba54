package draratro.bkt.app.android.bktnavigator;

import android.os.AsyncTask;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Downloads one group's places and stores them in the lists that KlasaGlobale's getters return for
 * that group, where every screen reads them. The list is a JSON array of objects:
 * {"emri": name, "adresa": address, "qyteti": city, "lat": "41.3275", "lon": "19.8187",
 * "foto": the place's photo address}. The screens show the address and city in a snippet
 * (address#city); the photo address goes to getTypesGroup, the second field of a marker's title.
 * A failed fetch leaves the lists as they were.
 */
class PlaceListTask extends AsyncTask<String, Void, String[][]> {

	/**
	 * The order must match the lists array in onPostExecute: name, address, city, lat, lon, photo.
	 */
	private static final String[] FIELDS = { "emri", "adresa", "qyteti", "lat", "lon", "foto" };

	private final KlasaGlobale appData;
	private final int group;
	private final JsonFetcher fetcher;

	PlaceListTask(KlasaGlobale appData, int group, JsonFetcher fetcher) {
		this.appData = appData;
		this.group = group;
		this.fetcher = fetcher;
	}

	@Override
	protected String[][] doInBackground(String... urls) {
		try {
			JSONArray places = fetcher.getJSONFromUrl(urls[0]);
			// An empty array gives no rows, and onPostExecute then empties the group.
			String[][] rows = new String[places.length()][];
			for (int i = 0; i < rows.length; i++) {
				JSONObject place = places.getJSONObject(i);
				rows[i] = new String[FIELDS.length];
				for (int f = 0; f < FIELDS.length; f++) {
					// A missing key throws and fails the whole download. Numbers come back as
					// their text.
					rows[i][f] = place.getString(FIELDS[f]);
				}
			}
			return rows;
		} catch (Exception ex) {
			// null tells onPostExecute to leave the group's lists untouched.
			return null;
		}
	}

	@Override
	protected void onPostExecute(String[][] rows) {
		if (rows == null) {
			return;
		}
		// The lists change on the UI thread, so a screen reading them there never sees a group
		// half replaced.
		List[] lists = { appData.getNamesGroup(group), appData.getAddressesGroup(group),
				appData.getCitiesGroup(group), appData.getLatsGroup(group),
				appData.getLonsGroup(group), appData.getTypesGroup(group) };
		// A new download replaces the group's earlier one, so a second fetchAll adds no copies.
		for (List list : lists) {
			list.clear();
		}
		for (String[] row : rows) {
			for (int f = 0; f < lists.length; f++) {
				// Rows are added index by index, so position i of every list describes the same
				// place.
				lists[f].add(row[f]);
			}
		}
	}
}
