/*
 * Registers the device for push messages on a background thread and logs the outcome.
 * doInBackground calls registerInBackground, which gets a token from InstanceID, posts it with a
 * few form fields to the register endpoint under the base URL of the shared WeatherState, and
 * after the server accepts it saves the token and app version in private preferences.
 * onPostExecute hands the returned status string to showResult, which writes it to the log.
 * IOExceptions become an "Error :" message instead of being thrown.
 */
package com.seltevex.paysbasweather;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.apps.util.ServiceLocator;
import com.apps.weather2.WeatherState;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public class GcmRegisterTask extends AsyncTask{
	Context context;
	com.google.android.gms.iid.InstanceID instanceId;
	/**
	 * Saved next to the token so the stored registration records the app version it was made
	 * under.
	 */
	private int appVersion;
	/**
	 * Last token obtained; stays null until getToken returns.
	 */
	String regid=null;
	@Override
	protected Object doInBackground(Object... params) {
		return registerInBackground();
	}
	
	
	
	@Override
	protected void onPostExecute(Object result) { 
		 showResult((String) result);
	}

	
	public GcmRegisterTask(Context context, com.google.android.gms.iid.InstanceID instanceId, int appVersion) {
		super();
		this.context = context;
		this.instanceId = instanceId;
		this.appVersion = appVersion;
	}



	@Override
	protected void onPreExecute() { 
	    super.onPreExecute(); 
	}
	
	
	/**
	 * Returns a status string: the registration message when token and POST both succeed, or
	 * "Error :" plus the exception message when either fails. The varargs parameter is not used.
	 */
	protected String    registerInBackground(Void...  params) { 
        String msg = ""; 
        try { 
            // Fetches the InstanceID lazily when the constructor received null.
            if(instanceId == null) { 
                instanceId = com.google.android.gms.iid.InstanceID.getInstance(context); 
            } 
            // Register the device
            regid = instanceId.getToken("YOUR_SENDER_ID", "GCM"); 
            msg = "Device registered, registration ID=" + regid; 
            // The WeatherState is looked up in the ServiceLocator under its class name, and
            // "/gcm/register.php" is appended to its baseUrl to form the endpoint.
            ServiceLocator locator = ServiceLocator.instance;
            WeatherState weatherState=(WeatherState) locator.get(WeatherState.class.getName());
            String serverUrl = weatherState.baseUrl + "/gcm/register.php";  
           
         	   // HashMap keeps no fixed order, so the field order in the posted body may differ
         	   // between runs.
         	   Map<String, String> params2 = new HashMap<String, String>();  
         	    params2.put("regId", regid);  
         	    params2.put("appname", "NetherlandsWeather");  
         	    // Sends the language's display name in the default locale, not its code.
         	    params2.put("phonelang", Locale.getDefault().getDisplayLanguage());
         	    params2.put("name", "test");  
         	    params2.put("email", "emails"); 
             
         	    // A failed POST is reported, and the id is saved locally only once the server has it.
         	    try { 
         	            postParams(serverUrl, params2);  
         	        } catch (IOException e) {  
         	            return "Error :" + e.getMessage(); 
         	    } 
            // Reached only after postParams returned without throwing, meaning the server answered
            // 200; a failed POST leaves nothing saved.
            saveRegistrationId(context, regid); 
      
        } catch (IOException ex) { 
            // Covers a failed getToken; nothing is posted or saved in that case.
            msg = "Error :" + ex.getMessage(); 
        } 
        return msg; 
	}

	/**
	 * Writes the token under "registration_id" and the app version under "appVersion" to private
	 * preferences named after MainActivity's simple class name.
	 */
	private void saveRegistrationId(Context context, String regId) {
	   	 final SharedPreferences prefs = context.getSharedPreferences(MainActivity.class.getSimpleName(), Context.MODE_PRIVATE);
	       
	        Log.i("GCMRelated", "Saving regId on app version " + appVersion);
	        SharedPreferences.Editor editor = prefs.edit();
	        editor.putString("registration_id", regId);
	        editor.putInt("appVersion", appVersion);
	        // commit writes synchronously, which runs on the background thread here since the
	        // caller is doInBackground.
	        editor.commit();
	    }
	 /**
	  * Sends params as a URL-encoded form POST and throws IOException unless the response code is
	  * 200. A malformed endpoint becomes an IllegalArgumentException, which is not an IOException
	  * and so passes the caller's handlers.
	  */
	 private static void postParams(String endpoint, Map<String, String> params)  
	            throws IOException {  
	        URL url;  
	        try {  
	            url = new URL(endpoint);  
	        } catch (MalformedURLException e) {  
	            throw new IllegalArgumentException("invalid url: " + endpoint);  
	        }  
	        StringBuilder bodyBuilder = new StringBuilder();  
	        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();  
	        // constructs the POST body using the parameters  
	        while (iterator.hasNext()) {  
	            // Keys are appended as they are and only values are encoded, with a null value
	            // written as the text "null"; for example regId "a b" becomes "regId=a+b".
	            Map.Entry<String, String> param = iterator.next();  
	            bodyBuilder.append(param.getKey()).append('=')  
	                    .append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));  
	            // '&' goes only between pairs, so the body has no trailing separator.
	            if (iterator.hasNext()) {  
	                bodyBuilder.append('&');  
	            }  
	        }  
	        String body = bodyBuilder.toString();  
	        Log.v("GCMRelated", "Posting '" + body + "' to " + url);  
	        // After URL-encoding the body is plain ASCII, so the default-charset bytes match the
	        // declared fixed length.
	        byte[] bytes = body.getBytes();  
	        HttpURLConnection conn = null;  
	        try {  
	            conn = (HttpURLConnection) url.openConnection();  
	            conn.setDoOutput(true);  
	            conn.setUseCaches(false);  
	            // Fixed-length streaming sends the body without buffering it and requires exactly
	            // bytes.length bytes to be written.
	            conn.setFixedLengthStreamingMode(bytes.length);  
	            conn.setRequestMethod("POST");  
	            conn.setRequestProperty("Content-Type",  
	                    "application/x-www-form-urlencoded;charset=UTF-8");  
	            // post the request  
	            OutputStream out = conn.getOutputStream();  
	            out.write(bytes);  
	            out.close();  
	            // handle the response  
	            int status = conn.getResponseCode();  
	            // Only 200 counts as success; any other code, other 2xx codes included, raises an
	            // IOException.
	            if (status != 200) {  
	              throw new IOException("Post failed with error code " + status);  
	            }  
	          } finally {  
	            // The connection is closed on success and on failure; conn stays null only if
	            // openConnection threw.
	            if (conn != null) {  
	              conn.disconnect();   
	            }  
	          }  
	    }
	 /**
	  * Runs from onPostExecute on the main thread and logs the status under the GCMRelated tag.
	  */
	 protected void showResult(String msg) { 
		 super.onPostExecute(msg); 
		 Log.v("GCMRelated", msg); 
	}
}
