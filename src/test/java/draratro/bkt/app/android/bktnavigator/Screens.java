package draratro.bkt.app.android.bktnavigator;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.GoogleServers;

/**
 * Base of the app's tests: Google's stand-in servers on 127.0.0.1 with both settings pointed at
 * them, a GPS fix in the centre of Tirana, the app started at its launcher, and helpers that start screens as Android resolves
 * them through the manifest and read or tap what they show.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Screens {

	static final String CURRENT_LOCATION = "Vendndodhja juaj aktuale";

	private final List<HttpServer> servers = new ArrayList<HttpServer>();
	/** The launcher screen, started first, as the app's every use begins there. */
	Activity main;

	@Before
	public void startGoogleAndTheApp() throws IOException {
		// Port 0 lets the system pick a free port, so parallel runs do not clash.
		HttpServer google = GoogleServers.start(0);
		servers.add(google);
		String base = "http://127.0.0.1:" + google.getAddress().getPort();
		// Both properties are set for every test, so a test that changes them does not affect the
		// next one.
		System.setProperty(NetworkChecker.INTERNET_URL_PROPERTY, base + "/");
		System.setProperty(DirectionsHelper.DIRECTIONS_URL_PROPERTY, base + "/maps/api/directions/xml");
		// The fix is set before the launcher starts, so the first screen already has a location.
		fixAt(41.3280, 19.8190);
		main = launcher();
	}

	@After
	public void stopServers() {
		for (HttpServer server : servers) {
			server.stop(0);
		}
	}

	static KlasaGlobale app() {
		return (KlasaGlobale) RuntimeEnvironment.getApplication();
	}

	static LocationManager locations() {
		return (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
	}

	static void fixAt(double latitude, double longitude) {
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(latitude);
		fix.setLongitude(longitude);
		fix.setTime(System.currentTimeMillis());
		shadowOf(locations()).simulateLocation(fix);
	}

	/** Serves the bodies at their paths (path, body, path, body...) and gives the base address. */
	String serve(final String... pathsAndBodies) throws IOException {
		Object[] pairs = new Object[pathsAndBodies.length];
		for (int i = 0; i < pairs.length; i++) {
			// Paths are at even indices and bodies at odd ones, encoded as UTF-8. An odd count
			// fails in serveBytes at i + 1.
			pairs[i] = i % 2 == 0 ? pathsAndBodies[i] : pathsAndBodies[i].getBytes("UTF-8");
		}
		return serveBytes(pairs);
	}

	String serveBytes(Object... pathsAndBodies) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		for (int i = 0; i < pathsAndBodies.length; i += 2) {
			final byte[] body = (byte[]) pathsAndBodies[i + 1];
			server.createContext((String) pathsAndBodies[i], exchange -> {
				// The body length is known in advance, so a fixed-length response is sent.
				exchange.sendResponseHeaders(200, body.length);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			});
		}
		server.start();
		servers.add(server);
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	/** Starts the screen that the intent resolves to through the manifest, as Android would. */
	static Activity start(Intent intent) {
		ResolveInfo target = app().getPackageManager().resolveActivity(intent, 0);
		// A null result means that no manifest entry answers the intent.
		assertNotNull("nothing answers " + intent, target);
		try {
			Class<? extends Activity> screen = Class.forName(target.activityInfo.name).asSubclass(Activity.class);
			// setup() takes the screen through create, start and resume, so its views exist before
			// it is returned.
			return Robolectric.buildActivity(screen, intent).setup().get();
		} catch (ClassNotFoundException ex) {
			throw new AssertionError(ex);
		}
	}

	static Activity launcher() {
		return start(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
	}

	/** Starts the screen that the app asked for last. */
	static Activity next() {
		// idle() runs first so that work posted to the main looper gets to start its screen.
		// getNextStartedActivity then consumes that intent.
		idle();
		Intent intent = shadowOf(app()).getNextStartedActivity();
		assertNotNull("no screen was started", intent);
		return start(intent);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs a download task to its end, its result handed on to the UI thread. */
	static void run(AsyncTask<String, ?, ?> task, String url) throws Exception {
		// get() throws TimeoutException after 10 s. idle() then runs the result that the task
		// posted to the main looper.
		task.execute(url).get(10, TimeUnit.SECONDS);
		idle();
	}

	static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
		// This waits at most 500 × 10 ms, about 5 s, and returns without failing if the condition
		// never holds.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			Thread.sleep(10);
			idle();
		}
	}

	static String toast() {
		// This gives null when no toast was shown.
		return ShadowToast.getTextOfLatestToast();
	}

	static List<TextView> texts(View view) {
		List<TextView> found = new ArrayList<TextView>();
		// The walk is depth-first in view order. Buttons are TextViews too, so they are included.
		if (view instanceof TextView) {
			found.add((TextView) view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				found.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return found;
	}

	static List<String> shown(Activity screen) {
		List<String> shown = new ArrayList<String>();
		for (TextView text : texts(screen.getWindow().getDecorView())) {
			shown.add(text.getText().toString());
		}
		return shown;
	}

	/** The view on the screen that shows exactly this text. */
	static TextView find(Activity screen, String text) {
		for (TextView view : texts(screen.getWindow().getDecorView())) {
			if (view.getText().toString().equals(text)) {
				return view;
			}
		}
		fail("'" + text + "' is not on the screen: " + shown(screen));
		// This line is never reached, because fail() throws.
		return null;
	}

	static void tap(Activity screen, String text) {
		find(screen, text).performClick();
		idle();
	}

	/** The titles of the markers on a map screen, the buttons of the map's view. */
	static List<String> markers(Activity screen) {
		List<String> titles = new ArrayList<String>();
		for (TextView view : texts(screen.getWindow().getDecorView())) {
			// Every Button in the window counts as a marker, so the map screens tested here must
			// show no other buttons.
			if (view instanceof Button) {
				titles.add(view.getText().toString());
			}
		}
		return titles;
	}

	/** The text of the map's view that starts so: its header or a route line. */
	static String mapText(Activity screen, String start) {
		for (String text : shown(screen)) {
			if (text.startsWith(start)) {
				// The first match in view order is returned, so the header comes before any route
				// line.
				return text;
			}
		}
		return null;
	}
}
