package app.mellalia.khel;

import android.util.Log;

import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

public class JSONParser {

	/**
	 * "GET" sends the params as the query string; "POST" sends them as a form through Webservice.
	 * Returns null when the request fails or the body is not JSON.
	 */
	public JSONObject makeHttpRequest(String url, String method, List<NameValuePair> params) {
		if (method.equals("POST")) {
			return Webservice.getObjectFromPost(url, params);
		}
		String query = URLEncodedUtils.format(params, "utf-8");
		if (query.length() > 0) {
			url += "?" + query;
		}
		DefaultHttpClient client = new DefaultHttpClient();
		try {
			String response = client.execute(new HttpGet(url), new BasicResponseHandler());
			return new JSONObject(response);
		} catch (Exception e) {
			Log.e("JSON", e.toString());
			return null;
		} finally {
			client.getConnectionManager().shutdown();
		}
	}
}
