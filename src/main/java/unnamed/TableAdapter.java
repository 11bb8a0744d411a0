package unnamed;

import java.util.Vector;

/**
 * Citeste si scrie celulele unui ItemTableModel din vectorul lui de date.
 */
public interface TableAdapter
{
	Object getValueAt(int row, int column, Vector data);
	void setValueAt(Object aValue, int rowIndex, int columnIndex, Vector data);
	boolean isCellEditable(int rowIndex, int columnIndex);
}
