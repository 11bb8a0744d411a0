/*
 * Checks that a stock used in a recipe is not deleted, and how recipe usages are described.
 */
package ro.atreides.stocks;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.HeadlessException;

import org.junit.jupiter.api.Test;

class StockLogicTest
{
	@Test
	void deleteOfUsedStockIsRefused()
	{
		final StockLogic logic = StockLogic.getInstance();
		final int count = logic.getStocks().size();
		// The refusal path opens a dialog, which throws HeadlessException when there is no
		// display; the stock and the stock count must still be unchanged.
		assertThrows(HeadlessException.class, () -> logic.deleteStock(301, null));
		assertNotNull(logic.getStock(301));
		assertEquals(count, logic.getStocks().size());
	}

	@Test
	void describeUsages()
	{
		final StockLogic logic = StockLogic.getInstance();
		assertEquals("Pizza Margherita", StockLogic.describeUsages(logic.getRecipeUsages(302)));
		assertEquals("Stocul nu este folosit in nicio reteta", StockLogic.describeUsages(logic.getRecipeUsages(201)));
	}
}
