package draratro.bkt.app.android.bktnavigator;

/**
 * Downloads the ATMs in Albania (group 1).
 */
class AtmListTask extends PlaceListTask {

	/**
	 * Group 1 picks which of KlasaGlobale's list sets this download replaces.
	 */
	AtmListTask(KlasaGlobale appData) {
		super(appData, 1, appData.fetcherGroup1);
	}
}
