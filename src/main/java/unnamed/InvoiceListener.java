/*
 * Invoices the order lines the user has marked as selected. On a click, when there is an order
 * whose client id is above zero and at least one line in the order table is selected, it builds an
 * options table holding the "Active" flag, the default currency if there is one, and the selected
 * quantities grouped by product. It passes these to OrderStockPanel.sendOrder, which uses the
 * grouped quantities to trim the lines it bills. Once the user confirms the invoice went through,
 * the same selection is registered, processed and marked as invoiced through the panel's logic,
 * and the order is then reloaded.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JPanel;

/**
 * Factureaza liniile selectate ale comenzii.
 */
final class InvoiceListener implements ActionListener
{
	private JPanel dialogParent;

	/**
	 * Componenta parent a mesajului prin care se confirma facturarea.
	 */
	private Component owner;

	private OrderStockPanel orderPanel;

	/**
	 * Construieste ascultatorul.
	 * 
	 * @param orderPanel
	 *            panoul comenzii curente
	 * 
	 * @param pnl
	 *            panoul parinte
	 * 
	 * @param owner
	 *            parintele mesajului de confirmare
	 */
	InvoiceListener(OrderStockPanel orderPanel, final JPanel pnl, Component owner)
	{
		this.orderPanel = orderPanel;
		this.dialogParent = pnl;
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(final ActionEvent arg0)
	{
		// Without an order, or with a client id of zero or less, the click does nothing and shows
		// no message.
		if (orderPanel.order != null && orderPanel.order.idClient > 0)
		{
			if (hasSelectedLines(orderPanel))
			{
				final Hashtable options = new Hashtable();
				// sendOrder only filters lines through the selected quantities when the "Active"
				// key is present, so leaving it out would bill every line of the order.
				options.put("Active", "true");

				// adaugam valuta, daca exista
				Currency schimb;
				if ((schimb = CurrencyService.getInstance().getDefaultCurrency()) != null)
				{
					options.put("Valuta", schimb);
				}
				// The product keys are boxed Integers, which match the int lookups made later in
				// applySelectedQuantities. The string option keys never collide with them.
				recordSelectedQuantities(orderPanel, options);

				OrderStockPanel.sendOrder(dialogParent, orderPanel.order, orderPanel.waiter, orderPanel.config, options);

				boolean close = DialogUtil.confirmDialog(owner,
						"Ati Facturat ok", Labels.confirmare);

				if (close)
				{
					// The selection is read again from the table after the dialog closes. The
					// registered lines are therefore the ones flagged at that moment.
					final Vector selectie = selectedLines(orderPanel);

					orderPanel.logic.registerInvoice(orderPanel.order, selectie);

					orderPanel.logic.processInvoicedLines(selectie);

					orderPanel.logic.markInvoiced(
							orderPanel.order, selectie);

					// reincarcam modelul comenzii
					orderPanel.reloadOrder();
				}
			}
			else
			{
				DialogUtil.okDialog(dialogParent, "Nu sunt produse selectate pentru facturare",
						Labels.eroare);
			}
		}
	}

	/**
	 * Stops at the first selected line and returns false for an empty table.
	 */
	private static boolean hasSelectedLines(OrderStockPanel orderPanel)
	{
		final Vector linii = orderPanel.orderTm._sales;

		final Iterator iter = linii.iterator();
		OrderLine linie;
		while (iter.hasNext())
		{
			linie = (OrderLine) iter.next();

			if (linie.selected)
			{
				return true;
			}
		}

		return false;
	}

	/**
	 * Adauga in tabel cantitatile liniilor selectate, grupate pe produs.
	 */
	private static void recordSelectedQuantities(OrderStockPanel orderPanel, Hashtable tabel)
	{
		final Vector linii = orderPanel.orderTm._sales;

		OrderLine brut;
		Integer idProd;
		for (Iterator iter = linii.iterator(); iter.hasNext();)
		{
			brut = (OrderLine) iter.next();

			if (brut.selected)
			{
				idProd = brut.productId;

				// Lines of the same product add to one list in table order. For example, selected
				// lines of product 7 with quantities 2 and 3 give the entry 7 -> [2.0, 3.0].
				Vector cantitateFactura = (Vector) tabel.get(idProd);
				if (cantitateFactura == null)
				{
					cantitateFactura = new Vector();

					tabel.put(idProd, cantitateFactura);
				}

				cantitateFactura.add(Double.valueOf(brut.quantity));
			}
		}
	}

	/**
	 * Selecteaza liniile marcate.
	 * 
	 * @return lista de {@link OrderLine} selectate
	 */
	private static Vector selectedLines(OrderStockPanel orderPanel)
	{
		final Vector linii = orderPanel.orderTm._sales;

		final Vector rez = new Vector();

		OrderLine brut;
		for (Iterator iter = linii.iterator(); iter.hasNext();)
		{
			brut = (OrderLine) iter.next();
			if (brut.selected)
			{
				rez.add(brut);
			}
		}

		return rez;
	}
}
