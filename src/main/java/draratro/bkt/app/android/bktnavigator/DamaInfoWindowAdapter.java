package draratro.bkt.app.android.bktnavigator;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

class DamaInfoWindowAdapter implements com.google.android.gms.maps.f {

    final KsvLundrimiDama activity;

    DamaInfoWindowAdapter(KsvLundrimiDama dama) {
        activity = dama;
    }

    @Override
    public View a(com.google.android.gms.maps.model.d marker) {
        return null;
    }

    /**
     * A marker with no snippet shows only its title, in the centre label.
     */
    @Override
    public View b(com.google.android.gms.maps.model.d marker) {
        View v = activity.getLayoutInflater().inflate(R.layout.markerinfowindow, null);
        try
        {
            TextView markerMainLabel = (TextView)v.findViewById(R.id.textView1);
            TextView markerCenterLabel = (TextView)v.findViewById(R.id.textView2);
            TextView markerSubLabel = (TextView)v.findViewById(R.id.textView3);
            if(marker.b() == null)
            {
                markerMainLabel.setText("");
                markerCenterLabel.setText(marker.a());
                markerSubLabel.setText("");
            }
            else
            {
                markerMainLabel.setText(activity.titleFirst);
                markerCenterLabel.setText(activity.snippetFirst);
                markerSubLabel.setText(activity.snippetSecond);
            }
        }
        catch(Exception ex)
        {
            Toast.makeText(activity, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
        return v;
    }

}
