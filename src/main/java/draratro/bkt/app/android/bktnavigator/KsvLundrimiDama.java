package draratro.bkt.app.android.bktnavigator;

import android.content.Intent;
import android.graphics.Color;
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

/**
 * Map screen for a route from the start point in the intent extras to one branch or ATM; the route
 * line is fetched once, started in onCreate.
 */
public class KsvLundrimiDama extends AppCompatActivity {

	GoogleMap map;
	/**
	 * Initial camera target; it is replaced by the start point later in onCreate.
	 */
	private final LatLng defaultLocation = new LatLng(42.56312, 20.88387);
	private float zoom = 7.7f;

	private double startLatitude, startLongitude, endLatitude, endLongitude;
	private String title, snippet;
	private int type;
	private LatLng startPoint, endPoint;
	DirectionsHelper directions;

	String titleFirst, titleSecond, snippetFirst, snippetSecond;

	/**
	 * Add the Dege marker
	 * 
	 * @param location
	 */
	private void addDegeMarker(String ttl, String snpt, LatLng location) {

		try {

			map.addMarker(new MarkerOptions().title(ttl).snippet(snpt)
					.position(location)
					.icon(BitmapDescriptorFactory.fromResource(R.drawable.dege_logo)));

		} catch (Exception ex) {

			Toast.makeText(getApplicationContext(), ex.getMessage(),
					Toast.LENGTH_LONG).show();

		}

	}
	
	/**
	 * Add the ATM marker
	 * 
	 * @param location
	 */
	private void addAtmMarker(String ttl, String snpt, LatLng location) {

		try {

			map.addMarker(new MarkerOptions().title(ttl).snippet(snpt)
					.position(location)
					.icon(BitmapDescriptorFactory.fromResource(R.drawable.atm_logo)));
			
		} catch (Exception ex) {

			Toast.makeText(getApplicationContext(), ex.getMessage(),
					Toast.LENGTH_LONG).show();

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ksv_lundrimi_dama);

		try {

			map = ((SupportMapFragment) this.getSupportFragmentManager().findFragmentById(R.id.map)).getMap();

			// Set a camera position
			map.moveCamera(CameraUpdateFactory
					.newLatLngZoom(defaultLocation, zoom));
			// Set my location enabled
			map.setMyLocationEnabled(true);

			// Set the map controls
			map.getUiSettings().setZoomControlsEnabled(true);

			// Get the params of the intent
			final Bundle extras = this.getIntent().getExtras();
			if (extras != null) {

				// Missing extras leave the coordinates at 0.0 and title and snippet null, so the
				// split below throws and lands in the catch.
				startLatitude = extras.getDouble("LatNisja");
				startLongitude = extras.getDouble("LngNisja");
				endLatitude = extras.getDouble("LatMberritja");
				endLongitude = extras.getDouble("LngMberritja");
				title = extras.getString("Titulli");
				snippet = extras.getString("Snipeti");
				type = extras.getInt("Tipi");
				
			}

			// Split the title
			String[] segs = title.split("#");
			// Title and snippet must each contain a "#" separator; without it index 1 throws
			// ArrayIndexOutOfBounds and no route is drawn.
			titleFirst = segs[0];
			titleSecond = segs[1];
			
			// Split the snippet
			String[] segLng = snippet.split("#");
			snippetFirst = segLng[0];
			snippetSecond = segLng[1];

			// Start and end points of the path
			startPoint = new LatLng(startLatitude, startLongitude);
			endPoint = new LatLng(endLatitude, endLongitude);

			// Allow network calls on the main thread
			if (android.os.Build.VERSION.SDK_INT > 9) {

				StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
						.permitAll().build();
				StrictMode.setThreadPolicy(policy);

			}

			// Init direction helper
			directions = new DirectionsHelper();

			// The map is fetched again from the same fragment, so the location button and controls
			// are re-enabled on that reference.
			map = ((SupportMapFragment) this.getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
			// Enable the my location button
			map.setMyLocationEnabled(true);
			// Enable the map controls
			map.getUiSettings().setZoomControlsEnabled(true);

			// Camera to my position
			LatLng myPosition = new LatLng(startLatitude, startLongitude);
			// The camera moves from the default location to the start point using the same zoom of
			// 7.7.
			map.moveCamera(CameraUpdateFactory.newLatLngZoom(myPosition, zoom));
			map.addMarker(new MarkerOptions().position(startPoint)
					.title("Vendndodhja juaj aktuale")
					.icon(BitmapDescriptorFactory.fromResource(R.drawable.current_location)));

			// Set our info window adapter
			map.setInfoWindowAdapter(new DamaInfoWindowAdapter(this));

			// Set our info window click
			map.setOnInfoWindowClickListener(new KsvDamaInfoWindowClickListener(this));

			// Add the destination marker
			if(type == 0){
				
				// The full title and snippet, "#" included, go into the marker; the info window
				// adapter set above renders them.
				this.addDegeMarker(title, snippet, endPoint);

				// Type 0 means a branch and 1 an ATM; any other value adds no destination marker,
				// but the route is still drawn.
				Toast.makeText(
						this,
						"Shfaqja e rrug\u00ebs n\u00eb hart\u00eb nga vendndodhja juaj aktuale deri tek dega m\u00eb e af\u00ebrt: "
								+ titleFirst + ", " + snippetSecond + " u krye me sukses!",
						Toast.LENGTH_LONG).show();
				
			}else if(type == 1){

				this.addAtmMarker(title, snippet, endPoint);

				Toast.makeText(
						this,
						"Shfaqja e rrug\u00ebs n\u00eb hart\u00eb nga vendndodhja juaj aktuale deri tek ATM m\u00eb e af\u00ebrt: "
								+ titleFirst + ", " + snippetSecond + " u krye me sukses!",
						Toast.LENGTH_LONG).show();
			}
			
			// Draw the driving route
			new RouteTask(getApplicationContext(), directions) {
				@Override
				void draw(ArrayList dirPoints) {
					// Every element is cast to LatLng in the loop, so the list is expected to hold
					// only LatLng values.
					PolylineOptions rect = new PolylineOptions().width(15.0f).color(
							Color.RED);
					for (int i = 0; i < dirPoints.size(); i++) {

						rect.add((LatLng) dirPoints.get(i));

					}
					// Add route
					map.addPolyline(rect);
				}
			}.execute(startPoint, endPoint);

		} catch (Exception ex) {

			// Any failure, from the map, the extras or the network, is reported only as a long
			// toast with the exception message.
			Toast.makeText(getApplicationContext(), ex.getMessage(),
					Toast.LENGTH_LONG).show();

		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.ksv_lundrimi_dama, menu);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Settings is consumed without any action.
		if (item.getItemId() == R.id.action_settings) {

			return true;

		} else {

			try {

				switch (item.getItemId()) {

				case R.id.DamaKS_submenu_item1:

					map.setMapType(GoogleMap.MAP_TYPE_HYBRID);

					break;

				case R.id.DamaKS_submenu_item2:

					map.setMapType(GoogleMap.MAP_TYPE_NORMAL);

					break;

				case R.id.DamaKS_submenu_item3:

					map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);

					break;

				case R.id.DamaKS_submenu_item4:

					map.setMapType(GoogleMap.MAP_TYPE_TERRAIN);

					break;

				case R.id.DamaKS_menu_item2:

					// Screens open by implicit action string, so each string must match an intent
					// filter declared for the target activity.
					startActivity(new Intent(
							"arbenkola.bkt.android.bktnavigator.BKTKosove"));

					// Finishing the activity keeps map screens from piling up on the back stack.
					finish(); // Destroy this activity

					break;

				case R.id.DamaKS_menu_item3:

					startActivity(new Intent(
							"arbenkola.bkt.android.bktnavigator.ShfaqRrugenKs"));

					finish(); // Destroy this activity

					break;
					
				case R.id.DamaKS_menu_item4:

					startActivity(new Intent(
							"arbenkola.bkt.android.bktnavigator.DabrKS"));

					finish(); // Destroy this activity

					break;

				default:
					break;

				}

			} catch (Exception ex) {

				Toast.makeText(getApplicationContext(), ex.getMessage(),
						Toast.LENGTH_LONG).show();

			}

		}

		return super.onOptionsItemSelected(item);

	}

}
