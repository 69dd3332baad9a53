/*
 * Robolectric tests that drive the app's screens in-process and check which activity each tap
 * starts, read from the shadow's queue of started intents. The helpers build a screen, tap a list
 * row or a dialog button, then read the next started intent or the URL that the AuctionWeb WebView
 * was told to load. The intent from tapRow is passed to loadedUrl, so a row and the page it opens
 * are checked together. Network state is set on the shadow ConnectivityManager before AuctionWeb
 * or allhistry is built, because these tests expect both screens to check connectivity during
 * setup.
 */
package app.mellalia.khel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	/** Taps a dialog button; the dialog hands the tap to its listener through the main looper. */
	private static void tap(AlertDialog alert, int button) {
		alert.getButton(button).performClick();
		// Without draining the looper, the listener would not have run yet, and the next assertion
		// would find no started activity.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String next(Activity activity) {
		// getNextStartedActivity removes the intent it returns, so repeated calls walk through the
		// started activities one by one.
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	/** Taps row position of the list screen and returns the intent it starts. */
	private static Intent tapRow(Class<? extends Activity> screen, int position) {
		Activity activity = Robolectric.buildActivity(screen).setup().get();
		ListView list = activity.findViewById(R.id.list1);
		// performItemClick calls the list's item click listener directly, so no row view is
		// needed. The position is also passed as the id.
		list.performItemClick(null, position, position);
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Opens the web screen with the intent and returns the URL that its WebView was asked to load. */
	private static String loadedUrl(Intent intent) {
		Activity web = Robolectric.buildActivity(AuctionWeb.class, intent).setup().get();
		// getLastLoadedUrl records the loadUrl request, since Robolectric's WebView fetches
		// nothing.
		return shadowOf((WebView) web.findViewById(R.id.webView2)).getLastLoadedUrl();
	}

	@Test
	public void menuOpensEachScreen() {
		// Each click is checked straight after it is made, since next consumes one started intent
		// per call.
		MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		menu.findViewById(R.id.auction).performClick();
		assertEquals(Auction.class.getName(), next(menu));
		menu.findViewById(R.id.vanue).performClick();
		assertEquals(Vanue.class.getName(), next(menu));
		menu.findViewById(R.id.extraz).performClick();
		assertEquals(Extraz.class.getName(), next(menu));
		menu.findViewById(R.id.history).performClick();
		assertEquals(allhistry.class.getName(), next(menu));
	}

	@Test
	public void rowTapLoadsItsPageInTheWebScreen() {
		Activity auction = Robolectric.buildActivity(Auction.class).setup().get();
		ListView list = auction.findViewById(R.id.list1);
		assertEquals(10, list.getAdapter().getCount());
		// getChildAt(2) is the third row, and position 2 is tapped just below, so the label and
		// the page belong to the same row.
		assertEquals("Kings XI Punjab", ((TextView) list.getChildAt(2)).getText().toString());
		assertEquals("http://auction-pages.example/wc/Auction/punjab.html", loadedUrl(tapRow(Auction.class, 2)));
		assertEquals("http://venues.example/wc/vanue/EdenGardens.html", loadedUrl(tapRow(Vanue.class, 2)));
		assertEquals("file:///android_asset/file/mostruns.html", loadedUrl(tapRow(Extraz.class, 1)));
		assertEquals("http://ipl-stats.example/IPL/2014/most_run.php", loadedUrl(tapRow(iplfourteen.class, 2)));
	}

	/** The page loads while either network is up, also on a device with no mobile network; with both down the alert's OK opens Auction. */
	@Test
	public void webScreenLoadsOnEitherNetworkAndAlertsOnlyWithBothDown() {
		// The shadow comes from the application's ConnectivityManager, so the states set below are
		// the ones AuctionWeb sees when it is built.
		ShadowConnectivityManager cm = shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE));
		// One row intent is reused for every build, so all three network cases load the same jassy
		// extra.
		Intent row = tapRow(Auction.class, 0);
		cm.setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		cm.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
		assertEquals(row.getStringExtra("jassy"), loadedUrl(row));
		// The latest dialog is the progress dialog, which shows that no connection alert followed
		// it.
		assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);
		// A null entry for TYPE_MOBILE models a device with no mobile network at all; the page is
		// still expected to load.
		cm.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		assertEquals(row.getStringExtra("jassy"), loadedUrl(row));
		assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);

		// With Wi-Fi also down, both networks are disconnected, which is the only case here that
		// raises the alert.
		cm.setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		Activity web = Robolectric.buildActivity(AuctionWeb.class, row).setup().get();
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("No Internet Connection", shadowOf(alert).getTitle().toString());
		tap(alert, DialogInterface.BUTTON_POSITIVE);
		// OK on the alert starts Auction from the web screen.
		assertEquals(Auction.class.getName(), next(web));
	}

	@Test
	public void everyRecordRowOpensAPageThatShipsInTheAssets() throws Exception {
		Activity extraz = Robolectric.buildActivity(Extraz.class).setup().get();
		int rows = ((ListView) extraz.findViewById(R.id.list1)).getAdapter().getCount();
		assertEquals(17, rows);
		for (int i = 0; i < rows; i++) {
			String url = tapRow(Extraz.class, i).getStringExtra("jassy");
			extraz.getAssets().open(url.substring("file:///android_asset/".length())).close();
		}
	}

	@Test
	public void historyButtonsOpenTheirSeasons() {
		allhistry history = Robolectric.buildActivity(allhistry.class).setup().get();
		// buttons and seasons are parallel arrays: the button at index i must open the class at
		// the same index, so an entry added to one must go into the other at the same place.
		int[] buttons = { R.id.ipllast, R.id.ipllatesstfrst, R.id.iplsecondlast, R.id.iplthrdlast, R.id.iplfourlast,
				R.id.iplfifthlast, R.id.iplsixthlast, R.id.iplsevenlast, R.id.ipleight };
		Class<?>[] seasons = { iplsixteen.class, iplfifteen.class, iplfourteen.class, iplthirteen.class,
				ipltwleve.class, ipleleven.class, iplten.class, iplnine.class, ipleighthistory.class };
		for (int i = 0; i < buttons.length; i++) {
			history.findViewById(buttons[i]).performClick();
			assertEquals(seasons[i].getName(), next(history));
		}
	}

	@Test
	public void historyOfflineAlertOffersSettingsAndReopensTheScreen() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes allhistry raise its alert during setup.
		shadowOf(cm).setActiveNetworkInfo(null);
		allhistry history = Robolectric.buildActivity(allhistry.class).setup().get();
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("No Network Connection", shadowOf(alert).getTitle().toString());

		tap(alert, DialogInterface.BUTTON_POSITIVE);
		// The started activities come back newest first: Settings stays on top of the screen that checks again.
		assertEquals(Settings.ACTION_SETTINGS, shadowOf(history).getNextStartedActivity().getAction());
		assertEquals(allhistry.class.getName(), next(history));
		// The negative button is tapped on the same alert and also starts allhistry; only the
		// positive button is checked for the Settings intent.
		tap(alert, DialogInterface.BUTTON_NEGATIVE);
		assertEquals(allhistry.class.getName(), next(history));
	}

	@Test
	public void backOpensTheMenuOrTheHistoryScreen() {
		// Each pair holds a screen and the screen its back press must start: ipleighthistory
		// returns to allhistry, and the others return to the menu.
		Class<?>[][] targets = { { Auction.class, MainActivity.class }, { Vanue.class, MainActivity.class },
				{ Extraz.class, MainActivity.class }, { ipleighthistory.class, allhistry.class } };
		for (Class<?>[] target : targets) {
			Activity screen = Robolectric.buildActivity(target[0].asSubclass(Activity.class)).setup().get();
			screen.onBackPressed();
			assertEquals(target[1].getName(), next(screen));
		}
	}
}
