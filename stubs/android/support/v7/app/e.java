// Stand-in for the Android support library's obfuscated activity base class (AppCompatActivity):
// a plain framework Activity plus the fragment-manager accessor the app calls; not the real library.
package android.support.v7.app;

import android.app.Activity;

/**
 * Activity base class of the app's screens.
 */
public class e extends Activity {

	/**
	 * Returns a lookup over this activity's (framework) fragment manager.
	 */
	public FragmentLookup f() {
		return new FragmentLookup(this);
	}
}
