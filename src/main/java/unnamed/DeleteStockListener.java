/*
 * Menu action that deletes the selected article's stock after confirmation. The popup menu is
 * hidden whether or not the deletion happens. Only a successful delete reloads the report and then
 * calls StockLogic.updateStock for that stock id with an empty list.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JPopupMenu;

import ro.atreides.restaurant.gui.admin.articole.ArticoleReport;
import ro.atreides.stocks.StockLogic;

public final class DeleteStockListener implements ActionListener {
	
	private ArticoleReport report;
	private Component component;
	private StockLogic stockLogic;
	private ArticleItem i;
	private JPopupMenu menu;
	
	public DeleteStockListener(ArticoleReport report,Component c,StockLogic sl,ArticleItem i,JPopupMenu menu) {
		this.report = report;
		this.component = c;
		this.stockLogic = sl;
		this.i = i;
		this.menu = menu;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e) {
		// Stays false when the user declines, so nothing runs after the menu is hidden.
		boolean sters = false;
		if(DialogUtil.confirmDialog(
				component, 
				MoneyUtil.formatMessage(Labels.stergemStocul,new String [0]),
				Labels.confirmare
			))
			sters = stockLogic.deleteStock(i.stockId,component);
		
		menu.setVisible(false);
		if(sters) {
			report.reload();
			StockLogic.getInstance().updateStock(i.stockId,new Vector<String>());
		}
	}
}
