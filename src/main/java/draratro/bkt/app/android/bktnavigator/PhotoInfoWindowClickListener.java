package draratro.bkt.app.android.bktnavigator;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/**
 * A tap on a branch's or an ATM's info window opens FDA, the photo screen, with the name, the city
 * and the photo address (the title's second field: "Kot" for the bundled places, which have none)
 * that the screen's info window adapter or onCreate kept. The current-location marker, which has
 * no snippet, opens nothing.
 */
abstract class PhotoInfoWindowClickListener implements GoogleMap.OnInfoWindowClickListener {

	private final Activity activity;

	PhotoInfoWindowClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onInfoWindowClick(Marker marker) {
		// The current-location marker has no snippet. Returning here keeps it from opening FDA
		// with the previous place.
		if (marker.getSnippet() == null) {
			return;
		}
		// Read at click time, so it gives the place whose window was drawn last, which is the
		// tapped one.
		String[] place = place();
		Intent intent = new Intent(activity, FDA.class);
		// These keys must match the ones FDA reads. A photo address of "Kot" makes ImageLoaderTask
		// fail, so the placeholder stays.
		intent.putExtra("EmriDeges", place[0]);
		intent.putExtra("QytetiDeges", place[1]);
		intent.putExtra("UrlFoto1", place[2]);
		activity.startActivity(intent);
	}

	/**
	 * The tapped place's name, city and photo address.
	 */
	abstract String[] place();
}
