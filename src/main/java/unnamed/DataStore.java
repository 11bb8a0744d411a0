package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Fisierul de date livrat cu programul (date.txt): o inregistrare pe linie, primul camp este tipul
 * ei. Se citeste o singura data, la prima cerere.
 */
public final class DataStore
{
	private static Hashtable<String, Vector<String[]>> records;

	/**
	 * @return inregistrarile de tipul dat, fara campul de tip
	 */
	public static synchronized Vector<String[]> records(final String type)
	{
		if (records == null)
		{
			records = new Hashtable<String, Vector<String[]>>();
			try (BufferedReader in = new BufferedReader(new InputStreamReader(
					DataStore.class.getResourceAsStream("/date.txt"), StandardCharsets.UTF_8)))
			{
				String line;
				while ((line = in.readLine()) != null)
				{
					if (line.isBlank() || line.startsWith("#"))
						continue;
					final String[] fields = line.split(";", -1);
					records.computeIfAbsent(fields[0], k -> new Vector<String[]>())
							.add(java.util.Arrays.copyOfRange(fields, 1, fields.length));
				}
			}
			catch (IOException e)
			{
				throw new IllegalStateException("Nu pot citi date.txt", e);
			}
		}
		return records.getOrDefault(type, new Vector<String[]>());
	}
}
