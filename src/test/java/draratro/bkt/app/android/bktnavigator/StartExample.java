package draratro.bkt.app.android.bktnavigator;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start, an example rather than a test: resolves the manifest's launcher activity, starts it
 * as Android would, prints the texts on its screen and writes target/start-screen.png.
 * Run it with: mvn -B test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

	@Test
	public void start() throws Exception {
		// This class does not extend Screens, so no servers are started and no fix is set; only
		// the launcher is started.
		Activity main = Screens.launcher();
		System.out.println("Started " + main.getClass().getName() + ": " + main.getTitle());
		for (String text : Screens.shown(main)) {
			System.out.println("  " + text);
		}
		View screen = main.getWindow().getDecorView();
		// The bitmap is sized to the decor view as laid out by setup().
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		// The target folder must already exist, or FileOutputStream throws FileNotFoundException.
		try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen written to target/start-screen.png");
	}
}
