package app.mellalia.khel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;

public class SplashScreen extends Activity {
	/** Duration of wait **/
	protected int _splashTime = 3000;

	private Thread splashTread;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_splash_screen);
		

		// thread for displaying the SplashScreen
		splashTread = new Thread() {
			@Override
			public void run() {
				try {
					// wait needs this thread's monitor. onTouchEvent notifies the same object, so
					// a tap ends the up to 3000 ms wait early.
					synchronized (this) {
						wait(_splashTime);
					}
				} catch (InterruptedException e) {
				} finally {
					// Splash starts whether the wait timed out, was notified or was interrupted,
					// unless the screen was closed (Back) meanwhile.
					if (!isFinishing()) {
						finish();
						Intent i = new Intent();
						i.setClass(SplashScreen.this, Splash.class);					
						startActivity(i);
					}
					try {
						// This only delays the end of this thread by another _splashTime; Splash
						// has already been started.
						sleep(_splashTime);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		};
		splashTread.start();

	}

	@Override
	public boolean onTouchEvent(MotionEvent evt) {
		if (evt.getAction() == MotionEvent.ACTION_DOWN) {
			synchronized (splashTread) {
				splashTread.notifyAll();
			}
		}
		return true;
	}
}
