/*
 * Draws the route from a start point to a chosen branch or ATM, using the coordinates and
 * "#"-joined title and snippet from the intent. The flow is the same as in the nearest-place route
 * screen, but it uses its own layout, menu, info-window adapter and click listener. Here the
 * success toast has the same wording for both types. onCreate must split the title and snippet
 * before it places any marker, because the toasts use the split parts. A RouteTask then supplies
 * the route points, which draw joins into one red polyline.
 */
package draratro.bkt.app.android.bktnavigator;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;

public class ShqipLundrimiShrr extends AppCompatActivity {
    private double startLat;
    private double startLng;
    private double endLat;
    private double endLng;
    private String title;
    private String snippet;
    private int markerType;
    private LatLng startPoint;
    private LatLng endPoint;
    private final LatLng defaultLocation = new LatLng(41.205445, 20.048914);
    private float defaultZoom = 12.0f;
    DirectionsHelper directionsFetcher;
    GoogleMap map;
    /**
     * These split parts are read by the toasts and are package-visible for
     * ShqipShrrInfoWindowAdapter and its click listener, which are given this activity.
     */
    String titleFirst;
    String titleSecond;
    String snippetFirst;
    String snippetSecond;

    /**
     * The marker helper catches its own error and shows it as a toast, so a failure here does not
     * skip the RouteTask that follows.
     */
    private void addDegeMarker (String title, String address, LatLng location)
    {
        try
        {
            map.addMarker(new MarkerOptions().title(title).snippet(address).position(location).icon(BitmapDescriptorFactory.fromResource(R.drawable.dege_logo)));
        }
        catch(Exception ex)
        {
            Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    private void addAtmMarker (String title, String address, LatLng location)
    {
        try
        {
            map.addMarker(new MarkerOptions().title(title).snippet(address).position(location).icon(BitmapDescriptorFactory.fromResource(R.drawable.atm_logo)));
        }
        catch(Exception ex)
        {
            Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shqip_lundrimi_shrr);
        try
        {
            // This first map setup is replaced below, when the camera moves to the start point at
            // the same zoom of 12.
            map = ((SupportMapFragment)getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultLocation, defaultZoom));
            map.setMyLocationEnabled(true);
            map.getUiSettings().setZoomControlsEnabled(true);
            Bundle extras = getIntent().getExtras();
            // Missing extras leave title and snippet null. The split below then throws into the
            // outer catch, and the screen shows only the empty map.
            if(extras != null)
            {
                startLat = extras.getDouble("LatNisja");
                startLng = extras.getDouble("LngNisja");
                endLat = extras.getDouble("LatMberritja");
                endLng = extras.getDouble("LngMberritja");
                title = extras.getString("Titulli");
                snippet = extras.getString("Snipeti");
                markerType = extras.getInt("Tipi");
            }
            String[] firstSplit;
            // For example, the title "ATM Y#Kot" splits into titleFirst "ATM Y" and titleSecond
            // "Kot". A title without "#" fails at index 1, and nothing after it runs.
            firstSplit = title.split("#");
            titleFirst = firstSplit[0];
            titleSecond = firstSplit[1];
            String[] secondSplit;
            // The snippet is address#city, so snippetSecond, which the toast uses, is the city.
            secondSplit = snippet.split("#");
            snippetFirst = secondSplit[0];
            snippetSecond = secondSplit[1];
            startPoint = new LatLng(startLat,startLng);
            endPoint = new LatLng(endLat,endLng);
            //Lejon thirrjen e webservice ne thread-in kryesor
            if (Build.VERSION.SDK_INT > 9)
            {
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(policy);
            }
            // The fetcher is created after the thread policy is relaxed, and it is passed to the
            // RouteTask.
            directionsFetcher = new DirectionsHelper();
            map = ((SupportMapFragment)getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
            map.setMyLocationEnabled(true);
            map.getUiSettings().setZoomControlsEnabled(true);
            LatLng startPoint = new LatLng(startLat,startLng);
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(startPoint, defaultZoom));
            map.addMarker(new MarkerOptions().position(startPoint).title("Vendndodhja juaj aktuale").icon(BitmapDescriptorFactory.fromResource(R.drawable.current_location)));
            map.setInfoWindowAdapter(new ShqipShrrInfoWindowAdapter(this));
            map.setOnInfoWindowClickListener(new ShqipShrrInfoWindowClickListener(this));
            // Type 0 gives a branch icon and type 1 an ATM icon. Any other value places no
            // destination marker, but the route is still requested.
            if(markerType == 0)
            {
                addDegeMarker (title, snippet, endPoint);
                Toast.makeText(this, "Shfaqja e rrugës në hartë nga vendndodhja juaj aktuale deri tek: " + titleFirst + ", " + snippetSecond + " u krye me sukses!", Toast.LENGTH_LONG).show();
            }
            else if(markerType == 1)
            {
                addAtmMarker (title, snippet, endPoint);
                Toast.makeText(this, "Shfaqja e rrugës në hartë nga vendndodhja juaj aktuale deri tek: " + titleFirst + ", " + snippetSecond + " u krye me sukses!", Toast.LENGTH_LONG).show();
            }
            new RouteTask(getApplicationContext(), directionsFetcher)
            {
                // Points are added in list order and each is cast to LatLng. If there are no
                // points, the polyline has no visible line.
                @Override
                void draw(ArrayList directionPoints)
                {
                    PolylineOptions polylines = new PolylineOptions().width(15.0f).color(Color.RED);
                    for(int i=0;i<directionPoints.size();i++)
                    {
                        polylines.add((LatLng)directionPoints.get(i));
                    }
                    map.addPolyline(polylines);
                }
            }.execute(startPoint, endPoint);
        }
        catch(Exception ex)
        {
            Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.shqip_lundrimi_shrr, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int actionId = item.getItemId();
        // The settings item returns true without any effect. The other items run the switch, and
        // the superclass's result is returned.
        if(actionId != R.id.action_settings)
        {
            try
            {
                switch(item.getItemId())
                {
                    // This menu leads to BKTShqiperi, Dama and Dabr. Each item finishes this
                    // activity, while the submenu items change only the map display type.
                    case R.id.Shrr_menu_item2: startActivity(new Intent("devsample.bkt.android.bktnavigator.BKTShqiperi")); finish(); break;
                    case R.id.Shrr_menu_item3: startActivity(new Intent("devsample.bkt.android.bktnavigator.Dama")); finish(); break;
                    case R.id.Shrr_menu_item4: startActivity(new Intent("devsample.bkt.android.bktnavigator.Dabr")); finish(); break;
                    case R.id.Shrr_submenu_item1: map.setMapType(GoogleMap.MAP_TYPE_HYBRID); break; //Hibride
                    case R.id.Shrr_submenu_item2: map.setMapType(GoogleMap.MAP_TYPE_NORMAL); break; //Normale
                    case R.id.Shrr_submenu_item3: map.setMapType(GoogleMap.MAP_TYPE_SATELLITE); break; //Satelitore
                    case R.id.Shrr_submenu_item4: map.setMapType(GoogleMap.MAP_TYPE_TERRAIN); break; //Terren
                }
            } catch(Exception ex) {
                Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
            }
            return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
