/*
 * Shows each OrderLine in the inherited _sales vector as one row of five columns, with numbers
 * formatted through MoneyUtil.
 */
package unnamed;

/**
 * Liniile unei comenzi: produs, cantitate, pret, valoare si detalii.
 */
public final class SalesTableModel extends TableModelFactory
{
	private static final String[] columns = {Labels.produs, Labels.cantitate, Labels.pret, Labels.valoare, "Detalii"};

	@Override
	public int getRowCount() { return _sales.size(); }

	@Override
	public int getColumnCount() { return columns.length; }

	@Override
	public String getColumnName(final int column) { return columns[column]; }

	@Override
	public Object getValueAt(final int row, final int column)
	{
		final OrderLine l = (OrderLine) _sales.get(row);
		switch (column)
		{
			case 0: return l.productName;
			case 1: return MoneyUtil.formatQuantity(l.quantity);
			case 2: return MoneyUtil.formatMoney(l.price);
			// The value is computed on every call as quantity times price, so 3 × 2.50 gives 7.50
			// before formatting; it is the same product that getTotal adds up.
			case 3: return MoneyUtil.formatMoney(l.quantity * l.price);
			default: return l.getDetails();
		}
	}
}
