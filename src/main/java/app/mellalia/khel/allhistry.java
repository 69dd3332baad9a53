/*
 * Shows a menu of nine season buttons, each opening its own season screen, but only when the
 * device reports a network connection. onCreate loads a banner and an interstitial that is shown
 * as soon as it finishes loading, then asks ConnectionDetector whether the device is online. When
 * online, it animates the buttons and registers this activity as their click listener, and onClick
 * maps the clicked view id to the activity to start. When offline, it shows a dialog that has to
 * be answered, and both of its buttons relaunch this activity so the check runs again.
 */
package app.mellalia.khel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class allhistry extends Activity implements View.OnClickListener {

	/**
	 * Field names and view ids do not line up by order. For example, ipl2016 holds the ipllast
	 * button, which opens iplsixteen, and ipl2008 holds ipleight.
	 */
	Button ipl2016, ipl2015, ipl2014, ipl2013, ipl2012, ipl2011, ipl2010,
			ipl2009, ipl2008;
	private InterstitialAd mInterstitialAd = null;
	Animation animMove;

	@SuppressLint("NewApi")
	@Override
	public void onClick(View view) {

		// Dispatch is by view id, not by field. A button does something only if its id has a case
		// here and onCreate called setOnClickListener on it.
		switch (view.getId()) {

		case R.id.ipllatesstfrst:
			startActivity(new Intent(this, iplfifteen.class));
			break;
		case R.id.iplsecondlast:
			startActivity(new Intent(this, iplfourteen.class));
			break;
		case R.id.iplthrdlast:
			startActivity(new Intent(this, iplthirteen.class));
			break;
		case R.id.iplfourlast:
			startActivity(new Intent(this, ipltwleve.class));
			break;
		case R.id.iplfifthlast:
			startActivity(new Intent(this, ipleleven.class));
			break;
		case R.id.iplsixthlast:
			startActivity(new Intent(this, iplten.class));
			break;
		case R.id.iplsevenlast:
			startActivity(new Intent(this, iplnine.class));
			break;
		case R.id.ipllast:
			startActivity(new Intent(this, iplsixteen.class));
			break;
		case R.id.ipleight:
			startActivity(new Intent(this, ipleighthistory.class));
			break;

		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.allhstryy);
		AdView ad = (AdView) findViewById(R.id.adView);
		AdRequest request = new AdRequest.Builder().build();
		ad.loadAd(request);

		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
		mInterstitialAd.loadAd(adRequestBuilder.build());

		// Showing from onAdLoaded makes the interstitial appear as soon as loading completes,
		// whenever that happens while this screen is alive.
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {

				displayInterstitial();

			}
		});
		// One Animation instance is loaded once and started on all nine buttons.
		animMove = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move);

		ConnectionDetector cd = new ConnectionDetector(getApplicationContext());

		Boolean isInternetPresent = cd.isConnectingToInternet();

		// Only this branch wires the buttons. When offline, the layout's buttons get no listener,
		// so taps on them do nothing.
		if (isInternetPresent) {

			ipl2016 = (Button) findViewById(R.id.ipllast);
			ipl2016.startAnimation(animMove);
			ipl2015 = (Button) findViewById(R.id.ipllatesstfrst);
			ipl2015.startAnimation(animMove);
			ipl2014 = (Button) findViewById(R.id.iplsecondlast);
			ipl2014.startAnimation(animMove);
			ipl2013 = (Button) findViewById(R.id.iplthrdlast);
			ipl2013.startAnimation(animMove);
			ipl2012 = (Button) findViewById(R.id.iplfourlast);
			ipl2012.startAnimation(animMove);
			ipl2011 = (Button) findViewById(R.id.iplfifthlast);
			ipl2011.startAnimation(animMove);
			ipl2010 = (Button) findViewById(R.id.iplsixthlast);
			ipl2010.startAnimation(animMove);
			ipl2009 = (Button) findViewById(R.id.iplsevenlast);
			ipl2009.startAnimation(animMove);
			ipl2008 = (Button) findViewById(R.id.ipleight);
			ipl2008.startAnimation(animMove);

			ipl2016.setOnClickListener(this);
			ipl2015.setOnClickListener(this);
			ipl2014.setOnClickListener(this);
			ipl2013.setOnClickListener(this);
			ipl2012.setOnClickListener(this);
			ipl2011.setOnClickListener(this);
			ipl2010.setOnClickListener(this);
			ipl2009.setOnClickListener(this);
			ipl2008.setOnClickListener(this);

		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("No Network Connection");
			// setCancelable(false) stops back presses and outside taps from closing the dialog, so
			// the user has to pick one of the two buttons.
			builder.setMessage(
							"Mobile data is disabled.Connect to Internet network instead of enable mobile data and try again")
					.setCancelable(false)
					.setPositiveButton("Setting",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// Reopen this screen so the connection is checked again
									// once the user is back from Settings, which opens on top
									Intent i = new Intent(allhistry.this,
											allhistry.class);
									startActivity(i);

									startActivity(new Intent(
											Settings.ACTION_SETTINGS));
									finish();
								}
							});
			builder.setNegativeButton("OK",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {

							// Calling finish() after starting a fresh copy leaves one instance on
							// the stack, and that new instance runs the connection check again in
							// onCreate.
							Intent i = new Intent(allhistry.this,
									allhistry.class);
							startActivity(i);
							finish();
						}
					});

			AlertDialog alert = builder.create();
			alert.show();

		}
	}

	public void displayInterstitial() {
		// Within this class it is called from onAdLoaded. The isLoaded check turns a call at any
		// other time into a no-op until an ad is ready.
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		}
	}

}
