/*
 * Shows a map centred on a fixed default view, with a marker at the user's current position and
 * markers for selected branches and ATMs. onCreate reads the position, a radius string and two
 * lists of integer indexes from the launching intent. It resolves each index either against
 * KlasaGlobale groups 2 (branches) and 3 (ATMs) or against bundled string-array resources,
 * depending on the global mode. Each marker gets the title "name#type" and the description
 * "address#city". The options menu switches the map type or opens other screens by intent action
 * and closes this one.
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

public class KsvLundrimiDabr extends AppCompatActivity {

	/**
	 * The camera opens on this fixed point and zoom, not on the current position or on the
	 * markers.
	 */
	private final LatLng defaultCenter = new LatLng(42.56312, 20.88387);
	private float defaultZoom = 7.7f;

	/**
	 * Replaced in onCreate by the intent's index lists. Each element is an Integer used as a
	 * position in the group lists or the resource arrays.
	 */
	private ArrayList degeIndexes = new ArrayList();
	private ArrayList atmIndexes = new ArrayList();

	GoogleMap map;

	String pendingLabel;
	String pendingTitle;
	String pendingSnippet;
	String pendingCity;

	private double currentLat;
	private double currentLng;
	/**
	 * Used only as text in the final success toast and never to filter markers here, since the
	 * filtering is already reflected in the index lists.
	 */
	private String radiusKm;

	private List degeNames = new ArrayList();
	private List degeAddresses = new ArrayList();
	private List degeCities = new ArrayList();
	private List degeLats = new ArrayList();
	private List degeLons = new ArrayList();
	
	private List atmNames = new ArrayList();
	private List atmAddresses = new ArrayList();
	private List atmCities = new ArrayList();
	private List atmLats = new ArrayList();
	private List atmLons = new ArrayList();
	
	
	private List degeTypes = new ArrayList();
	private List atmTypes = new ArrayList();
	
	private String[] degeNameArr;
	private String[] degeAddressArr;
	private String[] degeCityArr;
	private String[] degeLatArr;
	private String[] degeLonArr;
	
	private String[] atmNameArr;
	private String[] atmAddressArr;
	private String[] atmCityArr;
	private String[] atmLatArr;
	private String[] atmLonArr;
	private KlasaGlobale globals = null;

	/**
	 * The two marker helpers differ only in their icon resource. Both require map to be set, so
	 * they may be called only after the map setup in onCreate has succeeded.
	 */
	private void addDegeMarker(String title, String desc, double latitude,
			double longitude) {
		map.addMarker(new MarkerOptions()

		.title(title).snippet(desc).position(new LatLng(latitude, longitude)).icon(

		BitmapDescriptorFactory
				.fromResource(R.drawable.dege_logo)));
	}
	
	private void addAtmMarker(String title, String desc, double latitude,
			double longitude) {
		map.addMarker(new MarkerOptions()

		.title(title).snippet(desc).position(new LatLng(latitude, longitude)).icon(

		BitmapDescriptorFactory
				.fromResource(R.drawable.atm_logo)));
	}

	

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ksv_lundrimi_dabr);
		try {
			
			

			// The cast requires the application object to be a KlasaGlobale. Any other class makes
			// it throw here, and the catch below ends onCreate.
			globals = (KlasaGlobale) getApplicationContext();

			Bundle extras = getIntent().getExtras();

			if (extras != null) {
				// Bundle.getDouble returns 0.0 for a missing key, so without these extras the
				// current-position marker lands at 0,0.
				currentLat = extras.getDouble("LatVendndodhjaAktuale");
				currentLng = extras.getDouble("LngVendndodhjaAktuale");
				radiusKm = extras.getString("GjatesiaRrezes");
			}

			this.degeIndexes = (ArrayList) this.getIntent().getSerializableExtra("VlDegeIndexNenRreze");
			this.atmIndexes = (ArrayList) this.getIntent().getSerializableExtra("VlATMIndexNenRreze");
			
			// Group 2 supplies branches and group 3 supplies ATMs. These are the shared list
			// objects themselves, so they reflect whatever the global state holds now.
			this.degeNames = globals.getNamesGroup(2);
			this.degeAddresses = globals.getAddressesGroup(2);
			this.degeCities = globals.getCitiesGroup(2);
			this.degeLats = globals.getLatsGroup(2);
			this.degeLons = globals.getLonsGroup(2);
			this.degeTypes = globals.getTypesGroup(2);
			
			this.atmNames = globals.getNamesGroup(3);
			this.atmAddresses = globals.getAddressesGroup(3);
			this.atmCities = globals.getCitiesGroup(3);
			this.atmLats = globals.getLatsGroup(3);
			this.atmLons = globals.getLonsGroup(3);
			this.atmTypes = globals.getTypesGroup(3);
			
			// The resource arrays are loaded in both modes but read only by the non-mode-1 branch
			// below. Index i must address the same item across the five arrays of each kind.
			this.degeNameArr =  getResources().getStringArray(R.array.Listaedegeve);
			this.degeAddressArr =  getResources().getStringArray(R.array.Listadegeadresa);
			this.degeCityArr =  getResources().getStringArray(R.array.Listadegeqytetet);
			this.degeLatArr =  getResources().getStringArray(R.array.Listadegelat);
			this.degeLonArr =  getResources().getStringArray(R.array.Listadegelon);
			this.atmNameArr =  getResources().getStringArray(R.array.Listaeatmeve);
			this.atmAddressArr =  getResources().getStringArray(R.array.Listaatmadresa);
			this.atmCityArr =  getResources().getStringArray(R.array.Listaatmqytetet);
			this.atmLatArr =  getResources().getStringArray(R.array.Listaatmlat);
			this.atmLonArr =  getResources().getStringArray(R.array.Listaatmlon);
			
	

			// If anything in the try block throws, the catch shows it and the screen stops there,
			// with no markers and no success message.
			map = ((SupportMapFragment) getSupportFragmentManager()
					.findFragmentById(R.id.map)).getMap();
			map.moveCamera(CameraUpdateFactory
					.newLatLngZoom(defaultCenter, defaultZoom));
			// Enabling the my-location layer fails without location permission, which sends
			// control to the catch and leaves the map without markers.
			map.setMyLocationEnabled(true);
			map.getUiSettings().setZoomControlsEnabled(true);
			map.addMarker(new MarkerOptions()

			.position(new LatLng(currentLat, currentLng)).title("Vendndodhja juaj aktuale")
					.icon(

					BitmapDescriptorFactory
							.fromResource(R.drawable.current_location)));
			map.setInfoWindowAdapter(new MarkerInfoAdapter(this));
			map.setOnInfoWindowClickListener(new MarkerClickListener(this));
		} catch (Exception ex) {
			Toast.makeText(getApplicationContext(), ex.getMessage(),
					Toast.LENGTH_LONG).show();
			return;
		}
		

		// Mode 1 takes the data from the global lists, otherwise from the bundled resource arrays
		if(globals.getMode()==1)
		{
			
			// Each marker has its own try, so an index outside a list or an unparsable coordinate
			// skips only that entry with a toast. For example, atmIndexes [4, 9] yields markers
			// from element 4 and element 9 of every group 3 list.
			for (int i = 0; i < atmIndexes.size(); i++) {
				try {
					// Name and type are joined by string concatenation, so a name "A" with type
					// "B" gives the title "A#B". A non-String coordinate element fails at the cast
					// and skips the entry.
					this.addAtmMarker(atmNames.get((Integer) atmIndexes.get(i)) + "#" + atmTypes.get((Integer) atmIndexes.get(i)),
							(String) atmAddresses.get((Integer) atmIndexes.get(i)) + "#" + atmCities.get((Integer) atmIndexes.get(i)),
							Double.parseDouble((String)atmLats.get((Integer) atmIndexes.get(i))),
							Double.parseDouble((String)atmLons.get((Integer) atmIndexes.get(i))));
					
				} catch (Exception ex) {
					Toast.makeText(getApplicationContext(), ex.getMessage(),
							Toast.LENGTH_LONG).show();
				}
			}
			
			// Branch markers are added after all ATM markers, using the group 2 lists at the same
			// positions.
			for (int i = 0; i < degeIndexes.size(); i++) {
				try {
					this.addDegeMarker(degeNames.get((Integer) degeIndexes.get(i)) + "#" + degeTypes.get((Integer)degeIndexes.get(i)),
							(String) degeAddresses.get((Integer)degeIndexes.get(i)) + "#" + degeCities.get((Integer) degeIndexes.get(i)),
							Double.parseDouble((String)degeLats.get((Integer)degeIndexes.get(i))),
							Double.parseDouble((String)degeLons.get((Integer)degeIndexes.get(i))));
					
				} catch (Exception ex) {
					Toast.makeText(getApplicationContext(), ex.getMessage(),
							Toast.LENGTH_LONG).show();
				}
			}
		}
		else
		{
			for (int i = 0; i < atmIndexes.size(); i++) {
				try {
					// Resource data has no type, so the literal "Kot" takes the type's place after
					// "#". The description order is address then city, as in mode 1.
					this.addAtmMarker(atmNameArr[(Integer) atmIndexes.get(i)] + "#" + "Kot",
							atmAddressArr[(Integer) atmIndexes.get(i)] + "#" + atmCityArr[(Integer) atmIndexes.get(i)],
							Double.parseDouble(atmLatArr[(Integer) atmIndexes.get(i)]),
							Double.parseDouble(atmLonArr[(Integer) atmIndexes.get(i)]));
					
				} catch (Exception ex) {
					Toast.makeText(getApplicationContext(), ex.getMessage(),
							Toast.LENGTH_LONG).show();
				}
			}
			
			// Same as the ATM loop above, but over the branch resource arrays. An index at or
			// beyond an array's length throws and skips only that marker.
			for (int i = 0; i < degeIndexes.size(); i++) {
				try {
					this.addDegeMarker(degeNameArr[(Integer) degeIndexes.get(i)] + "#" + "Kot",
							degeAddressArr[(Integer) degeIndexes.get(i)] + "#" + degeCityArr[(Integer) degeIndexes.get(i)],
							Double.parseDouble(degeLatArr[(Integer)degeIndexes.get(i)]),
							Double.parseDouble(degeLonArr[(Integer)degeIndexes.get(i)]));
					
				} catch (Exception ex) {
					Toast.makeText(getApplicationContext(), ex.getMessage(),
							Toast.LENGTH_LONG).show();
				}
			}
		}
		
		// Shown once both loops finish, even if some markers were skipped. A missing radius extra
		// prints "null" in the message.
		Toast.makeText(
				KsvLundrimiDabr.this,
				"Shfaqja e degëve dhe ATM në hartë të cilat janë jo më larg se "
						+ radiusKm + " km nga vendndodhja juaj aktuale u krye me sukses!",
				Toast.LENGTH_LONG).show();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.ksv_lundrimi_dabr, menu);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		int id = item.getItemId();

		// The settings item is consumed here with no action and never reaches the switch.
		if (id == R.id.action_settings)
		{
			return true;
		}

		try
		{
			// The four submenu items change only the map's tile type, and control then continues
			// to the superclass call.
			switch (item.getItemId())
			{
				case R.id.DabrKS_submenu_item1:
				{
					map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
					break;
				}
				case R.id.DabrKS_submenu_item2:
				{
					map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
					break;
				}
				case R.id.DabrKS_submenu_item3:
				{
					map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
					break;
				}
				case R.id.DabrKS_submenu_item4:
				{
					map.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
					break;
				}
				case R.id.DabrKS_menu_item2:
				{
					// Opens the next screen by an implicit action string and finishes this one, so
					// Back does not return here. If no activity handles the action, startActivity
					// throws, finish is skipped and the catch shows the error.
					Intent intent = new Intent("samplevendor.bkt.android.bktnavigator.BKTKosove");
					startActivity(intent);
					finish();
					break;
				}
				case R.id.DabrKS_menu_item3:
				{
					Intent intent = new Intent("samplevendor.bkt.android.bktnavigator.ShfaqRrugenKs");
					startActivity(intent);
					finish();
					break;
				}
				case R.id.DabrKS_menu_item4:
				{
					Intent intent = new Intent("samplevendor.bkt.android.bktnavigator.DamaKS");
					startActivity(intent);
					finish();
					break;
				}
			}
		}
		catch (Exception ex)
		{
			Toast.makeText(getApplicationContext(), ex.getMessage(),
					Toast.LENGTH_LONG).show();
		}
		// Reached for every item except settings, including the ones already handled above.
		return super.onOptionsItemSelected(item);
	}

}
