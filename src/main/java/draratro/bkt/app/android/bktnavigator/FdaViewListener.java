package draratro.bkt.app.android.bktnavigator;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * A tap on FDA's photo closes the screen, back to the map.
 */
class FdaViewListener implements PhotoViewAttacher.OnViewTapListener {

	private final FDA activity;

	FdaViewListener(FDA activity) {
		this.activity = activity;
	}

	@Override
	public void onViewTap(View view, float x, float y) {
		// Any single tap on the photo finishes FDA, wherever it lands.
		activity.finish();
	}
}
