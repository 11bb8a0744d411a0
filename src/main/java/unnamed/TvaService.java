/*
 * Loads the VAT rates once, on the first getInstance call, from the "tva" records: field 0 is the
 * integer key and field 1 the rate. getTva returns null for an unknown id.
 */
package unnamed;

import java.util.Hashtable;

import ro.atreides.utils.tva.Tva;

/**
 * Cotele de TVA din fisierul de date.
 */
public final class TvaService
{
	private static TvaService instance;
	private final Hashtable<Integer, Tva> cote = new Hashtable<Integer, Tva>();

	private TvaService()
	{
		for (String[] r : DataStore.records("tva"))
			cote.put(Integer.valueOf(r[0]), new Tva(Double.parseDouble(r[1])));
	}

	public static synchronized TvaService getInstance()
	{
		if (instance == null)
			instance = new TvaService();
		return instance;
	}

	public Tva getTva(final int id) { return cote.get(id); }
}
