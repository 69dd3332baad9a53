/*
 * Sends form-encoded POST requests and returns the reply as a string, a JSONObject or a JSONArray.
 * HTTPPost makes the network call, and the two get methods call it and parse its text. Every
 * failure therefore ends as an empty string or a null result rather than an exception. These calls
 * block until a reply or a timeout, so on Android they must run off the main thread.
 */
package app.mellalia.khel;

import android.util.Log;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONObject;

public class Webservice
{
	public static String HTTPPost(String urlAddress, List<NameValuePair> nameValuePairs)
	{
		HttpParams myParams = new BasicHttpParams();
		// The connect timeout and the socket read timeout are both 60000 ms, so a stalled server
		// can hold the calling thread for up to a minute in each phase.
		HttpConnectionParams.setConnectionTimeout(myParams, 60000);
		HttpConnectionParams.setSoTimeout(myParams, 60000);
		DefaultHttpClient httpClient = new DefaultHttpClient(myParams);
		// BasicResponseHandler returns the body for 2xx replies and throws for status 300 and
		// above. That exception is a ClientProtocolException, so such replies also end as "".
		ResponseHandler<String> responseHandler = new BasicResponseHandler();
		HttpPost postMethod = new HttpPost(urlAddress);

		String response = "";

		try
		{
			postMethod.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			response = httpClient.execute(postMethod, responseHandler);
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		catch (ClientProtocolException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		finally
		{
			// A new client is built on every call, so its connection manager is shut down here on
			// success and on failure to release its connections.
			httpClient.getConnectionManager().shutdown();
		}
		return response;
	}

	public static JSONObject getObjectFromPost(String webServiceUrl, List<NameValuePair> nameValuePairs)
	{
		String response = HTTPPost(webServiceUrl, nameValuePairs);
		Log.e("getObjectFromPost", response);
		JSONObject ret = null;

		try
		{
			// An empty response from a failed post fails to parse here, and the method then
			// returns null, so callers have to check for null.
			ret = new JSONObject(response);
		}
		catch (Exception e1)
		{
			Log.e("JSON", e1.toString());
		}

		return ret;
	}

	public static JSONArray getArrayFromPost(String webServiceUrl, List<NameValuePair> nameValuePairs)
	{
		String response = HTTPPost(webServiceUrl, nameValuePairs);
		JSONArray ret = null;

		try
		{
			ret = new JSONArray(response);
		}
		catch (Exception e)
		{
			// Same rule as the object variant: a failed post or non-array text gives null.
			Log.e("JSON", e.toString());
		}

		return ret;
	}
}
