package unnamed;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * Model de tabel peste liniile (OrderLine) unei comenzi.
 */
public abstract class TableModelFactory extends AbstractTableModel
{
	public Vector _sales = new Vector();

	public void setSales(final Vector sales)
	{
		_sales = sales;
		fireTableDataChanged();
	}

	/**
	 * @return suma valorilor liniilor
	 */
	public double getTotal()
	{
		double total = 0;
		for (Object o : _sales)
			total += ((OrderLine) o).quantity * ((OrderLine) o).price;
		return total;
	}
}
