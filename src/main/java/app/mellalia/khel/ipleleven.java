/*
 * Shows the 2011 season's statistics menu and opens the chosen statistics page. onCreate builds
 * list1 from mTitles with LazyAdapter, plays a bounce animation, loads a banner, and loads an
 * interstitial that its listener shows once loading completes. Tapping a row uses the position to
 * pick from mPageUrls and starts AuctionWeb with that URL under the key "jassy". Pressing back
 * goes to the allhistry menu.
 */
package app.mellalia.khel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ipleleven extends Activity implements AdapterView.OnItemClickListener {

	Animation animBounce;

	ListView list1;
	LazyAdapter adapter;
	private InterstitialAd mInterstitialAd = null;
	/**
	 * The 14 URLs here pair by index with the 14 titles in mTitles. Reordering or resizing one
	 * array without the other sends rows to the wrong page.
	 */
	private String[] mPageUrls = {
			"http://ipl-stats.example/IPL/2011/match_result.php",
			"http://ipl-stats.example/IPL/2011/point_table.php",
			"http://ipl-stats.example/IPL/2011/most_run.php",
			"http://ipl-stats.example/IPL/2011/most_sixes.php",
			"http://ipl-stats.example/IPL/2011/most_wicket.php",
			"http://ipl-stats.example/IPL/2011/ind_highest_score.php",
			"http://ipl-stats.example/IPL/2011/ind_highest_strike_rates.php",
			"http://ipl-stats.example/IPL/2011/best_bowling_in_innings.php",
			"http://ipl-stats.example/IPL/2011/best_bowling_averages.php",
			"http://ipl-stats.example/IPL/2011/best_bowling_economy.php",
			"http://ipl-stats.example/IPL/2011/highest_score_team.php",
			"http://ipl-stats.example/IPL/2011/most_sixes_innings.php",
			"http://ipl-stats.example/IPL/2011/most_fifties.php",
			"http://ipl-stats.example/IPL/2011/most_catches.php" };
	private String[] mTitles = { "Match Result", "Point Table",
			"Most Run", "Most Six", "Most Wicket", " Highest Score",
			"     Highest Strike", "Best Bowling", "       Best Bowling Avrg",
			"       Best Bowling Eco", "       Team Hig Score",
			"       Highest 6 In Inning", "Most Fifties", "Most Catches" };

	@SuppressLint("NewApi")
	@Override
	public void onBackPressed() {

		// The flags reuse an existing allhistry: CLEAR_TOP removes the activities above it, and
		// SINGLE_TOP delivers the intent through onNewIntent rather than building a new instance.
		// super.onBackPressed then finishes this screen.
		startActivity(new Intent(this, allhistry.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
		super.onBackPressed();
	}

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.listshayri);
		AdView ad = (AdView) findViewById(R.id.adView);
		AdRequest request = new AdRequest.Builder().build();
		ad.loadAd(request);

		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
		mInterstitialAd.loadAd(adRequestBuilder.build());

		// This listener shows the ad from onAdLoaded, so it appears as soon as loading ends, not
		// in response to any user action.
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {

				displayInterstitial();

			}
		});

		list1 = (ListView) findViewById(R.id.list1);
		adapter = new LazyAdapter(this, mTitles);

		list1.setAdapter(adapter);
		list1.setOnItemClickListener(this);
		animBounce = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.bounce);

		list1.startAnimation(animBounce);
	}

	public void displayInterstitial() {
		// The isLoaded check makes a call before the ad is ready a no-op.
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		}
	}

	@Override
	public void onDestroy() {

		// Detaches the adapter from list1 before the activity is destroyed.
		list1.setAdapter(null);
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(this, AuctionWeb.class);
		// For example, tapping row 7, "Best Bowling", sends mPageUrls[7], the 2011
		// best_bowling_in_innings page.
		intent.putExtra("jassy", mPageUrls[position]);
		startActivity(intent);
	}

	@Override
	protected void onRestart() {
		super.onRestart();

	}

}
