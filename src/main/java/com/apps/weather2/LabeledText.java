/*
 * Holds a name, a label and a prefix; toString gives the name followed by " - ", so an unset name
 * gives "null - ".
 */
package com.apps.weather2;

public class LabeledText 
{
	private String name;
	private String prefix="";
	private String label="";
	private String text="\u00d8\u00a7\u00d9\u201e\u00d8\u00b1\u00d8\u00a8\u00d8\u00a7\u00d8\u00b7";

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}
	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	@Override
	public String toString()
	{
		return name + " - ";
	}
}
