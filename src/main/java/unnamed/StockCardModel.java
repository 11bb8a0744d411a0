/*
 * Read-only table that takes the stock card rows straight from the panel's fisaMagazieForProduct
 * list on every call, so replacing that list changes what the table shows.
 */
package unnamed;

import javax.swing.table.DefaultTableModel;

/**
 * Fisa de magazie a produsului ales.
 */
public final class StockCardModel extends DefaultTableModel
{
	private final OrderStockPanel panel;

	public StockCardModel(final OrderStockPanel panel, final String[] columns)
	{
		super(columns, 0);
		this.panel = panel;
	}

	/**
	 * The null check is needed because the DefaultTableModel constructor calls getRowCount before
	 * panel is assigned.
	 */
	@Override
	public int getRowCount() { return panel == null ? 0 : panel.fisaMagazieForProduct.size(); }

	@Override
	public boolean isCellEditable(final int row, final int column) { return false; }

	@Override
	public Object getValueAt(final int row, final int column)
	{
		final StockEntry e = panel.fisaMagazieForProduct.get(row);
		switch (column)
		{
			case 0: return e.date;
			case 1: return e.client;
			case 2: return e.document;
			case 3: return MoneyUtil.formatQuantity(e.in);
			case 4: return MoneyUtil.formatQuantity(e.out);
			default: return e.status;
		}
	}
}
