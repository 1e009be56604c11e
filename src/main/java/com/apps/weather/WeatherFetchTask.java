/*
 * Runs on a background thread started by WeatherManager.updateCity: it downloads current
 * conditions for owner.cityName, decrypts the body with owner.decrypt, parses the XML with an
 * ObservationParser and posts a success or error message to the activity's handler. Both outcomes
 * clear owner.updating, which lets onRefresh start another fetch.
 */
package com.apps.weather;

import android.os.Message;

import com.apps.weather.xml.ObservationParser;
import com.apps.util.WeatherUtils;
import com.seltevex.paysbasweather.MainActivity;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

class WeatherFetchTask implements Runnable {
	final WeatherManager owner;
	WeatherFetchTask(WeatherManager w) { owner = w; }
	@Override
	public void run() {
	     try {
	    	   	String url1="http://www.weather-api.example/api/currentworldweather.php?cityname="+owner.cityName;
				// Only spaces are escaped, so a name such as "Sidi Kacem" becomes "Sidi%20Kacem".
				URL url = new URL(url1.replace(" ", "%20"));
				SAXParserFactory spf = SAXParserFactory.newInstance();
				spf.setNamespaceAware(true);
				SAXParser sp = spf.newSAXParser();
				XMLReader  xr = sp.getXMLReader();
				ObservationParser observationParser=new ObservationParser();
				xr.setEntityResolver(WeatherManager.NO_EXTERNAL_ENTITIES);
				xr.setContentHandler(observationParser);
				String fluxJson=WeatherUtils.readStream(url.openStream());
				// owner.decrypt uses AES without padding, so the plain text can carry filler bytes
				// after the XML.
				String xml =new String(owner.decrypt(fluxJson.getBytes()),"UTF8");
				// cut off the padding left after the closing tag
				int index = xml.lastIndexOf("</weatherdata>");
				// The end index adds the 14-character tag length to the tag's start: if the tag
				// starts at 200, substring(0, 214) keeps characters 0 to 213; if the tag is
				// absent, lastIndexOf gives -1, the cut ends at 13 and the parse fails into the
				// catch block.
				InputStream con_is = new ByteArrayInputStream(xml.substring(0, "</weatherdata>".length() + index).getBytes());
				
				xr.parse(new InputSource(con_is));
				
				con_is.close();  

				// What code 1 marks success; the error path uses 0.
				Message msg = ((MainActivity)owner.context).getMessageHandler().obtainMessage(1, "Mise \u00e0 jour effectu\u00e9e avec succ\u00e9s ");
				((MainActivity)owner.context).getMessageHandler().sendMessage(msg);
				 owner.updating=false;
			} catch (Exception e) {
	            
				 // The error path reaches the handler through settings.getActivity() rather than
				 // casting owner.context.
				 Message msg = owner.settings.getActivity().getMessageHandler().obtainMessage(0, "erreur lors le mise \u00e0 jour  ");
	                owner.settings.getActivity().getMessageHandler().sendMessage(msg);
	                e.printStackTrace();
	                owner.updating=false;
			}
	}// run
}// class
