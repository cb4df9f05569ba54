package draratro.bkt.app.android.bktnavigator;

/**
 * Downloads the branches in Kosovo (group 2).
 */
class DegetDetailTask extends PlaceListTask {

	/**
	 * Group 2 picks which of KlasaGlobale's list sets this download replaces.
	 */
	DegetDetailTask(KlasaGlobale appData) {
		super(appData, 2, appData.fetcherGroup2);
	}
}
