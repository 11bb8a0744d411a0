/*
 * Modal dialog that lists the lines of a sent document with quantity and value, above a summary of
 * client, waiter and total, the total optionally also in a currency. The title and the currency
 * come from the options table. The constructor builds and shows the dialog itself and returns only
 * after OK disposes it.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

/**
 * Arata documentul trimis (factura, oferta sau comanda ferma): liniile cu valorile cu TVA, clientul,
 * ospatarul si totalul, si in valuta implicita daca este data.
 */
final class InvoiceDialog extends JDialog
{
	InvoiceDialog(final Component parent, final Vector lines, final int idClient, final Waiter waiter,
			final Hashtable options)
	{
		// The title is "Oferta" when that key is present, else "Comanda ferma" when that key is
		// present, else the invoice label; a null parent gives no owner window.
		super(parent == null ? null : SwingUtilities.getWindowAncestor(parent),
				options.containsKey("Oferta") ? "Oferta" : options.containsKey("Comanda ferma") ? "Comanda ferma"
						: Labels.factura, ModalityType.APPLICATION_MODAL);
		final DefaultTableModel model = new DefaultTableModel(new String[]{Labels.produs, Labels.cantitate, Labels.valoare}, 0);
		// The total adds the values of all listed lines; for example 10.50 and 4.50 give 15.00.
		double total = 0;
		for (Object o : lines)
		{
			// Each element of lines must be an OrderItem, otherwise the cast throws
			// ClassCastException.
			final OrderItem item = (OrderItem) o;
			model.addRow(new Object[]{item.productName, MoneyUtil.formatQuantity(item.quantity), MoneyUtil.formatMoney(item.value)});
			total += item.value;
		}
		String text = "Client: " + PosManager.getInstance().getClientName(idClient) + "   Ospatar: " + waiter.name
				+ "   " + Labels.total + ": " + MoneyUtil.formatMoney(total) + " lei";
		final Currency valuta = (Currency) options.get("Valuta");
		// The lei total is divided by the currency rate; for example 100 lei at rate 5 shows 20 in
		// that currency's code.
		if (valuta != null)
			text += " (" + MoneyUtil.formatMoney(total / valuta.rate) + " " + valuta.code + ")";
		add(new JLabel(text), BorderLayout.NORTH);
		add(new JScrollPane(new JTable(model)), BorderLayout.CENTER);
		final JButton ok = new JButton("OK");
		ok.addActionListener(e -> dispose());
		add(ok, BorderLayout.SOUTH);
		pack();
		setLocationRelativeTo(parent);
		// Because the dialog is modal, this call blocks until OK disposes it.
		setVisible(true);
	}
}
