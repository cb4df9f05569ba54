/*
 * Collects the indices of the group 2 and group 3 entries that lie within a radius the user types,
 * measured from the device's current position, and passes them to another activity. onCreate loads
 * the coordinate lists from the KlasaGlobale application object and the bundled resource arrays.
 * onClick_DabrKS then picks one source through getMode(), filters it with distanceBetween, and
 * starts the next activity with the matching indices. onCreate must have run before any click,
 * because the click reads appGlobals and the loaded coordinates.
 */
package draratro.bkt.app.android.bktnavigator;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.location.Location;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class DabrKS extends AppCompatActivity {

	/**
	 * Resource coordinate arrays used when getMode() is not 1. The latitude and longitude arrays
	 * are parallel, so index i in each describes the same place.
	 */
	private String[] degeLatitudes;
	private String[] degeLongitudes;
	private String[] atmLatitudes;
	private String[] atmLongitudes;
	/**
	 * Coordinate lists from KlasaGlobale for groups 2 and 3, used when getMode() is 1. They start
	 * empty and stay empty if onCreate throws before assigning them.
	 */
	private List<String> degeLatList = new ArrayList<String>();
	private List<String> degeLonList = new ArrayList<String>();
	private List<String> atmLatList = new ArrayList<String>();
	private List<String> atmLonList = new ArrayList<String>();
	/**
	 * Scratch value holding the latest distance in metres; it only has meaning inside one loop
	 * pass of onClick_DabrKS.
	 */
	private double distance;
	private double radiusKm;
	private String radiusText;
	private EditText radiusInput;
	
	private KlasaGlobale appGlobals = null;
	
	/**
	 * Wraps each coordinate pair in a Location and returns Location.distanceTo, which is in
	 * metres. If anything throws, it shows the message in a toast and returns 0.0, so a radius
	 * check counts that point as inside.
	 */
	public double distanceBetween(double lat1, double lon1, double lat2, double lon2) { 
		double rezultati = 0.0;
		try{
		  Location locationA = new Location("");
		  locationA.setLatitude(lat1);
		  locationA.setLongitude(lon1); 
		  Location locationB = new Location("");
		  locationB.setLatitude(lat2);
		  locationB.setLongitude(lon2);   
		  rezultati = locationA.distanceTo(locationB); 
		}
		catch(Exception e){
			Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
		}
		return rezultati;
	}
	
	/**
	 * Runs its checks in order: network connected, GPS enabled, ping succeeds, then location
	 * available. The first check that fails shows a settings dialog or toast and stops. The radius
	 * filter runs only when every check passes, and any exception thrown inside ends in the catch
	 * toast.
	 */
	public void onClick_DabrKS(View v){
		try{
			NetworkChecker rrjeti = new NetworkChecker(this);
	  		if (rrjeti.isNetworkConnected() == true){
	  			if (rrjeti.isGpsEnabled() == true){			  		
	  				if (rrjeti.pingGoogle() == true){

	  					GpsTracker gpsTracker = new GpsTracker(DabrKS.this);
	  					if (gpsTracker.locationAvailable == false){
	  						gpsTracker.showGpsSettingsDialog();
	  					}
	  					else{
	  						double cLat = gpsTracker.getLatitude();
	  						double cLon = gpsTracker.getLongitude();
	  						ArrayList<Integer> degeNenRreze= new ArrayList<Integer>();
	  						ArrayList<Integer> atmNenRreze= new ArrayList<Integer>();
	  						radiusInput = (EditText) findViewById(R.id.eTxtRrezja);
	  						// A blank or whitespace-only field skips the search and shows the
	  						// toast in the else branch.
	  						if(radiusInput.getText().toString().trim().length() > 0){
	  							radiusText = radiusInput.getText().toString();
	  							// Integer.parseInt accepts whole numbers only. For example, "5"
	  							// gives 5.0 km, while "2.5" throws and reaches the outer catch.
	  							radiusKm = Integer.parseInt(radiusText);
	  							if (appGlobals.getMode() == 1){
			  						for(int i=0; i < degeLatList.size(); i++)
			  						{
			  							distance = distanceBetween(cLat, cLon, Double.parseDouble(degeLatList.get(i)), Double.parseDouble(degeLonList.get(i)));
			  							// The comparison is strict and in metres. With radius 5
			  							// the limit is 5000, so a point 4200 m away is kept and
			  							// one at exactly 5000 m is not.
			  							if(distance < radiusKm * 1000){
			  								degeNenRreze.add(i);
			  							}
			  						}
		  							for(int i=0; i < atmLatList.size(); i++){
			  							distance = distanceBetween(cLat, cLon, Double.parseDouble(atmLatList.get(i)), Double.parseDouble(atmLonList.get(i)));
			  							if(distance < radiusKm * 1000){
			  								atmNenRreze.add(i);
			  							}
			  						}
			  					}
			  					else{
			  						// Does the same filtering over the resource arrays. The stored
			  						// indices refer to whichever source was scanned, so they only
			  						// line up with that source.
			  						for(int i=0; i < degeLatitudes.length; i++){
			  							distance = distanceBetween(cLat, cLon, Double.parseDouble(degeLatitudes[i]), Double.parseDouble(degeLongitudes[i]));
			  							if(distance < radiusKm * 1000){
			  								degeNenRreze.add(i);
			  							}
			  						}
		  							for(int i=0; i < atmLatitudes.length; i++){
			  							distance = distanceBetween(cLat, cLon, Double.parseDouble(atmLatitudes[i]), Double.parseDouble(atmLongitudes[i]));
			  							if(distance < radiusKm * 1000){
			  								atmNenRreze.add(i);
			  							}
			  						}
			  					}
	  							// The extras carry both index lists, the device position, and the
	  							// radius as the original text rather than the parsed number.
	  							Intent intent = new Intent("sampledev.bkt.android.bktnavigator.KsvLundrimiDabr");
	  							intent.putExtra("VlDegeIndexNenRreze",degeNenRreze);
	  							intent.putExtra("VlATMIndexNenRreze", atmNenRreze);
	  							intent.putExtra("LatVendndodhjaAktuale", cLat);
	  							intent.putExtra("LngVendndodhjaAktuale", cLon);
	  							intent.putExtra("GjatesiaRrezes", radiusText);
	  							startActivity(intent);	
	  						}
	  						else{
	  							Toast.makeText(DabrKS.this, "Ju lutemi vendosja e rrezes është një fushë e detyrueshme!", Toast.LENGTH_LONG).show();
	  						}
	  					}
	  				}					
	  				else{
	  					Toast.makeText(getApplicationContext(), "Shërbimi i internetit nuk është aktiv...!!!", Toast.LENGTH_LONG).show();
	  				}
	  			}
	  			else {
	  				rrjeti.showGpsSettingsDialog();
	  			}
	  		}
	  		else{
	  			rrjeti.showInternetSettingsDialog();
	  		}
		}
		catch(Exception e){
			Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dabr_ks);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); 
		try{
			// The application context is cast to KlasaGlobale. The lists and arrays read here are
			// the ones every later click uses.
			appGlobals = (KlasaGlobale) getApplicationContext(); 
			degeLatList = appGlobals.getLatsGroup(2);
			degeLonList = appGlobals.getLonsGroup(2);
			atmLatList = appGlobals.getLatsGroup(3);
			atmLonList = appGlobals.getLonsGroup(3);
			degeLatitudes = getResources().getStringArray(R.array.Listadegelat);
			degeLongitudes = getResources().getStringArray(R.array.Listadegelon);
			atmLatitudes = getResources().getStringArray(R.array.Listaatmlat);
			atmLongitudes = getResources().getStringArray(R.array.Listaatmlon);
		}
		catch(Exception e){
			Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.dabr_k, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		try{
			// The first item starts the BKTKosove action and finishes this activity, then break
			// falls through to the superclass call. action_settings is consumed with no action.
			switch (item.getItemId()) {
			case R.id.dabrks_menu_item1:
				Intent MeniKosove = new Intent("sampledev.bkt.android.bktnavigator.BKTKosove");
				startActivity(MeniKosove);
				finish();
				break;
			case R.id.action_settings:
				return true;
			}
		}
		catch(Exception e){
			Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
		}
		return super.onOptionsItemSelected(item);
	}
}
