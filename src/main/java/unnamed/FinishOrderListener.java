/*
 * Closes the panel's current order, refreshes the parent's list of open orders and loads an empty
 * order into the editor.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

/**
 * Inchide comanda: iese din lista comenzilor deschise, iar editorul ramane gol.
 */
final class FinishOrderListener implements ActionListener
{
	private final OrderStockPanel orderPanel;

	FinishOrderListener(final OrderStockPanel orderPanel, final JPanel panel) { this.orderPanel = orderPanel; }

	@Override
	public void actionPerformed(final ActionEvent e)
	{
		// Without a loaded order there is nothing to close.
		if (orderPanel.order == null)
			return;
		orderPanel.logic.closeOrder(orderPanel.order);
		orderPanel.parent.refreshOrders();
		// A null order empties the editor while keeping the current waiter.
		orderPanel.loadOrder(null, orderPanel.waiter, null, false, false);
	}
}
