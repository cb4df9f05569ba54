/*
 * Tests the route screens. Routes start from the nearest-place searches (Dama, DamaKS) or from the
 * place lists (ShfaqRrugen, ShfaqRrugenKs). Each route map should show the current-location and
 * destination markers, and one polyline once the directions download finishes. Directions come
 * from the local server that Screens points DIRECTIONS_URL_PROPERTY at. One test puts a slow proxy
 * in front of that server to show that the screen opens before the route arrives. Other tests
 * cover a title that lacks its second field, and the parsing in DirectionsHelper.
 */
package draratro.bkt.app.android.bktnavigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.Spinner;

import com.google.android.gms.maps.model.LatLng;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class RouteTest extends Screens {

	/**
	 * This is the shared ending of the success toasts.
	 */
	private static final String DONE = " u krye me sukses!";
	/**
	 * Every route test here expects this single line, a polyline of 12 points, as the map view
	 * renders it.
	 */
	private static final String ROUTE = "Polyline: 12 points";

	@Test
	public void nearestAtmAndBranchInAlbaniaOpenTheirRoute() throws Exception {
		Activity search = start(new Intent("navdev.bkt.android.bktnavigator.Dama"));
		// From the default Tirana fix, the nearest ATM is ATM Tiranë Skënderbej.
		tap(search, "ATM më e afërt");
		Activity route = next();
		assertTrue(route instanceof ShqipLundrimiDama);
		assertEquals(Arrays.asList(CURRENT_LOCATION, "ATM Tiranë Skënderbej#Kot"), markers(route));
		assertEquals("Shfaqja e rrugës në hartë nga vendndodhja juaj aktuale deri tek ATM më e afërt: "
				+ "ATM Tiranë Skënderbej, Tiranë" + DONE, toast());
		// polyline waits, because the route is drawn only after its download finishes.
		assertEquals(ROUTE, polyline(route));
		// The search screen is still live, so a second tap starts a second route screen.
		tap(search, "Dega më e afërt");
		route = next();
		assertEquals(Arrays.asList(CURRENT_LOCATION, "Dega Tiranë Qendër#Kot"), markers(route));
		assertEquals(ROUTE, polyline(route));
	}

	@Test
	public void nearestAtmAndBranchInKosovoOpenTheirRoute() throws Exception {
		// From this fix, the nearest branch is in Prizren and the nearest ATM is in Gjakovë.
		fixAt(42.2100, 20.7400);
		Activity search = start(new Intent("navdev.bkt.android.bktnavigator.DamaKS"));
		tap(search, "Dega më e afërt");
		Activity route = next();
		assertTrue(route instanceof KsvLundrimiDama);
		assertEquals(Arrays.asList(CURRENT_LOCATION, "Dega Prizren Qendër#Kot"), markers(route));
		assertEquals("Shfaqja e rrugës në hartë nga vendndodhja juaj aktuale deri tek dega më e afërt: "
				+ "Dega Prizren Qendër, Prizren" + DONE, toast());
		assertEquals(ROUTE, polyline(route));
		tap(search, "ATM më e afërt");
		assertEquals(Arrays.asList(CURRENT_LOCATION, "ATM Gjakovë Qendër#Kot"), markers(next()));
	}

	@Test
	public void routeToAnAtmChosenInTheAlbaniaList() throws Exception {
		Activity chooser = start(new Intent("navdev.bkt.android.bktnavigator.ShfaqRrugen"));
		Spinner list = (Spinner) chooser.findViewById(R.id.spinner1);
		// Before "ATM" is tapped, the list holds branches; tapping it reloads the list with ATMs.
		assertEquals("Dega Durrës Qendër", list.getAdapter().getItem(1).toString());
		tap(chooser, "ATM");
		assertEquals("ATM Vlorë Qendër", list.getAdapter().getItem(1).toString());
		list.setSelection(1);
		tap(chooser, "Shfaq rrugën");
		Activity route = next();
		assertTrue(route instanceof ShqipLundrimiShrr);
		assertEquals(Arrays.asList(CURRENT_LOCATION, "ATM Vlorë Qendër#Kot"), markers(route));
		assertEquals(ROUTE, polyline(route));
	}

	@Test
	public void routeToABranchChosenInTheKosovoList() throws Exception {
		Activity chooser = start(new Intent("arbenkola.bkt.android.bktnavigator.ShfaqRrugenKs"));
		((Spinner) chooser.findViewById(R.id.spinner1)).setSelection(3);
		tap(chooser, "Shfaq rrugën");
		Activity route = next();
		assertTrue(route instanceof KsvLundrimiShrr);
		assertEquals(Arrays.asList(CURRENT_LOCATION, "Dega Prishtinë Qendër#Kot"), markers(route));
		assertEquals("Shfaqja e rrugës në hartë nga vendndodhja juaj aktuale deri tek: "
				+ "Dega Prishtinë Qendër, Prishtinë" + DONE, toast());
		assertEquals(ROUTE, polyline(route));
	}

	@Test
	public void theRouteScreenOpensAtOnceAndDrawsTheRouteWhenTheSlowDirectionsServiceAnswers() throws Exception {
		// This is the server URL that Screens set; the proxy forwards each request to it.
		final String google = System.getProperty(DirectionsHelper.DIRECTIONS_URL_PROPERTY);
		final CountDownLatch held = new CountDownLatch(1);
		HttpServer slow = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		slow.createContext("/", exchange -> {
			try {
				// The answer is held until the latch opens, or for 20 s at most, so the screen
				// must appear with no route yet.
				held.await(20, TimeUnit.SECONDS);
			} catch (InterruptedException ex) {
				// The interrupt flag is restored, and the request is still forwarded.
				Thread.currentThread().interrupt();
			}
			// The same query is forwarded to the real server, and its body is copied byte by byte.
			InputStream in = new URL(google + "?" + exchange.getRequestURI().getRawQuery()).openStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			for (int b = in.read(); b >= 0; b = in.read()) {
				body.write(b);
			}
			in.close();
			exchange.sendResponseHeaders(200, body.size());
			exchange.getResponseBody().write(body.toByteArray());
			exchange.close();
		});
		slow.start();
		// The path is kept, so only the host and port of the app's directions URL change.
		System.setProperty(DirectionsHelper.DIRECTIONS_URL_PROPERTY,
				"http://127.0.0.1:" + slow.getAddress().getPort() + "/maps/api/directions/xml");
		try {
			Activity search = start(new Intent("navdev.bkt.android.bktnavigator.Dama"));
			tap(search, "ATM më e afërt");
			Activity route = next();
			assertEquals(Arrays.asList(CURRENT_LOCATION, "ATM Tiranë Skënderbej#Kot"), markers(route));
			// With the answer held, the markers are placed but no polyline exists yet.
			assertNull(mapText(route, "Polyline"));
			held.countDown();
			assertEquals(ROUTE, polyline(route));
		} finally {
			// Counting down again in finally means the handler is never stuck for 20 s after a
			// failed assertion; a second countDown on a latch already at zero has no effect.
			held.countDown();
			slow.stop(0);
		}
	}

	@Test
	public void aTitleWithoutItsSecondFieldShowsTheErrorAndNoRoute() {
		Activity route = start(new Intent("ermalasllanaj.bkt.android.bktnavigator.ShqipLundrimiShrr")
				.putExtra("Titulli", "Dega Tiranë Qendër").putExtra("Snipeti", "Rruga#Tiranë").putExtra("Tipi", 0));
		// The title has no "#" part, so the second field the screen reads is missing; the index
		// error's message is shown as a toast, and no route is drawn.
		assertEquals("Index 1 out of bounds for length 1", toast());
		assertNull(mapText(route, "Polyline"));
	}

	/** The route line, once the route has arrived. */
	static String polyline(final Activity route) throws InterruptedException {
		// waitFor polls up to 500 times, sleeping 10 ms and idling the looper each time, so about
		// 5 s; if no route arrives, this returns null and the caller's assertion fails.
		waitFor(() -> mapText(route, "Polyline") != null);
		return mapText(route, "Polyline");
	}

	@Test
	public void routePointsRunFromTheStartToTheDestinationInOrder() throws Exception {
		DirectionsHelper directions = new DirectionsHelper();
		// The document is fetched first and then parsed into points, with the same calls the route
		// screens depend on.
		ArrayList<LatLng> points = directions.extractRoutePoints(directions.fetchDirectionsDocument(
				new LatLng(41.3275, 19.8187), new LatLng(40.4661, 19.4914), "driving"));
		assertEquals(12, points.size());
		assertEquals("41.3275,19.8187", points.get(0).toString());
		// The start point appears twice, at index 0 and again at index 1.
		assertEquals("41.3275,19.8187", points.get(1).toString());
		assertEquals("41.04037,19.7096", points.get(2).toString());
		assertEquals("40.4661,19.4914", points.get(11).toString());
		// Latitudes never rise along this route, so every point is checked as no further north
		// than the one before, which keeps the points in order.
		for (int i = 1; i < points.size(); i++) {
			assertTrue(points.get(i).latitude <= points.get(i - 1).latitude);
		}
	}
}
