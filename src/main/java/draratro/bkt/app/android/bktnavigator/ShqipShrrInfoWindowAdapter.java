package draratro.bkt.app.android.bktnavigator;

/**
 * Info window of ShqipLundrimiShrr's markers: the destination's name, address and city.
 */
class ShqipShrrInfoWindowAdapter extends PlaceInfoWindowAdapter {

	private final ShqipLundrimiShrr activity;

	ShqipShrrInfoWindowAdapter(ShqipLundrimiShrr activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	String[] texts(com.google.android.gms.maps.model.d marker) {
		return new String[] { activity.startName, activity.startSnippet, activity.endSnippet };
	}
}
