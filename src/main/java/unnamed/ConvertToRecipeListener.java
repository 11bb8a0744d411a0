/*
 * Menu action that turns the selected article's stock into a recipe after a chain of confirmation
 * dialogs, then reloads the report only when the converter reports success. The popup menu is
 * hidden on both the declined and the completed path.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPopupMenu;

import ro.atreides.nomenclatura.Product;
import ro.atreides.restaurant.gui.admin.articole.ArticoleReport;
import ro.atreides.stocks.StockLogic;

public final class ConvertToRecipeListener implements ActionListener {
	
	private ArticoleReport report;
	private Component component;
	private JPopupMenu menu;
	private ArticleItem i;
	
	public ConvertToRecipeListener(ArticoleReport report,Component c,ArticleItem i,JPopupMenu menu) {
		this.report = report;
		this.component = c;
		this.i = i;
		this.menu = menu;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e) {
		if(!DialogUtil.confirmDialog(
				component, 
				MoneyUtil.formatMessage(Labels.transformamInReteta,new String [0]),
				Labels.confirmare
			)) {
			menu.setVisible(false);
			return;
		}
		// The second answer becomes recalculati; only when it is no does a third dialog ask and
		// set addToRecipe, so the two flags are never both true.
		boolean recalculati = DialogUtil.confirmDialog(
				component, 
				MoneyUtil.formatMessage(Labels.adaugamStoculInReteta,new String [0]),
				Labels.confirmare
			);
		boolean addToRecipe = false;
		if(!recalculati) {
			addToRecipe = DialogUtil.confirmDialog(
					component, 
					MoneyUtil.formatMessage(Labels.stergemStocul,new String [0]),
					Labels.confirmare
				);
		}
		
		StockLogic sl = StockLogic.getInstance();
		Product product = sl.getProductForStock(i.stockId);
		// The product tied to the stock is looked up first because the converter takes its id
		// alongside the stock id.
		if(sl.recipeConverter.convertToRecipe(i.stockId,product.getId(),addToRecipe,recalculati,component))
			report.reload();
		
		menu.setVisible(false);
	}
}
