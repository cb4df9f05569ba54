// Stand-in for the Android support library's AppCompatActivity: a plain framework Activity plus
// the fragment-manager accessor the app calls; not the real library.
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

/**
 * Activity base class of the app's screens.
 */
public class AppCompatActivity extends Activity {

	/**
	 * Returns a manager over this activity's (framework) fragments.
	 */
	public FragmentManager getSupportFragmentManager() {
		return new FragmentManager(this);
	}
}
