/*
 * Lists seventeen statistics pages bundled as app assets, using the same list layout and
 * LazyAdapter as Auction, and opens the tapped page in AuctionWeb via the "jassy" extra. On
 * creation it loads a banner ad and requests an interstitial. The interstitial's AdListener shows
 * it through displayInterstitial as soon as it loads. Back returns to MainActivity.
 */
package app.mellalia.khel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Extraz extends Activity implements OnItemClickListener{

	/**
	 * Created in onCreate before its listener is set. displayInterstitial relies on that having
	 * happened.
	 */
	private InterstitialAd mInterstitialAd = null;
	ListView list1;
	LazyAdapter adapter;
	/**
	 * Index-aligned with mTitles (17 entries each): the row position picks the bundled asset
	 * page, so adding a title means adding its page at the same index.
	 */
	private String[] mPageUrls={
			"file:///android_asset/file/iplwinners.html",
			"file:///android_asset/file/mostruns.html",
			"file:///android_asset/file/mostwicket.html",
			"file:///android_asset/file/highestscore.html",
			"file:///android_asset/file/lowestscore.html",
            "file:///android_asset/file/manoftheseries.html",
            "file:///android_asset/file/FastestcenturybyabatsmaninIPL.html",
            "file:///android_asset/file/FastestfiftybyabatsmaninIPLT20matches.html",
            "file:///android_asset/file/HighestindividualscoresbyabatsmaninIPLT2matches.html",
            "file:///android_asset/file/higheststrikerate.html",
            "file:///android_asset/file/listofhatrickwicket.html",
            "file:///android_asset/file/MostsixesbyabatsmaninIPLcareer.html",
            "file:///android_asset/file/MostsixesinaninningsbyabatsmaninIPLmatch.html",
            "file:///android_asset/file/Bestbowlingfiguresinaninnings.html",
            "file:///android_asset/file/orangecapwinner.html",
            "file:///android_asset/file/purplecapwinner.html",
			"file:///android_asset/file/totalresultsummary.html",};

	/**
	 * Row labels in display order. Each index here must line up with the asset page at the same
	 * index in mPageUrls.
	 */
	private String[] mTitles={
		"Winners Team",
		"Most Runs",
		"Most Wicket",
		"Highest Score",
		"Lowest Score",
		"Man Of The Series",
		"Fastest Century",
		"Fastest Fifty",
		"Highest individual scores",
		"Highest Strike Rate",
		"List Of Hatrick Wicket",
        "Most sixes",
		"Most sixes in an Innings",
		"Best bowling figures in an Innings",
		"Orange Cap Winner",
			"Purple Cap Winner",
		"Total Result Summary"};


@SuppressLint("NewApi")
@Override
 public void onBackPressed() {
		// As in Auction, Back opens MainActivity and then lets super finish this screen.
		Intent i = new Intent(this, MainActivity.class);
		startActivity(i);
			super.onBackPressed();
 }

@Override
public void onCreate(Bundle savedInstanceState)
{
	super.onCreate(savedInstanceState);
	requestWindowFeature(Window.FEATURE_NO_TITLE);
	 setContentView(R.layout.listshayri);

	// The banner comes from the shared listshayri layout, so that layout must contain adView or
	// this lookup yields null and loadAd fails.
	AdView ad = (AdView)findViewById(R.id.adView);
	AdRequest adreq = new AdRequest.Builder().build();
	ad.loadAd(adreq);

	//Admob Interstitial Ads
	mInterstitialAd = new InterstitialAd(this);
	mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID"); //Set the Ad Unit ID
	AdRequest.Builder builder = new AdRequest.Builder();
	AdRequest adRequest = builder.build();
	mInterstitialAd.loadAd(adRequest);
	// Because the ad is shown from onAdLoaded, each creation of this screen can pop a full-screen
	// ad over the list the moment one is ready.
	mInterstitialAd.setAdListener(new AdListener() { //Set the Ads Listener to know when the Ad is Loaded
		@Override
		public void onAdLoaded() {
			displayInterstitial(); //Call the displayInterstitial method Below to display the Ad
		}
	});


	 list1 = (ListView) findViewById(R.id.list1);

	 adapter = new LazyAdapter(this, mTitles);
	 list1.setAdapter(adapter);
	 list1.setOnItemClickListener(this);

}

 public void displayInterstitial()
 {
	 // isLoaded keeps show from running before an ad is ready, for any caller other than
	 // onAdLoaded.
	 if (mInterstitialAd.isLoaded()) { //check weather ad loaded or not
		 mInterstitialAd.show(); //display the Ad
	 }
 }

 @Override
     public void onDestroy(){
     	// Detaches the adapter, which was built with this activity as context, before teardown.
     	list1.setAdapter(null);
     	super.onDestroy();
 	}


	@Override
	public void onItemClick(AdapterView<?> list, View view, int position, long id)
	{
		// Asset pages still go through AuctionWeb, whose network check runs first. With mobile and
		// Wi-Fi both disconnected, the local page is not loaded and the no-connection alert
		// appears instead.
		Intent i = new Intent(this, AuctionWeb.class);
        i.putExtra("jassy", mPageUrls[position]);
        startActivity(i);
	}

	//Restart Code
		@Override
		protected  void onRestart()
		{
		super.onRestart();
		}//end Restart code


}
