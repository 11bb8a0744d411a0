/*
 * Reads settings.properties from the classpath root once, on the first getInstance call, and
 * answers lookups from it; get returns null for a missing key, and getBoolean then gives false.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Setarile din settings.properties.
 */
public final class UserSettings
{
	private static UserSettings instance;
	private final Properties properties = new Properties();

	private UserSettings()
	{
		try (InputStream in = UserSettings.class.getResourceAsStream("/settings.properties"))
		{
			properties.load(in);
		}
		catch (IOException e)
		{
			// A read failure becomes an unchecked exception and leaves instance null, so a later
			// getInstance call tries to load again.
			throw new IllegalStateException("Nu pot citi settings.properties", e);
		}
	}

	public static synchronized UserSettings getInstance()
	{
		if (instance == null)
			instance = new UserSettings();
		return instance;
	}

	public String get(final String key) { return properties.getProperty(key); }

	public boolean getBoolean(final String key) { return Boolean.parseBoolean(get(key)); }
}
