/*
 * Holds a product's fixed id, name and category id next to a price and description that stay
 * public and mutable. toString returns only the name, so a combo box of products, like the one
 * AddOrderLineListener reads, shows product names.
 */
package ro.atreides.nomenclatura;

/**
 * Un produs din nomenclator.
 */
public final class Product
{
	private final int id;
	private final String name;
	private final int idCategorie;
	/** Pretul de lista. */
	public double price;
	public String description;

	public Product(int id, String name, int idCategorie, double price, String description)
	{
		this.id = id;
		this.name = name;
		this.idCategorie = idCategorie;
		this.price = price;
		this.description = description;
	}

	public int getId() { return id; }
	public String getName() { return name; }
	public int getIdCategorie() { return idCategorie; }

	@Override
	public String toString() { return name; }
}
