/*
 * Keeps the product combo and the stock panes in step with focus. Gaining focus refreshes the
 * combo, and losing it loads stock details for the selected product.
 */
package unnamed;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import ro.atreides.nomenclatura.Product;

final class ProductFocusListener implements FocusListener
{
	private OrderStockPanel orderPanel;

	ProductFocusListener(OrderStockPanel orderPanel)
	{
		this.orderPanel = orderPanel;
	}

	@Override
	public final void focusGained(final FocusEvent arg0)
	{
		orderPanel.produseCombo.refresh();
	}

	@Override
	public final void focusLost(final FocusEvent arg0)
	{
		orderPanel.refreshStock((Product) orderPanel.produseCombo.getSelectedItem());
	}

}
