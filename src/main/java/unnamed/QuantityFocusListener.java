package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Intrand in cantitate, pretul arata pretul produsului ales pentru comanda incarcata.
 */
final class QuantityFocusListener extends FocusAdapter
{
	private final OrderStockPanel orderPanel;

	QuantityFocusListener(final OrderStockPanel orderPanel) { this.orderPanel = orderPanel; }

	@Override
	public void focusGained(final FocusEvent e)
	{
		if (orderPanel.order != null)
			orderPanel.updateProductPrice();
	}
}
