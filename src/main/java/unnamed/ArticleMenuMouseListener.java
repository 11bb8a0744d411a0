/*
 * Opens a context menu when a mouse button is pressed over the articles report table. The pressed
 * row picks the ArticleItem from the report's item list, and the item's type picks which of the
 * report's menu builders runs. The menu is then given the report's invoker component and shown at
 * the pointer.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JPopupMenu;

import ro.atreides.restaurant.gui.admin.articole.ArticoleReport;

public final class ArticleMenuMouseListener implements MouseListener {

	private ArticoleReport report;
	private Component component;
	
	public ArticleMenuMouseListener(ArticoleReport report,Component c) {
		this.report = report;
		component = c;
	}
	
	@Override
	public final void mouseClicked(MouseEvent e) { }
	@Override
	public final void mouseEntered(MouseEvent e) { }
	@Override
	public final void mouseExited(MouseEvent e) { }
	@Override
	public final void mouseReleased(MouseEvent e) { }
	
	@Override
	public final void mousePressed(MouseEvent evt) {
		// Row and column are resolved against the tables the report returns for each, using the
		// same press point.
		int r = ArticoleReport.getTableForRow(report).rowAtPoint(evt.getPoint());
		int c = ArticoleReport.getTableForColumn(report).columnAtPoint(evt.getPoint());
		// the menu opens only from the name column
		if(r == -1) return;
		// Column index 3 is the fourth column; presses on any other column do nothing.
		if(c != 3) return;
		
		JPopupMenu menu = null;
		
		ArticleItem i = ArticoleReport.getItems(report).get(r);
		
		switch(i.type) {
			case RETETA_SAU_SERVICIU : menu = ArticoleReport.createRecipeMenu(report,i,component); break;
			case MARFA               : menu = ArticoleReport.createGoodsMenu(report,i,component); break;
			case MATERIE_PRIMA       : menu = ArticoleReport.createRawMaterialMenu(report,i,component); break;
			default                  : break;
		}
		
		menu.setInvoker(ArticoleReport.getInvokerComponent(report));
		menu.show(evt.getComponent(),evt.getX(),evt.getY());
	}
}
