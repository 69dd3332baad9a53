/*
 * Loads the URL passed in the "jassy" extra into a WebView, but only when mobile or Wi-Fi is
 * connected or connecting. When both are disconnected it shows a no-connection alert instead.
 * While the page loads, a non-cancelable progress dialog covers the screen, and the
 * WebViewClient's onPageFinished callback removes it. The alert's OK button opens Auction.
 */
package app.mellalia.khel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AuctionWeb extends Activity {
	private WebView webView;
	@SuppressLint("NewApi")
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.webview);
		
		// Connectivity is queried once, in onCreate. A network that comes up later does not load
		// the page unless the activity is created again.
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	  	
		// A network type the device lacks counts as disconnected. The page loads when mobile or
		// Wi-Fi is connected or still connecting.
		NetworkInfo.State mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) == null ? NetworkInfo.State.DISCONNECTED : cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState();
		NetworkInfo.State wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI) == null ? NetworkInfo.State.DISCONNECTED : cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
		if (mobile == NetworkInfo.State.CONNECTED ||
		        mobile == NetworkInfo.State.CONNECTING ||
	            wifi == NetworkInfo.State.CONNECTING ||
                wifi == NetworkInfo.State.CONNECTED )
		{
	     
			// Declared final so the anonymous WebViewClient below can dismiss it.
			final ProgressDialog progressDialog= new ProgressDialog(AuctionWeb.this);
			progressDialog.setMessage("Loading ...");
			// Not cancelable, so the dialog stays up until onPageFinished dismisses it.
			progressDialog.setCancelable(false);
			progressDialog.show();
			
		  	    
			webView = (WebView) findViewById(R.id.webView2);
					// getExtras() is dereferenced directly, so this activity expects to be started
					// with the extra, as Auction and Extraz do.
					String url = getIntent().getExtras().getString("jassy");
					// The client is installed before loadUrl so that onPageFinished fires for this
					// load. Links the user follows also open inside the WebView.
					webView.setWebViewClient(new WebViewClient(){
					@Override
					public void onPageFinished(WebView view, String url){
						super.onPageFinished(view, url);
						progressDialog.dismiss();
					}
					});
					
					
					webView.loadUrl(url);
		
		}  
		// The alert shows only when both types are disconnected.
		if (mobile == NetworkInfo.State.DISCONNECTED &&
	            wifi == NetworkInfo.State.DISCONNECTED ) 
		{
			// A state that is neither connected, connecting nor disconnected (for example mobile
			// SUSPENDED with Wi-Fi DISCONNECTED) meets neither test, so the screen stays blank
			// with no dialog.
			AlertDialog alertDialog = new AlertDialog.Builder(this).create();
	      alertDialog.setTitle("No Internet Connection");
	      alertDialog.setMessage("No Working Internet Connection Is Found.\n \n If Wi-fi is enabled, try to disabling Wi-fi or Try another Wi-fi Hotsopt.  ");
	      alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
	         @Override
	         public void onClick(DialogInterface dialog, int which) {
	        	 // OK starts a new Auction on top. This activity is not finished and stays on the
	        	 // back stack.
	        	 Intent i = new Intent(AuctionWeb.this, Auction.class);
	        	 startActivity(i);
	         }
	      });  	      
	      // Showing Alert Message
	      alertDialog.show();
	  		
		}
	}

	//Restart Code
	@Override
	protected  void onRestart()
	{
		super.onRestart();
	}//end Restart code


}
