package draratro.bkt.app.android.bktnavigator;

import com.google.android.gms.maps.model.Marker;

/**
 * Info window of ShqipLundrimiDama's markers: the destination's name, address and city.
 */
class ShqipDamaInfoWindowAdapter extends PlaceInfoWindowAdapter {

	private final ShqipLundrimiDama activity;

	ShqipDamaInfoWindowAdapter(ShqipLundrimiDama activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	String[] texts(Marker marker) {
		// Always the destination. keep() is not called here, since onCreate has already set these
		// fields.
		return new String[] { activity.titleFirst, activity.snippetFirst, activity.snippetSecond };
	}
}
