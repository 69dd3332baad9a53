/*
 * Shows a full-screen start page with a blinking button to MainActivity and, when online, a grid
 * of apps fetched as JSON from the server. LoadAllProducts fetches the list off the main thread
 * into productsList, one HashMap per entry keyed by the TAG_ constants, then builds GridAdapter on
 * it. Each cell shows a logo, name and package, and opens that package's Play Store page when
 * tapped. The activity finishes itself whenever it is paused, so leaving it closes it.
 */
package app.mellalia.khel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class   Splash extends Activity {
    // Progress Dialog

    private  ProgressDialog pDialog;
 
    // Creating JSON Parser object 
    JSONParser jParser = new JSONParser();

    PopupWindow window;
    
    final Point p = new Point();

    /**
     * Filled by doInBackground and handed to GridAdapter in onPostExecute as the same list object.
     * Each entry maps the TAG_ keys to strings.
     */
    ArrayList<HashMap<String, Object>> productsList;
    
 // url to get all products list
    private static String url_all_category = "http://app-server.example/json/newlist.php";
 
    // Getting Json
    private static final String TAG_SUCCESS = "success";
    private static final String TAG_PRODUCTS = "category";
    /**
     * These keys name both the JSON fields read from each entry and the HashMap keys GridAdapter
     * reads back, so renaming one changes both sides.
     */
    static String TAG_ID = "id";
    static String TAG_CATE_NAME = "name";
    static String TAG_CATE_LOGO = "category_logo";
    static final String TAG_PAKEGE = "app_pakege";
    
    // products JSONArray
    JSONArray products = null;
    JSONArray category = null;
    ArrayList<String> arrNameAll = new ArrayList<String>();
    
    
    ConnectionDetector cd;       // Connection detector class
    Boolean isInternetPresent = false;
    
    
    
    GridAdapter adapter;

	private GridView grid;

	RelativeLayout ll;

	Button con;

	ListView lv;
	

	private static final int DIALOG_LOGIN = 1;
	
	
	//CONNECTION ERROR TEXT
	String msg="Mobile data is disabled. Connect to Wi-fi network instead, or enable mobile data and try again.";
	
	// ANIMATION
	Animation animBlink;	
	
	private List<String> data;
	


	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); // Hide Title Bar
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); // Notification Bar Hide
		setContentView(R.layout.splash);
		
		grid = (GridView) findViewById(R.id.gridViewCategoryList);
    	ll = (RelativeLayout)findViewById(R.id.relativeLayout1);
    	
		// Created before the task starts, since doInBackground appends to it.
		productsList = new ArrayList<HashMap<String, Object>>();
		// ANIMATION
		 animBlink = AnimationUtils.loadAnimation(this.getApplicationContext(),
			        R.anim.blink);		

				
				// Returning false leaves the touch unconsumed, so the grid still scrolls and its
				// cells still receive clicks.
				grid.setOnTouchListener(new OnTouchListener() {
				    @Override
				    public boolean onTouch(View v, MotionEvent event) {
				    return false;
				    }
				});

	    cd = new ConnectionDetector(getApplicationContext());       // creating connection detactor class instance
	    isInternetPresent = cd.isConnectingToInternet();            // get Internet connection staus
	    
	    
	    // Offline, no task runs and the grid never gets an adapter, so it stays empty. The button
	    // below still works.
	    if (isInternetPresent) {
            new LoadAllProducts().execute();                        // if internet is avilable then run the LoadAllProducts Asynch Task
            
        }

	    con = (Button) findViewById(R.id.con);
	    con.startAnimation(animBlink);
	    con.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				// Leaving for MainActivity triggers onPause, which finishes this splash.
				Intent i = new Intent(Splash.this, MainActivity.class);
				startActivity(i);	
			}
	    	
	    });


						
		
	}

	@SuppressLint("NewApi")
	class LoadAllProducts extends AsyncTask<Void, Void, Void> {
		
	
		@Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is styled here but hidden rather than shown, so no spinner appears during
            // the fetch. onPostExecute still dismisses it.
            pDialog = new ProgressDialog(Splash.this,R.style.AppBaseTheme);
	        String s = "Loading....";
	        SpannableString ss=new   SpannableString(s);
	        // Both spans cover the whole 11-character "Loading...." string, from index 0 to its
	        // length, making the text 1.5 times normal size and white.
	        ss.setSpan(new RelativeSizeSpan(1.5f), 0,   ss.length(), 0);
	             ss.setSpan(new ForegroundColorSpan(Color.WHITE), 0, ss.length(), 0);
	        
           
	        pDialog.setMessage(ss);
	        
	        pDialog.setIndeterminate(false);
             pDialog.setCancelable(false);
             pDialog.hide();
           
            
        }
		


        
       
        @Override
        protected Void doInBackground(Void... args) {
         

            // Building Parameters
            List<NameValuePair> params = new ArrayList<NameValuePair>();




                  // getting JSON string from URL
                JSONObject json = jParser.makeHttpRequest(url_all_category, "GET", params);
                // null when the server can't be reached or its answer is not JSON: the grid stays empty
                if (json == null) {
                    return null;
                }

                // Check your log cat for JSON response
                Log.d("All Products: ", json.toString());

                try {
                	
                    // Checking for SUCCESS TAG
                    int success = json.getInt(TAG_SUCCESS);

                    // Any success value other than 1 adds nothing and leaves the grid empty.
                    if (success == 1) {
                        // products found
                        // Getting Array of Products
                        products = json.getJSONArray(TAG_PRODUCTS);

                    
                        // looping through All Products
                        for (int i = 0; i < products.length(); i++) {
                            // getString throws JSONException when a key is missing, and the catch
                            // below ends the loop there while rows already added stay. For
                            // example, if the fifth entry lacks name, the grid shows the first
                            // four.
                            JSONObject c = products.getJSONObject(i);

                            
                            // Storing each json item in variable
                            String id = c.getString(TAG_ID);
			            	String thumb=c.getString(TAG_CATE_LOGO);
			            	String catename=c.getString(TAG_CATE_NAME);
			            	String app_pakege=c.getString(TAG_PAKEGE);
			            	
			            	// full url of the logo image on the server
			            	String imageurl = "http://app-server.example/json/"+thumb;

                            // Adding value HashMap key => value
                            HashMap<String, Object> map = new HashMap<String, Object>();
                            map.put(TAG_ID, id);
                            map.put(TAG_CATE_NAME, catename);
			            	// The stored logo is the full URL, not the raw field. A category_logo
			            	// of img/a.png becomes the server's json/ base followed by img/a.png.
			            	map.put(TAG_CATE_LOGO, imageurl);
			            	map.put(TAG_PAKEGE, app_pakege);

                            // adding HashList to ArrayList
                            productsList.add(map);
                        }
                    } 
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            // Every path returns null. Results reach the UI only through productsList.
            return null;
        }


	
		
        /**
         * After completing background task Dismiss the progress dialog
         * **/
        @Override
        protected void onPostExecute(Void args) {
            // dismiss the dialog after getting all products
            pDialog.dismiss();
            
            // Runs on the main thread after doInBackground returns, so the list is complete before
            // the grid reads it.
            adapter = new GridAdapter(Splash.this, productsList);
	    	grid.setAdapter(adapter);
	    
            
        }

    }
	
	/**
	 * Renders productsList as grid cells. data is the same list the activity fills.
	 */
	private class GridAdapter extends BaseAdapter {
		
		ArrayList<HashMap<String, Object>> data;
		Context context;
		ImageLoader imageLoader;
		
    	/**
    	 * Shared across calls: getView and each click overwrite it with the row they handle.
    	 */
    	HashMap<String, Object> resultp = new HashMap<String, Object>();
    	
    	ConnectionDetector cd;       // Connection detector class
        Boolean isInternetPresent = false;
    	LayoutInflater inflater;

        
		public GridAdapter(Context context,
				ArrayList<HashMap<String, Object>> productsList) {
			this.context=context;
            data=productsList;
            imageLoader=new ImageLoader(context);
		}



		@Override
		public int getCount() {
		        // One cell per fetched entry, or zero when the fetch failed or returned nothing.
		        return data.size();
		}

	    @Override
	    public Object getItem(int position) {
	        // getItem and getItemId return fixed values. getView reads rows from data by position
	        // directly.
	        return null;
	    }

	    @Override
	    public long getItemId(int position) {
	        return 0;
	    }
	    @Override
	    public View getView(final int position, View convertView, ViewGroup parent) 
	    {
	    	
	    	// Connectivity is checked for each cell as it is bound, so cells built while offline
	    	// keep the placeholder until they are bound again.
	    	cd = new ConnectionDetector(context);       // creating connection detactor class instance
		    isInternetPresent = cd.isConnectingToInternet();            // get Internet connection staus
			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// convertView is ignored, so every call inflates a new cell.
			View itemView = inflater.inflate(R.layout.image_grid, parent, false);
	    	

	    	resultp = data.get(position);
	    	TextView id = (TextView) itemView.findViewById(R.id.tvIdImageGrid);
	    	ImageView thumb_image=(ImageView)itemView.findViewById(R.id.ivImageGrid);
	    	TextView name = (TextView) itemView.findViewById(R.id.tvNameImageGrid);
	    	TextView app_pakege = (TextView) itemView.findViewById(R.id.tvapp_pakege);
	    	
	    	 id.setText((CharSequence) resultp.get(TAG_ID));
	    	 name.setText((CharSequence) resultp.get(TAG_CATE_NAME));
	    	 app_pakege.setText((CharSequence) resultp.get(TAG_PAKEGE));
	    	 
	    	 
	    	 if(isInternetPresent)
	    	 {
	    		 imageLoader.DisplayImage((String) resultp.get(TAG_CATE_LOGO),thumb_image);	  
	    	 }else{
	    		 // Offline, the logo's URL can't be loaded, so the cell shows the placeholder.
	    		 thumb_image.setImageResource(R.drawable.placeholder);
	    		 }
	    	 
    		
    		// open the app's Play Store page
    		itemView.setOnClickListener(new OnClickListener() {
    			
    					@Override
    					public void onClick(View v) {
    	                		// Re-reads the row by the captured position, because resultp may
    	                		// by now hold whichever row getView bound last.
    	                		resultp = data.get(position);
    						
    						// The package string is appended as the id value. For example,
    						// com.example.app gives details?id=com.example.app.
    						Intent i = new Intent(Intent.ACTION_VIEW,
    								  Uri.parse("https://play.google.com/store/apps/details?id="+resultp.get(TAG_PAKEGE)));
    								startActivity(i);	
    						
    					}
    			});
			return itemView;
	    }
	}

	// close the splash once it is left
	@Override
	protected  void onPause()
	{
	super.onPause();
	// Finishing here closes the splash on any exit, whether to MainActivity, the Play Store or the
	// home screen.
	this.finish();
	}

	
}
