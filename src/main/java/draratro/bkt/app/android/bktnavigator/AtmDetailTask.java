package draratro.bkt.app.android.bktnavigator;

/**
 * Downloads the ATMs in Kosovo (group 3).
 */
class AtmDetailTask extends PlaceListTask {

	/**
	 * Group 3 picks which of KlasaGlobale's list sets this download replaces.
	 */
	AtmDetailTask(KlasaGlobale appData) {
		super(appData, 3, appData.fetcherGroup3);
	}
}
