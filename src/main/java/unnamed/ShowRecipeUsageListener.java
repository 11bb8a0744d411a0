/*
 * Menu action that lists the recipes using the selected article's stock. StockLogic collects the
 * usages and describeUsages turns them into text. An OK dialog titled with the article's full name
 * shows the text, and then the popup menu closes.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPopupMenu;

import ro.atreides.stocks.StockLogic;

public final class ShowRecipeUsageListener implements ActionListener {
	
	private StockLogic stockLogic;
	private ArticleItem i;
	private Component component;
	private JPopupMenu menu;
	
	public ShowRecipeUsageListener(StockLogic sl,ArticleItem i,Component c,JPopupMenu menu) {
		this.stockLogic = sl;
		this.i = i;
		this.component = c;
		this.menu = menu;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e) {
		String s = StockLogic.describeUsages(stockLogic.getRecipeUsages(i.stockId));
		DialogUtil.okDialog(
				component,
				s,
				i.fullName + " : " + MoneyUtil.formatMessage(
						Labels.folosireInRetete,
						new String [0]
					)
			);
		menu.setVisible(false);
	}
}
