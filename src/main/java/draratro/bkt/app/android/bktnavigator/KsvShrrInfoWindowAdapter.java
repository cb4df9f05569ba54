package draratro.bkt.app.android.bktnavigator;

/**
 * Info window of KsvLundrimiShrr's markers: the destination's name, address and city.
 */
class KsvShrrInfoWindowAdapter extends PlaceInfoWindowAdapter {

	private final KsvLundrimiShrr activity;

	KsvShrrInfoWindowAdapter(KsvLundrimiShrr activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	String[] texts(com.google.android.gms.maps.model.d marker) {
		return new String[] { activity.titleFirst, activity.snippetFirst, activity.snippetSecond };
	}
}
