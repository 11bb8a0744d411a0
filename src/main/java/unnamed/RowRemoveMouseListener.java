/*
 * Removes a row from the production items table on a double press, after the user confirms.
 */
package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JPanel;
import javax.swing.JTable;

final class RowRemoveMouseListener implements MouseListener {
	private JPanel parentPanel;
	private ProductionPanel owner;
	
	RowRemoveMouseListener(ProductionPanel owner,JPanel parentPanel) {
		this.owner = owner;
		this.parentPanel = parentPanel;
	}
	
	@Override
	public final void mouseExited( MouseEvent e ) {    }
	@Override
	public final void mouseClicked( MouseEvent e ) {   }
	@Override
	public final void mouseEntered( MouseEvent e ) {    }
	@Override
	public final void mouseReleased( MouseEvent e ) {   }
	
	@Override
	public final void mousePressed( MouseEvent e ) {
		// The event source must be the JTable the listener is attached to; presses outside any row
		// give -1 and are ignored.
		JTable table = (JTable)e.getSource();
		int row = table.rowAtPoint(e.getPoint());

		if(row == -1) return;
		if(e.getClickCount() != 2) return;
		boolean r = DialogUtil.confirmDialog(
				parentPanel, 
				"Doriti sa stergeti aceasta inregistrare",
				Labels.confirmare
			);
		// After the removal the model is notified and updateTotal recomputes the total from the
		// remaining rows.
		if(r) {
			owner.itemsTm.data.removeElementAt(row);
			owner.itemsTm.fireTableDataChanged();
			owner.updateTotal();
		}
	}
}
