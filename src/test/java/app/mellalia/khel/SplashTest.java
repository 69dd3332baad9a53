/*
 * Robolectric tests for the Splash grid, for the HTTP helpers in Webservice and JSONParser, and
 * for the CommonUtilities broadcast. The grid tests start TestSupport's file server on port 80 and
 * build Splash. They then poll with waitFor, because the grid's adapter and logos are set
 * asynchronously and only take effect once the main looper runs. Expected names, logos and package
 * ids are read from the same files the server sends, so the assertions follow those files rather
 * than fixed text. NATIVE graphics mode gives decoded bitmaps real pixels, which the logo checks
 * compare at (0,0).
 */
package app.mellalia.khel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SplashTest {

	@Test
	public void gridShowsEachListedEntryWithItsLogoAndOpensItsPlayStorePage() throws Exception {
		HttpServer server = TestSupport.startAppServer();
		try {
			// The expected entries are the category array of the file that the server returns for
			// newlist.php.
			JSONArray listing = new JSONObject(new String(Files.readAllBytes(
					new File("stubs/app-server/json/newlist.php").toPath()), StandardCharsets.UTF_8)).getJSONArray("category");
			Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
			GridView grid = splash.findViewById(R.id.gridViewCategoryList);
			TestSupport.waitFor(() -> grid.getAdapter() != null);
			assertEquals(listing.length(), grid.getAdapter().getCount());

			for (int i = 0; i < listing.length(); i++) {
				JSONObject entry = listing.getJSONObject(i);
				// getView with a null convertView builds a new cell each time, so each iteration
				// checks its own views.
				View cell = grid.getAdapter().getView(i, null, grid);
				assertEquals(entry.getString("name"), ((TextView) cell.findViewById(R.id.tvNameImageGrid)).getText().toString());
				ImageView logo = cell.findViewById(R.id.ivImageGrid);
				int expected = ImageIO.read(new File("stubs/app-server/json/" + entry.getString("category_logo"))).getRGB(0, 0);
				// Only the top-left pixel is compared. waitFor keeps polling until the ImageView's
				// bitmap shows the same colour that ImageIO read from the served logo file.
				TestSupport.waitFor(() -> ((BitmapDrawable) logo.getDrawable()).getBitmap().getPixel(0, 0) == expected);

				cell.performClick();
				// Tapping a cell starts a VIEW intent for the Play Store details page, built from
				// the entry's app_pakege field.
				Intent store = shadowOf(splash).getNextStartedActivity();
				assertEquals(Intent.ACTION_VIEW, store.getAction());
				assertEquals("https://play.google.com/store/apps/details?id=" + entry.getString("app_pakege"),
						store.getDataString());
			}

			// A cell drawn after the network drops shows the placeholder.
			shadowOf((ConnectivityManager) splash.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
			// The check runs at once, with no waitFor, so the placeholder has to be set during
			// getView itself.
			ImageView offline = grid.getAdapter().getView(0, null, grid).findViewById(R.id.ivImageGrid);
			assertEquals(ImageIO.read(new File("src/main/res/drawable/placeholder.png")).getRGB(0, 0),
					((BitmapDrawable) offline.getDrawable()).getBitmap().getPixel(0, 0));
		} finally {
			// stop(0) frees port 80 at once, so the next test can bind it again.
			server.stop(0);
		}
	}

	@Test
	public void offlineMakesNoRequestLeavesTheGridEmptyAndStillOpensTheMenu() throws Exception {
		HttpServer server = TestSupport.startAppServer();
		try {
			ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			shadowOf(cm).setActiveNetworkInfo(null);
			// The counter is reset after the network is cut and before Splash is built, so any
			// request counted comes from this screen.
			TestSupport.requests.set(0);
			ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class).setup();
			// The sleep and the looper idle give any background fetch time to reach the server
			// before zero requests is asserted.
			Thread.sleep(300);
			shadowOf(android.os.Looper.getMainLooper()).idle();
			assertEquals(0, TestSupport.requests.get());
			// With no fetch, the adapter is never set and stays null. This differs from the
			// unreachable-server case, where an adapter is set with zero rows.
			assertNull(((GridView) controller.get().findViewById(R.id.gridViewCategoryList)).getAdapter());

			controller.get().findViewById(R.id.con).performClick();
			assertEquals(MainActivity.class.getName(),
					shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
			controller.pause();
			// After pause, isFinishing shows that Splash finishes once the menu has opened over
			// it.
			assertTrue(controller.get().isFinishing());
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void unreachableServerLeavesTheGridEmpty() throws Exception {
		// No server is started in this test, so the request fails; the grid still gets an adapter,
		// with zero rows.
		GridView grid = Robolectric.buildActivity(Splash.class).setup().get().findViewById(R.id.gridViewCategoryList);
		TestSupport.waitFor(() -> grid.getAdapter() != null);
		assertEquals(0, grid.getAdapter().getCount());
	}

	/** Webservice's calls, and JSONParser's through them, against a server that answers with the posted "reply" field. */
	@Test
	public void webserviceReturnsThePostedReplyAsTextObjectArrayOrNull() throws Exception {
		// Port 0 lets the system pick a free port, which is read back below to build the URL.
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", exchange -> {
			// The handler finds the reply field in the POST body or, for a GET, in the raw query,
			// and echoes it URL-decoded. Other fields are ignored, and a missing reply gives an
			// empty body.
			String form = "POST".equals(exchange.getRequestMethod())
					? new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)
					: exchange.getRequestURI().getRawQuery();
			String reply = "";
			for (String field : form.split("&")) {
				if (field.startsWith("reply=")) {
					reply = URLDecoder.decode(field.substring(6), "UTF-8");
				}
			}
			byte[] body = reply.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		try {
			String url = "http://localhost:" + server.getAddress().getPort() + "/";
			// The & inside the reply is encoded in the form, so the handler's split on & does not
			// cut the reply in two.
			assertEquals("plain & text", Webservice.HTTPPost(url, form("plain & text")));
			assertEquals(7, Webservice.getObjectFromPost(url, form("{\"n\":7}")).getInt("n"));
			assertEquals("b", Webservice.getArrayFromPost(url, form("[\"a\",\"b\"]")).getString(1));
			assertNull(Webservice.getObjectFromPost(url, form("not json")));
			// null is expected both for text that is not JSON and for an object where an array is
			// wanted.
			assertNull(Webservice.getArrayFromPost(url, form("{\"n\":7}")));

			JSONParser parser = new JSONParser();
			// GET sends the form as the query, for example other=x&reply=%7B%22n%22%3A8%7D, which
			// the handler decodes back to {"n":8}.
			assertEquals(8, parser.makeHttpRequest(url, "GET", form("{\"n\":8}")).getInt("n"));
			assertEquals(9, parser.makeHttpRequest(url, "POST", form("{\"n\":9}")).getInt("n"));
			assertNull(parser.makeHttpRequest(url, "GET", form("not json")));
		} finally {
			server.stop(0);
		}
	}

	/**
	 * other comes first, so the handler has to find reply by its name rather than by its position.
	 */
	private static List<NameValuePair> form(String reply) {
		return new ArrayList<NameValuePair>(Arrays.asList(
				new BasicNameValuePair("other", "x"), new BasicNameValuePair("reply", reply)));
	}

	@Test
	public void displayMessageBroadcastsTheTextUnderMessage() {
		Context context = RuntimeEnvironment.getApplication();
		CommonUtilities.displayMessage(context, "hello");
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		// The last broadcast is read, since earlier broadcasts may already be in the list.
		Intent last = sent.get(sent.size() - 1);
		assertEquals(".DISPLAY_MESSAGE", last.getAction());
		assertEquals("hello", last.getStringExtra("message"));
	}
}
