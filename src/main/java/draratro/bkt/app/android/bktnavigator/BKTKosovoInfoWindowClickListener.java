package draratro.bkt.app.android.bktnavigator;

/**
 * Opens FDA for the place whose info window was tapped on BKTKosove.
 */
class BKTKosovoInfoWindowClickListener extends PhotoInfoWindowClickListener {

	private final BKTKosove activity;

	BKTKosovoInfoWindowClickListener(BKTKosove activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	String[] place() {
		// Name, city and photo address, in the order PhotoInfoWindowClickListener puts them into
		// FDA's extras.
		return new String[] { activity.pendingTitle, activity.pendingCity, activity.pendingLabel };
	}
}
