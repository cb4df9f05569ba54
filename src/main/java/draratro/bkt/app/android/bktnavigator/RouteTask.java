package draratro.bkt.app.android.bktnavigator;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

/**
 * Fetches the driving route from the start to the destination off the UI thread, so that a slow
 * network leaves the route screen free, then hands its points to draw on the UI thread. A failure
 * is shown as a toast with its message, as the route screens show their others.
 */
abstract class RouteTask extends AsyncTask<LatLng, Void, Object> {

	private final Context context;
	private final DirectionsHelper directions;

	RouteTask(Context context, DirectionsHelper directions) {
		this.context = context;
		this.directions = directions;
	}

	@Override
	protected Object doInBackground(LatLng... startAndEnd) {
		try {
			// Start comes first. A missing point throws here and is caught below.
			return directions.extractRoutePoints(
					directions.fetchDirectionsDocument(startAndEnd[0], startAndEnd[1], "driving"));
		} catch (Exception ex) {
			// The exception is returned rather than thrown, so its toast is shown on the UI thread
			// in onPostExecute.
			return ex;
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		try {
			if (result instanceof Exception) {
				// Rethrown into the same catch that handles draw's failures, so both are shown the
				// same way.
				throw (Exception) result;
			}
			draw((ArrayList) result);
		} catch (Exception ex) {
			Toast.makeText(context, ex.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	abstract void draw(ArrayList points);
}
