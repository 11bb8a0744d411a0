package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Intrand in pret, textul lui se selecteaza, ca sa poata fi rescris.
 */
final class PriceFocusListener extends FocusAdapter
{
	private final OrderStockPanel orderPanel;

	PriceFocusListener(final OrderStockPanel orderPanel) { this.orderPanel = orderPanel; }

	@Override
	public void focusGained(final FocusEvent e) { orderPanel.productsPrice.selectAll(); }
}
