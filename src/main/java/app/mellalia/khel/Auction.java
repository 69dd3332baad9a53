/*
 * Shows ten auction pages (eight team names plus available funds and unsold players) in a
 * LazyAdapter list, and opens AuctionWeb for the tapped row. The row position selects the URL from
 * mPageUrls, and the URL travels in the "jassy" extra, which AuctionWeb reads to load the page.
 * Back always returns to MainActivity.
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

public class Auction extends Activity implements  OnItemClickListener{
	ListView list1;
	LazyAdapter adapter;
	/**
	 * Index-aligned with mTitles: the tapped row's position picks the URL, so both arrays
	 * must keep the same order and length (10 each).
	 */
	private String[] mPageUrls={
			"http://auction-pages.example/wc/Auction/chennai.html",
			"http://auction-pages.example/wc/Auction/banglore.html",
			"http://auction-pages.example/wc/Auction/punjab.html",
			"http://auction-pages.example/wc/Auction/rajsthan.html",
			"http://auction-pages.example/wc/Auction/hydrabad.html",
			"http://auction-pages.example/wc/Auction/kolkata.html",
			"http://auction-pages.example/wc/Auction/mumbai.html",
			"http://auction-pages.example/wc/Auction/delhi.html",
			"http://auction-pages.example/wc/Auction/availablefunds.html",
			"http://auction-pages.example/wc/Auction/unsoldplayer.html",};

/**
 * Row labels in display order. The adapter gets this array itself, so each row position matches
 * its index here.
 */
private String[] mTitles={
		"Chennai Super Kings",
		"Royal Challenger Banglore",
		"Kings XI Punjab",
		"Rajasthan Royals",
		"Sunriser Hydrabad",
		"Kolkata Knight Riders",
		"Mumbai Indians",
		"Delhi Daredevils",
		"Available Funds",
		"UnSold Player"};

@SuppressLint("NewApi")
@Override
 public void onBackPressed() {
	// Back starts MainActivity and then lets super finish this screen, so the user lands on the
	// main menu instead of the screen below.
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
		list1 = (ListView) findViewById(R.id.list1);
		adapter = new LazyAdapter(this, mTitles);
		list1.setAdapter(adapter);
		list1.setOnItemClickListener(this);

	}

	@Override
    public void onDestroy(){
    	// Clears the list's adapter before teardown. The adapter was built with this activity as
    	// its context.
    	list1.setAdapter(null);
    	super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> list, View view, int position, long id)
	{
		Intent i = new Intent(this, AuctionWeb.class);
		// AuctionWeb reads the URL back under this same key, so both sides must change together.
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
