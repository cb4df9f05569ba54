/*
 * Builds the body of a marker's info window for the BKTKosove screen. Like its neighbour adapters,
 * it returns null from getInfoWindow so the map's default frame is kept. getInfoContents splits
 * the marker's "#"-joined snippet and title and fills the three labels of markerinfowindow. It
 * also writes the four parts back into the activity's pending fields, so the activity holds the
 * parts of the window it built last.
 */
package draratro.bkt.app.android.bktnavigator;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

class KosoveInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    final BKTKosove activity;

    KosoveInfoWindowAdapter(BKTKosove kosove) {
        activity = kosove;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        View v = activity.getLayoutInflater().inflate(R.layout.markerinfowindow, null);
        try
        {
            TextView markerMainLabel = (TextView)v.findViewById(R.id.textView1);
            TextView markerCenterLabel = (TextView)v.findViewById(R.id.textView2);
            TextView markerSubLabel = (TextView)v.findViewById(R.id.textView3);
            String[] firstSplit;                                                //Nje variable qe ruan nje grup variablash nga komponenti marker
            // The snippet must be address#city. For example, "Rruga X#Prishtine" gives
            // pendingSnippet "Rruga X" and pendingCity "Prishtine". A snippet with no "#" throws
            // at index 1, and a null snippet throws at split. Either error lands in the catch with
            // the labels left empty.
            firstSplit = marker.getSnippet().split("#");
            activity.pendingSnippet = firstSplit[0];
            activity.pendingCity = firstSplit[1];
            String[] secondSplit;
            // The title is split the same way into name and label. The label part is stored on the
            // activity but is not shown in any of the three text views.
            secondSplit = marker.getTitle().split("#");
            activity.pendingTitle = secondSplit[0];
            activity.pendingLabel = secondSplit[1];
            markerMainLabel.setText(activity.pendingTitle);
            markerCenterLabel.setText(activity.pendingSnippet);
            markerSubLabel.setText(activity.pendingCity);
        } catch(Exception ex) {
            Toast.makeText(activity, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
        return v;
    }

}
