package draratro.bkt.app.android.bktnavigator;

/**
 * Opens FDA for the place whose info window was tapped on KsvLundrimiDabr.
 */
class MarkerClickListener extends PhotoInfoWindowClickListener {

	private final KsvLundrimiDabr activity;

	MarkerClickListener(KsvLundrimiDabr activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	String[] place() {
		// Reads what MarkerInfoAdapter's keep() stored when this marker's window was drawn.
		return new String[] { activity.pendingTitle, activity.pendingCity, activity.pendingLabel };
	}
}
