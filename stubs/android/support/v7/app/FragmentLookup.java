// Stand-in for the Android support library's fragment manager as reached through e.f(): finds
// fragments by id in the activity's framework fragment manager; not the real library.
package android.support.v7.app;

import android.app.Activity;
import android.app.Fragment;

/**
 * Finds the fragments of one activity, e.g. those created from layout {@code <fragment>} tags.
 */
public class FragmentLookup {

	private final Activity activity;

	FragmentLookup(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Returns the fragment with the given id, or null if there is none.
	 */
	public Fragment a(int id) {
		return activity.getFragmentManager().findFragmentById(id);
	}
}
