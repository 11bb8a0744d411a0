package ro.atreides.utils.tva;

/**
 * O cota de TVA: 0.19 inseamna 19 %.
 */
public final class Tva
{
	private final double cota;

	public Tva(double cota) { this.cota = cota; }

	public double getCota() { return cota; }
}
