package draratro.bkt.app.android.bktnavigator;

/**
 * Opens FDA for the place whose info window was tapped on KsvLundrimiDama.
 */
class KsvDamaInfoWindowClickListener extends PhotoInfoWindowClickListener {

	private final KsvLundrimiDama activity;

	KsvDamaInfoWindowClickListener(KsvLundrimiDama activity) {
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
