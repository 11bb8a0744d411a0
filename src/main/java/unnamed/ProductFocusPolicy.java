/*
 * Makes focus traversal cycle through an order panel's product combo, quantity field, price field
 * and add button, wrapping at both ends.
 */
package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.util.Arrays;
import java.util.List;

/**
 * Tab trece prin produs, cantitate, pret si butonul de adaugare, apoi o ia de la capat.
 */
final class ProductFocusPolicy extends FocusTraversalPolicy
{
	private final OrderStockPanel orderPanel;

	ProductFocusPolicy(final OrderStockPanel orderPanel) { this.orderPanel = orderPanel; }

	private List<Component> order()
	{
		return Arrays.asList(orderPanel.produseCombo, orderPanel.productsQuantity, orderPanel.productsPrice,
				orderPanel.productsAddButton);
	}

	@Override
	public Component getComponentAfter(final Container root, final Component c)
	{
		// Indexing is modulo 4, so the add button (index 3) is followed by the combo. A component
		// outside the list has index -1 and moves to the combo.
		return order().get((order().indexOf(c) + 1) % 4);
	}

	@Override
	public Component getComponentBefore(final Container root, final Component c)
	{
		// Adding 3 steps back one place without a negative index: from the combo (0) it gives 3,
		// the add button.
		return order().get((order().indexOf(c) + 3) % 4);
	}

	@Override
	public Component getFirstComponent(final Container root) { return orderPanel.produseCombo; }

	@Override
	public Component getLastComponent(final Container root) { return orderPanel.productsAddButton; }

	@Override
	public Component getDefaultComponent(final Container root) { return orderPanel.produseCombo; }
}
