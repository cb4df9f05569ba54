package draratro.bkt.app.android.bktnavigator;

/**
 * Opens FDA for the place whose info window was tapped on BKTShqiperi.
 */
class BKTShqiperiInfoWindowClickListener extends PhotoInfoWindowClickListener {

	private final BKTShqiperi activity;

	BKTShqiperiInfoWindowClickListener(BKTShqiperi activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	String[] place() {
		// Reads what the adapter's keep() stored when this marker's window was drawn.
		return new String[] { activity.pendingTitle, activity.pendingCity, activity.pendingLabel };
	}
}
