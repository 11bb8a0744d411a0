package unnamed;

import java.util.LinkedHashMap;

/**
 * O promotie: o reducere procentuala din pretul de lista.
 */
public final class Promotion
{
	/** Rezultatul calculului unei promotii. */
	public static final class Result
	{
		public double price;
	}

	public final int id;
	public final String name;
	private final double reducere;

	public Promotion(int id, String name, double reducere)
	{
		this.id = id;
		this.name = name;
		this.reducere = reducere;
	}

	/**
	 * Calculeaza pretul promotional al produsului.
	 */
	public Result calculate(int productId, int idCategorie, int idSectie, double price, long now,
			double orderTotal, LinkedHashMap extra)
	{
		final Result r = new Result();
		r.price = price * (100 - reducere) / 100;
		return r;
	}
}
