/*
 * Finds the single entry nearest to the device in either the atm or the dege data and starts a
 * navigation activity with the start point, end point and display text. onCreate loads group 0
 * (dege) and group 1 (atm) from KlasaGlobale together with the bundled resource arrays.
 * onClick_AMA searches the atm data and onClick_DMA the dege data, and each chooses its source
 * through getMode(). Both clicks send the same extras to the same action and are told apart only
 * by a Tipi value of 1 or 0. The clicks depend on onCreate having filled appGlobals and the
 * arrays.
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
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class Dama extends AppCompatActivity {

	/**
	 * Resource arrays read in onCreate and used when getMode() is not 1. The five dege arrays are
	 * parallel, as are the five atm arrays, so index i across one set describes one place.
	 */
	private String[] degeNames;
	private String[] degeAddresses;
	private String[] degeCities;
	private String[] degeLatitudes;
	private String[] degeLongitudes;
	private String[] atmNames;
	private String[] atmAddresses;
	private String[] atmCities;
	private String[] atmLatitudes;
	private String[] atmLongitudes;
	/**
	 * KlasaGlobale lists for group 0 (dege) and group 1 (atm), used when getMode() is 1. These are
	 * also parallel by index, and the subtitle lists come from getTypesGroup.
	 */
	private List<String> degeNameList = new ArrayList<String>();
	private List<String> degeAddressList = new ArrayList<String>();
	private List<String> degeCityList = new ArrayList<String>();
	private List<String> degeLatList = new ArrayList<String>();
	private List<String> degeLonList = new ArrayList<String>();
	private List<String> degeSubtitleList = new ArrayList<String>();
	private List<String> atmNameList = new ArrayList<String>();
	private List<String> atmAddressList = new ArrayList<String>();
	private List<String> atmCityList = new ArrayList<String>();
	private List<String> atmLatList = new ArrayList<String>();
	private List<String> atmLonList = new ArrayList<String>();
	private List<String> atmSubtitleList = new ArrayList<String>();
	
	private KlasaGlobale appGlobals = null;
	
	/**
	 * Wraps each coordinate pair in a Location and returns Location.distanceTo in metres. On an
	 * exception it shows a toast and returns 0.0, which then beats any real distance in the
	 * nearest-entry search.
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
	 * Checks network, GPS, ping and then location availability, stopping with a dialog or toast at
	 * the first failure. Once all pass, it scans every atm entry for the smallest distance and
	 * sends that entry to the navigation activity.
	 */
	public void onClick_AMA(View v){
		try{
			NetworkChecker rrjeti = new NetworkChecker(this);
	  		if (rrjeti.isNetworkConnected() == true){
	  			if (rrjeti.isGpsEnabled() == true){			  		
	  				if (rrjeti.pingGoogle() == true){

	  					GpsTracker gpsTracker = new GpsTracker(Dama.this);
	  					// When the tracker reports no location, only the settings dialog is shown
	  					// and no search runs.
	  					if (gpsTracker.locationAvailable == false){
	  						gpsTracker.showGpsSettingsDialog();
	  					}
	  					else{
	  						double cLat = gpsTracker.getLatitude();
	  						double cLon = gpsTracker.getLongitude();
	  						// These defaults remain if no entry comes nearer than the starting
	  						// min, for example when the chosen source is empty. The destination is
	  						// then 0,0 and the title and snippet are empty strings.
	  						double pCLat = 0;
	  						double pCLon = 0;
	  						String ATMNames = "";
	  						String ATMAddresses = "";
	  						// Earth's diameter in metres, larger than any distance found
	  						double min = 12756000;
	  						// A getMode() value of 1 selects the KlasaGlobale lists; any other
	  						// value selects the resource arrays.
	  						if (appGlobals.getMode() == 1){
		  						for(int i=0; i < atmLatList.size(); i++)
		  						{
		  							double dist = distanceBetween(cLat, cLon, Double.parseDouble(atmLatList.get(i)), Double.parseDouble(atmLonList.get(i)));
		  							// Strict less-than keeps the first of several equal distances.
		  							// For distances 900, 400 and 400, the entry at index 1 wins.
		  							// Each new minimum parses the coordinate strings again instead
		  							// of reusing the values given to distanceBetween.
		  							if(dist < min){
		  								min = dist;
		  								pCLat = Double.parseDouble(atmLatList.get(i));
		  								pCLon = Double.parseDouble(atmLonList.get(i));
		  								// The title and the snippet each join two parts with a '#'
		  								// between them, as in name#subtitle and address#city.
		  								ATMNames = atmNameList.get(i) + "#" + atmSubtitleList.get(i);
		  								ATMAddresses = atmAddressList.get(i) + "#" + atmCityList.get(i);
		  							}
		  						}
		  					}
		  					else{
		  						for(int i=0; i < atmLatitudes.length; i++){
		  							double dist = distanceBetween(cLat, cLon, Double.parseDouble(atmLatitudes[i]), Double.parseDouble(atmLongitudes[i]));
		  							if(dist < min){
		  								min = dist;
		  								pCLat = Double.parseDouble(atmLatitudes[i]);
		  								pCLon = Double.parseDouble(atmLongitudes[i]);
		  								// The resource data has no subtitle array, so the literal
		  								// "Kot" fills the second part of the title.
		  								ATMNames = atmNames[i] + "#" + "Kot";
		  								ATMAddresses = atmAddresses[i] + "#" + atmCities[i];
		  							}
		  						}
		  					}
	  						// The destination, title and snippet all come from the last entry that
	  						// lowered min, so they describe the same place.
	  						Intent intent = new Intent("sampledev.bkt.android.bktnavigator.ShqipLundrimiDama");
	  						intent.putExtra("LatNisja", cLat);
	  						intent.putExtra("LngNisja", cLon);
	  						intent.putExtra("LatMberritja", pCLat);
	  						intent.putExtra("LngMberritja", pCLon);
	  						intent.putExtra("Titulli", ATMNames);
	  						intent.putExtra("Snipeti", ATMAddresses);
	  						// Tipi 1 marks an atm result; onClick_DMA sends 0 for a dege result.
	  						intent.putExtra("Tipi", 1);
	  						startActivity(intent);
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
	
	/**
	 * Uses the same check chain and nearest-entry scan as onClick_AMA, but over the dege data, and
	 * ends with Tipi 0.
	 */
	public void onClick_DMA(View v){
		try{
			NetworkChecker rrjeti = new NetworkChecker(this);
	  		if (rrjeti.isNetworkConnected() == true){
	  			if (rrjeti.isGpsEnabled() == true){			  		
	  				if (rrjeti.pingGoogle() == true){

	  					GpsTracker gpsTracker = new GpsTracker(Dama.this);
	  					if (gpsTracker.locationAvailable == false){
	  						gpsTracker.showGpsSettingsDialog();
	  					}
	  					else{
	  						double cLat = gpsTracker.getLatitude();
	  						double cLon = gpsTracker.getLongitude();
	  						double pCLat = 0;
	  						double pCLon = 0; 
	  						String DegeNames = "";
	  						String DegeAddresses = "";
	  						// Earth's diameter in metres, larger than any distance found
	  						double min = 12756000;
	  						// The lat, lon, name, subtitle, address and city lists must have at
	  						// least as many items as degeLatList. A shorter list throws
	  						// IndexOutOfBoundsException, which the outer catch shows as a toast.
	  						if (appGlobals.getMode() == 1){
		  						for(int i=0; i < degeLatList.size(); i++)
		  						{
		  							double dist = distanceBetween(cLat, cLon, Double.parseDouble(degeLatList.get(i)), Double.parseDouble(degeLonList.get(i)));
		  							if(dist < min){
		  								min = dist;
		  								pCLat = Double.parseDouble(degeLatList.get(i));
		  								pCLon = Double.parseDouble(degeLonList.get(i));
		  								DegeNames = degeNameList.get(i) + "#" + degeSubtitleList.get(i);
		  								DegeAddresses = degeAddressList.get(i) + "#" + degeCityList.get(i);
		  							}
		  						}
		  					}
		  					else{
		  						// In this resource branch, an unparsable coordinate string throws
		  						// NumberFormatException and the outer catch shows its message.
		  						for(int i=0; i < degeLatitudes.length; i++){
		  							double dist = distanceBetween(cLat, cLon, Double.parseDouble(degeLatitudes[i]), Double.parseDouble(degeLongitudes[i]));
		  							if(dist < min){
		  								min = dist;
		  								pCLat = Double.parseDouble(degeLatitudes[i]);
		  								pCLon = Double.parseDouble(degeLongitudes[i]);
		  								// As in onClick_AMA, "Kot" stands in the subtitle position
		  								// because no resource array supplies one.
		  								DegeNames = degeNames[i] + "#" + "Kot";
		  								DegeAddresses = degeAddresses[i] + "#" + degeCities[i];
		  							}
		  						}
		  					}
	  						Intent intent = new Intent("sampledev.bkt.android.bktnavigator.ShqipLundrimiDama");
	  						intent.putExtra("LatNisja", cLat);
	  						intent.putExtra("LngNisja", cLon);
	  						intent.putExtra("LatMberritja", pCLat);
	  						intent.putExtra("LngMberritja", pCLon);
	  						intent.putExtra("Titulli", DegeNames);
	  						intent.putExtra("Snipeti", DegeAddresses);
	  						intent.putExtra("Tipi", 0);
	  						startActivity(intent);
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
		setContentView(R.layout.activity_dama);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); 
		try{
			// Group 0 fills the dege lists and group 1 the atm lists. If any call throws, the
			// remaining assignments are skipped and those fields keep their earlier values, either
			// empty lists or null arrays, after the toast in the catch.
			appGlobals = (KlasaGlobale) getApplicationContext(); 
			degeNameList = appGlobals.getNamesGroup(0);
			degeAddressList = appGlobals.getAddressesGroup(0);
			degeCityList = appGlobals.getCitiesGroup(0);
			degeLatList = appGlobals.getLatsGroup(0);
			degeLonList = appGlobals.getLonsGroup(0);
			degeSubtitleList = appGlobals.getTypesGroup(0);
			atmNameList = appGlobals.getNamesGroup(1);
			atmAddressList = appGlobals.getAddressesGroup(1);
			atmCityList = appGlobals.getCitiesGroup(1);
			atmLatList = appGlobals.getLatsGroup(1);
			atmLonList = appGlobals.getLonsGroup(1);
			atmSubtitleList = appGlobals.getTypesGroup(1);
			// Both clicks read from these resource arrays whenever getMode() is not 1, whatever
			// the group lists hold.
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
		}
		catch(Exception e){
			Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.dama, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		try{
			// The first item starts the BKTShqiperi action and finishes this activity, then break
			// falls through to the superclass call. action_settings returns true and does nothing.
			switch (item.getItemId()) {
			case R.id.dama_menu_item1:
				Intent MeniShqiperi = new Intent("sampledev.bkt.android.bktnavigator.BKTShqiperi");
				startActivity(MeniShqiperi);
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
