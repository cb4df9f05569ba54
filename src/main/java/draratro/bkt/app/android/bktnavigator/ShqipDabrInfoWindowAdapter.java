package draratro.bkt.app.android.bktnavigator;

/**
 * Info window of ShqipLundrimiDabr's markers; keeps the shown place for ShqipDabrInfoWindowClickListener.
 */
class ShqipDabrInfoWindowAdapter extends PlaceInfoWindowAdapter {

	private final ShqipLundrimiDabr activity;

	ShqipDabrInfoWindowAdapter(ShqipLundrimiDabr activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	void keep(String title, String snippet, String city, String label) {
		// Called from texts() each time a window draws, so the click listener reads the place
		// shown last.
		activity.pendingTitle = title;
		activity.pendingSnippet = snippet;
		activity.pendingCity = city;
		activity.pendingLabel = label;
	}
}
