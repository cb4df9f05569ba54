/*
 * Robolectric tests of the place info windows and the photo screen: a served branch's window and
 * zoomable photo, a route screen's bundled destination and current location, and every map screen
 * opening FDA for its place. The helpers read the window's three text views, click the window's
 * view and send multi-pointer touches built from x positions.
 */
package draratro.bkt.app.android.bktnavigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class InfoWindowTest extends Screens {

	@Test
	public void aServedBranchShowsItsWindowAndItsZoomablePhoto() throws Exception {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// A 40 by 30 PNG is served as the photo, so the width checked after loading shows that
		// this download reached the view.
		Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		String photo = serveBytes("/foto.png", png.toByteArray()) + "/foto.png";
		String lists = serve("/deget", place("Dega Blloku", "Rruga Ismail Qemali 4", photo),
				"/atm", place("ATM Blloku", "Rruga Pjetër Bogdani 2", photo));
		run(new DegetListTask(app()), lists + "/deget");
		run(new AtmListTask(app()), lists + "/atm");
		// The Kosovo groups get the same two lists, so all four groups hold one place.
		run(new DegetDetailTask(app()), lists + "/deget");
		run(new AtmDetailTask(app()), lists + "/atm");
		app().setMode(1); // as MainActivity sets it when the data server answers

		tap(main, "Shqipëri");
		Activity map = next();
		// Each marker title is the place's name and photo address joined by #, as the adapter
		// splits it.
		assertEquals(Arrays.asList("ATM Blloku#" + photo, "Dega Blloku#" + photo), markers(map));
		tap(map, "Dega Blloku#" + photo);
		// The city comes from the served "qyteti" field, not from the title.
		assertEquals(Arrays.asList("Dega Blloku", "Rruga Ismail Qemali 4", "Tiranë"), window(map));
		tapWindow(map);
		Activity fda = next();
		assertTrue(fda instanceof FDA);
		find(fda, "Dega Blloku");
		find(fda, "Tiranë");
		final ImageView view = (ImageView) fda.findViewById(R.id.imgViewFoto);
		// ImageLoaderTask dismisses the progress dialog only after the download, so its closing
		// marks the photo as set.
		waitFor(() -> !((FDA) fda).progressDialog.isShowing());
		assertEquals(40, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());

		long down = SystemClock.uptimeMillis();
		touch(view, down, MotionEvent.ACTION_DOWN, 60);
		// Index 1 shifted into the pointer-index bits makes this the second finger going down, 200
		// from the first.
		touch(view, down, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 60, 260);
		touch(view, down, MotionEvent.ACTION_MOVE, 40, 280);
		// The fingers end 480 apart, spreading the photo; FdaBoundsListener then writes the zoom
		// into the title.
		touch(view, down, MotionEvent.ACTION_MOVE, -80, 400);
		assertEquals("Zmadhimi: 200%", fda.getTitle().toString());
		touch(view, down, MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, -80, 400);
		touch(view, down, MotionEvent.ACTION_UP, -80);
		// Lifting the fingers after a pinch does not count as a tap, so FDA stays open.
		assertTrue(!fda.isFinishing());
		down = SystemClock.uptimeMillis();
		touch(view, down, MotionEvent.ACTION_DOWN, 100);
		// A down and an up at one point make a tap, which FdaViewListener turns into finish.
		touch(view, down, MotionEvent.ACTION_UP, 100);
		assertTrue(fda.isFinishing());
	}

	@Test
	public void aRouteDestinationOpensItsBundledPlaceWithoutPhotoAndTheCurrentLocationNothing() {
		Activity search = start(new Intent("navdev.bkt.android.bktnavigator.Dama"));
		tap(search, "Dega më e afërt");
		Activity route = next();
		// The current-location marker has no snippet, so its window shows only the title and its
		// click opens nothing.
		tap(route, CURRENT_LOCATION);
		assertEquals(Arrays.asList("", CURRENT_LOCATION, ""), window(route));
		tapWindow(route);
		assertNull(shadowOf(app()).getNextStartedActivity());

		// The bundled place's title ends in "#Kot", which FDA gets as its photo address, so the
		// photo download fails and the toast below appears.
		tap(route, "Dega Tiranë Qendër#Kot");
		assertEquals(Arrays.asList("Dega Tiranë Qendër", "Bulevardi Dëshmorët e Kombit 12", "Tiranë"), window(route));
		tapWindow(route);
		Activity fda = next();
		find(fda, "Dega Tiranë Qendër");
		find(fda, "Tiranë");
		assertEquals("Fotoja e degës nuk është e disponueshme.", toast());
		ImageView view = (ImageView) fda.findViewById(R.id.imgViewFoto);
		assertEquals(0xFF9E9E9E, ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0)); // the placeholder
		long down = SystemClock.uptimeMillis();
		touch(view, down, MotionEvent.ACTION_DOWN, 100);
		touch(view, down, MotionEvent.ACTION_UP, 100);
		assertTrue(fda.isFinishing());
	}

	/** Every screen's place window shows its place and opens it, "Kot" standing for no photo. */
	@Test
	public void everyScreensPlaceWindowOpensThatPlace() {
		// The two Dabr screens get branch index 0, no ATM indexes and "5" in their third extra, so
		// their one place marker is the first bundled branch.
		ArrayList<Integer> first = new ArrayList<Integer>(Arrays.asList(0));
		String[] routeScreens = { "ShqipLundrimiDama", "ShqipLundrimiShrr", "KsvLundrimiDama", "KsvLundrimiShrr" };
		ArrayList<Intent> screens = new ArrayList<Intent>();
		screens.add(new Intent("arbenkola.bkt.android.bktnavigator.BKTKosove"));
		for (String screen : new String[] { "navdev.bkt.android.bktnavigator.ShqipLundrimiDabr",
				"sampledev.bkt.android.bktnavigator.KsvLundrimiDabr" }) {
			screens.add(new Intent(screen).putExtra("VlDegeIndexNenRreze", first)
					.putExtra("VlATMIndexNenRreze", new ArrayList<Integer>()).putExtra("GjatesiaRrezes", "5"));
		}
		for (String screen : routeScreens) {
			String action = (screen.endsWith("Dama") ? "sampledev" : "ermalasllanaj") + ".bkt.android.bktnavigator.";
			// Every route screen gets the same title and snippet, so every screen in the list must
			// show and open the same place.
			screens.add(new Intent(action + screen).putExtra("Titulli", "Dega Tiranë Qendër#Kot")
					.putExtra("Snipeti", "Bulevardi Dëshmorët e Kombit 12#Tiranë").putExtra("Tipi", 0));
		}
		for (Intent intent : screens) {
			Activity screen = start(intent);
			tap(screen, "Dega Tiranë Qendër#Kot");
			// The action is the failure message, naming the screen that broke.
			assertEquals(intent.getAction(), Arrays.asList("Dega Tiranë Qendër", "Bulevardi Dëshmorët e Kombit 12",
					"Tiranë"), window(screen));
			tapWindow(screen);
			Intent opened = shadowOf(app()).getNextStartedActivity();
			assertEquals(FDA.class.getName(), opened.getComponent().getClassName());
			assertEquals(Arrays.asList("Dega Tiranë Qendër", "Tiranë", "Kot"), Arrays.asList(opened.getStringExtra(
					"EmriDeges"), opened.getStringExtra("QytetiDeges"), opened.getStringExtra("UrlFoto1")));
		}
	}

	static String place(String name, String address, String photo) {
		return "[{\"emri\":\"" + name + "\",\"adresa\":\"" + address
				+ "\",\"qyteti\":\"Tiranë\",\"lat\":\"41.3210\",\"lon\":\"19.8150\",\"foto\":\"" + photo + "\"}]";
	}

	/** The name, address and city in the shown info window. */
	static java.util.List<String> window(Activity screen) {
		return Arrays.asList(text(screen, R.id.textView1), text(screen, R.id.textView2), text(screen, R.id.textView3));
	}

	static String text(Activity screen, int id) {
		return ((android.widget.TextView) screen.findViewById(id)).getText().toString();
	}

	static void tapWindow(Activity screen) {
		((View) screen.findViewById(R.id.textView1).getParent()).performClick();
		idle();
	}

	/** Sends a touch with one pointer at each x, all at y 200. */
	static void touch(View view, long downTime, int action, float... xs) {
		// Pointer i gets id i, so the index 1 in the pointer actions names the second x.
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xs.length];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
		for (int i = 0; i < xs.length; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xs[i];
			coords[i].y = 200;
		}
		// Meta state, buttons, device, edges, source and flags are 0, and both precisions are 1.
		view.dispatchTouchEvent(MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, xs.length,
				properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
		idle();
	}
}
