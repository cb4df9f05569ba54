package draratro.bkt.app.android.bktnavigator;

/**
 * Opens FDA for the place whose info window was tapped on ShqipLundrimiDama.
 */
class ShqipDamaInfoWindowClickListener extends PhotoInfoWindowClickListener {

	private final ShqipLundrimiDama activity;

	ShqipDamaInfoWindowClickListener(ShqipLundrimiDama activity) {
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
