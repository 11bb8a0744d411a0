package unnamed;

/**
 * Stocul unui produs: stoc, disponibil (stocul fara comenzile ferme ale altor comenzi) si
 * comenzile ferme totale.
 */
public final class StockInfo
{
	public double stock;
	public double available;
	public double firmOrders;
}
