/*
 * Panel for editing an order, with the stock details and stock card of the chosen product shown
 * beside it. buildLayout creates the product combo before createProductPanel and createStockPanel,
 * because both read it. It then places the header, the preorder and order tabs, a button grid
 * whose listeners all receive this panel, and the stock tables. refreshStock and resetStockInfo
 * swap the data fields that back the two stock tables and then fire change events on their models.
 * The static sendOrder, called by the invoice and firm order listeners, gathers the order's items,
 * adds VAT to their values and opens the invoice dialog.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.KeyEvent;
import java.awt.event.MouseListener;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import net.miginfocom.swing.MigLayout;

import org.asteriskjava.util.DateUtil;

import ro.atreides.nomenclatura.Categorie;
import ro.atreides.nomenclatura.Product;
import ro.atreides.nomenclatura.Sectie;
import ro.atreides.restaurant.gui.livrari.LivrariMainPanel;
import ro.atreides.stocks.StockLogic;
import ro.atreides.utils.tva.Tva;

/**
 * Editorul comenzii. Afiseaza simultan stocul si comanda pentru produsul
 * selectat.
 */
@SuppressWarnings("rawtypes")
public final class OrderStockPanel extends OrderPanelBase
{
	/** Model pentru vizualizarea informatiilor de magazie. */
	private DefaultTableModel detaliiModel;

	/** Model pentru vizualizarea Fisei de magazie. */
	private DefaultTableModel fisaMagazieModel;

	/** Contine informatiile de magazie pt produsul selectat. */
	StockInfo infoMagazieProdus = new StockInfo();

	/** Contine Fisa de Magazie pentru produsul selectat. */
	Vector<StockEntry> fisaMagazieForProduct = new Vector<StockEntry>();

	/** Tabel pt afisarea detaliilor de magazie. */
	private JTable tabelDetalii;

	/** Tipul comenzii. */
	private JLabel comandaLabel;

	/** Numarul comenzii. */
	private JLabel nrComandaLabel;

	/** Pretul rotunjit al produsului selectat. */
	double currentProductPrice;

	/**
	 * Construieste panoul pentru editarea unei comenzi ce contine si detalii
	 * despre Magazie pt produsul selectat.
	 */
	public OrderStockPanel(PosManager manager, LivrariMainPanel parent,
			AppConfig config, Vector tipoff, boolean isLivrari)
	{
		// The constructor only forwards its arguments to the base panel. The layout is built
		// through the overridden factory methods below.
		super(manager, parent, config, tipoff, false, false, isLivrari, null);
	}

	/**
	 * Construieste panoul pentru adaugarea produselor.
	 * 
	 * @return panoul cu campurile de selectare a produselor
	 */
	@Override
	protected final JPanel createProductPanel()
	{

		// These fields are created only here, and this method runs only when
		// config.showProductPanel is set.
		productsQuantity = new JTextField(5);
		productsPrice = new JTextField(10);
		availableQuantity = new JTextField(10);

		// The second column grows, so the product combo, added with growx, takes up the spare
		// width.
		final JPanel panou = new JPanel(new MigLayout("fill", "[][grow][][][][]"));
		panou.add(new JLabel(Labels.produs));
		produseCombo.addFocusListener(new ProductFocusListener(this));

		panou.add(produseCombo, "growx");
		panou.add(new JLabel(Labels.cantitate));
		productsQuantity.addFocusListener(new QuantityFocusListener(this));
		panou.add(productsQuantity);
		panou.add(new JLabel(Labels.pret));
		productsPrice.addFocusListener(new PriceFocusListener(this));
		panou.add(productsPrice);

		productsAddButton = new JButton(Labels.adauga);
		productsAddButton.addActionListener(new AddOrderLineListener(this));
		productsAddButton.setMnemonic(KeyEvent.VK_A);
		panou.add(productsAddButton);

		final ProductFocusPolicy myPolicy = new ProductFocusPolicy(this);

		// Making the row a focus cycle root keeps Tab traversal inside it, in the order
		// ProductFocusPolicy sets.
		panou.setFocusCycleRoot(true);
		panou.setFocusTraversalPolicy(myPolicy);

		return panou;
	}

	@Override
	protected final String describeProduct(final String descriere, final Product produs)
	{
		// Ignores the given description and returns the nomenclator's description for the product
		// id.
		return Nomenclator.getDescription(produs.getId());
	}

	/**
	 * A null product leaves the previous stock data on screen. Each stock call passes the current
	 * order, or the product, to the stock logic.
	 */
	void refreshStock(final Product product)
	{
		if (product != null)
		{
			final StockLogic stockLogic = StockLogic.getInstance();

			infoMagazieProdus = stockLogic.getStockInfo(product.getId(), order);

			detaliiModel.fireTableDataChanged();

			fisaMagazieForProduct = StockLogic.getStockCard(product);

			fisaMagazieModel.fireTableDataChanged();
		}
	}

	/**
	 * Curata panourile din Magazie de orice informatie referitoare la produsul
	 * anterior.
	 */
	public final void resetStockInfo()
	{
		// The details data is replaced with a fresh object, while the stock card vector is emptied
		// in place.
		infoMagazieProdus = new StockInfo();
		fisaMagazieForProduct.removeAllElements();
		detaliiModel.fireTableDataChanged();
		// Firing the structure change as well makes the details table rebuild its columns, not
		// just its rows.
		detaliiModel.fireTableStructureChanged();
		fisaMagazieModel.fireTableDataChanged();
	}

	/**
	 * Construieste panoul cu detaliile de stoc si fisa de magazie.
	 * 
	 * @return panoul pentru afisarea stocului
	 */
	@Override
	protected final JPanel createStockPanel()
	{
		// The first row is fixed at 130 pixels for the details table. The stock card table spans
		// the two growing rows below it.
		final JPanel stockPanel = new JPanel(new MigLayout("fillx", "", "[130:130:130][grow][grow]"));

		detaliiModel = new StockDetailsModel(this);
		tabelDetalii = new JTable(detaliiModel);

		JScrollPane tablePanel = new JScrollPane(tabelDetalii);
		tablePanel.setBorder(new TitledBorder("Detalii"));

		stockPanel.add(tablePanel, "growx, wrap");

		final String[] colNames = new String[]{"Data", "Client", "Document", "Intrat", "Iesit", "Status"};

		// Reads the combo's current selection, which is why buildLayout must create produseCombo
		// before calling this method.
		final Product product = (Product) produseCombo.getSelectedItem();

		fisaMagazieForProduct = StockLogic.getStockCard(product);

		fisaMagazieModel = new StockCardModel(this, colNames);

		final JTable tabelFisaMag = new JTable(fisaMagazieModel);
		tablePanel = new JScrollPane(tabelFisaMag);
		tablePanel.setBorder(new TitledBorder("FisaMagazie"));

		stockPanel.add(tablePanel, "grow, spany 2");

		return stockPanel;
	}

	@Override
	protected final OrderTableRenderer createTableRenderer(final TableModelFactory model)
	{
		return new SalesTableRenderer(model);
	}

	/**
	 * Aseaza componentele panoului: antetul, comenzile, actiunile, selectia
	 * produselor si stocul.
	 */
	@Override
	protected final void buildLayout()
	{
		setLayout(new GridBagLayout());
		final GridBagConstraints gc = new GridBagConstraints();
		// Grid rows: row 0 is the header across both columns, and row 1 holds the tabs on the left
		// and the actions on the right. The next rows hold the optional product row and then the
		// stock panel.
		gc.fill = GridBagConstraints.BOTH;
		gc.anchor = GridBagConstraints.CENTER;
		gc.insets = insets;
		gc.weightx = 1.0;
		gc.weighty = 0.0;
		gc.gridx = 0;
		gc.gridy = 0;
		gc.gridwidth = 2;
		add(createHeaderPanel(), gc);

		gc.gridx = 0;
		gc.gridy++;
		gc.gridwidth = 1;
		tabs = new JTabbedPane();
		tabs.add(createPreorderPanel(), Labels.precomanda);
		tabs.add(createOrderPanel(), Labels.comanda);
		add(tabs, gc);

		gc.gridx++;
		// With zero horizontal weight the actions column keeps its preferred width, and the tabs
		// take the spare width.
		gc.weightx = 0.0;
		add(createActionsPanel(), gc);

		gc.gridy++;
		gc.gridx = 0;
		gc.weightx = 1.0;
		gc.weighty = 0.0;
		gc.gridwidth = 2;

		final boolean searchInProduct = UserSettings.getInstance().getBoolean("XComboSearchInProduct");
		produseCombo = new ProductComboBox(new ProductComboModel(Nomenclator.getInstance().getProducts()), searchInProduct);
		// A fixed prototype value sets the combo's preferred width so it does not depend on the
		// product names.
		produseCombo.setPrototypeDisplayValue("111111111111111111111111111111111");

		// panoul de selectie a produselor apare doar daca este activat in configuratie
		if (config.showProductPanel)
		{
			// gridy only advances when the product row is added, so without it the stock panel
			// sits directly under the tabs.
			add(createProductPanel(), gc);
			gc.gridy++;
		}

		final JPanel stockPanel = createStockPanel();
		// A vertical weight of 2 gives the stock panel the extra height, since every row above has
		// zero weight.
		gc.weighty = 2.0;
		add(stockPanel, gc);
	}

	/**
	 * Construieste tabloul de butoane din partea dreapta.
	 * 
	 * @return panoul ce contine butoanele
	 */
	@Override
	protected final JPanel createActionsPanel()
	{
		final JPanel panel = new JPanel(new GridBagLayout());
		final GridBagConstraints gc = new GridBagConstraints();

		panel.setBorder(new TitledBorder(Labels.actiuni));

		gc.fill = GridBagConstraints.BOTH;
		gc.anchor = GridBagConstraints.CENTER;

		gc.insets = insets;
		gc.weightx = 1.0;
		gc.weighty = 1.0;

		platouButton = createPlatouButton();

		gc.gridx = 0;
		gc.gridy = 0;
		// The totals panel spans the top of the grid, and the buttons below sit in pairs in
		// columns 0 and 1.
		gc.gridwidth = 3;
		totalsPanel = new OrderTotalsPanel(AppConfig.getInstance().totalsPanelMode);
		panel.add(totalsPanel, gc);

		gc.gridwidth = 1;
		gc.gridy++;
		gc.gridx = 0;
		marcaj = createMarcajButton(this);
		panel.add(marcaj, gc);

		gc.gridx++;
		// incasat starts disabled, as built by createCloseButton. Only updateInvoiceButton enables
		// it.
		incasat = createCloseButton(this);
		panel.add(incasat, gc);

		gc.gridy++;
		gc.gridx = 0;
		final JButton ofertaButton = new JButton("Oferta");
		ofertaButton.addActionListener(new OfferListener(this, this, this));
		panel.add(ofertaButton, gc);

		gc.gridx++;
		final JButton comFermaButton = new JButton("<html><center>"
				+ "Comanda<br>" + "Ferma</center></html>");

		// Each listener receives this panel as its order source, its dialog parent and its
		// confirmation owner.
		comFermaButton.addActionListener(new CloseOrderListener(this, this,
				this));
		panel.add(comFermaButton, gc);

		gc.gridy++;
		gc.gridx = 0;
		final JButton selectieFacturaButton = new JButton(
				"<html><center>Selectie<br>Facturare</center></html>");
		selectieFacturaButton.addActionListener(new SelectInvoiceListener(this));
		panel.add(selectieFacturaButton, gc);

		gc.gridx++;
		final JButton facturaButton = new JButton(
				"<html><center>Facturare</center></html>");
		facturaButton.addActionListener(new InvoiceListener(this, this, this));
		panel.add(facturaButton, gc);

		gc.gridy++;
		gc.gridx = 0;
		final JButton deliverySelectionButton = new JButton(
				"<html><center>" + "Selectie<br>" + "Livrare</center></html>");
		deliverySelectionButton.addActionListener(new SelectDeliveryListener(this));
		panel.add(deliverySelectionButton, gc);

		gc.gridx++;
		final JButton deliverButton = new JButton(
				"<html><center>Livrare</center></html>");
		deliverButton.addActionListener(new DeliveryListener(this, this, this));
		panel.add(deliverButton, gc);

		return panel;
	}

	/**
	 * Trimite o comanda la facturare.
	 * 
	 * @param parent
	 *            fereastra parinte a mesajelor de eroare
	 * 
	 * @param order
	 *            comanda ce trebuie facturata
	 * 
	 * @param waiter
	 *            ospatarul pentru care se deschide dialogul de facturare
	 * 
	 * @param config
	 *            configuratia aplicatiei
	 * 
	 * @param options
	 *            optiunile necesare pentru selectarea liniilor si pt
	 *            configurarea Dialogului de Incasare
	 */
	public static void sendOrder(final Component parent, Order order, Waiter waiter,
	                             final AppConfig config, Hashtable options)
	{
		// A null order shows the "empty order" error and a client id of zero or less shows the
		// "choose a client" error. Neither case opens a dialog.
		if (order != null)
		{
			if (order.idClient > 0)
			{
				// cheia de selectie a liniilor comenzii
				Hashtable key = new Hashtable();
				// The lookup key always carries the order id. Key 6 is copied over only when the
				// caller put it in the options, as CloseOrderListener does.
				key.put("id_order_key", order.id);

				if (options.get(6) != null)
					key.put(6, "true");

				Vector detaliiComanda = PosManager.getInstance()
				.getOrderItems(key, true, 1);

				// With printInvoice set, the waiter passed in is replaced by the one found for
				// invoice printing. If none is found, no dialog opens and no message is shown.
				if (config.printInvoice)
				{
					waiter = PrinterManager.getInstance().findWaiter(
							PrintTypes.INVOICE, true, true);
				}

				final Gestiune primaGestiune = StockLogic.getInstance().getGestiuni().get(0);

				// Only InvoiceListener sets "Active". Without it, for example from the firm order
				// button, every item returned for the order is billed at its stored quantity.
				boolean changedOrder = options.get("Active") != null;

				if (waiter != null)
				{
					Vector liniiOk = detaliiComanda;
					if (changedOrder)
					{
						liniiOk = applySelectedQuantities(detaliiComanda, options);
					}
					Iterator iter = liniiOk.iterator();
					while (iter.hasNext())
					{
						OrderItem linie = (OrderItem)iter.next();
						// setam gestiunea
						linie.gestiune = primaGestiune;

						// valoarea liniei se trece cu TVA inclus
						int idProdus = linie.productId;
						Product product = Nomenclator.getInstance().getProduct(idProdus);
						int idCategorie = product.getIdCategorie();
						Categorie category = Nomenclator.getInstance().getCategorie(idCategorie);
						int idTva = category.getIdTva();
						Tva vatType = TvaService.getInstance().getTva(idTva);
						double tva = vatType.getCota();
						// The VAT rate comes from the product's category. For example, a value of
						// 100 with a rate of 0.19 becomes 119.
						linie.value *= 1 + tva;
					}

					new InvoiceDialog(parent, liniiOk, order.idClient, waiter,
							options);
				}
			}
			else
			{
				DialogUtil.errorDialog(parent, Labels.alegetiUnClient, Labels.nuPotContinua);
			}
		}
		else
		{
			DialogUtil.errorDialog(parent, Labels.comandaGoala, Labels.nuPotContinua);
		}
	}

	/**
	 * Matches items to the per-product quantity lists by position. The k-th item of a product
	 * takes the k-th remaining quantity, which is then removed from the list. Items whose product
	 * has no list, or whose list is already used up, are left out of the result. Because the lists
	 * are shortened in place, InvoiceDialog later receives the options with those lists consumed.
	 */
	private static Vector<OrderItem> applySelectedQuantities(Vector<OrderItem> linii,
			Hashtable hash)
	{
		Vector<OrderItem> modificate = new Vector<OrderItem>();
		for (OrderItem linie : linii)
		{
			int product = linie.productId;
			Vector cantitati = (Vector) hash.get(product);

			if (cantitati != null)
			{
				if (cantitati.size() > 0)
				{
					double cantitate = (Double) cantitati.get(0);
					if (cantitate != linie.quantity)
					{
						// se recalculeaza valoarea pentru cantitatea selectata
						linie.value = linie.value / linie.quantity * cantitate;
						linie.quantity = cantitate;
					}
					modificate.add(linie);

					cantitati.remove(0);
				}
			}
		}

		return modificate;
	}

	/**
	 * Curata toate liniile comenzii de selectia facuta.
	 */
	final void clearSelections()
	{
		// Only the flags change here. Callers must pass the lines back to the table model for the
		// table to show it.
		final Vector linii = orderTm._sales;

		OrderLine brut;
		for (Iterator iter = linii.iterator(); iter.hasNext();)
		{
			brut = (OrderLine) iter.next();
			brut.selected = false;
		}
	}

	/**
	 * Reincarca toate datele comenzii din baza de date.
	 */
	@Override
	protected final void reloadOrder()
	{
		// Requires a loaded order, because order.id is read without a null check.
		orderTm.setSales(logic.getLines(order.id, true, -1, new SalesFilter()));
	}

	@Override
	protected final MouseListener createMouseListener(final Component context)
	{
		return new OrderMouseListener(this, context);
	}

	@Override
	public final void loadOrder(OrderSelection selection, Waiter newWaiter,
			Order newOrder, boolean isTable, boolean needsUpdating)
	{
		super.loadOrder(selection, newWaiter, newOrder, isTable, needsUpdating);
		// Clears the stock panes so they do not keep showing the previous order's product.
		resetStockInfo();
	}

	@Override
	protected final JPanel createHeaderPanel()
	{
		// The base header panel is built but its return value is discarded. The panel returned
		// here reuses clientText and promoText.
		super.createHeaderPanel();

		final Font baseFont = new Font(null, Font.BOLD, AppConfig.getInstance().headerFontSize);

		final JPanel commentsPanel = new JPanel(new MigLayout("fill"));

		comandaLabel = new JLabel("");
		comandaLabel.setForeground(Color.RED);
		comandaLabel.setFont(baseFont);
		commentsPanel.add(comandaLabel);

		nrComandaLabel = new JLabel("");
		nrComandaLabel.setForeground(Color.RED);
		nrComandaLabel.setFont(baseFont);
		commentsPanel.add(nrComandaLabel);

		commentsPanel.add(clientText);

		commentsPanel.add(promoText);

		return commentsPanel;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * Mai afiseaza si tipul si numarul comenzii.
	 */
	@Override
	protected final void updateHeader(OrderSelection selection,
			Waiter waiter)
	{
		super.updateHeader(selection, waiter);

		String mappedLabel = "";
		String idComanda = "";
		// A null order clears both labels; statuses other than 1, 5 and 6 leave the type label empty
		// but still show the id.
		if (this.order != null)
		{
			switch (this.order.status)
			{
				case 1:
					mappedLabel = "Cerere";
					break;
				case 5:
					mappedLabel = "Comanda ferma";
					break;
				case 6:
					mappedLabel = "Oferta";
					break;
				default:
					break;
			}
			idComanda = this.order.id + "";
		}

		nrComandaLabel.setText(idComanda);
		comandaLabel.setText(mappedLabel);

		refreshView();
	}

	@Override
	protected final JButton createCloseButton(final JPanel panel)
	{
		final JButton invoiceClosed = new JButton(
				"<html><center>Inchide<br>Comanda&nbsp;</center></html>");
		invoiceClosed.addActionListener(new FinishOrderListener(this, panel));
		// Starts disabled until updateInvoiceButton finds every order line invoiced.
		invoiceClosed.setEnabled(false);
		return invoiceClosed;
	}

	@Override
	protected final TableModelFactory createPreorderModel()
	{
		// Each call returns a new model, so the preorder and order tabs never share one model
		// instance.
		return new SalesTableModel();
	}

	@Override
	protected final TableModelFactory createOrderModel()
	{
		return new SalesTableModel();
	}

	@Override
	protected final void updateProductPrice()
	{
		final Product produsAles = (Product) produseCombo.getSelectedItem();

		if (produsAles != null)
		{
			final double pretBrut = PosManager.getPrice(produsAles.getId());
			double pretPromotional = pretBrut;

			// daca comanda are o promotie, pretul se calculeaza prin ea
			if (order.idPromotie != -1)
			{
				// The promotion gets the current time and the order total, whose text must parse
				// as a plain double or Double.parseDouble throws.
				final long now = DateUtil.getDate().getTime();
				final Promotion promotie = PromotionService.getInstance().getPromotion(order.idPromotie);

				final Sectie sectie = Nomenclator.getInstance().getSectie(Integer.valueOf(produsAles
						.getIdCategorie()));
				pretPromotional = promotie.calculate(produsAles.getId(),
						produsAles.getIdCategorie(), sectie.getId(), pretBrut,
						now, Double.parseDouble(totalOrder.getText()), new LinkedHashMap()).price;
			}

			// The stored price is rounded to priceDecimals, while the field shows the unrounded
			// price formatted to the same number of decimals.
			currentProductPrice = RoundingUtil.round(pretPromotional, AppConfig.getInstance()
	                .priceDecimals);
			productsPrice.setText(MoneyUtil.format(pretPromotional, AppConfig.getInstance().priceDecimals));
		}
	}

	@Override
	public final void updateInvoiceButton()
	{
		// The button is enabled only when the preorder is empty and every order line is invoiced.
		// An empty order with an empty preorder therefore enables it.
		final Vector pre = preorderTm._sales;
		final Vector linii = orderTm._sales;

		boolean isOk = true;
		if (pre.size() > 0)
			isOk = false;
		// daca macar o linie nu este facturata butonul ramane inactiv
		Iterator iter = linii.iterator();
		OrderLine linie;
		while (iter.hasNext() && isOk)
		{
			linie = (OrderLine) iter.next();
			if (!linie.invoiced)
				isOk = false;
		}
		incasat.setEnabled(isOk);
	}

	@Override
	protected final void addProduct(final Product produsAles,
			final double cantitate, final double pretBrut, final Component tipOff,
			final String detalii, final boolean online)
	{
		super.addProduct(produsAles, cantitate, pretBrut, tipOff, detalii, online);

		// Each change to the lines re-evaluates whether the order can be closed.
		updateInvoiceButton();
	}

	@Override
	protected final void updateItem(final double quantity,
			final Component tipComanda, final OrderLine brut, final int pozitie)
	{
		super.updateItem(quantity, tipComanda, brut, pozitie);

		updateInvoiceButton();
	}

	/**
	 * Verifica daca pretul dat difera de pretul de lista al produsului.
	 */
	static boolean isPriceChanged(final Product product, final double price)
	{
		// The comparison uses exact double equality against the current list price.
		return price != PosManager.getPrice(product.getId());
	}

	/**
	 * Verifica daca exista linii netransmise in comanda.
	 */
	final boolean hasUntransmittedLines()
	{
		// Returns at the first line not yet transmitted, and returns false for an empty order.
		for (Object obj : orderTm._sales)
		{
			if (!((OrderLine) obj).transmitted)
			{
				return true;
			}
		}
		return false;
	}

}
