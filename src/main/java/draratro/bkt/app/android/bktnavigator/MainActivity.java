package draratro.bkt.app.android.bktnavigator;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

/**
 * Entry screen: checks connectivity, GPS and the data server before opening the country screens.
 */
public class MainActivity extends AppCompatActivity {

	/**
	 * Set in onCreate from the application context, so the app's Application class must be
	 * KlasaGlobale.
	 */
	private KlasaGlobale globals = null;

	/***** Button actions *****/
	/**
	 * Opens the BKTKosove screen
	 * 
	 * @param v
	 */
	public void onClick_BKTKosove(View v) {

		try {

			// Check the networkchecker
			NetworkChecker nc = new NetworkChecker(MainActivity.this);
			// Check if the device is connected to some network
			if (nc.isNetworkConnected()) {

				// Check gps state
				if (nc.isGpsEnabled()) {

					// Make the new class object
					GpsTracker gps = new GpsTracker(MainActivity.this);

					// Check if the device has internet connection
					if (nc.pingGoogle()) {
						
						//Fetch data if there aren't loaded yet
						if (!globals.hasAllData()) {

							// Mode 1 marks data as fetched from the server; mode 0 is set when the
							// server does not answer.
							if (nc.pingServer()) {
								
								globals.setMode(1);
								globals.fetchAll(MainActivity.this);

							} else {
								
								globals.setMode(0);
								
							}
							
						}
						
						// If the location isn't available
						if (!gps.locationAvailable) {

							// Without a fix the location task is skipped, but the country screen
							// below still opens.
							gps.showGpsSettingsDialog();

						} else {

							// Pass the current coordinates to the location task
							String latitude = Double.toString(gps
									.getLatitude());
							String longitude = Double.toString(gps
									.getLongitude());
							
							// Coordinates are passed as decimal strings from Double.toString, for
							// example "42.56312".
							globals.startLocationTask(MainActivity.this, latitude, longitude);

						}
						
						// Start the bkt kosove activity
						startActivity(new Intent(
								"arbenkola.bkt.android.bktnavigator.BKTKosove"));
						
					} else {
						
						// Shown when a network is connected but the ping check fails.
						Toast.makeText(
								getApplicationContext(),
								"Shërbimi i internetit nuk është aktiv...!!!",
								Toast.LENGTH_LONG).show();
						
					}
					
				} else {
					
					// Network is present but GPS is off: the user is sent to the location
					// settings.
					nc.showGpsSettingsDialog();
					
					
					
				}

			} else {
				
				// Checked first, so a device with no network never reaches the GPS or ping checks.
				nc.showInternetSettingsDialog();
				
			}

		} catch (Exception ex) {

			Toast.makeText(getApplicationContext(), ex.getMessage(),
					Toast.LENGTH_LONG).show();

		}

	}

	/**
	 * Opens the BKTShqiperi screen
	 * 
	 * @param v
	 */
	public void onClick_BKTShqiperi(View v) {

		try {

			// Check the networkchecker
			NetworkChecker nc = new NetworkChecker(MainActivity.this);
			// Check if the device is connected to some network
			if (nc.isNetworkConnected()) {

				// Check gps state
				if (nc.isGpsEnabled()) {

					// Make the new class object
					GpsTracker gps = new GpsTracker(MainActivity.this);

					// Check if the device has internet connection
					if (nc.pingGoogle()) {
						
						//Fetch data if there aren't loaded yet
						if (!globals.hasAllData()) {

							// Same sequence as the Kosovo button; only the target action string
							// differs.
							if (nc.pingServer()) {
								
								globals.setMode(1);
								globals.fetchAll(MainActivity.this);

							} else {
								
								globals.setMode(0);
								
							}
							
						}
						
						// If the location isn't available
						if (!gps.locationAvailable) {

							gps.showGpsSettingsDialog();

						} else {

							// Pass the current coordinates to the location task
							String latitude = Double.toString(gps
									.getLatitude());
							String longitude = Double.toString(gps
									.getLongitude());
							
							globals.startLocationTask(MainActivity.this, latitude, longitude);

						}
						
						// Start the bkt shqiperi activity
						startActivity(new Intent(
								"arbenkola.bkt.android.bktnavigator.BKTShqiperi"));
						
					} else {
						
						Toast.makeText(
								getApplicationContext(),
								"Shërbimi i internetit nuk është aktiv...!!!",
								Toast.LENGTH_LONG).show();
						
					}
					
				} else {
					
					nc.showGpsSettingsDialog();
					
				}

			} else {
				
				nc.showInternetSettingsDialog();
				
			}

		} catch (Exception ex) {

			Toast.makeText(getApplicationContext(), ex.getMessage(),
					Toast.LENGTH_LONG).show();

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// Lock to portrait mode aktiviteti
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		// Keep a global app variable
		globals = (KlasaGlobale) getApplicationContext();
		
		//Fetch data on app loading time
		NetworkChecker nc = new NetworkChecker(MainActivity.this);
		// This ping runs at startup on the calling thread; a failure only sets mode 0, and the
		// buttons retry later while data is still missing.
		if (nc.pingServer()) {
			
			globals.setMode(1);
			globals.fetchAll(MainActivity.this);

		} else {
			
			globals.setMode(0);
			
		}
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		if (item.getItemId() == R.id.action_settings) {

			return true;

		} else {

			try {

				switch (item.getItemId()) {

				case R.id.main_menu_item1:

					// Same flow as onClick_BKTShqiperi.
					try {

						// Check the networkchecker
						NetworkChecker nc = new NetworkChecker(
								MainActivity.this);
						// Check if the device is connected to some network
						if (nc.isNetworkConnected()) {

							// Check gps state
							if (nc.isGpsEnabled()) {

								// Make the new class object
								GpsTracker gps = new GpsTracker(
										MainActivity.this);

								// Check if the device has internet connection
								if (nc.pingGoogle()) {
									
									//Fetch data if there aren't loaded yet
									if (!globals.hasAllData()) {

										if (nc.pingServer()) {
											
											globals.setMode(1);
											globals.fetchAll(MainActivity.this);

										} else {
											
											globals.setMode(0);
											
										}
										
									}
									
									// If the location isn't available
									if (!gps.locationAvailable) {

										gps.showGpsSettingsDialog();

									} else {

										// Pass the current coordinates to the
										// location task
										String latitude = Double.toString(gps
												.getLatitude());
										String longitude = Double
												.toString(gps.getLongitude());
										
										globals.startLocationTask(MainActivity.this, latitude, longitude);

									}
									
									// Start the bkt shqiperi activity
									startActivity(new Intent(
											"arbenkola.bkt.android.bktnavigator.BKTShqiperi"));
									
								} else {
									
									Toast.makeText(
											getApplicationContext(),
											"Shërbimi i internetit nuk është aktiv...!!!",
											Toast.LENGTH_LONG).show();
									
								}
								
							} else {
								
								nc.showGpsSettingsDialog();
								
							}

						} else {
							
							nc.showInternetSettingsDialog();
							
						}

					} catch (Exception ex) {

						Toast.makeText(getApplicationContext(),
								ex.getMessage(), Toast.LENGTH_LONG).show();

					}

					break;

				case R.id.main_menu_item2:

					// Same flow as onClick_BKTKosove.
					try {

						// Check the networkchecker
						NetworkChecker nc = new NetworkChecker(
								MainActivity.this);
						// Check if the device is connected to some network
						if (nc.isNetworkConnected()) {

							// Check gps state
							if (nc.isGpsEnabled()) {

								// Make the new class object
								GpsTracker gps = new GpsTracker(
										MainActivity.this);

								// Check if the device has internet connection
								if (nc.pingGoogle()) {
									
									//Fetch data if there aren't loaded yet
									if (!globals.hasAllData()) {

										if (nc.pingServer()) {
											
											globals.setMode(1);
											globals.fetchAll(MainActivity.this);

										} else {
											
											globals.setMode(0);
											
										}
										
									}
									
									// If the location isn't available
									if (!gps.locationAvailable) {

										gps.showGpsSettingsDialog();

									} else {

										// Pass the current coordinates to the
										// location task
										String latitude = Double.toString(gps
												.getLatitude());
										String longitude = Double
												.toString(gps.getLongitude());
										
										globals.startLocationTask(MainActivity.this, latitude, longitude);

									}
									
									// Start the bkt kosove activity
									startActivity(new Intent(
											"arbenkola.bkt.android.bktnavigator.BKTKosove"));
									
								} else {
									
									Toast.makeText(
											getApplicationContext(),
											"Shërbimi i internetit nuk është aktiv...!!!",
											Toast.LENGTH_LONG).show();
									
								}
								
							} else {
								
								nc.showGpsSettingsDialog();
								
							}

						} else {
							
							nc.showInternetSettingsDialog();
							
						}

					} catch (Exception ex) {

						Toast.makeText(getApplicationContext(),
								ex.getMessage(), Toast.LENGTH_LONG).show();

					}

					break;

				case R.id.main_menu_item3:

					// The about screen needs no GPS, only network and a successful ping.
					try {
						
						//Check the networkchecker
						NetworkChecker nc = new NetworkChecker(MainActivity.this);
						//Check if the device is connected to some network
						if (nc.isNetworkConnected()) {
							
							//Check if the device has internet connection
							if (nc.pingGoogle()) {
								
								//Fetch data if there aren't loaded yet
								if (!globals.hasAllData()) {
									
									// Unlike the other branches, the server is not pinged here:
									// mode 1 is set and fetching is attempted directly.
									globals.setMode(1);
									globals.fetchAll(MainActivity.this);
									
								}
								
								// Start the rreth programit activity
								startActivity(new Intent(
										"arbenkola.bkt.android.bktnavigator.RrethProgramit"));
								
							}else{

								Toast.makeText(getApplicationContext(), "Shërbimi i internetit nuk është aktiv...!!!",
										Toast.LENGTH_LONG).show();
								
							}
							
						}else{
							
							nc.showInternetSettingsDialog();
							
						}
						
						
					} catch (Exception ex) {

						Toast.makeText(getApplicationContext(),
								ex.getMessage(), Toast.LENGTH_LONG).show();

					}

					break;

				// Ends the whole process, not just this activity, without the normal activity
				// shutdown callbacks.
				case R.id.main_menu_item4:

					// Exit the app
					System.exit(0);

					break;

				default:
					break;

				}

			} catch (Exception ex) {

				Toast.makeText(getApplicationContext(), ex.getMessage(),
						Toast.LENGTH_LONG).show();

			}

		}

		// Handled items still fall through to the superclass result.
		return super.onOptionsItemSelected(item);

	}

}
