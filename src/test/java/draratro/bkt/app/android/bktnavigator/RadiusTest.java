/*
 * Tests the radius search screens for Albania and Kosovo. Each test reaches a search screen from
 * the map menu or by an intent action resolved through the manifest, enters a radius in km and
 * taps "Kërko". The result map should show the current-location marker first, followed only by the
 * places within that radius. An empty radius gives a toast and starts no screen.
 */
package draratro.bkt.app.android.bktnavigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import java.util.Arrays;

import org.junit.Test;

public class RadiusTest extends Screens {

	@Test
	public void albaniaRadiusFromTheMapMenuShowsOnlyThePlacesWithinIt() {
		tap(main, "Shqipëri");
		Activity map = next();
		shadowOf(map).clickMenuItem(R.id.shqip_menu_item4);
		Activity search = next();
		assertTrue(search instanceof Dabr);
		((EditText) search.findViewById(R.id.eTxtRrezja)).setText("2");
		tap(search, "Kërko");
		Activity result = next();
		assertTrue(result instanceof ShqipLundrimiDabr);
		// From the default Tirana fix, only these two places lie within 2 km.
		assertEquals(Arrays.asList(CURRENT_LOCATION, "ATM Tiranë Skënderbej#Kot", "Dega Tiranë Qendër#Kot"),
				markers(result));
		assertEquals("Shfaqja e degëve dhe ATM në hartë të cilat janë jo më larg se 2 km nga vendndodhja "
				+ "juaj aktuale u krye me sukses!", toast());
	}

	@Test
	public void kosovoRadiusShowsOnlyThePlacesWithinIt() {
		// The fix must be moved near Prishtinë before the screen starts, since the search uses the
		// current fix.
		fixAt(42.6625, 21.1650);
		Activity search = start(new Intent("arbenkola.bkt.android.bktnavigator.DabrKS"));
		((EditText) search.findViewById(R.id.eTxtRrezja)).setText("1");
		tap(search, "Kërko");
		Activity result = next();
		assertTrue(result instanceof KsvLundrimiDabr);
		assertEquals(Arrays.asList(CURRENT_LOCATION, "ATM Prishtinë Qendër#Kot", "Dega Prishtinë Qendër#Kot"),
				markers(result));
	}

	@Test
	public void anEmptyRadiusIsAskedFor() {
		Activity search = start(new Intent("navdev.bkt.android.bktnavigator.Dabr"));
		tap(search, "Kërko");
		assertEquals("Ju lutemi vendosja e rrezes është një fushë e detyrueshme!", toast());
		// A null here shows that no result screen was requested.
		assertNull(shadowOf(app()).getNextStartedActivity());
	}
}
