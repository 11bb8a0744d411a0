package unnamed;

import java.util.Vector;

/**
 * Read-only adapter: every cell is not editable, and setValueAt ignores edits.
 */
final class ItemTableAdapter implements TableAdapter {
	
	@Override
	public final void setValueAt(Object aValue, int rowIndex, int columnIndex, Vector data) { }
	@Override
	public final boolean isCellEditable(int rowIndex, int columnIndex) { return false; }
	
	@Override
	public final Object getValueAt(int row, int column, Vector data) {
		ItemRow h = null;
		h = (ItemRow)data.elementAt(row);
		
		// Column numbers follow ProductionPanel.columnNames. Any other column yields null.
		switch(column) {
			case 0 : return h.name;
			case 1 : return MoneyUtil.formatQuantity(h.quantity);
			case 2 : return MoneyUtil.formatMoney(h.total);
			default : return null;
		}
	}
}
