/*
 * Builds the body of a marker's info window for the KsvLundrimiDama screen. getInfoWindow returns
 * null, so the map keeps its default window frame and asks getInfoContents for the inside.
 * getInfoContents inflates markerinfowindow and fills its three labels. A marker with no snippet
 * shows only its title, in the centre label. Any other marker shows the activity's titleFirst,
 * snippetFirst and snippetSecond fields, not its own text.
 */
package draratro.bkt.app.android.bktnavigator;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

class DamaInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    final KsvLundrimiDama activity;

    DamaInfoWindowAdapter(KsvLundrimiDama dama) {
        activity = dama;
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
            // A null snippet is the only test, so a marker whose snippet is an empty string still
            // takes the else branch.
            if(marker.getSnippet() == null)
            {
                markerMainLabel.setText("");
                markerCenterLabel.setText(marker.getTitle());
                markerSubLabel.setText("");
            }
            else
            {
                // These values come from the activity and not from the marker. Every marker that
                // has a snippet therefore shows the same three lines.
                markerMainLabel.setText(activity.titleFirst);
                markerCenterLabel.setText(activity.snippetFirst);
                markerSubLabel.setText(activity.snippetSecond);
            }
        }
        catch(Exception ex)
        {
            // A failure, such as a label id missing from the layout, is shown as a toast, and the
            // partly filled view is still returned.
            Toast.makeText(activity, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
        return v;
    }

}
