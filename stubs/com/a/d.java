// Stand-in for a photo zoom library's obfuscated "matrix changed" listener interface; not the real
// library.
package com.a;

import android.graphics.RectF;

/**
 * Told after each zoom change.
 */
public interface d {

	/** Called with the rectangle the photo now occupies in the view. */
	void a(RectF displayRect);
}
