package unnamed;

/**
 * O valuta si cursul ei in lei.
 */
public final class Currency
{
	public final String code;
	public final double rate;

	public Currency(String code, double rate)
	{
		this.code = code;
		this.rate = rate;
	}
}
