package draratro.bkt.app.android.bktnavigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

public class AppTest extends Screens {

	@Test
	public void launcherShowsBothCountriesAndRunsOnTheBundledListsWithoutTheServer() {
		Activity main = launcher();
		assertTrue(main instanceof MainActivity);
		find(main, "Shqipëri");
		find(main, "Kosovë");
		assertEquals(0, app().getMode());
	}

	@Test
	public void albaniaMapShowsEveryBundledPlace() {
		tap(launcher(), "Shqipëri");
		Activity map = next();
		assertTrue(map instanceof BKTShqiperi);
		assertEquals(markers(map).toString(), 12, markers(map).size());
	}
}
