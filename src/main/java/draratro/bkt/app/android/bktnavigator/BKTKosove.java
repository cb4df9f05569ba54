/*
 * Shows bank branches and ATMs as map markers on one screen. onCreate first reads per-field lists
 * from the application object, using group 2 for branches and group 3 for ATMs. It also reads the
 * same fields as string arrays from resources. It then sets up the map and lets the application's
 * mode choose one of the two sources. Each entry goes to addDegeMarker or addAtmMarker, which
 * store name plus label and address plus city as two '#'-joined strings on the marker. The options
 * menu either changes the map type or starts another screen and closes this one.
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

public class BKTKosove extends AppCompatActivity {
	
	/**
	 * Assigned in onCreate before any marker is added. The marker helpers and the map-type menu
	 * items all call into it.
	 */
	private GoogleMap map;
	/**
	 * Initial camera target, applied together with zoomLevel in a single moveCamera call. A higher
	 * zoom value shows a smaller area.
	 */
	private final LatLng center = new LatLng(42.56312, 20.88387);
	private float zoomLevel = 7.7f;

	// Lista e DEGEVE
	private List degeNameList = new ArrayList(); 
	/**
	 * Branch fields are filled from application group 2 in onCreate, and entries at the same index
	 * describe one branch. The loop is bounded by degeNameList.size(), so every other list needs
	 * at least that many entries.
	 */
	private List degeAddressList = new ArrayList(); 
	private List degeCityList = new ArrayList(); 
	private List degeLatitudeList = new ArrayList(); 
	private List degeLongitudeList = new ArrayList(); 
	private List degeLabelList = new ArrayList();
	
	/**
	 * Resource arrays used when mode is not 1. Index i across the five arrays is one branch, and
	 * the loop is bounded by degeNames.length.
	 */
	private String[] degeNames;
	private String[] degeAddresses;
	private String[] degeCities;
    private String[] degeLatitudes;
    private String[] degeLongitudes;
	
	// Lista e ATM
	private List atmNameList = new ArrayList(); 
	/**
	 * ATM fields are filled from application group 3, with the same index pairing as the branch
	 * lists and bounded by atmNameList.size().
	 */
	private List atmAddressList = new ArrayList(); 
	private List atmCityList = new ArrayList(); 
	private List atmLatitudeList = new ArrayList(); 
	private List atmLongitudeList = new ArrayList();  
	private List atmLabelList = new ArrayList(); 
	
    /**
     * ATM resource arrays follow the same one-index-per-ATM rule, bounded by atmNames.length.
     */
    private String[] atmNames;
    private String[] atmAddresses;
    private String[] atmCities;
    private String[] atmLatitudes;
    private String[] atmLongitudes;
        
	String pendingTitle;
	String pendingSnippet;
	String pendingCity;
	String pendingLabel;


	/**
	 * Adds one branch marker with the branch icon. An exception from the map call becomes a long
	 * toast instead of propagating, so the calling loop goes on with the next entry.
	 */
	private void addDegeMarker(String title, String snippet, double lat, double lng) {
		try{
		map.addMarker(new MarkerOptions()
		            .title(title)            
		            .snippet(snippet)			
		            .position(new LatLng(lat, lng))
		            .icon(BitmapDescriptorFactory.fromResource(R.drawable.dege_logo)));
		 }catch(Exception ex) {
			 Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
	        }
		}

	
	
	/**
	 * Same as addDegeMarker except for the icon resource.
	 */
	private void addAtmMarker(String title, String snippet, double lat, double lng) {
		try{
		map.addMarker(new MarkerOptions()
		            .title(title)            
		            .snippet(snippet)			
		            .position(new LatLng(lat, lng))
		            .icon(BitmapDescriptorFactory.fromResource(R.drawable.atm_logo)));
		 }catch(Exception ex) {
			 Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
	        }
		}

	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		// The layout must be set before the fragment lookup below, because R.id.map is searched
		// for in it.
		setContentView(R.layout.activity_bktkosove);
        
        	// The cast only succeeds when the app runs with KlasaGlobale as its application class.
        	KlasaGlobale appData = (KlasaGlobale) getApplicationContext();
        	
        	// Lista e DEGEVE 
        	this.degeNameList = appData.getNamesGroup(2);        	
        	this.degeAddressList = appData.getAddressesGroup(2);
        	this.degeCityList = appData.getCitiesGroup(2);
        	this.degeLatitudeList = appData.getLatsGroup(2);
        	this.degeLongitudeList = appData.getLonsGroup(2);
        	this.degeLabelList = appData.getTypesGroup(2);

        	// Lista e ATM
           	this.atmNameList = appData.getNamesGroup(3);        	
        	this.atmAddressList = appData.getAddressesGroup(3);
           	this.atmCityList = appData.getCitiesGroup(3);
        	this.atmLatitudeList = appData.getLatsGroup(3);
        	this.atmLongitudeList = appData.getLonsGroup(3);
        	this.atmLabelList = appData.getTypesGroup(3);
        	
        	// Listat statike prej Resurses       	
            degeNames = getResources().getStringArray(R.array.Listaedegeve);  
            degeAddresses = getResources().getStringArray(R.array.Listadegeadresa);  
            degeCities = getResources().getStringArray(R.array.Listadegeqytetet);  
            degeLatitudes = getResources().getStringArray(R.array.Listadegelat);  
            degeLongitudes = getResources().getStringArray(R.array.Listadegelon);  
            
            atmNames = getResources().getStringArray(R.array.Listaeatmeve);  
            atmAddresses = getResources().getStringArray(R.array.Listaatmadresa);  
            atmCities = getResources().getStringArray(R.array.Listaatmqytetet);  
            atmLatitudes = getResources().getStringArray(R.array.Listaatmlat);  
            atmLongitudes = getResources().getStringArray(R.array.Listaatmlon);
                       
	    // Initialize the map
	    map = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMap();

        // Moves the camera at once, without animation, to center at zoomLevel 7.7.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(this.center, this.zoomLevel));
	    
		    // Turns on the device location layer. The Maps API requires location permission for
		    // this call.
		    map.setMyLocationEnabled(true);
		    map.getUiSettings().setZoomControlsEnabled(true);

            // Custom Marker Info Window
	        map.setInfoWindowAdapter(new KosoveInfoWindowAdapter(this));	  
	        // Clicks Info WIndow
	        map.setOnInfoWindowClickListener(new BKTKosovoInfoWindowClickListener(this));    		

	        
	        // Mode 1 uses the application lists, where each marker's label comes from the type
	        // list. Any other value falls back to the bundled resource arrays. In both cases ATMs
	        // are added before branches.
	        int choice = appData.getMode();
	        if (choice == 1){
	        	
		           // Os put Markers mu te ATM=CVO 
	        	  for (int i = 0; i < atmNameList.size(); i++) {
	    				String j = (String) atmNameList.get(i);
	    				String k = (String) atmLabelList.get(i);      	
	    				String j1 = (String) atmAddressList.get(i);
	    				String k1 = (String) atmCityList.get(i);
	    				// Coordinates are stored as text. Double.parseDouble throws on null or
	    				// non-numeric values.
	    				double latt = Double.parseDouble((String) atmLatitudeList.get(i));
	    				double lonn = Double.parseDouble((String) atmLongitudeList.get(i));
	    				// Example: name "A", type "B", address "C", city "D" give title "A#B" and
	    				// snippet "C#D".
	    				addAtmMarker(j+"#"+k, j1+"#"+k1, latt, lonn);
	    	        } 
	    		   
	           // Os put Markers mu te Degeve
	    	    for (int i = 0; i < degeNameList.size(); i++) {
	    				String u = (String) degeNameList.get(i);
	    				String k = (String) degeLabelList.get(i);      	
	    				String u1 = (String) degeAddressList.get(i);
	    				String k1 = (String) degeCityList.get(i);
	    				double latt = Double.parseDouble((String) degeLatitudeList.get(i));
	    				double lonn = Double.parseDouble((String) degeLongitudeList.get(i));
	    				addDegeMarker(u+"#"+k, u1+"#"+k1, latt, lonn);
	    	        }     	
	        }else{
	           // Os put Markers mu te ATM=Bankate e copezuar
	        	  for (int i = 0; i < atmNames.length; i++) {
	    				String j = atmNames[i];
	    				// Resource entries carry no type, so the label slot holds the constant
	    				// "Kot", giving titles such as "A#Kot".
	    				String k = "Kot";      	
	    				String j1 = atmAddresses[i];
	    				String k1 = atmCities[i];
	    				double lat = Double.parseDouble(atmLatitudes[i]);
	    				double lon = Double.parseDouble(atmLongitudes[i]);
	    				addAtmMarker(j+"#"+k, j1+"#"+k1, lat, lon);
	        	  }
	        
	           // Os put Markers mu te DegeVE  
	    	   for (int i = 0; i < degeNames.length; i++) {
	    				String u = degeNames[i];
	    				String k = "Kot";      	
	    				String u1 = degeAddresses[i];
	    				String k1 = degeCities[i];
	    				double lat = Double.parseDouble(degeLatitudes[i]);
	    				double lon = Double.parseDouble(degeLongitudes[i]);
	    				addDegeMarker(u+"#"+k, u1+"#"+k1, lat, lon);
	    		}
	    	}
            
	}

	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.bktkosove, menu);
		// Returning true makes the inflated menu visible.
		return true;
	}

	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();
		
		// The settings item is consumed here without any action.
		if (id == R.id.action_settings) {
			return true;
		}
		
		switch (item.getItemId() ) {  
		 // Select Map
	    case R.id.ksv_submenu_item2: 
		    // The four submenu items only change the rendering style of the existing map. Markers
		    // stay in place.
		    map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            break;
        case R.id.ksv_submenu_item1: 
	        map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
	        break;
        case R.id.ksv_submenu_item3: 
            map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
            break;
        case R.id.ksv_submenu_item4: 
            map.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
            break;

		 // Menu Lundrime
	    case R.id.ksv_menu_item2: 
		    // Each navigation item starts a screen by intent action string and then finishes this
		    // activity, so Back does not return to this map.
		    startActivity(new Intent("navdev.bkt.android.bktnavigator.ShfaqRrugenKs"));
		    finish();
            break;
        case R.id.ksv_menu_item3: 
            startActivity(new Intent("navdev.bkt.android.bktnavigator.DamaKS"));
            finish();
            break;
        case R.id.ksv_menu_item4: 
            startActivity(new Intent("navdev.bkt.android.bktnavigator.DabrKS"));
            finish();
            break;            
	    }
		
		// Handled and unhandled items alike end here and return the superclass result.
		return super.onOptionsItemSelected(item);
	}

}
