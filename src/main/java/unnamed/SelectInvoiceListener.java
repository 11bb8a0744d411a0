/*
 * Rebuilds the order table with the lines that can be invoiced, limited by stock. It reloads the
 * lines, fetches stock info for each distinct product and sums the requested quantity per product.
 * For each product with untransmitted lines, it decides how much can be billed and writes that
 * into the StockInfo's available field, asking the user when firm orders exceed the stock. A final
 * pass spends that amount across the raw lines. A line that fits is selected, and a line that
 * exceeds it is split into a selected copy and an unselected remainder. The result is sorted and
 * set into the table model.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JOptionPane;

import ro.atreides.stocks.StockLogic;
import ro.deversoft.utils.noarch.Validators;

import java.util.Collections;

/**
 * Selecteaza liniile comenzii ce pot fi facturate in limita stocului.
 */
final class SelectInvoiceListener implements ActionListener
{
	private OrderStockPanel orderPanel;

	SelectInvoiceListener(OrderStockPanel orderPanel)
	{
		this.orderPanel = orderPanel;
	}

	@Override
	public final void actionPerformed(final ActionEvent e)
	{
		selectOrderLines(orderPanel);
	}

	/*
	 * Reincarca liniile comenzii si le marcheaza pe cele ce pot fi facturate,
	 * impartind liniile ce depasesc cantitatea disponibila.
	 */
	private static void selectOrderLines(OrderStockPanel orderPanel)
	{
		orderPanel.clearSelections();

		final PosManager pos = PosManager.getInstance();
		boolean getTipPret = false;
		Vector lines = orderPanel.logic.getLines(orderPanel.order.id, getTipPret, -1,
				new SalesFilter());

		final Order order = orderPanel.order;

		// Collects the new table contents, including the split copies, the remainders and the
		// transmitted lines.
		final Vector grupate = new Vector();
		OrderLine linie;
		final Vector idProds = new Vector();
		// colectam produsele distincte ale comenzii
		for (Iterator iter = lines.iterator(); iter.hasNext();)
		{
			linie = (OrderLine) iter.next();
			int idProdus = linie.productId;

			if (!idProds.contains(idProdus))
			{
				idProds.add(idProdus);
			}
		}

		final ItemCollector collector = new ItemCollector();

		// facem o harta cu stocurile pentru fiecare produs
		final Hashtable stockuri = pos.getStockInfo(idProds, order);
		final Vector omologate = new Vector();
		// Maps each product id to its total requested quantity. It is reset to 0 after a product
		// is handled, so later grouped lines of the same product fail the check cantCerere > 0.
		final Hashtable preInsumateSiCerute = new Hashtable();
		for (Iterator iter = lines.iterator(); iter.hasNext();)
		{
			linie = (OrderLine) iter.next();
			// The decision loop below walks these lines, gathered through PosManager.addLine,
			// instead of the raw lines.
			PosManager.addLine(omologate, new SalesFilter(), linie, true);

			// cantitatea ceruta totala pe produs
			Double totalCerut = (Double)preInsumateSiCerute.get(linie.productId);
			if(totalCerut == null)
				totalCerut = 0.0;
			preInsumateSiCerute.put(linie.productId, totalCerut + linie.quantity);
		}
		OrderLine curent;
		for (Iterator iter = omologate.iterator(); iter.hasNext();)
		{
			curent = (OrderLine) iter.next();

			final Double cantCerere = (Double)preInsumateSiCerute.get(curent.productId);
			// Transmitted lines never get a stock decision, and in the final pass they are added
			// unselected.
			if(!curent.transmitted && cantCerere > 0.0)
			{
				final StockInfo stock = (StockInfo) stockuri.get(curent.productId);
				// The reserved quantities for this order are looked up per product, and the boxed
				// value is unboxed in the subtraction below.
				final Double rezervate = StockLogic.getInstance().getReservedQuantities(
						order).get(curent.productId);
				final double stocRapid = stock.stock;
				final double totalStoc = stock.available;

				double sugerata;
				// When the stock is zero or below, available keeps its fetched value.
				if (stocRapid > 0)
				{
					// disponibilul nu acopera cantitatea ceruta
					if (totalStoc < cantCerere)
					{
						// cantitatea din comenzile ferme ale altor comenzi
						double deInchis = stock.firmOrders - rezervate;

						// Example: with stock 10, available 4 and 6 requested, the amount to bill
						// is min(6, 10) = 6. If firm orders are 8, that amount is used directly.
						// If they are 12, which exceeds 10, the user is asked instead.
						double facturaMax = Math.min(cantCerere, stocRapid);

						// comenzile ferme depasesc stocul: cantitatea o alege utilizatorul
						if (stock.firmOrders > stocRapid)
						{
							final double disponibil = totalStoc > 0 ? totalStoc : 0.0;

							String mesaj = "<html>Produsul <b>"
									+ curent.productName + "</b> are stoc "
									+ stocRapid + " si comenzi ferme TOTALE"
									+ " <b>" + stock.firmOrders
									+ "</b> din care : <br> pe comanda in curs <b>"
									+ rezervate
									+ "</b><br> pe alte comenzi <b>" + deInchis
									+ "</b> . " + "<br>";

							mesaj += "<h3><center>Cat facturam pe comanda curenta ? . Intre ("
									+ disponibil
									+ " si "
									+ facturaMax
									+ ")</h3></html>";
							DialogUtil.okDialog(orderPanel, mesaj, Labels.atentie);
							final String rasp = JOptionPane.showInputDialog(orderPanel, Labels.factura
									+ " " + curent.productName, String
									.valueOf(facturaMax));
							// An answer is accepted only if it parses and lies between 0 and
							// facturaMax. The lower bound shown in the message is not enforced.
							if (Validators.correctDouble(rasp) && MoneyUtil.parse(rasp) >= 0
									&& MoneyUtil.parse(rasp) <= facturaMax)
							{
								sugerata = MoneyUtil.parse(rasp);
							}
							else
							{
								// produsul ramane neschimbat
								final String eroare = "Nu ati introdus un numar intre 0 si " + facturaMax
										+ ". Ignor produsul "
										+ curent.productName;
								DialogUtil.errorDialog(orderPanel, eroare,
										Labels.operatieEsuata);
								// Skipping here also skips the reset below, so available stays as
								// fetched and a later grouped line of the same product is
								// evaluated again.
								continue;
							}
						}
						else
						{
							sugerata = facturaMax;
						}
						stock.available = sugerata;
					}
					else
					{
						// The available quantity already covers the request, so it keeps its
						// fetched value.
						sugerata = totalStoc;
						stock.available = sugerata;
					}
				}
				// Marks this product as handled for the rest of the loop.
				preInsumateSiCerute.put(curent.productId, 0.0);
			}
		}

		OrderLine linieComanda;
		for (Iterator iter = lines.iterator(); iter.hasNext();)
		{
			linieComanda = (OrderLine) iter.next();
			if (!linieComanda.transmitted)
			{
				final StockInfo stock = (StockInfo) stockuri.get(linieComanda.productId);
				double disponibil = stock.available;

				boolean existaStoc = disponibil > 0;

				// Example: with 6 available and lines of 4 and 5, the first line is selected and
				// leaves 2. The second line is split into a selected copy of 2 and an unselected
				// remainder of 3.
				if (linieComanda.quantity <= disponibil)
				{
					// se poate factura toata cantitatea liniei
					linieComanda.selected = true;

					PosManager.addLine(grupate, collector, linieComanda, false);

					stock.available = disponibil - linieComanda.quantity;
					stockuri.put(linieComanda.productId, stock);

				}
				else
				{
					// linia se imparte in partea facturata si restul
					if (existaStoc)
					{
						final OrderLine facturata = linieComanda.copy();
						facturata.setDetails(linieComanda.getDetails());
						facturata.quantity = disponibil;

						linieComanda.quantity -= disponibil;

						// The remainder is added to the result directly, while the billed copy
						// goes through PosManager.addLine.
						grupate.add(linieComanda);
						stock.available = 0.0;
						stockuri.put(linieComanda.productId, stock);

						facturata.selected = true;

						PosManager.addLine(grupate, collector, facturata, false);
					}
					else
					{
						// Without stock, the line is kept unselected at its full quantity.
						PosManager.addLine(grupate, collector, linieComanda, false);
					}
				}
			}
			else
			{
				PosManager.addLine(grupate, collector, linieComanda, false);
			}
		}

		// Sorting after the splits places each copy according to LineComparator before the table
		// is refreshed.
		Collections.sort(grupate, new LineComparator());

		orderPanel.orderTm.setSales(grupate);
	}
}
