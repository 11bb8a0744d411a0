package unnamed;

import java.util.Vector;

/**
 * Valutele din fisierul de date; prima este valuta implicita.
 */
public final class CurrencyService
{
	private static CurrencyService instance;
	private final Vector<Currency> valute = new Vector<Currency>();

	private CurrencyService()
	{
		for (String[] r : DataStore.records("valuta"))
			valute.add(new Currency(r[0], Double.parseDouble(r[1])));
	}

	public static synchronized CurrencyService getInstance()
	{
		if (instance == null)
			instance = new CurrencyService();
		return instance;
	}

	/**
	 * @return valuta implicita sau null daca nu exista niciuna
	 */
	public Currency getDefaultCurrency() { return valute.isEmpty() ? null : valute.get(0); }
}
