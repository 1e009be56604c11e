/*
 * Builds a fixed table of city names in the constructor: a flat list of cities, a map from region
 * name to the cities grouped under it, and an alias map that starts empty. After construction,
 * addAlias is the only method here that changes any of the three collections.
 */
package com.apps.weather;

import java.util.ArrayList;
import java.util.HashMap;

public class CityData {
    /**
     * Raw list of city name strings, kept in the order they are added.
     */
    private ArrayList cities;
    /**
     * Raw map from a region name to a String array of its city names.
     */
    private HashMap regionCities;
    /**
     * Raw map from an alias string to a city name, filled only by addAlias.
     */
    private HashMap aliases;
	public CityData()
	{
		cities=new ArrayList();
		regionCities=new HashMap();
		aliases=new HashMap();
		cities.add("Bouarfa");cities.add("Jerada");cities.add("Taourirt");cities.add("Jerada");cities.add("Debdou");
        cities.add("Taounate");cities.add("Guercif");cities.add("Figuig");cities.add("Beni tajjite");cities.add("El menzel");cities.add("Sefrou");
        cities.add("Missour");cities.add("Tata");cities.add("Erfoud");cities.add("Rissani");cities.add("Azrou");cities.add("El hajeb");cities.add("Mrirt");
        cities.add("Chefchaouen");cities.add("Sidi Kacem");cities.add("Oualidia");cities.add("Chichaoua");cities.add("Ben Guerir");cities.add("Settat");cities.add("Kenitra");
        cities.add("Tarfaya");cities.add("Laayoune");cities.add("Assa");
        cities.add("Kenitra");
        cities.add("Sale");cities.add("Temara");cities.add("Tamesna");cities.add("Skhirat");
        
        // Each put replaces any earlier array stored under the same region key.
        regionCities.put("El aioun",new String[]{"Taourirt","Jerada","Debdou"});
        // Taza
        regionCities.put("Taza",new String[]{"Taounate","Guercif"});
        // Bechar
        regionCities.put("Bechar",new String[]{"Figuig","Bouarfa"});
        // Errachidia
        regionCities.put("Errachidia",new String[]{"Beni Tajjite","Erfoud","Rissani"});
        regionCities.put("Fes",new String[]{"El menzel","Sefrou"});
        regionCities.put("Midelt",new String[]{"Missour"});

        regionCities.put("Guelmim",new String[]{"Tata","Assa"});

        regionCities.put("Boulemane",new String[]{"Azrou"});
        regionCities.put("Meknes",new String[]{"El hajeb","Sidi Kacem"});
        regionCities.put("Tetouan",new String[]{"Chefchaouen"});
        regionCities.put("Safi",new String[]{"Oualidia"});
        regionCities.put("Marrakech",new String[]{"Chichaoua"});

        regionCities.put("Youssoufia",new String[]{"Beni guerir","Settat"});
        regionCities.put("Khenifra",new String[]{"Mrirt"});

        regionCities.put("Boujdour",new String[]{"Laayoune","Tarfaya"});

        regionCities.put("Rabat",new String[]{"Temara","Kenitra","Sale","Tamesna","Skhirat"});

        
	}
	/**
	 * A second call with the same alias overwrites the earlier city, and the city is not checked
	 * against the list.
	 */
	public void addAlias(String s,String city)
	{
		aliases.put(s,city);
	}
	
}
