/*
 * Handles double-clicks on a line table. On the order table it toggles the line's selected flag;
 * on any other table it asks for a new quantity and passes it to the panel's updateItem. The model
 * is read at each click, so one listener class serves both tables.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JOptionPane;
import javax.swing.JTable;

import ro.deversoft.utils.noarch.Validators;

/**
 * Dublu clic pe o linie: in comanda o selecteaza sau deselecteaza, in precomanda ii schimba
 * cantitatea (0 o scoate).
 */
final class OrderMouseListener extends MouseAdapter
{
	private final OrderStockPanel orderPanel;
	private final JTable table;

	OrderMouseListener(final OrderStockPanel orderPanel, final Component context)
	{
		this.orderPanel = orderPanel;
		this.table = (JTable) context;
	}

	@Override
	public void mousePressed(final MouseEvent e)
	{
		final int row = table.rowAtPoint(e.getPoint());
		// Single clicks and clicks below the last row are ignored.
		if (row == -1 || e.getClickCount() != 2)
			return;
		final TableModelFactory model = (TableModelFactory) table.getModel();
		final OrderLine linie = (OrderLine) model._sales.get(row);
		if (model == orderPanel.orderTm)
		{
			linie.selected = !linie.selected;
			model.fireTableRowsUpdated(row, row);
		}
		else
		{
			final String q = JOptionPane.showInputDialog(table, Labels.cantitate + " " + linie.productName,
					MoneyUtil.formatQuantity(linie.quantity));
			// Only text accepted by Validators.correctDouble reaches parse; otherwise the line is
			// left unchanged.
			if (Validators.correctDouble(q))
				orderPanel.updateItem(MoneyUtil.parse(q), table, linie, row);
		}
	}
}
