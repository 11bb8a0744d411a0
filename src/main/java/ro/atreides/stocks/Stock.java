package ro.atreides.stocks;

import java.util.Vector;

import unnamed.ArticleType;

/**
 * Un stoc: marfa, materie prima, reteta sau serviciu.
 */
public final class Stock
{
	public int id;
	public ArticleType type;
	public String name;
	public String shortName;
	public String details;
	public double quantity;
	public double price;
	public boolean usedInternally;
	/** Produsul vandut din acest stoc; 0 inseamna niciunul. */
	public int productId;
	/** Stocurile folosite de reteta. */
	public final Vector<Integer> ingredients = new Vector<Integer>();
}
