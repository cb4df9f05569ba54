package draratro.bkt.app.android.bktnavigator;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Told by FDA's zoom helper the photo's shown rectangle after each zoom; shows the zoom in FDA's
 * title as a percentage of the photo fitted to its view.
 */
class FdaBoundsListener implements PhotoViewAttacher.OnMatrixChangedListener {

	private final FDA activity;

	FdaBoundsListener(FDA activity) {
		this.activity = activity;
	}

	@Override
	public void onMatrixChanged(RectF shown) {
		ImageView view = (ImageView) activity.findViewById(R.id.imgViewFoto);
		Drawable photo = view.getDrawable();
		// Width of the photo scaled to fit the view. A 40x30 photo in a 400x200 view fits at
		// min(10, 6.67), so it is about 267 wide.
		float fitted = Math.min((float) view.getWidth() / photo.getIntrinsicWidth(),
				(float) view.getHeight() / photo.getIntrinsicHeight()) * photo.getIntrinsicWidth();
		// A shown width of about 533 against that 267 gives 200%.
		activity.setTitle("Zmadhimi: " + Math.round(100 * shown.width() / fitted) + "%");
	}
}
