package draratro.bkt.app.android.bktnavigator;

/**
 * Downloads the branches in Albania (group 0).
 */
class DegetListTask extends PlaceListTask {

	/**
	 * Group 0 picks which of KlasaGlobale's list sets this download replaces.
	 */
	DegetListTask(KlasaGlobale appData) {
		super(appData, 0, appData.fetcherGroup0);
	}
}
