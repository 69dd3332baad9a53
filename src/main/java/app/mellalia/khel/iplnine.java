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
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Shows one season's stat categories as a list; tapping a row opens that category's page in
 * AuctionWeb. Both arrays below use the /IPL/2009/ path.
 */
public class iplnine extends Activity implements OnItemClickListener {

	ListView list1;
	LazyAdapter adapter;
	Animation animBounce;
	private InterstitialAd mInterstitialAd = null;

	/**
	 * Indexed by list position in onItemClick, so entry i must be the page for mTitles[i].
	 * Both arrays hold 14 entries. A label added without a URL throws
	 * ArrayIndexOutOfBoundsException when tapped.
	 */
	private String[] mPageUrls = {
			"http://ipl-stats.example/IPL/2009/match_result.php",
			"http://ipl-stats.example/IPL/2009/point_table.php",
			"http://ipl-stats.example/IPL/2009/most_run.php",
			"http://ipl-stats.example/IPL/2009/most_sixes.php",
			"http://ipl-stats.example/IPL/2009/most_wicket.php",
			"http://ipl-stats.example/IPL/2009/ind_highest_score.php",
			"http://ipl-stats.example/IPL/2009/ind_highest_strike_rates.php",
			"http://ipl-stats.example/IPL/2009/best_bowling_in_innings.php",
			"http://ipl-stats.example/IPL/2009/best_bowling_averages.php",
			"http://ipl-stats.example/IPL/2009/best_bowling_economy.php",
			"http://ipl-stats.example/IPL/2009/highest_score_team.php",
			"http://ipl-stats.example/IPL/2009/most_sixes_innings.php",
			"http://ipl-stats.example/IPL/2009/most_fifties.php",
			"http://ipl-stats.example/IPL/2009/most_catches.php" };
	/**
	 * Row labels, passed to LazyAdapter as they are, spaces included. Their order must match
	 * mPageUrls.
	 */
	private String[] mTitles = { "Match Result", "Point Table", "Most Run",
			"Most Six", "Most Wicket", " Highest Score",
			"     Highest Strike", "Best Bowling", "       Best Bowling Avrg",
			"       Best Bowling Eco", "       Team Hig Score", "       Highest 6 In Inning",
			"Most Fifties", "Most Catches" };

	@SuppressLint("NewApi")
	@Override
	public void onBackPressed()

	{
		// Opens allhistry before super finishes this screen, so Back goes there rather than to
		// whatever started this one.
		Intent intent = new Intent(this, allhistry.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);

		super.onBackPressed();

	}

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView; Android refuses window features once content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.listshayri);
		AdView ad = (AdView) findViewById(R.id.adView);
		ad.loadAd(new AdRequest.Builder().build());
		mInterstitialAd = new InterstitialAd(this);
		// Set the ad unit ID for the interstitial ad
		mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

		// Begin loading your interstitial ad.
		mInterstitialAd.loadAd(adRequestBuilder.build());
		// Shows the interstitial as soon as it finishes loading, not on any user action.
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

	/** Invoke displayInterstitial() when you are ready to display an interstitial. */
	public void displayInterstitial() {
	    // Does nothing if the ad is not loaded yet.
	    if (mInterstitialAd.isLoaded()) {
	        mInterstitialAd.show();
	    }
	}
	
	@Override
	public void onDestroy() {

		// Detaches the adapter from the list before the activity is torn down.
		list1.setAdapter(null);

		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(this, AuctionWeb.class);
		// The tapped row's position selects the URL, sent under the key "jassy".
		intent.putExtra("jassy", mPageUrls[position]);
		startActivity(intent);
	}

	@Override
	protected void onRestart() {

		super.onRestart();
	}
}
