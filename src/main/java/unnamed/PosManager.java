package unnamed;

import java.util.Hashtable;
import java.util.Vector;

import ro.atreides.nomenclatura.Product;
import ro.atreides.stocks.Stock;
import ro.atreides.stocks.StockLogic;

/**
 * Comenzile, liniile lor, clientii si ospatarii, citite din fisierul de date. Ascultatorii
 * evenimentului 2 afla de schimbarea produselor.
 */
public final class PosManager
{
	private static PosManager instance;

	/** Panoul de productie, dupa ce s-a construit. */
	public ProductionPanel productionPanel;

	private final Vector<Order> orders = new Vector<Order>();
	private final Hashtable<Integer, Vector<OrderLine>> lines = new Hashtable<Integer, Vector<OrderLine>>();
	private final Hashtable<Integer, String> clients = new Hashtable<Integer, String>();
	private final Vector<Waiter> waiters = new Vector<Waiter>();
	private final Hashtable<Integer, Vector<RefreshListener>> listeners = new Hashtable<Integer, Vector<RefreshListener>>();

	private int invoiceCount;
	private String invoiceDocument;
	private String invoiceClient;

	private PosManager()
	{
		for (String[] r : DataStore.records("client"))
			clients.put(Integer.valueOf(r[0]), r[1]);
		for (String[] r : DataStore.records("ospatar"))
			waiters.add(new Waiter(Integer.parseInt(r[0]), r[1]));
		for (String[] r : DataStore.records("comanda"))
		{
			final Order o = new Order();
			o.id = Integer.parseInt(r[0]);
			o.idClient = Integer.parseInt(r[1]);
			o.status = Integer.parseInt(r[2]);
			o.idPromotie = Integer.parseInt(r[3]);
			orders.add(o);
			lines.put(o.id, new Vector<OrderLine>());
		}
		for (String[] r : DataStore.records("linie"))
		{
			final OrderLine l = new OrderLine();
			l.productId = Integer.parseInt(r[1]);
			l.productName = Nomenclator.getInstance().getProduct(l.productId).getName();
			l.quantity = Double.parseDouble(r[2]);
			l.price = Double.parseDouble(r[3]);
			l.transmitted = "1".equals(r[4]);
			l.invoiced = "1".equals(r[5]);
			lines.get(Integer.valueOf(r[0])).add(l);
		}
	}

	public static synchronized PosManager getInstance()
	{
		if (instance == null)
			instance = new PosManager();
		return instance;
	}

	/**
	 * @return produsele nomenclatorului, doar cele cu reteta daca se cere
	 */
	public Vector<Product> getProducts(final boolean withRecipeOnly)
	{
		final Vector<Product> produse = Nomenclator.getInstance().getProducts();
		if (withRecipeOnly)
			produse.removeIf(p -> getRecipeStockId(p.getId()) <= 0);
		return produse;
	}

	public void addListener(final RefreshListener listener, final int event)
	{
		listeners.computeIfAbsent(event, k -> new Vector<RefreshListener>()).add(listener);
	}

	public void fireRefresh(final int event)
	{
		for (RefreshListener l : listeners.getOrDefault(event, new Vector<RefreshListener>()))
			l.refresh();
	}

	/**
	 * @return stocul retetei produsului sau 0 cand produsul nu are reteta
	 */
	public int getRecipeStockId(final int productId)
	{
		for (Stock s : StockLogic.getInstance().getStocks())
			if (s.productId == productId && s.type == ArticleType.RETETA_SAU_SERVICIU)
				return s.id;
		return 0;
	}

	/**
	 * @return pretul de lista al produsului
	 */
	public static double getPrice(final int productId)
	{
		return Nomenclator.getInstance().getProduct(productId).price;
	}

	public static boolean hasFirmOrder(final Order order) { return order.status == 5; }

	public void setStatus(final Order order, final int status) { order.status = status; }

	public void closeOrder(final Order order) { order.closed = true; }

	public Vector<Order> getOrders() { return orders; }

	public Order getOrder(final int id)
	{
		for (Order o : orders)
			if (o.id == id)
				return o;
		return null;
	}

	/**
	 * @return comenzile deschise, cu numele clientului si al promotiei
	 */
	public Vector<OrderSelection> getOpenOrders()
	{
		final Vector<OrderSelection> rez = new Vector<OrderSelection>();
		for (Order o : orders)
			if (!o.closed)
			{
				final Promotion p = PromotionService.getInstance().getPromotion(o.idPromotie);
				rez.add(new OrderSelection(o, getClientName(o.idClient), p == null ? "" : p.name));
			}
		return rez;
	}

	public String getClientName(final int idClient) { return clients.getOrDefault(idClient, "Fara client"); }

	public Waiter getWaiter(final int id)
	{
		for (Waiter w : waiters)
			if (w.id == id)
				return w;
		return null;
	}

	/**
	 * Trece liniile precomenzii in comanda, netransmise.
	 */
	public void addLines(final Order order, final Vector preorder)
	{
		for (Object o : preorder)
		{
			final OrderLine l = ((OrderLine) o).copy();
			l.selected = false;
			l.transmitted = false;
			l.invoiced = false;
			lines.get(order.id).add(l);
		}
	}

	/**
	 * Inregistreaza factura comenzii; liniile ei se scot apoi din stoc cu processInvoicedLines.
	 */
	public void registerInvoice(final Order order, final Vector selectie)
	{
		invoiceCount++;
		invoiceDocument = Labels.factura + " " + invoiceCount;
		invoiceClient = getClientName(order.idClient);
	}

	/**
	 * Scoate din stoc liniile ultimei facturi inregistrate.
	 */
	public void processInvoicedLines(final Vector selectie)
	{
		for (Object o : selectie)
			StockLogic.getInstance().takeOut(((OrderLine) o).productId, ((OrderLine) o).quantity,
					invoiceDocument, invoiceClient);
	}

	public void markInvoiced(final Order order, final Vector selectie) { mark(order, selectie, true); }

	/**
	 * Marcheaza liniile date ca livrate (transmise).
	 */
	public void markTransmitted(final Order order, final Vector selectie) { mark(order, selectie, false); }

	/**
	 * Marcheaza cantitatile liniilor date pe liniile comenzii din acelasi grup; o linie din care
	 * se marcheaza doar o parte se imparte: facturand 3 dintr-o linie de 5 raman 2 deschise.
	 */
	private void mark(final Order order, final Vector selectie, final boolean invoice)
	{
		final Vector<OrderLine> stored = lines.get(order.id);
		final SalesFilter grup = new SalesFilter();
		for (Object o : selectie)
		{
			final OrderLine s = (OrderLine) o;
			double rest = s.quantity;
			for (int i = 0; i < stored.size() && rest > 0; i++)
			{
				OrderLine l = stored.get(i);
				if (!grup.sameGroup(l, s))
					continue;
				if (rest < l.quantity)
				{
					l.quantity -= rest;
					l = l.copy();
					l.quantity = rest;
					stored.add(++i, l);
				}
				rest -= l.quantity;
				if (invoice)
					l.invoiced = true;
				else
					l.transmitted = true;
			}
		}
	}

	/**
	 * Citeste liniile comenzii, adunate pe grupe de SalesFilter.
	 * 
	 * @param withInvoiced
	 *            si liniile facturate
	 * @param status
	 *            doar daca comanda are aceasta stare; -1 pentru orice stare
	 * @return copii ale liniilor
	 */
	public Vector getLines(final int orderId, final boolean withInvoiced, final int status,
			final SalesFilter filter)
	{
		final Vector rez = new Vector();
		if (status == -1 || getOrder(orderId).status == status)
			for (OrderLine l : lines.get(orderId))
				if (withInvoiced || !l.invoiced)
					addLine(rez, filter, l, true);
		return rez;
	}

	/**
	 * Pune linia in lista. Cu grupare, o adauga la linia din acelasi grup sau pune o copie a ei:
	 * linia data nu se schimba.
	 */
	public static void addLine(final Vector lista, final SalesFilter filter, final OrderLine line,
			final boolean group)
	{
		if (group)
		{
			for (Object o : lista)
				if (filter.sameGroup((OrderLine) o, line))
				{
					((OrderLine) o).quantity += line.quantity;
					return;
				}
			lista.add(line.copy());
		}
		else
		{
			lista.add(line);
		}
	}

	public Hashtable getStockInfo(final Vector productIds, final Order order)
	{
		final Hashtable rez = new Hashtable();
		for (Object id : productIds)
			rez.put(id, StockLogic.getInstance().getStockInfo((Integer) id, order));
		return rez;
	}

	/**
	 * Liniile de facturat ale comenzii din cheie ("id_order_key"); cu cheia 6, toate liniile,
	 * si cele facturate.
	 * 
	 * @param withValues
	 *            valoarea liniilor se calculeaza (altfel ramane 0)
	 * @param idGestiune
	 *            gestiunea din care pleaca liniile
	 */
	public Vector getOrderItems(final Hashtable key, final boolean withValues, final int idGestiune)
	{
		final Vector rez = new Vector();
		Gestiune gestiune = null;
		for (Gestiune g : StockLogic.getInstance().getGestiuni())
			if (g.id == idGestiune)
				gestiune = g;
		for (Object o : getLines((Integer) key.get("id_order_key"), key.get(6) != null, -1, new SalesFilter()))
		{
			final OrderLine l = (OrderLine) o;
			final OrderItem item = new OrderItem();
			item.productId = l.productId;
			item.productName = l.productName;
			item.quantity = l.quantity;
			item.value = withValues ? l.quantity * l.price : 0;
			item.gestiune = gestiune;
			rez.add(item);
		}
		return rez;
	}
}
