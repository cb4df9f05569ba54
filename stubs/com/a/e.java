// Stand-in for a photo zoom library's obfuscated "view tap" listener interface; not the real
// library.
package com.a;

import android.view.View;

/**
 * Told when the photo is tapped.
 */
public interface e {

	/** Called with the tapped view and the tap position in view coordinates. */
	void a(View view, float x, float y);
}
