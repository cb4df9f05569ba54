// Stand-in for the Android support library's FragmentManager as reached through
// AppCompatActivity.getSupportFragmentManager(): finds fragments by id in the activity's framework
// fragment manager; not the real library.
package android.support.v4.app;

import android.app.Activity;
import android.app.Fragment;

/**
 * Finds the fragments of one activity, e.g. those created from layout {@code <fragment>} tags.
 */
public class FragmentManager {

	private final Activity activity;

	public FragmentManager(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Returns the fragment with the given id, or null if there is none.
	 */
	public Fragment findFragmentById(int id) {
		// This returns framework fragments; the support library's manager returns its own Fragment
		// type.
		return activity.getFragmentManager().findFragmentById(id);
	}
}
