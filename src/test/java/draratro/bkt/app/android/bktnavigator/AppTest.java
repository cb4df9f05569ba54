/*
 * Robolectric tests of the launcher, the about screen and the data tasks: each list or status test
 * serves path and body pairs, runs a task against the served address and checks KlasaGlobale's
 * group lists or the next started activity.
 */
package draratro.bkt.app.android.bktnavigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;

public class AppTest extends Screens {

	@Test
	public void launcherShowsBothCountriesAndRunsOnTheBundledListsWithoutTheServer() {
		assertTrue(main instanceof MainActivity);
		find(main, "Shqipëri");
		find(main, "Kosovë");
		assertEquals(0, app().getMode());
	}

	@Test
	public void aboutScreenOpensFromTheMainMenu() {
		shadowOf(main).clickMenuItem(R.id.main_menu_item3);
		Activity about = next();
		assertTrue(about instanceof RrethProgramit);
		assertTrue(((TextView) about.findViewById(R.id.textView2)).getText().toString()
				.startsWith("Shoqëria Financiare Alfa"));
	}

	@Test
	public void listTasksFillTheirOwnGroupAndAFailedFetchKeepsIt() throws Exception {
		// Each group n gets one place whose fields all carry n, so a task that fills the wrong
		// group fails the loop below.
		String base = serve("/0", place(0), "/1", place(1), "/2", place(2), "/3", place(3));
		PlaceListTask[] tasks = { new DegetListTask(app()), new AtmListTask(app()),
				new DegetDetailTask(app()), new AtmDetailTask(app()) };
		// Task n fetches path /n, the same number as the group its constructor passes.
		for (int n = 0; n < tasks.length; n++) {
			run(tasks[n], base + "/" + n);
		}
		assertTrue(app().hasAllData());
		for (int n = 0; n < tasks.length; n++) {
			assertEquals(Arrays.asList("Vendi " + n), app().getNamesGroup(n));
			assertEquals(Arrays.asList("Adresa " + n), app().getAddressesGroup(n));
			assertEquals(Arrays.asList("Qyteti " + n), app().getCitiesGroup(n));
			assertEquals(Arrays.asList("4" + n + ".5"), app().getLatsGroup(n));
			assertEquals(Arrays.asList("2" + n + ".5"), app().getLonsGroup(n));
			assertEquals(Arrays.asList("http://foto/" + n), app().getTypesGroup(n));
		}
		// /mungon is not among the served paths, so the fetch fails and group 0 keeps its earlier
		// place.
		run(new DegetListTask(app()), base + "/mungon");
		assertEquals(Arrays.asList("Vendi 0"), app().getNamesGroup(0));
	}

	/**
	 * For n 1 this gives lat "41.5" and lon "21.5", the strings the asserts above expect.
	 */
	static String place(int n) {
		return "[{\"emri\":\"Vendi " + n + "\",\"adresa\":\"Adresa " + n + "\",\"qyteti\":\"Qyteti " + n
				+ "\",\"lat\":\"4" + n + ".5\",\"lon\":\"2" + n + ".5\",\"foto\":\"http://foto/" + n + "\"}]";
	}

	@Test
	public void statusZeroStopsTheAppAndOtherAnswersChangeNothing() throws Exception {
		String base = serve("/aktiv", "[{\"aktiv\":1}]", "/joaktiv", "[{\"aktiv\":0}]");
		run(new StatusTask(app()), base + "/aktiv");
		// A failed fetch returns null and, like aktiv 1, starts nothing.
		run(new StatusTask(app()), base + "/mungon");
		assertNull(shadowOf(app()).getNextStartedActivity());
		run(new StatusTask(app()), base + "/joaktiv");
		Activity failure = next();
		assertTrue(failure instanceof DeshtimAplikimi);
		find(failure, "Mbyll");
	}
}
