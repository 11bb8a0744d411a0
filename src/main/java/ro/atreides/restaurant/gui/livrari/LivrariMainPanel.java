/*
 * Delivery screen with the open orders listed on the left and a single order editor on the right;
 * selecting an order loads it into that editor. The editor is created once with this panel and
 * reused for every selection, and refreshOrders reloads the list from PosManager.
 */
package ro.atreides.restaurant.gui.livrari;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import unnamed.AppConfig;
import unnamed.OrderSelection;
import unnamed.OrderStockPanel;
import unnamed.PosManager;
import unnamed.UserSettings;

/**
 * Livrarile: comenzile deschise in stanga, editorul comenzii alese in dreapta.
 */
public final class LivrariMainPanel extends JPanel
{
	private final JList<OrderSelection> comenzi = new JList<OrderSelection>();

	public LivrariMainPanel()
	{
		super(new BorderLayout());
		final PosManager pos = PosManager.getInstance();
		final OrderStockPanel editor = new OrderStockPanel(pos, this, AppConfig.getInstance(), new Vector(), true);
		comenzi.addListSelectionListener(e -> {
			final OrderSelection aleasa = comenzi.getSelectedValue();
			// Intermediate events while the selection is still adjusting are ignored, as is a null
			// selection; the waiter comes from the idOspatar setting, and a missing or non-numeric
			// value makes Integer.parseInt throw NumberFormatException.
			if (!e.getValueIsAdjusting() && aleasa != null)
				editor.loadOrder(aleasa, pos.getWaiter(Integer.parseInt(UserSettings.getInstance().get("idOspatar"))),
						aleasa.order, false, true);
		});
		add(new JScrollPane(comenzi), BorderLayout.WEST);
		add(editor, BorderLayout.CENTER);
		// The list is filled once at construction and later only through refreshOrders.
		refreshOrders();
	}

	/**
	 * Reciteste lista comenzilor deschise.
	 */
	public void refreshOrders() { comenzi.setListData(PosManager.getInstance().getOpenOrders()); }
}
