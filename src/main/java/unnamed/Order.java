package unnamed;

/**
 * O comanda: stare 1 Cerere, 5 Comanda ferma, 6 Oferta.
 */
public final class Order
{
	public int id;
	/** Clientul; 0 inseamna fara client. */
	public int idClient;
	public int status;
	/** Promotia; -1 inseamna fara promotie. */
	public int idPromotie = -1;
	public boolean closed;
}
