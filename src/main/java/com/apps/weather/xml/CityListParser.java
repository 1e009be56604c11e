package com.apps.weather.xml;

import com.apps.util.ServiceLocator;
import com.apps.weather2.LabeledText;
import com.apps.weather2.WeatherHost;
import com.apps.weather2.WeatherState;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler that collects every "city" element into a list and hands it to the weather host as
 * its nearby cities once the document ends.
 */
public class CityListParser extends DefaultHandler {

	private ArrayList cities;

	public CityListParser() {
		super();
	}

	/*
	 * Event Handlers
	 */
	public void startDocument() {

	}

	/**
	 * If the document held no "city" element, the list is still null when it is handed to the
	 * host.
	 */
	public void endDocument() {			
		ServiceLocator locator = ServiceLocator.INSTANCE;
		WeatherHost host = (WeatherHost) locator.getService(WeatherState.class.getName());
		host.setNearbyCities(cities);
	}

	public void startElement(String namespaceURI, String localName,
			String qName, Attributes atts) {

		// Matches on the local name, so the parser must be namespace aware or localName may be
		// empty.
		if (localName.equals("city")) {		
			if (cities == null) {
				cities = new ArrayList();
			}
			LabeledText entry = new LabeledText();		
			// Missing attributes come through as null; nothing is checked here.
			entry.setName(atts.getValue("name"));
			entry.setLabel(atts.getValue("nearby"));
			entry.setPrefix(atts.getValue("code_postal"));
			cities.add(entry);
		}

	}

	public void endElement(String namespaceURI, String localName, String qName) {

	}

	public void characters(char[] ch, int start, int length) {

	}

}
