/*
 * Menu action that turns the selected article's stock into goods once the user confirms. It
 * refuses when the nomenclator already has a product with the same full name, unless the
 * allowProduseDuplicate user setting is on. Otherwise StockLogic converts the stock with a zero
 * quantity and the report shows the stock again.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPopupMenu;

import ro.atreides.nomenclatura.Product;
import ro.atreides.restaurant.gui.admin.articole.ArticoleReport;
import ro.atreides.stocks.Stock;
import ro.atreides.stocks.StockLogic;

public final class ConvertToGoodsListener implements ActionListener {

	private ArticoleReport report;
	private Component component;
	private JPopupMenu menu;
	private ArticleItem i;
	
	public ConvertToGoodsListener(ArticoleReport report,Component c,ArticleItem i,JPopupMenu menu) {
		this.report = report;
		this.component = c;
		this.i = i;
		this.menu = menu;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e) {
		// Declining returns at once, without hiding the popup menu.
		if(!DialogUtil.confirmDialog(
				component, 
				MoneyUtil.formatMessage(Labels.transformamInMarfa,new String [0]),
				Labels.confirmare
				)) { return; }
			
		Product pp = Nomenclator.getInstance().findByName(i.fullName);
		boolean foloseSiProdusulExistent = UserSettings.getInstance().getBoolean("allowProduseDuplicate");
		if(pp != null && !foloseSiProdusulExistent) {
			DialogUtil.errorDialog(
				component, 
				MoneyUtil.formatText(Labels.existaUnProdusCuAcestNume),
				Labels.nuPotContinua
			);
			menu.setVisible(false);
			return;
		}
		
		StockLogic sl = StockLogic.getInstance();
		sl.convertToGoods(i.stockId,i.fullName,new Quantity(0d));
		
		// The stock is fetched after the conversion, so the report shows its state as converted.
		Stock original = sl.getStock(i.stockId);
		ArticoleReport.showStock(report,original,i);
		menu.setVisible(false);
	}
	
}
