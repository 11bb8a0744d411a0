package unnamed;

import java.util.Vector;

/**
 * Imprimantele din fisierul de date, fiecare cu tipul de document si ospatarul ei. Imprimanta
 * insasi este un dispozitiv: aici nu se scrie niciun driver.
 */
public final class PrinterManager
{
	private static PrinterManager instance;
	private final Vector<String[]> imprimante = DataStore.records("imprimanta");

	public static synchronized PrinterManager getInstance()
	{
		if (instance == null)
			instance = new PrinterManager();
		return instance;
	}

	/**
	 * @return ospatarul imprimantei pentru tipul dat sau null daca nu exista una
	 */
	public Waiter findWaiter(final PrintTypes type, final boolean active, final boolean local)
	{
		for (String[] r : imprimante)
			if (r[0].equals(type.name()))
				return PosManager.getInstance().getWaiter(Integer.parseInt(r[1]));
		return null;
	}
}
