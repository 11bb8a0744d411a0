package unnamed;

/**
 * Spune daca doua linii de vanzare se pot aduna intr-una: acelasi produs, acelasi pret, aceeasi
 * stare si aceleasi detalii.
 */
public class SalesFilter
{
	public boolean sameGroup(final OrderLine a, final OrderLine b)
	{
		return a.productId == b.productId && a.price == b.price && a.transmitted == b.transmitted
				&& a.invoiced == b.invoiced
				&& a.getDetails().equals(b.getDetails());
	}
}
