/*
 * On a click, clears every line's selection and then marks each line that has been transmitted but
 * not yet invoiced. The same vector is then passed back to the table model so the new flags are
 * displayed.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.Vector;

/**
 * Selecteaza liniile transmise ce nu au fost inca facturate.
 */
final class SelectDeliveryListener implements ActionListener
{
	private OrderStockPanel orderPanel;

	SelectDeliveryListener(OrderStockPanel orderPanel)
	{
		this.orderPanel = orderPanel;
	}

	@Override
	public final void actionPerformed(final ActionEvent arg0)
	{
		clearAndSelectUnbilled(orderPanel);
	}

	/*
	 * Curata selectia existenta, apoi marcheaza liniile transmise si
	 * nefacturate.
	 */
	private static void clearAndSelectUnbilled(OrderStockPanel orderPanel)
	{
		orderPanel.clearSelections();

		final Vector linii = orderPanel.orderTm._sales;

		OrderLine brut;
		for (Iterator iter = linii.iterator(); iter.hasNext();)
		{
			brut = (OrderLine) iter.next();
			if (brut.transmitted && !brut.invoiced && !brut.selected)
			{
				brut.selected = true;
			}
		}

		// The flags were changed in place, and handing the same vector back through setSales is
		// what makes the table show them.
		orderPanel.orderTm.setSales(linii);
	}
}
