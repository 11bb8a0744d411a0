/*
 * Resets the production panel: it clears the quantity field, empties the item rows when present,
 * notifies the table and shows a zero total.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

final class CleanupListener implements ActionListener {
	
	private ProductionPanel panel;
	
	CleanupListener(ProductionPanel panel) { this.panel = panel; }
	
	@Override
	public final void actionPerformed(ActionEvent arg0) {
		panel.clearQuantity();
		Vector<ItemRow> v = panel.itemsTm.data;
		if(v != null) v.removeAllElements();
		panel.itemsTm.fireTableDataChanged();
		panel.totalGeneral = 0d;
		panel.updateTotal();
	}
}
