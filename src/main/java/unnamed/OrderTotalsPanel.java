/*
 * Shows order totals in one label: mode 1 lists the order and preorder totals on two lines, and
 * any other mode shows their sum.
 */
package unnamed;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Totalul comenzii; in modul 1 si totalurile comenzii si precomenzii, separat.
 */
public final class OrderTotalsPanel extends JPanel
{
	private final int mode;
	private final JLabel label = new JLabel();

	public OrderTotalsPanel(final int mode)
	{
		this.mode = mode;
		add(label);
		setTotals(0, 0);
	}

	public void setTotals(final double comanda, final double precomanda)
	{
		// For example, 12.5 and 3 show 15.50 in any mode other than 1.
		label.setText(mode == 1
				? "<html>" + Labels.comanda + ": " + MoneyUtil.formatMoney(comanda) + "<br>" + Labels.precomanda + ": "
						+ MoneyUtil.formatMoney(precomanda) + "</html>"
				: Labels.total + ": " + MoneyUtil.formatMoney(comanda + precomanda));
	}
}
