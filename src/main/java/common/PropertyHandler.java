package common;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads the rule settings from config.properties on the class path, once. A missing file or key
 * gives null, so each caller falls back to its own default.
 */
public final class PropertyHandler {

	private static PropertyHandler instance = null;

	private final Properties properties = new Properties();

	/**
	 * An absent config.properties leaves the set empty; an IOException is only printed.
	 */
	private PropertyHandler() {
		try (InputStream in = PropertyHandler.class.getClassLoader().getResourceAsStream("config.properties")) {
			if (in != null) {
				properties.load(in);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Synchronized, so concurrent first calls load the file into a single instance.
	 */
	public static synchronized PropertyHandler getInstance() {
		if (instance == null) {
			instance = new PropertyHandler();
		}
		return instance;
	}

	public String getValue(String key) {
		return properties.getProperty(key);
	}

}
