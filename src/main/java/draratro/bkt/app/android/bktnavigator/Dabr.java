/*
 * Finds which branches and ATMs lie within a user-entered radius of the device's position and
 * hands their positions to another screen. onCreate loads coordinates from application groups 0
 * and 1 and from resource arrays. onClick_Dabr checks network, GPS and the checker's pingGoogle
 * test in that order, then reads the location from GpsTracker and the radius in kilometres. It
 * measures every point with distanceBetween and keeps the indexes below the limit. The
 * application's mode picks the coordinate source, as on the map screens. The index lists, the
 * position and the raw radius text leave as intent extras.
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

public class Dabr extends AppCompatActivity {
		
	// per rrezen + rreshti deklarimit te objekteve
	private double distanceMeters;
    /**
     * Found again on each click. Its text is both checked for emptiness and parsed.
     */
    private EditText radiusInput;
    /**
     * Untrimmed text from the input, sent unchanged as the GjatesiaRrezes extra.
     */
    private String radiusText;
    /**
     * Parsed as an integer, then compared in metres after multiplying by 1000.
     */
    private double radiusKm;
    
    // per listat e koordinatave
    private String[] degeLatitudes;
    private String[] degeLongitudes;
    private String[] atmLatitudes;
    private String[] atmLongitudes;
   
    /**
     * Only latitude and longitude are kept, from application group 0 for branches and group 1 for
     * ATMs.
     */
    private List degeLatitudeList = new ArrayList(); 
	private List degeLongitudeList = new ArrayList(); 
	private List atmLatitudeList = new ArrayList(); 
	private List atmLongitudeList = new ArrayList();  


	// instanca per acesim ne komponente kolektive dhe sesionale
	private KlasaGlobale appData = null;
	 
	
	
	// funksioni i gjen distancat nga pozita aktuale ne pozitat e degeve/ATM ne metra
    public double distanceBetween(double lat1, double lon1, double lat2, double lon2) {
  	   // Builds two Location objects with an empty provider name and returns distanceTo, the
  	   // approximate distance in metres as a float widened to double.
  	   try{
     	  Location locationA = new Location("");
           locationA.setLatitude(lat1);
           locationA.setLongitude(lon1);
          Location locationB = new Location("");
          locationB.setLatitude(lat2);
          locationB.setLongitude(lon2);
          return locationA.distanceTo(locationB);
     }catch(Exception ex) {                   
     	 Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
   } 
       // Reached only after a failure. The result of 0 is below any positive radius limit.
       return 0;
    }   


    // onClick Fund me gjith komponentat brenda
	public void onClick_Dabr(View v){ 
  	// The checks run in order: network, GPS, pingGoogle, then location. Each failed step ends the
  	// click with its own settings dialog or toast.
  	try{
 	  NetworkChecker nc = new NetworkChecker(this);
	   if(nc.isNetworkConnected()){
		   if(nc.isGpsEnabled()) {
             if(nc.pingGoogle()) {	  
	           //killo GPS TRACKER
		       GpsTracker gpsTracker = new GpsTracker(Dabr.this);
		       // Without a location, only the settings dialog is shown and no search runs.
		       if(!gpsTracker.locationAvailable) {
			        gpsTracker.showGpsSettingsDialog();	      					      
			    } else {	
					double latitude = gpsTracker.getLatitude();
					double longitude = gpsTracker.getLongitude();
					  
				    // listat qe do akumulojne adresat/degekt e brenda rrezes
					List<Integer> degeIndexList = new ArrayList<Integer>(); 
					List<Integer> atmIndexList = new ArrayList<Integer>(); 
					   
					// rrezja afer nesh
					radiusInput = (EditText) findViewById(R.id.eTxtRrezja);
					// Blank input gets the required-field toast. Integer.parseInt accepts only an
					// optional sign and digits, so text like "2.5" throws, and the outer catch
					// shows its message.
					if(radiusInput.getText().toString().trim().length() > 0) {
						radiusText = radiusInput.getText().toString();
						radiusKm = Integer.parseInt(radiusText);
				
					 	// nxirri koordinatat e degeve brenda rrezes
						int mode = appData.getMode();
						// Mode 1 reads the application lists, any other mode the resource arrays.
						if(mode == 1){
							
					       for (int i = 0; i < this.degeLatitudeList.size(); i++) {
						     double latDegeA = Double.parseDouble((String) this.degeLatitudeList.get(i));
						     double lonDegeA = Double.parseDouble((String) this.degeLongitudeList.get(i));
						     this.distanceMeters = distanceBetween(latitude, longitude, latDegeA, lonDegeA);
						     // Example: radius "5" sets a limit of 5000 m. A branch 4200 m away is
						     // added, but one at exactly 5000 m is not, because the test is
						     // strict.
						     if(this.distanceMeters < this.radiusKm * 1000) {
							   degeIndexList.add(i);
						      }
					       }
					 	    // nxirri koordinatat e ATM brenda rrezes
					       for (int i = 0; i < this.atmLatitudeList.size(); i++) {
						     double latAtmA = Double.parseDouble((String) this.atmLatitudeList.get(i));
						     double lonAtmA = Double.parseDouble((String) this.atmLongitudeList.get(i));
						     this.distanceMeters = distanceBetween(latitude, longitude, latAtmA, lonAtmA);
						     if(this.distanceMeters < this.radiusKm * 1000) {
							    atmIndexList.add(i);
						      }
					    } 
					} else{

					       // Fallback loop over the resource arrays. The same strict metre
					       // comparison applies.
					       for (int i = 0; i < degeLatitudes.length; i++) {
							     double latDegeA = Double.parseDouble(degeLatitudes[i]);
							     double lonDegeA = Double.parseDouble(degeLongitudes[i]);
							     this.distanceMeters = distanceBetween(latitude, longitude, latDegeA, lonDegeA);
							     if(this.distanceMeters < this.radiusKm * 1000) {
								   degeIndexList.add(i);
							      }
						       }
						 	    // nxirri koordinatat e ATM brenda rrezes
						       for (int i = 0; i < atmLatitudes.length; i++) {
							     double latAtmA = Double.parseDouble(atmLatitudes[i]);
							     double lonAtmA = Double.parseDouble(atmLongitudes[i]);
							     this.distanceMeters = distanceBetween(latitude, longitude, latAtmA, lonAtmA);
							     if(this.distanceMeters < this.radiusKm * 1000) {
								    atmIndexList.add(i);
							      }
						    }
						 }

					      //dergimi ne aktivitet tjeter
					      Intent i = new Intent("navdev.bkt.android.bktnavigator.ShqipLundrimiDabr");
							// Both lists were created as ArrayList, so the cast holds and they
							// travel as serializable extras.
							i.putExtra("VlDegeIndexNenRreze", (ArrayList) degeIndexList);
							i.putExtra("VlATMIndexNenRreze", (ArrayList) atmIndexList);
							i.putExtra("LatVendndodhjaAktuale", latitude);
							i.putExtra("LngVendndodhjaAktuale", longitude);
							// The radius is sent as the original text, not as the parsed number.
							i.putExtra("GjatesiaRrezes", radiusText);					
						    startActivity(i);
					  } else {
						  Toast.makeText(Dabr.this, "Ju lutemi vendosja e rrezes \u00ebsht\u00eb nj\u00eb fush\u00eb e detyrueshme!", Toast.LENGTH_LONG).show();
					  }           
		            }
	              } else
	            	   Toast.makeText(getApplicationContext(), "Shërbimi i internetit nuk është aktiv...!!!", Toast.LENGTH_LONG).show();
	            } else {
	  	     	    nc.showGpsSettingsDialog();
	    	    }
  	         } else {
  	    	    nc.showInternetSettingsDialog();
  	        }
		  }catch(Exception ex) {
			  Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
	    }	
	}

	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dabr);
		// Fixes this screen to portrait.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	   
		try{
		   // appData is kept in a field because onClick_Dabr reads the mode from it later.
		   this.appData = (KlasaGlobale) getApplicationContext();
		    // listat dinamike me koordinatat e degeve/atmeve
		   this.degeLatitudeList = appData.getLatsGroup(0);
		   this.degeLongitudeList = appData.getLonsGroup(0);
		   this.atmLatitudeList = appData.getLatsGroup(1);
		   this.atmLongitudeList = appData.getLonsGroup(1);
		   // listat statike me koordinatat e degeve/atm
		   degeLatitudes = getResources().getStringArray(R.array.Listadegelat);  
           degeLongitudes = getResources().getStringArray(R.array.Listadegelon);  
           atmLatitudes = getResources().getStringArray(R.array.Listaatmlat);  
           atmLongitudes = getResources().getStringArray(R.array.Listaatmlon);  
	   
		} catch(Exception ex) {
			// If loading fails, the fields keep their initial values, and a later click fails
			// inside its own catch.
			Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
	   }
	}
	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.dabr, menu);
	
	   return true;
	}
	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// Settings is consumed and does nothing.
		if (id == R.id.action_settings) {
			return true;
		}
		try{
		switch (item.getItemId() ) {  
		 // Menu Shfaq Hartat
	    case R.id.dabr_menu_item1: 
		    // Opens the map screen by action string and finishes this one.
		    startActivity(new Intent("navdev.bkt.android.bktnavigator.BKTShqiperi"));
		    finish();
            break;
	    }
	} catch(Exception ex) {
	    Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
	}
		
		
		// Every item other than settings ends by returning the superclass result.
		return super.onOptionsItemSelected(item);
	}
	
      

}
