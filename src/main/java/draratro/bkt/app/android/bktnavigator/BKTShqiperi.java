/*
 * Shows bank branches and ATMs on a map, the same way the other map screen does. It reads
 * application groups 0 and 1 plus the shared resource arrays, and uses its own info window adapter
 * and click listener. The application's mode chooses between application lists and resource arrays
 * as the marker source. The whole of onCreate and the menu switch run inside try blocks that turn
 * any exception into a toast.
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

public class BKTShqiperi extends AppCompatActivity {
	
	/**
	 * Set inside onCreate's try block. If setup fails before this assignment, the map-type menu
	 * items meet a null map, and the menu's catch reports the error as a toast.
	 */
	private GoogleMap map;
	/**
	 * Camera start point, used with a zoom of 7.1 in the single moveCamera call.
	 */
	private final LatLng center = new LatLng(41.205445, 20.048914);
	private float zoomLevel = 7.1f;
	
    /**
     * Branch fields come from application group 0. Entries at one index form one branch, and the
     * loop is bounded by degeNameList.size().
     */
    private List degeNameList = new ArrayList(); 
	private List degeAddressList = new ArrayList(); 
	private List degeCityList = new ArrayList(); 
	private List degeLatitudeList = new ArrayList(); 
	private List degeLongitudeList = new ArrayList();
	private List degeLabelList = new ArrayList(); 
	
	/**
	 * Branch resource arrays, read only when mode is not 1 and indexed in parallel.
	 */
	private String[] degeNames;
    private String[] degeAddresses;    
    private String[] degeCities;
    private String[] degeLatitudes;
    private String[] degeLongitudes;
    
	// Lista e ATM
	private List atmNameList = new ArrayList(); 
	/**
	 * ATM fields come from application group 1, with the same per-index pairing as the branch
	 * lists.
	 */
	private List atmAddressList = new ArrayList(); 
	private List atmCityList = new ArrayList(); 
	private List atmLatitudeList = new ArrayList(); 
	private List atmLongitudeList = new ArrayList();  
	private List atmLabelList = new ArrayList(); 
		
    /**
     * ATM resource arrays, bounded by atmNames.length in the fallback loop.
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
	 * Places one branch marker using the branch icon. A failure is shown as a toast and not
	 * thrown, so the remaining entries still get markers.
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
	 * Same as addDegeMarker but with the ATM icon.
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
		setContentView(R.layout.activity_bktshqiperi);

	    // One try spans all setup. The first exception skips every later step: a bad coordinate
	    // halfway through a loop leaves all later markers unadded, and only a toast appears.
	    try{

	        	// The cast requires KlasaGlobale to be the running application class. Otherwise it
	        	// throws, and the catch below shows the message.
	        	KlasaGlobale appData = (KlasaGlobale) getApplicationContext();
	        	// Lista e DEGEVE 
	        	this.degeNameList = appData.getNamesGroup(0);        	
	        	this.degeAddressList = appData.getAddressesGroup(0);
	        	this.degeCityList = appData.getCitiesGroup(0);
	        	this.degeLatitudeList = appData.getLatsGroup(0);
	        	this.degeLongitudeList = appData.getLonsGroup(0);
	        	this.degeLabelList = appData.getTypesGroup(0);

	        	// Lista e ATM
               	this.atmNameList = appData.getNamesGroup(1);        	
	        	this.atmAddressList = appData.getAddressesGroup(1);
                this.atmCityList = appData.getCitiesGroup(1);
	        	this.atmLatitudeList = appData.getLatsGroup(1);
	        	this.atmLongitudeList = appData.getLonsGroup(1);
	        	this.atmLabelList = appData.getTypesGroup(1);
	        	
	        	// Listat statike prej Resurses
	            // Degeve
	            degeNames = getResources().getStringArray(R.array.Listaedegeve);  
	            degeAddresses = getResources().getStringArray(R.array.Listadegeadresa);  
	            degeCities = getResources().getStringArray(R.array.Listadegeqytetet);  
	            degeLatitudes = getResources().getStringArray(R.array.Listadegelat);  
	            degeLongitudes = getResources().getStringArray(R.array.Listadegelon);  
	            // ATM
	            atmNames = getResources().getStringArray(R.array.Listaeatmeve);  
	            atmAddresses = getResources().getStringArray(R.array.Listaatmadresa);  
	            atmCities = getResources().getStringArray(R.array.Listaatmqytetet);  
	            atmLatitudes = getResources().getStringArray(R.array.Listaatmlat);  
	            atmLongitudes = getResources().getStringArray(R.array.Listaatmlon);  
                           
		    // Initialize the map
		    map = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
						
	        map.moveCamera(CameraUpdateFactory.newLatLngZoom(this.center, this.zoomLevel));
		    
			    // Turns on the location layer. The Maps API needs location permission for this.
			    map.setMyLocationEnabled(true);
			    map.getUiSettings().setZoomControlsEnabled(true);
	        
		        // Custom Marker Info Window
		        map.setInfoWindowAdapter(new BKTShqiperiInfoWindowAdapter(this));

		        // Clicks Info WIndow
		        map.setOnInfoWindowClickListener(new BKTShqiperiInfoWindowClickListener(this));    	     
		        
    		    
		        // Mode 1 draws from the application lists, each title taking its label from the
		        // type list. Other values use the resource arrays. ATMs are placed first in both
		        // cases.
		        int choice = appData.getMode();	 
		        if(choice == 1){
		        	// Cakto markerat mu te ATM=CVO
		            for (int i = 0; i < atmNameList.size(); i++) {
						String j = (String) atmNameList.get(i);
						String k = (String) atmLabelList.get(i);      	
						String j1 = (String) atmAddressList.get(i);
						String k1 = (String) atmCityList.get(i);
						double latt = Double.parseDouble((String) atmLatitudeList.get(i));
						double lonn = Double.parseDouble((String) atmLongitudeList.get(i));
						// For example, name "A" with type "B", address "C" and city "D" becomes
						// title "A#B" and snippet "C#D".
						addAtmMarker(j+"#"+k, j1+"#"+k1, latt, lonn);
		           } 
		    		   
		          // Cakto markerat  mu te Degeve
	        	  for (int i = 0; i < degeNameList.size(); i++) {
						String u = (String) degeNameList.get(i);
						String k = (String) degeLabelList.get(i);      	
						String u1 = (String) degeAddressList.get(i);
						String k1 = (String) degeCityList.get(i);
						double latt = Double.parseDouble((String) degeLatitudeList.get(i));
						double lonn = Double.parseDouble((String) degeLongitudeList.get(i));
						addDegeMarker(u+"#"+k, u1+"#"+k1, latt, lonn);
		    	        }    		    	
		        }else {	       
		              
		        	// Cakto markerat mu te Bankate e copezuar=ATM
		             for (int i = 0; i < atmNames.length; i++) {
		 				String j = atmNames[i];
		 				// Resource data has no type field, so every fallback title ends in "#Kot".
		 				String k = "Kot";      	
		 				String j1 = atmAddresses[i];
		 				String k1 = atmCities[i];
		 				double lat = Double.parseDouble(atmLatitudes[i]);
		 				double lon = Double.parseDouble(atmLongitudes[i]);
		 				addAtmMarker(j+"#"+k, j1+"#"+k1, lat, lon);
		 	        }  
		        
		        	// Cakto markerat mu te DegeVE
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
		        
	     } catch(Exception ex) {
		     Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
	      }
	     
		}

	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.bktshqiperi, menu);
		// Returning true shows the menu.
		return true;
	}

	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();

		if (id == R.id.action_settings) {
			// Settings is consumed with no effect.
			return true;
		}
		// Type of our Map
	try{		
		// The menu switch is wrapped so that failures, such as a null map, surface as a toast.
		switch (item.getItemId() ) {  
		// Select Map
	    case R.id.shqip_submenu_item2: 
		    // Map-type items keep the markers and change only the base map style.
		    map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
          break;
      case R.id.shqip_submenu_item1: 
	        map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
	        break;
      case R.id.shqip_submenu_item3: 
          map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
          break;
      case R.id.shqip_submenu_item4: 
          map.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
          break;

		 // Menu Lundrime
	    case R.id.shqip_menu_item2: 
		    // Navigation items start the target screen by action string and finish this one,
		    // removing it from the back stack.
		    startActivity(new Intent("navdev.bkt.android.bktnavigator.ShfaqRrugen"));
		    finish();
          break;
      case R.id.shqip_menu_item3: 
          startActivity(new Intent("navdev.bkt.android.bktnavigator.Dama"));
          finish();
          break;
      case R.id.shqip_menu_item4: 
          startActivity(new Intent("navdev.bkt.android.bktnavigator.Dabr"));
          finish();
          break;            
	    }
	 } catch(Exception ex) {
	     Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
	   }
		
		// Every path that gets past the settings check returns the superclass result.
		return super.onOptionsItemSelected(item);
	}

}
