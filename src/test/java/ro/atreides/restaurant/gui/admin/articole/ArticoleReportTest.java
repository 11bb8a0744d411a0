/*
 * Checks the article report against the stock data: filtering by type and text, conversion to
 * goods and to a recipe, deleting an unused stock, and exporting the shown rows to .xls. The test
 * lives in the report's package so it can reach the type combo, the search field and the static
 * getItems. Conversions and deletions go through StockLogic.getInstance(), not through the report.
 */
package ro.atreides.restaurant.gui.admin.articole;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import org.junit.jupiter.api.Test;

import jxl.Sheet;
import jxl.Workbook;
import ro.atreides.stocks.StockLogic;
import unnamed.ArticleItem;
import unnamed.ArticleSheetExporter;
import unnamed.ArticleType;
import unnamed.Nomenclator;
import unnamed.PosManager;
import unnamed.Quantity;

class ArticoleReportTest
{
	/**
	 * Linear search of the shown items by stock id; null means the id is not shown, which
	 * deleteUnusedStock relies on.
	 */
	private static ArticleItem item(final ArticoleReport report, final int stockId)
	{
		for (ArticleItem i : ArticoleReport.getItems(report))
			if (i.stockId == stockId)
				return i;
		return null;
	}

	@Test
	void filterAndSearch()
	{
		final ArticoleReport report = new ArticoleReport();
		report.type.setSelectedItem(ArticleType.MATERIE_PRIMA);
		// Setting the combo and the text is enough: the next getItems call already reflects both
		// filters, with no reload.
		report.search.setText("FAIN");
		assertEquals(1, ArticoleReport.getItems(report).size());
		assertEquals(301, ArticoleReport.getItems(report).get(0).stockId);
		report.type.setSelectedItem(ArticleType.TOATE);
		report.search.setText("");
		assertEquals(StockLogic.getInstance().getStocks().size(), ArticoleReport.getItems(report).size());
	}

	@Test
	void convertToGoodsIsShown()
	{
		final ArticoleReport report = new ArticoleReport();
		// The report was built before the conversion, yet item 303 already shows as goods, and the
		// stock now points at the product found under the given name.
		StockLogic.getInstance().convertToGoods(303, "Burta de vita", new Quantity(0));
		assertEquals(ArticleType.MARFA, item(report, 303).type);
		assertEquals(Nomenclator.getInstance().findByName("Burta de vita").getId(),
				StockLogic.getInstance().getStock(303).productId);
	}

	@Test
	void convertToRecipeKeepsStockAsIngredient()
	{
		final ArticoleReport report = new ArticoleReport();
		// Stock 202 stays a raw material and becomes an ingredient of the recipe stock that
		// PosManager keeps for product 4.
		assertTrue(StockLogic.getInstance().recipeConverter.convertToRecipe(202, 4, false, true, report));
		final int reteta = PosManager.getInstance().getRecipeStockId(4);
		assertEquals(ArticleType.RETETA_SAU_SERVICIU, item(report, reteta).type);
		assertEquals(ArticleType.MATERIE_PRIMA, item(report, 202).type);
		assertTrue(StockLogic.getInstance().getStock(reteta).ingredients.contains(202));
	}

	@Test
	void deleteUnusedStock()
	{
		final ArticoleReport report = new ArticoleReport();
		// Unlike stock 301 in StockLogicTest, stock 304 is unused, so deletion succeeds; after
		// reload the item is gone.
		assertTrue(StockLogic.getInstance().deleteStock(304, report));
		report.reload();
		assertNull(item(report, 304));
	}

	@Test
	void exportShownRows() throws Exception
	{
		final ArticoleReport report = new ArticoleReport();
		report.search.setText("apa");
		final File file = File.createTempFile("articole", ".xls");
		file.deleteOnExit();
		// Row 0 holds the header and each shown item takes one row after it, hence 1 + size rows;
		// column 3 holds the full name.
		new ArticleSheetExporter(report).export(ArticoleReport.getItems(report), file);
		final Workbook workbook = Workbook.getWorkbook(file);
		final Sheet sheet = workbook.getSheet(0);
		assertEquals("Articole", sheet.getName());
		assertEquals("Nume complet", sheet.getCell(3, 0).getContents());
		assertEquals(1 + ArticoleReport.getItems(report).size(), sheet.getRows());
		assertEquals("Apa plata 0.5l", sheet.getCell(3, 1).getContents());
		workbook.close();
	}
}
