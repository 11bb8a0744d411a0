package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;

import javax.swing.JPanel;

/**
 * Trimite comanda ferma la facturare si, la confirmare, ii schimba starea.
 */
final class CloseOrderListener implements ActionListener
{
	/** Panoul parinte al mesajelor de eroare si al facturarii. */
	private JPanel dialogParent;

	/**
	 * Componenta parent a mesajului in care se confirma facturarea.
	 */
	private Component owner;

	private OrderStockPanel orderPanel;

	/**
	 * Construieste ascultatorul.
	 * 
	 * @param pnl
	 *            panoul parinte al mesajelor de eroare
	 * 
	 * @param finalizareOwner
	 *            parintele mesajului de confirmare
	 */
	CloseOrderListener(OrderStockPanel orderPanel, final JPanel pnl, Component finalizareOwner)
	{
		this.orderPanel = orderPanel;
		this.dialogParent = pnl;
		this.owner = finalizareOwner;
	}

	@Override
	public final void actionPerformed(final ActionEvent arg0)
	{
		// Without an order nothing happens; without a client an error is shown.
		if (orderPanel.order != null)
		{
			if (orderPanel.order.idClient > 0)
			{
				// Only one firm order is allowed for this order.
				if (PosManager.hasFirmOrder(orderPanel.order))
				{
					DialogUtil.errorDialog(dialogParent, "Exista deja o comanda ferma",
							Labels.nuPotContinua);
				}
				else
				{
					// There is no Active entry, so sendOrder sends all lines with their full
					// quantities; key 6 adds the line-key flag.
					final Hashtable options = new Hashtable();
					options.put("Comanda ferma", "true");
					options.put(6, "true");
					options.put("Numar oferta", orderPanel.order.id);

					OrderStockPanel.sendOrder(dialogParent, orderPanel.order, orderPanel.waiter,
							orderPanel.config, options);

					// Asked even if sendOrder opened no dialog. Status 5, which updateHeader shows
					// as "Comanda ferma", is set only on confirmation.
					boolean changeStatus = DialogUtil.confirmDialog(owner,
							"Ati Facturat ok", Labels.confirmare);

					if (changeStatus)
					{
						orderPanel.logic.setStatus(orderPanel.order,
								5);
					}
				}
			}
			else
			{
				DialogUtil.errorDialog(dialogParent, "Alegeti un client", Labels.nuPotContinua);
			}
		}
	}
}
