package draratro.bkt.app.android.bktnavigator;

import android.view.View;

/**
 * A tap on FDA's photo closes the screen, back to the map.
 */
class FdaViewListener implements com.a.e {

	private final FDA activity;

	FdaViewListener(FDA activity) {
		this.activity = activity;
	}

	@Override
	public void a(View view, float x, float y) {
		activity.finish();
	}
}
