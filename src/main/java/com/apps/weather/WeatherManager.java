/*
 * Loads weather data over HTTP in two POST steps and refreshes current conditions for a nearby
 * city on a background thread. refresh runs fetchWeather on the calling thread: after a
 * connectivity check it posts to the register URL, keeps the answer in rawResponse, then posts a
 * query built from it to the index URL and feeds the XML reply to a WeatherDataParser. Any
 * exception there hands over to fetchFallbackWeather, which switches the server host and repeats
 * both steps. onRefresh, registered as the settings listener, sets updating and starts a
 * WeatherFetchTask that reads cityName and decrypt from this object and clears the flag.
 */
package com.apps.weather;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;

import com.apps.weather2.ForecastRegistry;
import com.apps.weather2.RefreshListener;
import com.apps.weather2.Refreshable;
import com.apps.weather2.WeatherHost;
import com.apps.weather2.WeatherState;
import com.apps.util.ServiceLocator;
import com.apps.util.WeatherUtils;
import com.apps.weather.xml.WeatherDataParser;
import com.seltevex.paysbasweather.LoadResult;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Locale;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class WeatherManager implements RefreshListener{
    /** Resolves every external entity to empty content. */
    static final EntityResolver NO_EXTERNAL_ENTITIES = new EntityResolver() {
        @Override
        public InputSource resolveEntity(String publicId, String systemId) {
            // Returning an empty source makes every external entity reference read as empty input;
            // each XMLReader in this class and in WeatherFetchTask installs this resolver before
            // parsing.
            return new InputSource(new StringReader(""));
        }
    };

    /**
     * Used for package info, connectivity and preferences, and cast to MainActivity by
     * WeatherFetchTask on success; if it is not that activity, the cast throws and the task posts
     * the error message instead.
     */
    Context context;
    /**
     * The WeatherState service looked up in the constructor; the fetch methods cast it back to
     * WeatherState to read registerUrl and indexUrl.
     */
    WeatherHost settings;
    private Refreshable service;
    /**
     * Body of the register answer; settings.formatName turns it into the data parameter of the
     * index query.
     */
    private String rawResponse="";
    /**
     * Sent as usrid in every index query; read once from preferences in the constructor.
     */
    private String userId="";
    ArrayList pending;
    /**
     * Guards against overlapping fetches: set by onRefresh before the thread starts and cleared by
     * WeatherFetchTask on both outcomes; volatile so the worker's write is seen by the thread that
     * calls onRefresh next.
     */
    volatile boolean updating=false;
    /**
     * Read by WeatherFetchTask to build its URL, so onRefresh assigns it before starting the
     * thread.
     */
    String cityName="";

    /**
     * Registering this object as the refresh listener is what lets settings call onRefresh.
     */
    public WeatherManager(final Context context) {
    
    
    	settings = (WeatherHost) ServiceLocator.instance.getService(
				WeatherState.class.getName());
    	settings.setRefreshListener(this);
    	service = (ForecastRegistry) ServiceLocator.instance.getService(
				ForecastRegistry.class.getName());
    	this.context = context;
    	Log.println(1,"Weather Manager ","Init");
    	pending= new ArrayList();
    	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    	// When no id has been stored, the default value is the key string itself.
    	userId=prefs.getString("netherlandsusrid", "netherlandsusrid");
    }
    /**
     * Runs both network steps on the calling thread; only SUCCESS marks the data as loaded, so any
     * failure leaves that flag as it was.
     */
    public LoadResult refresh() {
    	LoadResult ret= fetchWeather();
    	if(ret.equals(LoadResult.SUCCESS))settings.setDataLoaded(true);
        return ret ;
    }

    public void setContext(Context c){this.context=c;}

	private LoadResult  fetchWeather(){
		
		// With no active network neither server is contacted, and the result reports stale data
		// rather than FAILED.
		if(!isNetworkAvailable(context)) return  LoadResult.FAILED_DATA_NOT_UP_TO_DATE;
		try{
		// STEP 1 : post to the register URL and read the raw answer
		// STEP 2 : send the formatted answer to the index URL and parse the XML reply
		     	PackageManager manager =context.getPackageManager();
		    	// The installed package's versionCode becomes the appversion parameter of the
		    	// index query.
		    	PackageInfo lastest = manager.getPackageInfo(context.getPackageName(),0);
				URL url = new URL(((WeatherState)settings).registerUrl);
				HttpURLConnection con = (HttpURLConnection) url.openConnection();
				con.setRequestMethod("POST");
				con.setRequestProperty("User-Agent",    "curl/7.25.0 (i386-pc-win32) libcurl/7.25.0 OpenSSL/0.9.8u zlib/1.2.6 libidn/1.18 libssh2/1.4.0 librtmp/2.3");
				con.setRequestProperty("Accept", "*/*");
				con.setRequestMethod("POST");
				String urlParameters =  "idel=" + URLEncoder.encode("YOUR_PARTNER_ID", "UTF-8");
		
				con.setDoOutput(true);
				DataOutputStream wr = new DataOutputStream(con.getOutputStream());
		
				wr.writeBytes(urlParameters);
				wr.flush();
				wr.close();
				StringBuffer answer = new StringBuffer();
				// readLine drops line terminators, so a multi-line answer is joined into a single
				// line in rawResponse.
				BufferedReader reader = new BufferedReader(new InputStreamReader(con.getInputStream()));
				while (true) {
					  String line;
					    
					    line = reader.readLine();
					    
					    if (line == null) {
					      break;
					    }
					    answer.append(line);
					}
				reader.close();
				con.disconnect();
				this.rawResponse=answer.toString();
			      url = new URL(((WeatherState)settings).indexUrl);
			      SAXParserFactory spf = SAXParserFactory.newInstance();
			      spf.setNamespaceAware(true);
			      SAXParser sp = spf.newSAXParser();
			      XMLReader xr = sp.getXMLReader();
			      // Results come only from this handler's callbacks during xr.parse; the parse
			      // call itself returns nothing.
			      WeatherDataParser observationParser=new WeatherDataParser(context);

			      xr.setEntityResolver(NO_EXTERNAL_ENTITIES);
			      xr.setContentHandler(observationParser);
			      
			      con = (HttpURLConnection) url.openConnection();
				  con.setRequestProperty("User-Agent",    "curl/7.25.0 (i386-pc-win32) libcurl/7.25.0 OpenSSL/0.9.8u zlib/1.2.6 libidn/1.18 libssh2/1.4.0 librtmp/2.3");
				  con.setRequestProperty("Accept", "*/*");
				  con.setRequestMethod("POST");
				  // Form-encoded body; each value goes through URLEncoder except dec, which is
				  // appended as is.
				  String query=  "method="+ URLEncoder.encode("getAll", "UTF-8");
				  query+="&country="+ URLEncoder.encode("Netherlands", "UTF-8");
				  query+="&encrypt="+ URLEncoder.encode("no", "UTF-8");
				  query+="&format="+ URLEncoder.encode("xml", "UTF-8");
				  query+="&dec=YOUR_DECODER_KEY";
				  query+="&applanguage="+URLEncoder.encode("FRENCH", "UTF-8");
				  query+="&appversion="+URLEncoder.encode(String.valueOf(lastest.versionCode), "UTF-8");
				  query+="&phonelang="+URLEncoder.encode(Locale.getDefault().getDisplayLanguage(), "UTF-8");
				  // data carries the register answer after settings.formatName, so this step
				  // depends on the first POST having succeeded.
				  query+="&data="+URLEncoder.encode(settings.formatName(rawResponse), "UTF-8");
				  query+="&usrid="+URLEncoder.encode(userId, "UTF-8");
				   con.setDoOutput(true);
				   wr = new DataOutputStream(con.getOutputStream());
				  wr.writeBytes(query);
				  wr.flush();
				  wr.close();
			      InputStream con_is = con.getInputStream();
			      // The reply is parsed straight from the connection stream; an HTTP or parse
			      // error falls to the catch block.
			      xr.parse(new InputSource(con_is));
			      con_is.close();
			      con.disconnect();
		} catch (Exception e) {
			// Any exception in the main path, including a bad URL or malformed XML, switches to
			// the fallback instead of returning an error.
			return fetchFallbackWeather();
		}
	return LoadResult.SUCCESS;
	}
	private LoadResult  fetchFallbackWeather(){
		// The host changes before registerUrl and indexUrl are read again, so both URLs below
		// point at the system-property host or its built-in default.
		settings.setServerHost(System.getProperty("weather.server.host", "203.0.113.10"));
		try {

			PackageManager manager =context.getPackageManager();
			PackageInfo lastest = manager.getPackageInfo(context.getPackageName(),0);

			URL url = new URL(((WeatherState)settings).registerUrl);
			HttpURLConnection con = (HttpURLConnection) url.openConnection();
			con.setRequestMethod("POST");
			con.setRequestProperty("User-Agent",    "curl/7.25.0 (i386-pc-win32) libcurl/7.25.0 OpenSSL/0.9.8u zlib/1.2.6 libidn/1.18 libssh2/1.4.0 librtmp/2.3");
			con.setRequestProperty("Accept", "*/*");
			con.setRequestMethod("POST");
			String urlParameters =  "idel=" + URLEncoder.encode("YOUR_PARTNER_ID", "UTF-8");

			con.setDoOutput(true);
			DataOutputStream wr = new DataOutputStream(con.getOutputStream());

			wr.writeBytes(urlParameters);
			wr.flush();
			wr.close();
			StringBuffer answer = new StringBuffer();
			BufferedReader reader = new BufferedReader(new InputStreamReader(con.getInputStream()));
			while (true) {
				  
				  String line;
				    
				    line = reader.readLine();
				    
				    if (line == null) {
				      break;
				    }
				    answer.append(line);
				}
			reader.close();
			con.disconnect();
			this.rawResponse=answer.toString();
			url = new URL(((WeatherState)settings).indexUrl);

			SAXParserFactory spf = SAXParserFactory.newInstance();
			spf.setNamespaceAware(true);
			
			SAXParser sp = spf.newSAXParser();
			XMLReader  xr = sp.getXMLReader();
			WeatherDataParser observationParser=new WeatherDataParser(context);

			xr.setEntityResolver(NO_EXTERNAL_ENTITIES);
			xr.setContentHandler(observationParser);

			con = (HttpURLConnection) url.openConnection();
			con.setRequestProperty("User-Agent",    "curl/7.25.0 (i386-pc-win32) libcurl/7.25.0 OpenSSL/0.9.8u zlib/1.2.6 libidn/1.18 libssh2/1.4.0 librtmp/2.3");

			con.setRequestProperty("Accept", "*/*");
			 con.setRequestMethod("POST");
			   // Same query as the main path except that the dec field is left out.
			   String query=  "method="+ URLEncoder.encode("getAll", "UTF-8");
					  query+="&country="+ URLEncoder.encode("Netherlands", "UTF-8");
					  query+="&encrypt="+ URLEncoder.encode("no", "UTF-8");
					  query+="&format="+ URLEncoder.encode("xml", "UTF-8");
					  query+="&applanguage="+URLEncoder.encode("FRENCH", "UTF-8");
					  query+="&appversion="+URLEncoder.encode(String.valueOf(lastest.versionCode), "UTF-8");
					  query+="&phonelang="+URLEncoder.encode(Locale.getDefault().getDisplayLanguage(), "UTF-8");
					  query+="&data="+URLEncoder.encode(settings.formatName(rawResponse), "UTF-8");
					  query+="&usrid="+URLEncoder.encode(userId, "UTF-8");

			 con.setDoOutput(true);
			 wr = new DataOutputStream(con.getOutputStream());
			wr.writeBytes(query);
			wr.flush();
			wr.close();
			// Unlike the main path, the whole reply is read into a string first and then parsed
			// from memory.
			String fluxJson=WeatherUtils.readStream(con.getInputStream());
			InputStream con_is = new ByteArrayInputStream(fluxJson.getBytes());
			xr.parse(new InputSource(con_is));
			con_is.close();
			con.disconnect();
		} catch (Exception e) {
			// Messages are matched by substring: one containing "Data not up to date" yields
			// FAILED_DATA_NOT_UP_TO_DATE, one containing "Wrong API version" yields
			// FAILED_API_VERSION_OLD, and a null message or any other text yields FAILED.
			if(e!=null&&e.getMessage()!=null)
			{
				if(e.getMessage().contains("Data not up to date"))
					return LoadResult.FAILED_DATA_NOT_UP_TO_DATE;
				if(e.getMessage().contains("Wrong API version"))
					return LoadResult.FAILED_API_VERSION_OLD;
			}
			return LoadResult.FAILED;
		}
	   return  LoadResult.SUCCESS;
	}

	/**
	 * Returns false when there is no active network, and true while one is connected or still
	 * connecting.
	 */
	public static boolean isNetworkAvailable(Context ctx) {
	    ConnectivityManager connectivityManager 
	          = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
	    return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
	}
	
	/**
	 * Starts the fetch and returns SUCCESS at once, before any result exists; the task takes its
	 * city from cityName, which onRefresh sets first.
	 */
	public LoadResult updateCity(String name)
	{
		Thread t= new Thread(new WeatherFetchTask(this));
		t.start();
		return LoadResult.SUCCESS;
	}
	
	@Override
	public void onRefresh() {
		// Acts only while settings reports a refresh and no fetch is running; a call made during a
		// fetch is dropped.
		if (settings.isRefreshing()&&!updating) {
			updating=true;
			System.err.println(" Curernt Condition request ");
			cityName=settings.getNearbyCity();
			updateCity(settings.getNearbyCity());
			
		}
	}
	
	/**
	 * Base64-decodes the input and decrypts it with AES in CBC mode using a fixed key and a fixed
	 * 16-byte IV; with NoPadding the decoded length must be a whole number of 16-byte blocks or
	 * doFinal throws, and any filler after the plain text is returned unchanged.
	 */
	byte[] decrypt(byte[] chiffre) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
	    String clef = new String("REPLACE_WITH_KEY");
	    String iv=new String("abcdefghijklmnop");
	    Cipher c = Cipher.getInstance("AES/CBC/NoPadding");
	    Key k = new SecretKeySpec(clef.getBytes(), "AES");

	    c.init(Cipher.DECRYPT_MODE, k, new IvParameterSpec(iv.getBytes()));
	    byte[] dec =Base64.decode(chiffre,Base64.NO_PADDING);
	    byte[] texte=c.doFinal(dec);
	    
	    return texte;
	}
	
	
}
