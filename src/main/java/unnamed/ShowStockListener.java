/*
 * Menu action that passes the selected article and its stock to the report's stock view, then
 * hides the popup menu.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPopupMenu;

import ro.atreides.restaurant.gui.admin.articole.ArticoleReport;
import ro.atreides.stocks.Stock;
import ro.atreides.stocks.StockLogic;

public final class ShowStockListener implements ActionListener {

	private ArticoleReport report;
	private StockLogic stockLogic;
	private ArticleItem i;
	private JPopupMenu menu;
	
	public ShowStockListener(ArticoleReport report,StockLogic sl,ArticleItem i,JPopupMenu menu) {
		this.report = report;
		this.stockLogic = sl;
		this.i = i;
		this.menu = menu;
	}
	
	@Override
	public final void actionPerformed(ActionEvent evt) {
		// The stock is fetched when the item is clicked, not when the menu was built.
		Stock s = stockLogic.getStock(i.stockId);
		ArticoleReport.showStock(report,s,i);
		menu.setVisible(false);
	}
}
