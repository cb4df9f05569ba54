/*
 * Drives the Albania and Kosovo map screens from the launcher screen that Screens starts before
 * each test. The map's state is read back from the plain widgets its view holds: each marker is a
 * button, and the header starts "Camera". The last test shows the checks that run before a map
 * opens: an unreachable internet check gives a toast and starts nothing, while a disabled GPS or
 * no active network gives a dialog whose positive button opens the matching settings.
 */
package draratro.bkt.app.android.bktnavigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.provider.Settings;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class MapTest extends Screens {

	@Test
	public void albaniaMapShowsEveryBundledPlaceAndItsMenusWork() {
		// tap clicks the view showing exactly this text and idles the looper, so the map's start
		// request is queued for next().
		tap(main, "Shqipëri");
		Activity map = next();
		assertTrue(map instanceof BKTShqiperi);
		// Every bundled place is a marker button, and each title carries a "#Kot" suffix.
		assertEquals(12, markers(map).size());
		assertTrue(markers(map).contains("Dega Durrës Qendër#Kot"));
		assertTrue(markers(map).contains("ATM Mitrovicë Qendër#Kot"));
		// The header reads "Camera: <lat,lng> zoom <zoom> · Map type: <type>", so this checks both
		// the camera target and the zoom.
		assertTrue(mapText(map, "Camera").contains("41.205445,20.048914 zoom 7.1"));
		shadowOf(map).clickMenuItem(R.id.shqip_submenu_item3);
		// The map type is the header's last part, so endsWith is enough; satellite is type 2 in
		// the view's name table.
		assertTrue(mapText(map, "Camera").endsWith("Map type: satellite"));
		shadowOf(map).clickMenuItem(R.id.shqip_menu_item3);
		assertTrue(next() instanceof Dama);
		// Opening Dama from this menu also finishes the map screen.
		assertTrue(map.isFinishing());
	}

	@Test
	public void kosovoMapOpensFromTheMainMenu() {
		shadowOf(main).clickMenuItem(R.id.main_menu_item2);
		Activity map = next();
		assertTrue(map instanceof BKTKosove);
		assertEquals(12, markers(map).size());
		assertTrue(mapText(map, "Camera").contains("42.56312,20.88387 zoom 7.7"));
		shadowOf(map).clickMenuItem(R.id.ksv_submenu_item1);
		// Hybrid is map type 4.
		assertTrue(mapText(map, "Camera").endsWith("Map type: hybrid"));
		shadowOf(map).clickMenuItem(R.id.ksv_menu_item2);
		assertTrue(next() instanceof ShfaqRrugenKs);
	}

	@Test
	public void withoutInternetGpsOrNetworkNoMapOpens() {
		// The default URL is kept so that the later steps run against a reachable server again.
		String internet = System.getProperty(NetworkChecker.INTERNET_URL_PROPERTY);
		// With the check pointed at loopback port 1, the test expects it to fail.
		System.setProperty(NetworkChecker.INTERNET_URL_PROPERTY, "http://127.0.0.1:1/");
		tap(main, "Shqipëri");
		assertEquals("Shërbimi i internetit nuk është aktiv...!!!", toast());
		assertNull(shadowOf(app()).getNextStartedActivity());

		System.setProperty(NetworkChecker.INTERNET_URL_PROPERTY, internet);
		// Internet works again, but GPS is now off, so a dialog is expected instead of a screen.
		shadowOf(locations()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		tap(main, "Shqipëri");
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settingsOpenedFromTheDialog());

		ConnectivityManager network = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
		// GPS is still off from the step above, yet the expected dialog now leads to wireless
		// settings.
		shadowOf(network).setActiveNetworkInfo(null);
		tap(main, "Kosovë");
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS, settingsOpenedFromTheDialog());
	}

	/** The settings that the latest dialog's positive button opens; no screen of the app opened before. */
	private static String settingsOpenedFromTheDialog() {
		assertNull(shadowOf(app()).getNextStartedActivity());
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling lets the click's start request reach the queue before it is read.
		idle();
		return shadowOf(app()).getNextStartedActivity().getAction();
	}
}
