/*
 * Shows the activity_main layout without a title bar. It routes each of four buttons to its own
 * screen through one shared click handler, which switches on the clicked view's id.
 */
package app.mellalia.khel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

/**
 * The main menu: one button each for Auction, Vanue, Extraz and allhistry.
 */
public class MainActivity extends Activity implements View.OnClickListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView; Android throws if a window
		// feature is requested after the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);

		findViewById(R.id.auction).setOnClickListener(this);
		findViewById(R.id.vanue).setOnClickListener(this);
		findViewById(R.id.extraz).setOnClickListener(this);
		findViewById(R.id.history).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {

		// An id with no case does nothing, so a new button needs both a listener above and a case
		// here.
		switch (view.getId()) {

		case R.id.auction:
			startActivity(new Intent(this, Auction.class));
			break;
		case R.id.vanue:
			startActivity(new Intent(this, Vanue.class));
			break;
		case R.id.extraz:
			startActivity(new Intent(this, Extraz.class));
			break;
		case R.id.history:
			startActivity(new Intent(this, allhistry.class));
			break;
		}
	}
}
