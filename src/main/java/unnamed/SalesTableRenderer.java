package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;

/**
 * Liniile selectate au fond galben, cele facturate scris gri, cele transmise scris verde; un pret
 * schimbat fata de lista apare ingrosat.
 */
public final class SalesTableRenderer extends OrderTableRenderer
{
	public SalesTableRenderer(final TableModelFactory model) { super(model); }

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column)
	{
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		final OrderLine l = (OrderLine) model._sales.get(row);
		if (!isSelected)
			setBackground(l.selected ? Color.YELLOW : table.getBackground());
		setForeground(l.invoiced ? Color.GRAY : l.transmitted ? new Color(0, 128, 0) : table.getForeground());
		final boolean pretSchimbat = OrderStockPanel.isPriceChanged(Nomenclator.getInstance().getProduct(l.productId), l.price);
		setFont(getFont().deriveFont(pretSchimbat ? Font.BOLD : Font.PLAIN));
		return this;
	}
}
