package unnamed;

/**
 * Un rand al listei de productie; randurile se ordoneaza dupa nume.
 */
public final class ItemRow implements Comparable<ItemRow>
{
	public String name;
	public double quantity;
	public double total;
	/** Stocul retetei produsului. */
	public int productId;

	@Override
	public int compareTo(final ItemRow o) { return name.compareToIgnoreCase(o.name); }
}
