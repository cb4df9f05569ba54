package draratro.bkt.app.android.bktnavigator;

/**
 * Info window of BKTShqiperi's markers; keeps the shown place for BKTShqiperiInfoWindowClickListener.
 */
class BKTShqiperiInfoWindowAdapter extends PlaceInfoWindowAdapter {

	private final BKTShqiperi activity;

	BKTShqiperiInfoWindowAdapter(BKTShqiperi activity) {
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
