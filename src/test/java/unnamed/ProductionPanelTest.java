/*
 * Checks the production panel's item list: quantities of the same product summed, rows sorted by
 * name, comma decimals, totals, clearing, and the product list after a stock conversion.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import ro.atreides.stocks.StockLogic;

class ProductionPanelTest
{
	private final ProductionPanel panel = new ProductionPanel();

	private void add(final int productId, final String quantity)
	{
		panel.produse.setSelectedItem(Nomenclator.getInstance().getProduct(productId));
		panel.cantitate.setText(quantity);
		new AddProductListener(panel).actionPerformed(null);
	}

	@Test
	void addSumsSameProductAndSortsByName()
	{
		add(1, "2");
		add(2, "1,5");
		add(1, "3");
		assertEquals(2, panel.itemsTm.getRowCount());
		assertEquals("Ciorba de burta", panel.itemsTm.getValueAt(0, 0));
		// Product 1 sums to 2 + 3 = 5 at 125.00, so 25 each; product 2 takes "1,5" as 1.5 at
		// 27.00, so 18 each. Product 2's name sorts first, and 27 + 125 = 152.
		assertEquals("27.00", panel.itemsTm.getValueAt(0, 2));
		assertEquals("5.000", panel.itemsTm.getValueAt(1, 1));
		assertEquals("125.00", panel.itemsTm.getValueAt(1, 2));
		assertEquals(152.0, panel.totalGeneral, 1e-9);
		// A successful add clears the quantity field.
		assertEquals("", panel.cantitate.getText());
	}

	@Test
	void cleanupEmptiesRows()
	{
		add(1, "2");
		new CleanupListener(panel).actionPerformed(null);
		assertEquals(0, panel.itemsTm.getRowCount());
		assertEquals(0.0, panel.totalGeneral);
	}

	@Test
	void productListFollowsStockConversion()
	{
		StockLogic.getInstance().convertToGoods(304, "Zahar", new Quantity(0));
		boolean found = false;
		for (int i = 0; i < panel.produse.getItemCount(); i++)
			found |= panel.produse.getItemAt(i).toString().equals("Zahar");
		assertTrue(found);
	}
}
