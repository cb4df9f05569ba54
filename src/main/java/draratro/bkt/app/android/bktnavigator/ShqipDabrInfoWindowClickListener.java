package draratro.bkt.app.android.bktnavigator;

/**
 * Opens FDA for the place whose info window was tapped on ShqipLundrimiDabr.
 */
class ShqipDabrInfoWindowClickListener extends PhotoInfoWindowClickListener {

	private final ShqipLundrimiDabr activity;

	ShqipDabrInfoWindowClickListener(ShqipLundrimiDabr activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	String[] place() {
		// Reads what ShqipDabrInfoWindowAdapter's keep() stored when this marker's window was
		// drawn.
		return new String[] { activity.pendingTitle, activity.pendingCity, activity.pendingLabel };
	}
}
