/*
 * Handles SAX events for a feed of current conditions. A "city" element looks up that city's
 * forecast in the ForecastRegistry obtained from ServiceLocator and keeps it in a field. Each
 * later "observation" element writes its attributes onto that same forecast. Only start-element
 * events do any work.
 */
package com.apps.weather.xml;

import com.apps.util.ServiceLocator;
import com.apps.util.WeatherUtils;
import com.apps.weather2.DefaultForecast;
import com.apps.weather2.Forecast;
import com.apps.weather2.ForecastRegistry;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class ObservationParser extends DefaultHandler {

	private Forecast city;
	private ForecastRegistry store;
	private String cityName = "";


	public void startDocument() {

	}

	public void endDocument() {

	}

	public void startElement(String namespaceURI, String localName,
			String qName, Attributes atts) {

		// A city must come before its observations and its name must already be registered;
		// otherwise city stays null or keeps the previous city, and the observation branch throws
		// NullPointerException or writes to the wrong forecast.
		if (localName.equals("city")) {
			Forecast forecast = new DefaultForecast();
			cityName = atts.getValue("name");
			forecast.setLabel(atts.getValue("name"));			
			ServiceLocator locator = ServiceLocator.INSTANCE; 
			store = (ForecastRegistry) locator.getService(ForecastRegistry.class.getName()); 
			city = store.getForecast(atts.getValue("name"));			
		} else if (localName.equals("observation")) {			
			// Every numeric attribute goes through Integer.parseInt, so a missing or non-numeric
			// value throws NumberFormatException and ends the parse; hum is only joined into the
			// text given to setCountry.
			city.setSource(WeatherUtils.parseCondition(atts.getValue("cd")));
			city.setUpdateTime(Integer.parseInt(atts.getValue("temp")));			
			city.setCountry("Humidité :" + atts.getValue("hum") + "%" );
			String time = atts.getValue("time");
			city.setCityName(time);
			city.setWindSpeed(Integer.parseInt(atts.getValue("precipitation")));
			city.setIconName(atts.getValue("cdtext"));
			city.setPressure(Integer.parseInt(atts.getValue("pressure")));			
			city.setHumidity(Integer.parseInt(atts.getValue("uv")));
			city.setTemperature(Integer.parseInt(atts.getValue("sp")));
			city.setWindDirection(WeatherUtils.parseWindDirection(atts.getValue("dir")));

		}
	}

	public void endElement(String namespaceURI, String localName, String qName) {

	}


	public void characters(char[] ch, int start, int length) {

	}

}
