package draratro.bkt.app.android.bktnavigator;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/**
 * Info window of a screen's markers, drawn as KosoveInfoWindowAdapter and DamaInfoWindowAdapter
 * draw it: a place's name, address and city. A marker with no snippet (the current location)
 * shows only its title.
 */
abstract class PlaceInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

	private final Activity activity;

	PlaceInfoWindowAdapter(Activity activity) {
		this.activity = activity;
	}

	@Override
	public View getInfoWindow(Marker marker) {
		// Null keeps the map's default frame, and the map then asks getInfoContents for the
		// inside.
		return null;
	}

	@Override
	public View getInfoContents(Marker marker) {
		// A new view is inflated for every window, so markers never share one.
		View v = activity.getLayoutInflater().inflate(R.layout.markerinfowindow, null);
		try {
			// With no snippet, the title goes in the middle row and keep() is skipped, so the kept
			// place stays the previous one.
			String[] texts = marker.getSnippet() == null ? new String[] { "", marker.getTitle(), "" } : texts(marker);
			((TextView) v.findViewById(R.id.textView1)).setText(texts[0]);
			((TextView) v.findViewById(R.id.textView2)).setText(texts[1]);
			((TextView) v.findViewById(R.id.textView3)).setText(texts[2]);
		} catch (Exception ex) {
			// A title or snippet without "#" throws before any row is set. The view is still
			// returned, with a toast.
			Toast.makeText(activity, ex.getMessage(), Toast.LENGTH_LONG).show();
		}
		return v;
	}

	/**
	 * The place's name, address and city: the title splits at "#" into name and label (the photo
	 * address) and the snippet into address and city, and the four are kept on the screen, where
	 * the click listener reads them. Route screens give what their onCreate split instead.
	 */
	String[] texts(Marker marker) {
		// For example, "Dega Tiranë Qendër#Kot" and "Bulevardi Dëshmorët e Kombit 12#Tiranë" give
		// name, photo address, address and city.
		String[] title = marker.getTitle().split("#");
		String[] snippet = marker.getSnippet().split("#");
		keep(title[0], snippet[0], snippet[1], title[1]);
		return new String[] { title[0], snippet[0], snippet[1] };
	}

	/**
	 * Does nothing here. Screens whose click listener reads kept fields override it.
	 */
	void keep(String title, String snippet, String city, String label) {
	}
}
