/*
 * Sorts order lines alphabetically by product name, ignoring letter case; a null name throws
 * NullPointerException.
 */
package unnamed;

import java.util.Comparator;

/**
 * Ordoneaza liniile dupa numele produsului.
 */
public final class LineComparator implements Comparator<OrderLine>
{
	@Override
	public int compare(final OrderLine a, final OrderLine b)
	{
		return a.productName.compareToIgnoreCase(b.productName);
	}
}
