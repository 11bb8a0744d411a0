/*
 * Close callback that first disposes its dialog and then reloads the articles report.
 */
package unnamed;

import javax.swing.JDialog;

import ro.atreides.restaurant.gui.admin.articole.ArticoleReport;

public final class DialogCloseListener implements CloseCallback {

	private JDialog dialog;
	private ArticoleReport report;
	
	public DialogCloseListener(ArticoleReport report,JDialog dialog) {
		this.report = report;
		this.dialog = dialog;
	}
	
	@Override
	public final void close() {
		dialog.dispose();
		report.reload();
	}
}
