/*
 * Lists cricket venues and opens the page for the one tapped. onCreate fills list1 through a
 * LazyAdapter built from mTitles, plays the move animation, and starts loading a banner and an
 * interstitial ad. onItemClick uses the tapped row's position as an index into mPageUrls and
 * passes that URL to AuctionWeb. The interstitial is loaded at creation, and within this class it
 * is shown only when back is pressed, just before MainActivity is started.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Vanue extends Activity implements AdapterView.OnItemClickListener {

	ListView list1;
	LazyAdapter adapter;
	Animation animMove;

	private InterstitialAd mInterstitialAd = null;
	/**
	 * Entry i here must be the page for mTitles[i]. Both arrays hold 13 entries, so adding a venue
	 * to one but not the other shifts every later row to the wrong page.
	 */
	private String[] mPageUrls = { 
			
			"http://venues.example/wc/vanue/BarabatiStadium.html",
			"http://venues.example/wc/vanue/DubaiInternationalStadium.html", 
			"http://venues.example/wc/vanue/EdenGardens.html",
			"http://venues.example/wc/vanue/FerozeshahKotla.html",
			"http://venues.example/wc/vanue/JSCAInternationalCricketStadium.html",
			"http://venues.example/wc/vanue/MAChidambaramStadium.html", 
			"http://venues.example/wc/vanue/MChinnaswamyStadium.html",
			"http://venues.example/wc/vanue/PunjabCricketAssociationStadium.html",
			"http://venues.example/wc/vanue/RajivGandhiCricketStadium.html",
			"http://venues.example/wc/vanue/SardarPatelStadium.html",
			"http://venues.example/wc/vanue/SharjahCricketStadium.html",
			"http://venues.example/wc/vanue/WankhedeStadium.html",
			"http://venues.example/wc/vanue/ZayedCricketStadium.html"
			
	};
	private String[] mTitles = { 
			"Barabati Stadium","Dubai International Stadium",
			"Eden Gardens Stadium","Ferozeshah Kotla", 
			"JSCA International Cricket Stadium","M.A. Chidambaram Stadium",
			"M Chinnaswamy Stadium","Punjab Cricket Association Stadium",
			"Rajiv Gandhi Cricket Stadium","Sardar Patel Stadium",
			"Sharjah Cricket Stadium","Wankhede Stadium",
			"Zayed Cricket Stadium",
	};

	@SuppressLint("NewApi")
	@Override
	public void onBackPressed() {

		// The ad is shown only if it finished loading by now; otherwise the back press goes on
		// without one.
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		}
		// MainActivity is started explicitly before super finishes this screen, so back leads
		// there rather than to whatever was below this activity.
		startActivity(new Intent(this, MainActivity.class));
		super.onBackPressed();
	}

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

		list1 = (ListView) findViewById(R.id.list1);
		adapter = new LazyAdapter(this, mTitles);

		list1.setAdapter(adapter);
		list1.setOnItemClickListener(this);
		animMove = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move);
		list1.startAnimation(animMove);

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
		// The row position maps straight to the URL array. Tapping row 2, "Eden Gardens Stadium",
		// sends mPageUrls[2], the EdenGardens page, under the key "jassy", which the receiving
		// screen has to read by the same name.
		intent.putExtra("jassy", mPageUrls[position]);
		startActivity(intent);
	}

	public void displayInterstitial() {

		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();

	}

}
