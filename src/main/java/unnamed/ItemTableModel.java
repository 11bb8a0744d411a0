/*
 * Generic table model with fixed column names and rows kept in a public vector; reading, writing
 * and editability of cells are delegated to a TableAdapter that receives the whole data vector and
 * indexes it itself. Replacing data or writing a cell fires no table event here.
 */
package unnamed;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * Model de tabel peste un vector de randuri, citit si scris prin adaptorul dat.
 */
public final class ItemTableModel extends AbstractTableModel
{
	private final String[] columns;
	/**
	 * Public and replaceable; null is allowed and gives zero rows.
	 */
	public Vector data;
	private final TableAdapter adapter;

	public ItemTableModel(final String[] columns, final Vector data, final TableAdapter adapter)
	{
		this.columns = columns;
		this.data = data;
		this.adapter = adapter;
	}

	@Override
	public int getRowCount() { return data == null ? 0 : data.size(); }

	@Override
	public int getColumnCount() { return columns.length; }

	@Override
	public String getColumnName(final int column) { return columns[column]; }

	@Override
	public Object getValueAt(final int row, final int column) { return adapter.getValueAt(row, column, data); }

	/**
	 * The adapter decides how the value is stored in data; no change event is fired afterwards.
	 */
	@Override
	public void setValueAt(final Object value, final int row, final int column) { adapter.setValueAt(value, row, column, data); }

	@Override
	public boolean isCellEditable(final int row, final int column) { return adapter.isCellEditable(row, column); }
}
