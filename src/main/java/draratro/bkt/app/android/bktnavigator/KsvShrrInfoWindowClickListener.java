package draratro.bkt.app.android.bktnavigator;

/**
 * Opens FDA for the place whose info window was tapped on KsvLundrimiShrr.
 */
class KsvShrrInfoWindowClickListener extends PhotoInfoWindowClickListener {

	private final KsvLundrimiShrr activity;

	KsvShrrInfoWindowClickListener(KsvLundrimiShrr activity) {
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
