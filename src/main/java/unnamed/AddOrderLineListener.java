/*
 * Adds the product chosen in the order panel's combo to the pre-order with the typed quantity and
 * price, after validating both, then clears the quantity and returns focus to the product combo.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.atreides.nomenclatura.Product;
import ro.deversoft.utils.noarch.Validators;

/**
 * Adauga in precomanda produsul ales, cu cantitatea si pretul scrise.
 */
final class AddOrderLineListener implements ActionListener
{
	private final OrderStockPanel orderPanel;

	AddOrderLineListener(final OrderStockPanel orderPanel) { this.orderPanel = orderPanel; }

	@Override
	public void actionPerformed(final ActionEvent e)
	{
		final Product produs = (Product) orderPanel.produseCombo.getSelectedItem();
		final String cantitate = orderPanel.productsQuantity.getText();
		final String pret = orderPanel.productsPrice.getText();
		// With no product selected the click does nothing and shows no message.
		if (produs == null)
			return;
		// The quantity must pass correctDouble and parse above zero, so "0" or "-2" shows an error
		// and puts focus back on the quantity field.
		if (!Validators.correctDouble(cantitate) || MoneyUtil.parse(cantitate) <= 0)
		{
			DialogUtil.errorDialog(orderPanel, "Cantitatea trebuie sa fie un numar > 0", Labels.nuPotContinua);
			orderPanel.productsQuantity.requestFocus();
			return;
		}
		// The price only has to be a valid number; zero or negative prices pass this check.
		if (!Validators.correctDouble(pret))
		{
			DialogUtil.errorDialog(orderPanel, "Pretul trebuie sa fie un numar", Labels.nuPotContinua);
			orderPanel.productsPrice.requestFocus();
			return;
		}
		orderPanel.addProduct(produs, MoneyUtil.parse(cantitate), MoneyUtil.parse(pret), orderPanel, "", false);
		// Only the quantity is cleared, so the typed price stays for the next line.
		orderPanel.productsQuantity.setText("");
		orderPanel.produseCombo.requestFocus();
	}
}
