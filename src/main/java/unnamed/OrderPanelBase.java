/*
 * Provides the shared state and behaviour of an order editor: the loaded order, a preorder model
 * of lines not yet added to it, the header labels and the totals. Subclasses build the layout and
 * supply both table models, the renderers, the mouse listeners and product handling through the
 * abstract methods. New lines go into the preorder, and the Marcaj button hands them to
 * PosManager.addLines and reloads the order. Any change in either model recomputes the totals and
 * the invoice button.
 */
package unnamed;

import java.awt.Component;
import java.awt.Insets;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import ro.atreides.nomenclatura.Product;
import ro.atreides.restaurant.gui.livrari.LivrariMainPanel;

/**
 * Baza editoarelor de comanda: comanda incarcata, precomanda (liniile adaugate inca netrecute in
 * comanda), antetul si totalurile. Subclasele aseaza panoul si dau modelele si actiunile.
 */
@SuppressWarnings("rawtypes")
public abstract class OrderPanelBase extends JPanel
{
	protected final PosManager logic;
	protected final LivrariMainPanel parent;
	protected final AppConfig config;
	protected Order order;
	protected OrderSelection selection;
	protected Waiter waiter;
	protected final TableModelFactory orderTm;
	protected final TableModelFactory preorderTm;
	protected ProductComboBox produseCombo;
	protected JTextField productsQuantity;
	protected JTextField productsPrice;
	protected JTextField availableQuantity;
	protected JButton productsAddButton;
	protected JButton platouButton;
	protected JButton marcaj;
	protected JButton incasat;
	protected OrderTotalsPanel totalsPanel;
	protected JTabbedPane tabs;
	protected final Insets insets = new Insets(2, 2, 2, 2);
	/** Totalul comenzii, ca numar cu punct zecimal. */
	protected final JLabel totalOrder = new JLabel("0");
	protected final JLabel clientText = new JLabel("");
	protected final JLabel promoText = new JLabel("");

	protected OrderPanelBase(PosManager logic, LivrariMainPanel parent, AppConfig config, Vector tipoff,
			boolean isTable, boolean isTakeAway, boolean isLivrari, Waiter waiter)
	{
		this.logic = logic;
		this.parent = parent;
		this.config = config;
		this.waiter = waiter;
		// The models are created before buildLayout so the subclass layout can wrap them in
		// tables. refreshView dereferences totalsPanel, so buildLayout must set it before either
		// model fires a change.
		preorderTm = createPreorderModel();
		orderTm = createOrderModel();
		buildLayout();
		// orice schimbare a liniilor reface totalurile si butonul de inchidere
		preorderTm.addTableModelListener(e -> refreshView());
		orderTm.addTableModelListener(e -> refreshView());
	}

	protected abstract JPanel createProductPanel();
	protected abstract String describeProduct(String descriere, Product produs);
	protected abstract JPanel createStockPanel();
	protected abstract OrderTableRenderer createTableRenderer(TableModelFactory model);
	protected abstract void buildLayout();
	protected abstract JPanel createActionsPanel();
	protected abstract void reloadOrder();
	protected abstract MouseListener createMouseListener(Component context);
	protected abstract JButton createCloseButton(JPanel panel);
	protected abstract TableModelFactory createPreorderModel();
	protected abstract TableModelFactory createOrderModel();
	protected abstract void updateProductPrice();
	public abstract void updateInvoiceButton();

	protected JScrollPane createPreorderPanel() { return createTablePanel(preorderTm); }

	protected JScrollPane createOrderPanel() { return createTablePanel(orderTm); }

	/**
	 * Each table gets its renderer and mouse listener from the subclass; the listener receives the
	 * table itself as context.
	 */
	private JScrollPane createTablePanel(final TableModelFactory model)
	{
		final JTable table = new JTable(model);
		table.setDefaultRenderer(Object.class, createTableRenderer(model));
		table.addMouseListener(createMouseListener(table));
		return new JScrollPane(table);
	}

	protected JButton createPlatouButton() { return new JButton("Platou"); }

	/**
	 * Butonul ce trece liniile precomenzii in comanda.
	 */
	protected JButton createMarcajButton(final JPanel panel)
	{
		final JButton button = new JButton("Marcaj");
		button.addActionListener(e -> {
			if (order == null)
			{
				DialogUtil.errorDialog(panel, Labels.comandaGoala, Labels.nuPotContinua);
				return;
			}
			// The lines are copied into the stored order first, then the preorder is emptied and
			// the order table is reloaded by the subclass.
			logic.addLines(order, preorderTm._sales);
			preorderTm.setSales(new Vector());
			reloadOrder();
		});
		return button;
	}

	protected JPanel createHeaderPanel()
	{
		final JPanel panel = new JPanel();
		panel.add(clientText);
		panel.add(promoText);
		return panel;
	}

	/**
	 * Incarca comanda aleasa; precomanda se goleste.
	 */
	public void loadOrder(OrderSelection selection, Waiter newWaiter, Order newOrder, boolean isTable,
			boolean needsUpdating)
	{
		this.selection = selection;
		order = newOrder;
		waiter = newWaiter;
		// Switching orders discards any preorder lines not yet marked; with no order, the order
		// table is emptied instead of reloaded.
		preorderTm.setSales(new Vector());
		if (order != null)
			reloadOrder();
		else
			orderTm.setSales(new Vector());
		updateHeader(selection, newWaiter);
	}

	/**
	 * Arata clientul si promotia comenzii alese.
	 */
	protected void updateHeader(final OrderSelection selection, final Waiter waiter)
	{
		// A null selection clears both labels.
		clientText.setText(selection == null ? "" : selection.client);
		promoText.setText(selection == null ? "" : selection.promotion);
	}

	protected void refreshView()
	{
		// The label shows only the order total, while the totals panel also gets the preorder
		// total, which it shows separately in mode 1 and otherwise adds to the order total.
		final double total = orderTm.getTotal();
		totalOrder.setText(MoneyUtil.formatMoney(total));
		totalsPanel.setTotals(total, preorderTm.getTotal());
		updateInvoiceButton();
	}

	/**
	 * Adauga o linie in precomanda.
	 */
	protected void addProduct(final Product produs, final double cantitate, final double pretBrut,
			final Component tipOff, final String detalii, final boolean online)
	{
		// The line goes into the preorder only, with the price stored as given; it reaches the
		// order when Marcaj is pressed.
		final OrderLine linie = new OrderLine();
		linie.productId = produs.getId();
		linie.productName = produs.getName();
		linie.quantity = cantitate;
		linie.price = pretBrut;
		linie.setDetails(describeProduct(detalii, produs));
		preorderTm._sales.add(linie);
		preorderTm.fireTableDataChanged();
	}

	/**
	 * Schimba cantitatea unei linii din precomanda; 0 o scoate.
	 */
	protected void updateItem(final double quantity, final Component tipComanda, final OrderLine brut,
			final int pozitie)
	{
		// Exactly zero removes the line at pozitie, so pozitie must be the line's row in the
		// preorder; any other value, even a negative one, replaces the quantity.
		if (quantity == 0)
			preorderTm._sales.remove(pozitie);
		else
			brut.quantity = quantity;
		preorderTm.fireTableDataChanged();
	}
}
