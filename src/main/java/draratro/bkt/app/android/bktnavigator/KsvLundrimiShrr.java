/*
 * Shows a map with a red driving route from a start coordinate to a destination marker, both read
 * from the launching intent's extras. onCreate reads the extras, splits the title and snippet on
 * '#', and adds a current-position marker plus a destination marker whose icon depends on the
 * integer type. It then passes the start and end points to a RouteTask whose draw override turns
 * the returned points into a polyline. Any exception inside onCreate's try block is shown as a
 * long toast instead of being thrown. The options menu either switches the map type or starts
 * another screen by intent action and finishes this one.
 */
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

public class KsvLundrimiShrr extends AppCompatActivity {

	GoogleMap map;
	/**
	 * Camera target used before the extras are read; the camera is moved to the start point later
	 * in onCreate.
	 */
	private final LatLng defaultLocation = new LatLng(42.56312, 20.88387);
	/**
	 * Zoom level shared by both camera moves in onCreate.
	 */
	private float zoom = 7.7f;

	private double startLatitude, startLongitude, endLatitude, endLongitude;
	private String title, snippet;
	private int type;
	private LatLng startPoint, endPoint;
	/**
	 * Created in onCreate and handed to the RouteTask that fetches the route points.
	 */
	DirectionsHelper directions;

	/**
	 * These are the first and second '#'-separated parts of the title and snippet, filled in
	 * onCreate. Only titleFirst and snippetSecond are shown, in the success toast.
	 */
	String titleFirst, titleSecond, snippetFirst, snippetSecond;

	/**
	 * Add the Dege marker
	 * 
	 * @param location
	 */
	private void addDegeMarker(String ttl, String snpt, LatLng location) {

		try {

			// A failure here is caught and toasted, so a missing marker does not abort onCreate.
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
		setContentView(R.layout.activity_ksv_lundrimi_shrr);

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
			// Without extras the coordinates stay 0.0 and title and snippet stay null. The split
			// below then throws, and the outer catch shows a toast.
			if (extras != null) {

				startLatitude = extras.getDouble("LatNisja");
				startLongitude = extras.getDouble("LngNisja");
				endLatitude = extras.getDouble("LatMberritja");
				endLongitude = extras.getDouble("LngMberritja");
				title = extras.getString("Titulli");
				snippet = extras.getString("Snipeti");
				// 0 gives the dege_logo marker and 1 gives the atm_logo marker. Any other value
				// adds no destination marker and shows no toast, but the route is still requested.
				type = extras.getInt("Tipi");
				
			}

			// Split the title
			String[] segs = title.split("#");
			// The title needs at least one '#'. For example, "A#B" splits to {"A","B"}. Without a
			// '#' the array has length 1, so segs[1] throws and the outer catch toasts the error.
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

				// permitAll lets the main thread do network I/O without StrictMode penalties. It
				// is applied only when the SDK level is above 9.
				StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
						.permitAll().build();
				StrictMode.setThreadPolicy(policy);

			}

			// Init direction helper
			directions = new DirectionsHelper();

			map = ((SupportMapFragment) this.getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
			// Enable the my location button
			map.setMyLocationEnabled(true);
			// Enable the map controls
			map.getUiSettings().setZoomControlsEnabled(true);

			// Camera to my position
			LatLng myPosition = new LatLng(startLatitude, startLongitude);
			map.moveCamera(CameraUpdateFactory.newLatLngZoom(myPosition, zoom));
			// Start-point marker with the current_location icon and a fixed title; it carries no
			// snippet.
			map.addMarker(new MarkerOptions().position(startPoint)
					.title("Vendndodhja juaj aktuale")
					.icon(BitmapDescriptorFactory.fromResource(R.drawable.current_location)));

			// Set our info window adapter
			map.setInfoWindowAdapter(new KsvShrrInfoWindowAdapter(this));

			// Set our info window click
			map.setOnInfoWindowClickListener(new KsvShrrInfoWindowClickListener(this));

			// Add the destination marker
			if(type == 0){
				
				// The marker stores the unsplit title and snippet, '#' separators included.
				this.addDegeMarker(title, snippet, endPoint);

				Toast.makeText(
						this,
						"Shfaqja e rrug\u00ebs n\u00eb hart\u00eb nga vendndodhja juaj aktuale deri tek: "
								+ titleFirst + ", " + snippetSecond + " u krye me sukses!",
						Toast.LENGTH_LONG).show();
				
			}else if(type == 1){

				this.addAtmMarker(title, snippet, endPoint);

				Toast.makeText(
						this,
						"Shfaqja e rrug\u00ebs n\u00eb hart\u00eb nga vendndodhja juaj aktuale deri tek: "
								+ titleFirst + ", " + snippetSecond + " u krye me sukses!",
						Toast.LENGTH_LONG).show();
			}
			
			// Draw the driving route
			new RouteTask(getApplicationContext(), directions) {
				// The points arrive as a raw ArrayList and each element is cast to LatLng, so any
				// other element type throws ClassCastException. The line is 15 pixels wide and
				// red.
				@Override
				void draw(ArrayList dirPoints) {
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

			Toast.makeText(getApplicationContext(), ex.getMessage(),
					Toast.LENGTH_LONG).show();

		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.ksv_lundrimi_shrr, menu);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// The settings item is consumed with no action.
		if (item.getItemId() == R.id.action_settings) {

			return true;

		} else {

			try {

				// Map-type items only change how the map is drawn. Navigation items start another
				// activity by implicit intent action and then call finish, so this screen leaves
				// the back stack.
				switch (item.getItemId()) {

				case R.id.Shrrks_submenu_item1:

					map.setMapType(GoogleMap.MAP_TYPE_HYBRID);

					break;

				case R.id.Shrrks_submenu_item2:

					map.setMapType(GoogleMap.MAP_TYPE_NORMAL);

					break;

				case R.id.Shrrks_submenu_item3:

					map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);

					break;

				case R.id.Shrrks_submenu_item4:

					map.setMapType(GoogleMap.MAP_TYPE_TERRAIN);

					break;

				case R.id.Shrrks_menu_item2:

					startActivity(new Intent(
							"arbenkola.bkt.android.bktnavigator.BKTKosove"));

					finish(); // Destroy this activity

					break;

				case R.id.Shrrks_menu_item3:

					startActivity(new Intent(
							"arbenkola.bkt.android.bktnavigator.DamaKS"));

					finish(); // Destroy this activity

					break;
					
				case R.id.Shrrks_menu_item4:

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

		// Items handled in the switch still fall through to the superclass, and its result is
		// returned.
		return super.onOptionsItemSelected(item);

	}

}
