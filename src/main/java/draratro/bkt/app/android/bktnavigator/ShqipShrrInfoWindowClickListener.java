package draratro.bkt.app.android.bktnavigator;

/**
 * Opens FDA for the place whose info window was tapped on ShqipLundrimiShrr.
 */
class ShqipShrrInfoWindowClickListener extends PhotoInfoWindowClickListener {

	private final ShqipLundrimiShrr activity;

	ShqipShrrInfoWindowClickListener(ShqipLundrimiShrr activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	String[] place() {
		// Title's first part, snippet's second part and title's second part: always the
		// destination, whichever marker is tapped.
		return new String[] { activity.titleFirst, activity.snippetSecond, activity.titleSecond };
	}
}
