// Stand-in for the PhotoView library's PhotoViewAttacher: pinch zoom and tap detection on a plain
// ImageView; not the real library.
package uk.co.senab.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Adds pinch zoom and taps to an ImageView. The shown image is the drawable fitted to the view
 * (centred) and then zoomed; the zoom relative to the fitted photo stays within the minimum and
 * maximum scale.
 */
public class PhotoViewAttacher {

	/**
	 * Told after each zoom change.
	 */
	public interface OnMatrixChangedListener {

		/** Called with the rectangle the photo now occupies in the view. */
		void onMatrixChanged(RectF displayRect);
	}

	/**
	 * Told when the photo is tapped.
	 */
	public interface OnViewTapListener {

		/** Called with the tapped view and the tap position in view coordinates. */
		void onViewTap(View view, float x, float y);
	}

	/** Largest zoom relative to the fitted photo. */
	private float maxScale = 3f;
	/** Smallest zoom relative to the fitted photo. */
	private float minScale = 1f;

	private final ImageView view;
	private final Matrix zoom = new Matrix();
	private float scale = 1f;
	private boolean pinched;
	private OnMatrixChangedListener boundsListener;
	private OnViewTapListener tapListener;

	/**
	 * Attaches to the view: sets its scale type to MATRIX and takes over its touches.
	 */
	public PhotoViewAttacher(ImageView view) {
		this.view = view;
		view.setScaleType(ImageView.ScaleType.MATRIX);
		final ScaleGestureDetector scaleDetector = new ScaleGestureDetector(view.getContext(),
				new ScaleGestureDetector.SimpleOnScaleGestureListener() {
					@Override
					public boolean onScale(ScaleGestureDetector detector) {
						zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
						return true;
					}
				});
		final GestureDetector tapDetector = new GestureDetector(view.getContext(),
				new GestureDetector.SimpleOnGestureListener() {
					@Override
					public boolean onSingleTapUp(MotionEvent event) {
						if (!pinched && tapListener != null) {
							tapListener.onViewTap(PhotoViewAttacher.this.view, event.getX(), event.getY());
						}
						return true;
					}
				});
		// Only pinch zoom and single taps are handled; PhotoView also pans by drag and zooms on
		// double tap.
		view.setOnTouchListener((v, event) -> {
			if (PhotoViewAttacher.this.view.getDrawable() == null) {
				return false;
			}
			if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
				pinched = false;
			}
			scaleDetector.onTouchEvent(event);
			if (scaleDetector.isInProgress() || event.getPointerCount() > 1) {
				pinched = true;
			}
			tapDetector.onTouchEvent(event);
			return true;
		});
		// Keeps a photo that arrives later fitted to the view before any pinch.
		view.getViewTreeObserver().addOnPreDrawListener(() -> {
			if (PhotoViewAttacher.this.view.getDrawable() != null) {
				PhotoViewAttacher.this.view.setImageMatrix(imageMatrix(PhotoViewAttacher.this.view.getDrawable()));
			}
			return true;
		});
	}

	/** Sets the largest zoom relative to the fitted photo. */
	public void setMaximumScale(float maximumScale) {
		// No ordering check against the minimum here; PhotoView throws when zoom levels are out of
		// order.
		maxScale = maximumScale;
	}

	/** Sets the smallest zoom relative to the fitted photo. */
	public void setMinimumScale(float minimumScale) {
		minScale = minimumScale;
	}

	/** Sets the listener told after each zoom change. */
	public void setOnMatrixChangeListener(OnMatrixChangedListener listener) {
		boundsListener = listener;
	}

	/** Sets the listener told about taps on the photo. */
	public void setOnViewTapListener(OnViewTapListener listener) {
		tapListener = listener;
	}

	private void zoomBy(float factor, float focusX, float focusY) {
		Drawable drawable = view.getDrawable();
		if (drawable == null) {
			return;
		}
		float target = Math.max(minScale, Math.min(maxScale, scale * factor));
		if (target == scale) {
			return;
		}
		float step = target / scale;
		scale = target;
		zoom.postScale(step, step, focusX - view.getPaddingLeft(), focusY - view.getPaddingTop());
		Matrix matrix = imageMatrix(drawable);
		view.setImageMatrix(matrix);
		if (boundsListener != null) {
			RectF rect = drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0
					? new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight())
					: new RectF(drawable.getBounds());
			matrix.mapRect(rect);
			boundsListener.onMatrixChanged(rect);
		}
	}

	/** Fit-centre matrix of the drawable in the view's content area, followed by the zoom. */
	private Matrix imageMatrix(Drawable drawable) {
		Matrix matrix = new Matrix();
		int width = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
		int height = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
		if (drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0 && width > 0 && height > 0) {
			matrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
					new RectF(0, 0, width, height), Matrix.ScaleToFit.CENTER);
		}
		matrix.postConcat(zoom);
		return matrix;
	}
}
