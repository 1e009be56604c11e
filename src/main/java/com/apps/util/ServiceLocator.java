package com.apps.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The one registry of the app's shared services, keyed by class name. It is reached as instance,
 * INSTANCE or DEFAULT, and its lookups work on any of them or on the class itself.
 */
public final class ServiceLocator {

	public static final ServiceLocator instance = new ServiceLocator();
	public static final ServiceLocator INSTANCE = instance;
	public static final ServiceLocator DEFAULT = instance;

	private static final Map<String, Object> services = new ConcurrentHashMap<String, Object>();

	private ServiceLocator() {
	}

	public static void register(String name, Object service) {
		services.put(name, service);
	}

	public static Object getService(String name) {
		return services.get(name);
	}

	public static Object get(String name) {
		return getService(name);
	}
}
