/*
 * Downloads the nearby-city XML and streams it into a CityListParser, then reports the outcome
 * through the activity's message handler. Success posts message code 1 with a French status text.
 * Any exception, whether from building the URL, setting up the parser, connecting or parsing,
 * posts code 0 with the exception's string form.
 */
package com.apps.weather2;

import android.os.Message;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import com.apps.weather.xml.CityListParser;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * Background job that downloads the nearby-city XML for the controller's search city and parses
 * it.
 */
class FeedFetcher implements Runnable {

	final WeatherState controller;

	FeedFetcher(WeatherState cntrlr) {
		controller = cntrlr;
	}

	@Override
	public void run() {
		XMLReader xmlReader;
		try {
			// Only the search city is URL-encoded; the base URL is used as given.
			final String uriString = controller.nearbyCityUrl + URLEncoder
					.encode(controller.searchCity, "UTF-8");
			// URLEncoder already turns spaces in the city into '+', so "Le Mans" becomes
			// "Le+Mans"; this replace only affects spaces left in the base URL.
			String sURL =  uriString.replace(" ", "%20");
			
			final URL url = new URL(sURL);
			final SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setNamespaceAware(true);
			final SAXParser parser = factory.newSAXParser();

			xmlReader = parser.getXMLReader();
			try {
				// Turns off both external-entity features so the parser does not fetch entities
				// named in the downloaded document; if the parser rejects a feature, parsing goes
				// on with its default.
				xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (Exception e) {
				// the parser does not support turning these features off
			}
			xmlReader.setContentHandler(new CityListParser());
			HttpURLConnection urlConnection = (HttpURLConnection) url
					.openConnection();
			// Request headers must be set before getInputStream, which opens the connection.
			urlConnection.setRequestProperty("User-Agent",
					"curl/7.25.0 (i386-pc-win32) libcurl/7.25.0 OpenSSL/0.9.8u zlib/1.2.6 libidn/1.18 libssh2/1.4.0 librtmp/2.3");
			urlConnection.setRequestProperty("Accept", "*/*");

			final InputStream stream = urlConnection.getInputStream();

			// Blocks until the whole response is read, with the results delivered through the
			// CityListParser's callbacks.
			xmlReader.parse(new InputSource(stream));
			stream.close();
			urlConnection.disconnect();
			// obtainMessage puts the code in what and the text in obj, so the handler tells
			// success from failure by 1 or 0.
			final Message message = controller.activity.getMessageHandler()
					.obtainMessage(1, "Mise \u00e0 jour effectu\u00e9e avec succ\u00e9s ");
			controller.activity.getMessageHandler().sendMessage(message);
			
	
		} catch (Exception e) {
			controller.activity.getMessageHandler().sendMessage(
					controller.activity.getMessageHandler().obtainMessage(0, String.valueOf(e)));
		}

	}
}
