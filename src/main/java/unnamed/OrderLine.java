/*
 * Holds one order line's product, quantity, unit price, its transmitted, invoiced and selected
 * flags, and free-text details.
 */
package unnamed;

/**
 * O linie a unei comenzi.
 */
public final class OrderLine
{
	public int productId;
	public String productName;
	public double quantity;
	/** Pretul unitar. */
	public double price;
	public boolean transmitted;
	public boolean invoiced;
	public boolean selected;
	private String details = "";

	/**
	 * Makes an independent line with every field copied, so grouping or splitting can change its
	 * quantity without touching the original.
	 */
	public OrderLine copy()
	{
		final OrderLine l = new OrderLine();
		l.productId = productId;
		l.productName = productName;
		l.quantity = quantity;
		l.price = price;
		l.transmitted = transmitted;
		l.invoiced = invoiced;
		l.selected = selected;
		l.details = details;
		return l;
	}

	public String getDetails() { return details; }
	public void setDetails(final String details) { this.details = details; }
}
