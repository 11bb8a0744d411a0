package unnamed;

/**
 * O linie trimisa la facturare.
 */
public final class OrderItem
{
	public int productId;
	public String productName;
	public double quantity;
	public double value;
	public Gestiune gestiune;
}
