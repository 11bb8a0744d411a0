package ro.atreides.stocks;

import java.awt.Component;
import java.util.Vector;

import unnamed.ArticleType;
import unnamed.DialogUtil;
import unnamed.Labels;
import unnamed.PosManager;

/**
 * Face ca produsul unui stoc sa fie preparat dintr-o reteta.
 */
public final class RecipeConverter
{
	private final StockLogic logic;

	RecipeConverter(StockLogic logic) { this.logic = logic; }

	/**
	 * Creeaza reteta produsului; stocul vechi devine materie prima.
	 * 
	 * @param deleteStock
	 *            raspunsul la "Stergem stocul?": stocul vechi se sterge
	 * @param addStockToRecipe
	 *            raspunsul la "Adaugam stocul in reteta?": stocul vechi devine ingredient al retetei
	 * @return false daca produsul are deja o reteta
	 */
	public boolean convertToRecipe(final int stockId, final int productId, final boolean deleteStock,
			final boolean addStockToRecipe, final Component parent)
	{
		if (PosManager.getInstance().getRecipeStockId(productId) > 0)
		{
			DialogUtil.errorDialog(parent, "Produsul are deja reteta", Labels.nuPotContinua);
			return false;
		}
		final Stock old = logic.getStock(stockId);
		final Stock reteta = new Stock();
		reteta.id = logic.nextStockId();
		reteta.type = ArticleType.RETETA_SAU_SERVICIU;
		reteta.name = old.name;
		reteta.shortName = old.shortName;
		reteta.details = "reteta";
		reteta.price = old.price;
		reteta.productId = productId;
		old.productId = 0;
		old.type = ArticleType.MATERIE_PRIMA;
		if (addStockToRecipe)
			reteta.ingredients.add(stockId);
		logic.getStocks().add(reteta);
		if (deleteStock)
			logic.getStocks().remove(old);
		logic.updateStock(reteta.id, new Vector<String>());
		return true;
	}
}
