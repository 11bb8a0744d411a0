package ro.atreides.stocks;

import java.awt.Component;
import java.time.LocalDate;
import java.util.Hashtable;
import java.util.Vector;

import ro.atreides.nomenclatura.Product;
import unnamed.ArticleType;
import unnamed.DataStore;
import unnamed.DialogUtil;
import unnamed.Gestiune;
import unnamed.Labels;
import unnamed.Nomenclator;
import unnamed.Order;
import unnamed.OrderLine;
import unnamed.PosManager;
import unnamed.Quantity;
import unnamed.RefreshListener;
import unnamed.SalesFilter;
import unnamed.StockEntry;
import unnamed.StockInfo;

/**
 * Stocurile, fisele lor de magazie si gestiunile, citite din fisierul de date. Ascultatorii
 * evenimentului 26 afla de orice schimbare a stocurilor.
 */
public final class StockLogic
{
	private static StockLogic instance;

	public final RecipeConverter recipeConverter = new RecipeConverter(this);

	private final Vector<Stock> stocks = new Vector<Stock>();
	private final Hashtable<Integer, Vector<StockEntry>> fise = new Hashtable<Integer, Vector<StockEntry>>();
	private final Vector<Gestiune> gestiuni = new Vector<Gestiune>();

	private StockLogic()
	{
		for (String[] r : DataStore.records("stoc"))
		{
			final Stock s = new Stock();
			s.id = Integer.parseInt(r[0]);
			s.type = ArticleType.valueOf(r[1]);
			s.name = r[2];
			s.shortName = r[3];
			s.details = r[4];
			s.quantity = Double.parseDouble(r[5]);
			s.price = Double.parseDouble(r[6]);
			s.usedInternally = "1".equals(r[7]);
			s.productId = Integer.parseInt(r[8]);
			for (String id : r[9].split(","))
				if (!id.isEmpty())
					s.ingredients.add(Integer.valueOf(id));
			stocks.add(s);
		}
		for (String[] r : DataStore.records("fisa"))
			addEntry(Integer.parseInt(r[0]), r[1], r[2], r[3], Double.parseDouble(r[4]),
					Double.parseDouble(r[5]), r[6]);
		for (String[] r : DataStore.records("gestiune"))
			gestiuni.add(new Gestiune(Integer.parseInt(r[0]), r[1]));
	}

	public static synchronized StockLogic getInstance()
	{
		if (instance == null)
			instance = new StockLogic();
		return instance;
	}

	public Vector<Stock> getStocks() { return stocks; }

	public Stock getStock(final int id)
	{
		for (Stock s : stocks)
			if (s.id == id)
				return s;
		return null;
	}

	int nextStockId()
	{
		int id = 0;
		for (Stock s : stocks)
			id = Math.max(id, s.id);
		return id + 1;
	}

	public Product getProductForStock(final int stockId)
	{
		return Nomenclator.getInstance().getProduct(getStock(stockId).productId);
	}

	/**
	 * @return retetele ce folosesc stocul dat
	 */
	public Vector<Stock> getRecipeUsages(final int stockId)
	{
		final Vector<Stock> retete = new Vector<Stock>();
		for (Stock s : stocks)
			if (s.ingredients.contains(stockId))
				retete.add(s);
		return retete;
	}

	public static String describeUsages(final Vector<Stock> retete)
	{
		if (retete.isEmpty())
			return "Stocul nu este folosit in nicio reteta";
		final StringBuilder sb = new StringBuilder();
		for (Stock s : retete)
			sb.append(sb.length() > 0 ? "\n" : "").append(s.name);
		return sb.toString();
	}

	/**
	 * Stocul devine marfa cu cantitatea data, vanduta de produsul cu numele dat (creat daca nu
	 * exista).
	 */
	public void convertToGoods(final int stockId, final String name, final Quantity quantity)
	{
		final Stock s = getStock(stockId);
		s.type = ArticleType.MARFA;
		s.quantity = quantity.getValue();
		s.ingredients.clear();
		Product p = Nomenclator.getInstance().findByName(name);
		if (p == null)
			p = Nomenclator.getInstance().addProduct(name, s.price);
		s.productId = p.getId();
		updateStock(stockId, new Vector<String>());
	}

	/**
	 * Sterge stocul; unul folosit intr-o reteta este refuzat cu un mesaj.
	 * 
	 * @return true daca stocul a fost sters
	 */
	public boolean deleteStock(final int stockId, final Component parent)
	{
		final Vector<Stock> retete = getRecipeUsages(stockId);
		if (!retete.isEmpty())
		{
			DialogUtil.errorDialog(parent, "Stocul este folosit in retetele:\n" + describeUsages(retete),
					Labels.nuPotContinua);
			return false;
		}
		stocks.remove(getStock(stockId));
		fise.remove(stockId);
		return true;
	}

	/**
	 * Anunta ascultatorii evenimentului 26 ca stocul dat s-a schimbat.
	 * 
	 * @param fields
	 *            campurile schimbate
	 */
	public void updateStock(final int stockId, final Vector<String> fields)
	{
		PosManager.getInstance().fireRefresh(26);
	}

	public void addListener(final RefreshListener listener, final int event)
	{
		PosManager.getInstance().addListener(listener, event);
	}

	/**
	 * Stocul produsului, comenzile ferme totale si disponibilul: stocul fara comenzile ferme ale
	 * altor comenzi decat cea data.
	 */
	public StockInfo getStockInfo(final int productId, final Order order)
	{
		final StockInfo info = new StockInfo();
		for (Stock s : stocks)
			if (s.productId == productId)
				info.stock += s.quantity;
		for (Order o : PosManager.getInstance().getOrders())
			info.firmOrders += getReservedQuantities(o).getOrDefault(productId, 0d);
		final double proprii = order == null ? 0 : getReservedQuantities(order).getOrDefault(productId, 0d);
		info.available = info.stock - info.firmOrders + proprii;
		return info;
	}

	/**
	 * @return pentru fiecare produs al comenzii, cantitatea nefacturata din comanda ferma (0 cand
	 *         comanda nu este ferma)
	 */
	public Hashtable<Integer, Double> getReservedQuantities(final Order order)
	{
		final Hashtable<Integer, Double> rezervate = new Hashtable<Integer, Double>();
		final boolean ferma = PosManager.hasFirmOrder(order) && !order.closed;
		for (Object o : PosManager.getInstance().getLines(order.id, false, -1, new SalesFilter()))
			rezervate.merge(((OrderLine) o).productId, ferma ? ((OrderLine) o).quantity : 0d, Double::sum);
		return rezervate;
	}

	/**
	 * @return fisa de magazie a stocurilor produsului; goala pentru niciun produs
	 */
	public static Vector<StockEntry> getStockCard(final Product product)
	{
		final Vector<StockEntry> fisa = new Vector<StockEntry>();
		if (product != null)
			for (Stock s : getInstance().stocks)
				if (s.productId == product.getId())
					fisa.addAll(getInstance().fise.getOrDefault(s.id, new Vector<StockEntry>()));
		return fisa;
	}

	/**
	 * Scoate din stocul produsului cantitatea facturata si o trece in fisa de magazie.
	 */
	public void takeOut(final int productId, final double quantity, final String document, final String client)
	{
		for (Stock s : stocks)
			if (s.productId == productId)
			{
				s.quantity -= quantity;
				addEntry(s.id, LocalDate.now().toString(), client, document, 0, quantity, "Facturat");
				updateStock(s.id, new Vector<String>());
				return;
			}
	}

	private void addEntry(int stockId, String date, String client, String document, double in,
			double out, String status)
	{
		final StockEntry e = new StockEntry();
		e.date = date;
		e.client = client;
		e.document = document;
		e.in = in;
		e.out = out;
		e.status = status;
		fise.computeIfAbsent(stockId, k -> new Vector<StockEntry>()).add(e);
	}

	public Vector<Gestiune> getGestiuni() { return gestiuni; }
}
