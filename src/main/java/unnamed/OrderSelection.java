package unnamed;

/**
 * O comanda aleasa din lista, cu numele clientului si al promotiei.
 */
public final class OrderSelection
{
	public final Order order;
	public final String client;
	public final String promotion;

	public OrderSelection(Order order, String client, String promotion)
	{
		this.order = order;
		this.client = client;
		this.promotion = promotion;
	}

	@Override
	public String toString() { return "Comanda " + order.id + " - " + client; }
}
