/*
 * Marks the selected, not yet transmitted lines of the panel's current order as transmitted, then
 * reloads the order so the table shows the new state.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JPanel;

/**
 * Livreaza liniile selectate: devin transmise.
 */
final class DeliveryListener implements ActionListener
{
	private final OrderStockPanel orderPanel;
	private final JPanel dialogParent;

	DeliveryListener(final OrderStockPanel orderPanel, final JPanel pnl, final Component owner)
	{
		this.orderPanel = orderPanel;
		this.dialogParent = pnl;
	}

	@Override
	public void actionPerformed(final ActionEvent e)
	{
		// fara comanda sau fara linii nelivrate nu este nimic de livrat
		if (orderPanel.order == null || !orderPanel.hasUntransmittedLines())
			return;
		// Only lines that are both selected and not yet transmitted are collected, so already
		// transmitted lines are skipped even when selected.
		final Vector selectie = new Vector();
		for (Object o : orderPanel.orderTm._sales)
			if (((OrderLine) o).selected && !((OrderLine) o).transmitted)
				selectie.add(o);
		// Untransmitted lines exist, but none of them is selected.
		if (selectie.isEmpty())
		{
			DialogUtil.okDialog(dialogParent, "Nu sunt produse selectate pentru livrare", Labels.eroare);
			return;
		}
		orderPanel.logic.markTransmitted(orderPanel.order, selectie);
		// Reload so the table shows which lines are now transmitted.
		orderPanel.reloadOrder();
	}
}
