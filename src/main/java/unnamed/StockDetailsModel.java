/*
 * Read-only table with one row that shows the panel's current infoMagazieProdus, read again on
 * each getValueAt call, so the panel must hold a non-null StockInfo whenever the table is drawn.
 */
package unnamed;

import javax.swing.table.DefaultTableModel;

/**
 * Detaliile de stoc ale produsului ales: stoc, disponibil si comenzi ferme.
 */
public final class StockDetailsModel extends DefaultTableModel
{
	private static final String[] columns = {"Stoc", "Disponibil", "Comenzi ferme"};
	private final OrderStockPanel panel;

	public StockDetailsModel(final OrderStockPanel panel) { this.panel = panel; }

	@Override
	public int getRowCount() { return 1; }

	@Override
	public int getColumnCount() { return columns.length; }

	@Override
	public String getColumnName(final int column) { return columns[column]; }

	@Override
	public boolean isCellEditable(final int row, final int column) { return false; }

	@Override
	public Object getValueAt(final int row, final int column)
	{
		final StockInfo info = panel.infoMagazieProdus;
		// Column 0 gives stock, column 1 available, and any other column firm orders; with stock
		// 10 and firm orders 12, the row shows 10, -2 and 12 as formatted quantities.
		return MoneyUtil.formatQuantity(column == 0 ? info.stock : column == 1 ? info.available : info.firmOrders);
	}
}
