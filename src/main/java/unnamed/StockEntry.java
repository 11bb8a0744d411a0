package unnamed;

/**
 * O linie din fisa de magazie.
 */
public final class StockEntry
{
	public String date;
	public String client;
	public String document;
	public double in;
	public double out;
	public String status;
}
