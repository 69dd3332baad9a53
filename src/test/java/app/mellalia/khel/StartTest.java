/*
 * Runs the app as a launcher would. The launch intent is resolved through the package manager, so
 * the test follows whichever activity the manifest marks, and the Application must be a Global. A
 * single touch on that activity has to start Splash well before its three-second wait ends, and
 * has to finish the launcher. Splash is then built from that intent while the file server runs.
 * Its grid entries are printed and counted, and its con button has to open MainActivity.
 */
package app.mellalia.khel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app from the manifest's LAUNCHER activity, as the README's start command does. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherTapOpensSplashWhoseGridFillsAndWhoseButtonOpensTheMenu() throws Exception {
		HttpServer server = TestSupport.startAppServer();
		try {
			Application app = RuntimeEnvironment.getApplication();
			assertTrue(app instanceof Global);
			Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
			Activity launcher = Robolectric.buildActivity(
					Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();

			long tapped = System.currentTimeMillis();
			// This is a down event at (10, 10); the arguments are downTime, eventTime, action, x,
			// y and metaState.
			launcher.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
			// peek leaves the intent in the queue, so getNextStartedActivity below still receives
			// it.
			TestSupport.waitFor(() -> shadowOf(launcher).peekNextStartedActivity() != null);
			// 2500 ms leaves a margin below the 3000 ms wait, so a pass means the tap started
			// Splash, not the timer.
			assertTrue("the tap ends the 3 s wait", System.currentTimeMillis() - tapped < 2500);
			Intent next = shadowOf(launcher).getNextStartedActivity();
			assertEquals(Splash.class.getName(), next.getComponent().getClassName());
			assertTrue(launcher.isFinishing());

			Splash splash = Robolectric.buildActivity(Splash.class, next).setup().get();
			GridView grid = splash.findViewById(R.id.gridViewCategoryList);
			TestSupport.waitFor(() -> grid.getAdapter() != null);
			for (int i = 0; i < grid.getAdapter().getCount(); i++) {
				TextView name = grid.getAdapter().getView(i, null, grid).findViewById(R.id.tvNameImageGrid);
				// Entries are printed before the count is checked, so a wrong count shows which
				// names arrived.
				System.out.println("Splash grid entry " + i + ": " + name.getText());
			}
			assertEquals(3, grid.getAdapter().getCount());

			splash.findViewById(R.id.con).performClick();
			assertEquals(MainActivity.class.getName(),
					shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		} finally {
			server.stop(0);
		}
	}
}
