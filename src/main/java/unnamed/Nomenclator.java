/*
 * Loads sections, categories and products from the data store once, into a lazily created single
 * instance, and answers lookups by id or name over those in-memory collections. New products exist
 * only in memory, and adding one notifies listeners of event 2 through PosManager so product lists
 * can reload.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Vector;

import ro.atreides.nomenclatura.Categorie;
import ro.atreides.nomenclatura.Product;
import ro.atreides.nomenclatura.Sectie;

/**
 * Nomenclatorul: produsele, categoriile si sectiile, citite din fisierul de date.
 */
public final class Nomenclator
{
	private static Nomenclator instance;

	private final Vector<Product> products = new Vector<Product>();
	private final Hashtable<Integer, Categorie> categorii = new Hashtable<Integer, Categorie>();
	private final Hashtable<Integer, Sectie> sectii = new Hashtable<Integer, Sectie>();

	private Nomenclator()
	{
		for (String[] r : DataStore.records("sectie"))
			sectii.put(Integer.valueOf(r[0]), new Sectie(Integer.parseInt(r[0]), r[1]));
		for (String[] r : DataStore.records("categorie"))
			categorii.put(Integer.valueOf(r[0]), new Categorie(Integer.parseInt(r[0]), r[1],
					Integer.parseInt(r[2]), Integer.parseInt(r[3])));
		for (String[] r : DataStore.records("produs"))
			products.add(new Product(Integer.parseInt(r[0]), r[1], Integer.parseInt(r[2]),
					Double.parseDouble(r[3]), r[4]));
	}

	public static synchronized Nomenclator getInstance()
	{
		if (instance == null)
			instance = new Nomenclator();
		return instance;
	}

	/**
	 * Returns a new Vector, so callers such as PosManager.getProducts can filter it without
	 * changing the catalogue.
	 */
	public Vector<Product> getProducts() { return new Vector<Product>(products); }

	public Product getProduct(final int id)
	{
		for (Product p : products)
			if (p.getId() == id)
				return p;
		return null;
	}

	/**
	 * @return produsul cu numele dat (fara a tine cont de litere mari) sau null
	 */
	public Product findByName(final String name)
	{
		for (Product p : products)
			if (p.getName().equalsIgnoreCase(name))
				return p;
		return null;
	}

	/**
	 * Adauga un produs nou in prima categorie si anunta schimbarea produselor.
	 */
	public Product addProduct(final String name, final double price)
	{
		// The new id is one more than the largest id present: with ids 3, 7 and 5 it is 8, and
		// with no products it is 1.
		int id = 0;
		for (Product p : products)
			id = Math.max(id, p.getId());
		// The category is the smallest category id; with no categories, get() on the empty
		// Optional throws NoSuchElementException.
		final Product p = new Product(id + 1, name, categorii.keySet().stream().min(Integer::compare).get(),
				price, "");
		products.add(p);
		PosManager.getInstance().fireRefresh(2);
		return p;
	}

	public Categorie getCategorie(final int id) { return categorii.get(id); }

	/**
	 * @return sectia categoriei date
	 */
	public Sectie getSectie(final Integer idCategorie)
	{
		// Throws NullPointerException when the category id is unknown.
		return sectii.get(categorii.get(idCategorie).idSectie);
	}

	public static String getDescription(final int productId)
	{
		return getInstance().getProduct(productId).description;
	}
}
