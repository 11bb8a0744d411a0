/*
 * Menu action for operations that service staff must carry out by hand. A user without manage
 * rights gets an error and the popup menu is left open. Any other user sees the menu close, then a
 * warning that names the stock id.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPopupMenu;

import ro.atreides.restaurant.gui.admin.articole.ArticoleReport;

public final class ServiceOperationListener implements ActionListener {
	
	private ArticoleReport report;
	private Component component;
	private JPopupMenu menu;
	private ArticleItem i;
	
	public ServiceOperationListener(ArticoleReport report,Component c,JPopupMenu menu,ArticleItem i) {
		this.report = report;
		this.component = c;
		this.menu = menu;
		this.i = i;
	}
	
	@Override
	public final void actionPerformed(ActionEvent evt) {
		if(!ArticoleReport.hasManageRights(report)) {
			DialogUtil.errorDialog(
					component,
					MoneyUtil.formatMessage(
							Labels.drepturiInsuficienteManage,
							new String [0]
						),
					Labels.nuPotContinua
				);
			return;
		}
		
		menu.setVisible(false);
		
		// An error dialog with the warning title carries the stock id the service staff need.
		DialogUtil.errorDialog(
				component, 
				"Operatia trebuie efectuata manual de catre personalul de service (idStock = " + i.stockId + ")",
				Labels.atentie
			);
		
	}
}
