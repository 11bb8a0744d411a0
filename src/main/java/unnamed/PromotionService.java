/*
 * Loads promotions from the data store once into a lazily created single instance and looks them
 * up by id. An id not in the data gives null.
 */
package unnamed;

import java.util.Hashtable;

/**
 * Promotiile din fisierul de date.
 */
public final class PromotionService
{
	private static PromotionService instance;
	private final Hashtable<Integer, Promotion> promotii = new Hashtable<Integer, Promotion>();

	private PromotionService()
	{
		for (String[] r : DataStore.records("promotie"))
			promotii.put(Integer.valueOf(r[0]), new Promotion(Integer.parseInt(r[0]), r[1],
					Double.parseDouble(r[2])));
	}

	public static synchronized PromotionService getInstance()
	{
		if (instance == null)
			instance = new PromotionService();
		return instance;
	}

	public Promotion getPromotion(final int id) { return promotii.get(id); }
}
