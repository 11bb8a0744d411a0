/*
 * Sends the loaded order with the Oferta option set and, when it has a client, moves it to status
 * 6 and redraws the header. With no order loaded it does nothing.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;

import javax.swing.JPanel;

/**
 * Trimite comanda ca oferta; comanda cu client devine oferta (starea 6).
 */
final class OfferListener implements ActionListener
{
	private final OrderStockPanel orderPanel;
	private final JPanel dialogParent;

	OfferListener(final OrderStockPanel orderPanel, final JPanel pnl, final Component owner)
	{
		this.orderPanel = orderPanel;
		this.dialogParent = pnl;
	}

	@Override
	public void actionPerformed(final ActionEvent e)
	{
		if (orderPanel.order == null)
			return;
		final Hashtable options = new Hashtable();
		options.put("Oferta", "true");
		OrderStockPanel.sendOrder(dialogParent, orderPanel.order, orderPanel.waiter, orderPanel.config, options);
		// Orders without a client (id 0) are still sent but keep their status.
		if (orderPanel.order.idClient > 0)
		{
			orderPanel.logic.setStatus(orderPanel.order, 6);
			orderPanel.updateHeader(orderPanel.selection, orderPanel.waiter);
		}
	}
}
