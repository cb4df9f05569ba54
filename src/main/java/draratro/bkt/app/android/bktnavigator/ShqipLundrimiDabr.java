/*
 * Shows on one map the branch and ATM markers whose indexes the calling screen passed in the
 * intent, plus a marker at the user's current position. onCreate reads the extras first, then
 * loads both data sources, then sets up the map and its info-window adapter and click listener,
 * and only then adds markers. The global mode picks the data source. Mode 1 reads the per-group
 * lists from the application-wide KlasaGlobale object. Any other mode reads the string arrays from
 * resources. The options menu either switches to another screen, finishing this one, or changes
 * the map type.
 */
package draratro.bkt.app.android.bktnavigator;

import android.content.Intent;
import android.os.Bundle;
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

import java.util.ArrayList;
import java.util.List;

public class ShqipLundrimiDabr extends AppCompatActivity {
    /**
     * This is the camera's starting centre. The camera stays here at zoom 7.1 rather than
     * following the user's position.
     */
    private final LatLng defaultLocation = new LatLng(41.205445,20.048914);
    private float defaultZoom = 7.1f;
    GoogleMap map;
    private double currentLat;
    private double currentLng;
    /**
     * The radius is kept as the string received and is only used in the closing toast.
     */
    private String maxDistance;
    /**
     * These are index lists from the intent. Each element is unboxed as an Integer and used to
     * pick one entry from the lists or arrays of the active mode.
     */
    private ArrayList degeIndexes = new ArrayList();
    private ArrayList atmIndexes = new ArrayList();
    /**
     * Parallel lists from KlasaGlobale, used in mode 1. For a given index, the name, address,
     * city, latitude, longitude and type lists describe the same place.
     */
    private List degeNameList = new ArrayList();
    private List degeAddressList = new ArrayList();
    private List degeCityList = new ArrayList();
    private List degeLatList = new ArrayList();
    private List degeLonList = new ArrayList();
    private List degeTypeList = new ArrayList();
    private List atmNameList = new ArrayList();
    private List atmAddressList = new ArrayList();
    private List atmCityList = new ArrayList();
    private List atmLatList = new ArrayList();
    private List atmLonList = new ArrayList();
    private List atmTypeList = new ArrayList();
    /**
     * Parallel string arrays from resources, used outside mode 1. Entry i of each array belongs to
     * the same branch or ATM.
     */
    private String[] degeTitles;
    private String[] degeAddresses;
    private String[] degeCities;
    private String[] degeLatitudes;
    private String[] degeLongitudes;
    private String[] atmTitles;
    private String[] atmAddresses;
    private String[] atmCities;
    private String[] atmLatitudes;
    private String[] atmLongitudes;
    private KlasaGlobale globals = null;
    /**
     * Package-visible so the info-window adapter and click listener, which are given this
     * activity, can reach them. Nothing in this class assigns them.
     */
    String pendingTitle;
    String pendingSnippet;
    String pendingCity;
    String pendingLabel;

    /**
     * The title and address are passed unchanged, including their "#" separators. The map must
     * already be set, so this is only called after the setup block in onCreate.
     */
    private void addDegeMarker (String title, String address, double latitude, double longitude)
    {
        map.addMarker(new MarkerOptions().title(title).snippet(address).position(new LatLng(latitude, longitude)).icon(BitmapDescriptorFactory.fromResource(R.drawable.dege_logo)));
    }

    private void addAtmMarker (String title, String address, double latitude, double longitude)
    {
        map.addMarker(new MarkerOptions().title(title).snippet(address).position(new LatLng(latitude, longitude)).icon(BitmapDescriptorFactory.fromResource(R.drawable.atm_logo)));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shqip_lundrimi_dabr);
        try
        {
            // This cast needs the application class to be KlasaGlobale. If it fails, the catch
            // below shows it and the screen stops there, with no markers.
            globals = (KlasaGlobale)getApplicationContext();
            Bundle extras = getIntent().getExtras();
            // With no extras, both coordinates stay 0.0 and maxDistance stays null. In that case
            // the location marker is placed at 0,0 and the toast prints "null".
            if(extras != null)
            {
                currentLat = extras.getDouble("LatVendndodhjaAktuale");
                currentLng = extras.getDouble("LngVendndodhjaAktuale");
                maxDistance = extras.getString("GjatesiaRrezes");
            }
            degeIndexes = (ArrayList)getIntent().getSerializableExtra("VlDegeIndexNenRreze");
            atmIndexes = (ArrayList)getIntent().getSerializableExtra("VlATMIndexNenRreze");
            // Group 0 holds the branch data and group 1 the ATM data.
            degeNameList = globals.getNamesGroup(0);
            degeAddressList = globals.getAddressesGroup(0);
            degeCityList = globals.getCitiesGroup(0);
            degeLatList = globals.getLatsGroup(0);
            degeLonList = globals.getLonsGroup(0);
            degeTypeList = globals.getTypesGroup(0);
            atmNameList = globals.getNamesGroup(1);
            atmAddressList = globals.getAddressesGroup(1);
            atmCityList = globals.getCitiesGroup(1);
            atmLatList = globals.getLatsGroup(1);
            atmLonList = globals.getLonsGroup(1);
            atmTypeList = globals.getTypesGroup(1);
            // The resource arrays are loaded in both modes, although only the non-1 branch reads
            // them.
            degeTitles = getResources().getStringArray(R.array.Listaedegeve);
            degeAddresses = getResources().getStringArray(R.array.Listadegeadresa);
            degeCities = getResources().getStringArray(R.array.Listadegeqytetet);
            degeLatitudes = getResources().getStringArray(R.array.Listadegelat);
            degeLongitudes = getResources().getStringArray(R.array.Listadegelon);
            atmTitles = getResources().getStringArray(R.array.Listaeatmeve);
            atmAddresses = getResources().getStringArray(R.array.Listaatmadresa);
            atmCities = getResources().getStringArray(R.array.Listaatmqytetet);
            atmLatitudes = getResources().getStringArray(R.array.Listaatmlat);
            atmLongitudes = getResources().getStringArray(R.array.Listaatmlon);
            // Setup must finish before markers are added. Any exception here returns early, so no
            // markers are drawn and the success toast is not shown.
            map = ((SupportMapFragment)getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultLocation, defaultZoom));
            map.setMyLocationEnabled(true);
            map.getUiSettings().setZoomControlsEnabled(true);
            // This marker has no snippet, unlike the branch and ATM markers whose snippets are
            // address#city.
            map.addMarker(new MarkerOptions().position(new LatLng(currentLat,currentLng)).title("Vendndodhja juaj aktuale").icon(BitmapDescriptorFactory.fromResource(R.drawable.current_location)));
            map.setInfoWindowAdapter(new ShqipDabrInfoWindowAdapter(this));
            map.setOnInfoWindowClickListener(new ShqipDabrInfoWindowClickListener(this));
        } catch(Exception ex) {
            Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
            return;
        }
        // The try block completed, so globals is set at this point. ATM markers are added before
        // branch markers in both modes.
        if(globals.getMode() == 1)
        {
            // Each marker has its own try, so one bad entry costs only that marker and a toast. A
            // bad entry is an index out of range or a coordinate that is not a number. For
            // example, an index 3 whose name is "A" and type "B" gives the title "A#B".
            for(int i=0;i<atmIndexes.size();i++)
            {
                try
                {
                    // The title is name#type and the snippet is address#city. Coordinates are
                    // stored as strings and parsed here.
                    addAtmMarker((String)atmNameList.get((Integer)atmIndexes.get(i))
                                    + "#" + (String)atmTypeList.get((Integer)atmIndexes.get(i)),
                            (String)atmAddressList.get((Integer)atmIndexes.get(i))
                                    + "#" + (String)atmCityList.get((Integer)atmIndexes.get(i)),
                            Double.parseDouble((String)atmLatList.get((Integer)atmIndexes.get(i))),
                            Double.parseDouble((String)atmLonList.get((Integer)atmIndexes.get(i))));
                } catch(Exception ex) {
                    Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
            // Branch markers are built exactly like the ATM markers above, from the group 0 lists,
            // and get the dege_logo icon.
            for(int i=0;i<degeIndexes.size();i++)
            {
                try
                {
                    addDegeMarker((String)degeNameList.get((Integer)degeIndexes.get(i))
                                    + "#" + (String)degeTypeList.get((Integer)degeIndexes.get(i)),
                            (String)degeAddressList.get((Integer)degeIndexes.get(i))
                                    + "#" + (String)degeCityList.get((Integer)degeIndexes.get(i)),
                            Double.parseDouble((String)degeLatList.get((Integer)degeIndexes.get(i))),
                            Double.parseDouble((String)degeLonList.get((Integer)degeIndexes.get(i))));
                } catch(Exception ex) {
                    Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }
        else
        {
            for(int i=0;i<atmIndexes.size();i++)
            {
                try
                {
                    // The second title part is the constant "Kot", and the snippet order here is
                    // address#city, as in mode 1.
                    addAtmMarker(atmTitles[(Integer)atmIndexes.get(i)] + "#" + "Kot", atmAddresses[(Integer)atmIndexes.get(i)] + "#" + atmCities[(Integer)atmIndexes.get(i)], Double.parseDouble(atmLatitudes[(Integer)atmIndexes.get(i)]), Double.parseDouble(atmLongitudes[(Integer)atmIndexes.get(i)]));
                } catch(Exception ex) {
                    Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
            for(int i=0;i<degeIndexes.size();i++)
            {
                try
                {
                    // Branch markers from resources use the same "Kot" title suffix as the ATM
                    // loop above.
                    addDegeMarker(degeTitles[(Integer)degeIndexes.get(i)] + "#" + "Kot", degeAddresses[(Integer)degeIndexes.get(i)] + "#" + degeCities[(Integer)degeIndexes.get(i)], Double.parseDouble(degeLatitudes[(Integer)degeIndexes.get(i)]), Double.parseDouble(degeLongitudes[(Integer)degeIndexes.get(i)]));
                } catch(Exception ex) {
                    Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }
        // This toast is shown even when some markers failed, since each failure was caught inside
        // its loop.
        Toast.makeText(this, "Shfaqja e degëve dhe ATM në hartë të cilat janë jo më larg se " + maxDistance + " km nga vendndodhja juaj aktuale u krye me sukses!", Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.shqip_lundrimi_dabr, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The settings item returns true without any action. Every other item is handled below and
        // then passed to the superclass.
        int actionId = item.getItemId();
        if(actionId != R.id.action_settings)
        {
            try
            {
                switch(item.getItemId())
                {
                    // The navigation items start another screen through an implicit intent action
                    // and finish this one, so Back does not return here. The submenu items only
                    // change the map's display type.
                    case R.id.Dabr_menu_item2: startActivity(new Intent("devsample.bkt.android.bktnavigator.BKTShqiperi")); finish(); break;
                    case R.id.Dabr_menu_item3: startActivity(new Intent("devsample.bkt.android.bktnavigator.ShfaqRrugen")); finish(); break;
                    case R.id.Dabr_menu_item4: startActivity(new Intent("devsample.bkt.android.bktnavigator.Dama")); finish(); break;
                    case R.id.Dabr_submenu_item1: map.setMapType(GoogleMap.MAP_TYPE_HYBRID); break; //Hibride
                    case R.id.Dabr_submenu_item2: map.setMapType(GoogleMap.MAP_TYPE_NORMAL); break; //Normale
                    case R.id.Dabr_submenu_item3: map.setMapType(GoogleMap.MAP_TYPE_SATELLITE); break; //Satelitore
                    case R.id.Dabr_submenu_item4: map.setMapType(GoogleMap.MAP_TYPE_TERRAIN); break; //Terren
                }
            } catch(Exception ex) {
                Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
            }
            // The return value is the superclass's, whichever case ran.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
