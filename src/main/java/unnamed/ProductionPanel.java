/*
 * Swing panel for recording production: the user picks a product, types a quantity and adds it to
 * a table whose running total is shown below. AddProductListener, RowRemoveMouseListener and
 * CleanupListener all edit the shared itemsTm rows and the totalGeneral field, then call back into
 * the panel to refresh the total. Refresh listeners registered with PosManager and StockLogic
 * reload the product combo. At the end of construction the panel stores itself in PosManager's
 * productionPanel field.
 */
package unnamed;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import ro.atreides.stocks.StockLogic;

public final class ProductionPanel extends JPanel {
	/**
	 * Shared PosManager instance; AddProductListener reads recipe stock ids through it.
	 */
	public PosManager logic;
	private StockLogic stockLogic;
	
	private ProductComboModel xStocksComboModel;
	ProductComboBox produse;
	private JTextField time;
	JTextField cantitate;
	private JButton adauga;
	
	private JLabel totalFacturaCuTva;
	
	/**
	 * Row model shared with the add, remove and cleanup listeners, which change its data vector
	 * directly and then fire a data change.
	 */
	public ItemTableModel itemsTm;
	/**
	 * Sum of the row totals; updateTotal rebuilds it from the rows, while the listeners also reset
	 * or adjust it directly.
	 */
	public double totalGeneral;
	
	/**
	 * Headers for the items table, in the column order ItemTableAdapter uses.
	 */
	private final static String[] columnNames = {Labels.produs,Labels.cantitate,Labels.valoare};

	public ProductionPanel() {
		stockLogic = StockLogic.getInstance();
		logic = PosManager.getInstance();
		
		// Loads the combo with the same getProducts(false) call that refreshProducts makes later.
		xStocksComboModel = new ProductComboModel(logic.getProducts(false));
		produse = new ProductComboBox(xStocksComboModel, UserSettings.getInstance().getBoolean("XComboSearchInProduct"));
		// The prototype value sets the combo's preferred width from the length of this string
		// rather than from the longest product name.
		produse.setPrototypeDisplayValue("111111111111111111111111111111111");
		
		setLayout(new GridBagLayout());
		final GridBagConstraints gbc1 = new GridBagConstraints();
		
		gbc1.fill = GridBagConstraints.BOTH;
		gbc1.anchor = GridBagConstraints.CENTER;
		gbc1.insets = new Insets(1,1,1,1);
		gbc1.weightx = 1.0d;
		gbc1.weighty = 1.0d;
		gbc1.gridx = 0;
		gbc1.gridy = 1;
		gbc1.gridwidth = 2;
		
		JPanel continut = new JPanel(new GridBagLayout());
		final GridBagConstraints gbc20 = new GridBagConstraints();
		gbc20.fill = GridBagConstraints.BOTH;
		gbc20.anchor = GridBagConstraints.CENTER;
		gbc20.insets = new Insets(1,1,1,1);
		gbc20.weighty = 0d;
		gbc20.gridx = 0;
		gbc20.gridy = 0;
		gbc20.weightx = 1d;
		
		//inregistrare produs... 1
		JPanel rextern2 = new JPanel();
		rextern2.setLayout(new GridBagLayout());
		rextern2.setBorder(new TitledBorder("Date produse"));
		
		final GridBagConstraints gbc21 = new GridBagConstraints();
		gbc21.fill = GridBagConstraints.HORIZONTAL;
		gbc21.weightx = 0.0d;
		gbc21.anchor = GridBagConstraints.CENTER;
		gbc21.insets = new Insets(1,1,1,1);
		gbc21.gridy = 0;
		
		gbc21.gridx = 0;
		rextern2.add(new JLabel(Labels.produs), gbc21);
		gbc21.gridx++;
		gbc21.weightx = 1.0d;
		rextern2.add(produse,gbc21);
		gbc21.gridy++;
		
		gbc21.gridx = 0;
		gbc21.weightx = 0.0d;
		rextern2.add(new JLabel(Labels.cantitate), gbc21);
		gbc21.gridx++;
		gbc21.weightx = 1.0d;
		cantitate = new JTextField(10);
		rextern2.add(cantitate,gbc21);
		gbc21.gridy++;
		
		gbc21.gridx = 0;
		gbc21.weightx = 1.0d;
		gbc21.gridwidth = 2;
		adauga = new JButton(Labels.adauga);
		adauga.addActionListener(new AddProductListener(this));
		
		rextern2.add(adauga,gbc21);
		// refreshProducts needs the combo model and clearQuantity needs cantitate, so both calls
		// come only after those fields are created.
		refreshProducts();
		clearQuantity();
		
		gbc20.gridx++;
		continut.add(rextern2,gbc20);
		
		gbc20.gridx = 0;
		gbc20.gridy++;
		gbc20.gridwidth = 2;
		gbc20.weighty = 1d;
		
		//inregistrare produs... 2
		rextern2 = new JPanel();
		rextern2.setLayout(new GridBagLayout());
		rextern2.setBorder(new TitledBorder(Labels.produse));
		
		final GridBagConstraints gbc22 = new GridBagConstraints();
		gbc22.fill = GridBagConstraints.BOTH;
		gbc22.anchor = GridBagConstraints.CENTER;
		gbc22.weightx = 1.0d;
		gbc22.weighty = 1.0d;
		gbc22.insets = new Insets(1,1,1,1);
		gbc22.gridx = 0;
		gbc22.gridy = 0;
		
		// Columns follow columnNames, and ItemTableAdapter maps each ItemRow onto the same three
		// columns.
		itemsTm = new ItemTableModel(columnNames,MoneyUtil.newVector(3),new ItemTableAdapter());
		final JTable itemsTable = new JTable(itemsTm);
		
		// The panel is both the owner of the rows and the parent of the confirmation dialog for
		// double-click removal.
		itemsTable.addMouseListener(new RowRemoveMouseListener(this,this));
		rextern2.add(new JScrollPane(itemsTable),gbc22);
		
		continut.add(rextern2,gbc20);
		
		// reload the product list when products or stocks change
		logic.addListener(new LogicRefreshListener(this),2);
		stockLogic.addListener(new StockRefreshListener(this),26);
		
		add(continut,gbc1);
		
		// The second grid row holds the total box in column 0 and the actions box in column 1;
		// neither of them grows vertically.
		gbc1.gridy++;
		gbc1.gridx = 0;
		gbc1.weighty = 0.0d;
		gbc1.gridwidth = 1;
		
		JPanel rextern = new JPanel();
		rextern.setLayout(new GridBagLayout());
		rextern.setBorder(new TitledBorder(Labels.total));
		final GridBagConstraints gbc2 = new GridBagConstraints();
		gbc2.fill = GridBagConstraints.BOTH;
		gbc2.anchor = GridBagConstraints.CENTER;
		gbc2.insets = new Insets(1,1,1,1);
		gbc2.gridy = 0;
		gbc2.gridx = 0;
		rextern.add(new JLabel(Labels.total),gbc2);
		gbc2.gridx++;
		totalFacturaCuTva = new JLabel("0");
		rextern.add(totalFacturaCuTva, gbc2);
		add(rextern,gbc1);
		
		gbc1.gridx++;
		rextern = new JPanel();
		rextern.setLayout(new GridBagLayout());
		rextern.setBorder(new TitledBorder(Labels.actiuni));
		final GridBagConstraints gbc3 = new GridBagConstraints();
		gbc3.fill = GridBagConstraints.BOTH;
		gbc3.anchor = GridBagConstraints.CENTER;
		gbc3.weightx = 1.0d;
		gbc3.weighty = 1.0d;
		gbc3.insets = new Insets(1,1,1,1);
		gbc3.gridx = 0;
		JButton cleanupButton = new JButton("Cleanup");
		cleanupButton.addActionListener(new CleanupListener(this));
		rextern.add(cleanupButton,gbc3);
		add(rextern,gbc1);		
		
		// Set at the end of construction, after every field has been initialized.
		logic.productionPanel = this;
	}
	
	/**
	 * Replaces the combo's items with a fresh product list; it is called during construction and
	 * by both refresh listeners.
	 */
	final void refreshProducts() { 
		xStocksComboModel.setItems(logic.getProducts(false));
	}
	
	public final void clearQuantity() { cantitate.setText(""); }
	
	/**
	 * Rebuilds totalGeneral by summing every row total, e.g. rows of 30.00 and 12.50 give 42.50,
	 * then shows it formatted; an empty table shows zero.
	 */
	public final void updateTotal() {
		totalGeneral = 0d;
		Vector<ItemRow> v = itemsTm.data;
		for(int i=0;i<v.size();i++) {
			totalGeneral += v.elementAt(i).total;
		}
		totalFacturaCuTva.setText(MoneyUtil.formatMoney(totalGeneral));
	}
	
	public final static void doNothing() { }
	public final static void doNothingAgain() { }
}
