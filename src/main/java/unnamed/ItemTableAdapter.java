/*
 * Read-only adapter for the production items table: column 0 shows the name, 1 the formatted
 * quantity and 2 the formatted total, other columns give null, and edits are ignored.
 */
package unnamed;

import java.util.Vector;

final class ItemTableAdapter implements TableAdapter {
	
	@Override
	public final void setValueAt(Object aValue, int rowIndex, int columnIndex, Vector data) { }
	@Override
	public final boolean isCellEditable(int rowIndex, int columnIndex) { return false; }
	
	@Override
	public final Object getValueAt(int row, int column, Vector data) {
		ItemRow item = (ItemRow)data.elementAt(row);
		
		switch(column) {
			case 0 : return item.name;
			case 1 : return MoneyUtil.formatQuantity(item.quantity);
			case 2 : return MoneyUtil.formatMoney(item.total);
			default : return null;
		}
	}
}
