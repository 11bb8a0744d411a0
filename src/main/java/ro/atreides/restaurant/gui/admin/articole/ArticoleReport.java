/*
 * Panel that lists every stock as a table row, filtered by article type and by a case-insensitive
 * substring of the full name. reload copies StockLogic's stocks into ArticleItem rows in items,
 * then applyFilter rebuilds shown from items and notifies the table model. The model reads only
 * shown, so changing the filter never re-reads the stocks. The constructor registers reload for
 * StockLogic refresh event 26 and calls it once, so the table follows stock changes. Static
 * helpers give other classes the table, the displayed rows, per-type popup menus and a modal stock
 * dialog, and export writes the displayed rows to a chosen file.
 */
package ro.atreides.restaurant.gui.admin.articole;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.util.Vector;
import java.util.function.Function;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.AbstractTableModel;

import jxl.write.WriteException;

import ro.atreides.stocks.Stock;
import ro.atreides.stocks.StockLogic;
import unnamed.ArticleItem;
import unnamed.ArticleMenuMouseListener;
import unnamed.ArticleSheetExporter;
import unnamed.ArticleType;
import unnamed.ConvertToGoodsListener;
import unnamed.ConvertToRecipeListener;
import unnamed.DeleteStockListener;
import unnamed.DialogCloseListener;
import unnamed.ErrorHandler;
import unnamed.Labels;
import unnamed.MoneyUtil;
import unnamed.Quantity;
import unnamed.ServiceOperationListener;
import unnamed.ShowRecipeUsageListener;
import unnamed.ShowStockListener;
import unnamed.UserSettings;

/**
 * Raportul de articole: cate un rand pentru fiecare stoc, filtrat dupa tip si dupa numele complet.
 * Urmeaza schimbarile stocurilor (evenimentul 26).
 */
public class ArticoleReport extends JPanel
{
	/**
	 * Header order must match the column switch in getValueAt; getExportColumnNames returns a
	 * clone, so callers cannot change these headers.
	 */
	private static final String[] COLUMNS = { "Tip", "Nume scurt", "Detalii", "Nume complet", Labels.cantitate,
			Labels.pret, "Uz intern" };

	/**
	 * Changing the type or the search text reruns applyFilter.
	 */
	final JComboBox<ArticleType> type = new JComboBox<ArticleType>(ArticleType.values());
	final JTextField search = new JTextField(20);
	/**
	 * Every row built by the last reload, before filtering.
	 */
	private final Vector<ArticleItem> items = new Vector<ArticleItem>();
	/**
	 * Rows of items that pass the current filter, kept in items order; the table model, getItems
	 * and export all read this vector.
	 */
	private final Vector<ArticleItem> shown = new Vector<ArticleItem>();
	/**
	 * Row count and cell values come from shown, so any change to shown must be followed by
	 * fireTableDataChanged to keep the table consistent.
	 */
	private final AbstractTableModel model = new AbstractTableModel()
	{
		@Override
		public int getRowCount() { return shown.size(); }

		@Override
		public int getColumnCount() { return COLUMNS.length; }

		@Override
		public String getColumnName(final int column) { return COLUMNS[column]; }

		@Override
		public Object getValueAt(final int row, final int column)
		{
			final ArticleItem i = shown.get(row);
			switch (column)
			{
				case 0: return i.type;
				case 1: return i.shortName;
				case 2: return i.details;
				case 3: return i.fullName;
				case 4: return MoneyUtil.formatQuantity(i.quantity.getValue());
				case 5: return MoneyUtil.formatMoney(i.price);
				// Only the last column reaches default and shows the internal-use flag as text,
				// empty when false.
				default: return i.usedInternally ? "Uz intern" : "";
			}
		}
	};
	private final JTable table = new JTable(model);

	public ArticoleReport()
	{
		super(new BorderLayout());
		setName("Articole");
		final JButton export = new JButton("Export");
		final JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
		top.add(new JLabel("Tip"));
		top.add(type);
		top.add(new JLabel("Cauta"));
		top.add(search);
		top.add(export);
		add(top, BorderLayout.NORTH);
		add(new JScrollPane(table), BorderLayout.CENTER);

		type.addActionListener(e -> applyFilter());
		// Insert, remove and attribute changes of the search text all refilter, so the table
		// follows typing character by character.
		search.getDocument().addDocumentListener(new DocumentListener()
		{
			@Override
			public void insertUpdate(final DocumentEvent e) { applyFilter(); }

			@Override
			public void removeUpdate(final DocumentEvent e) { applyFilter(); }

			@Override
			public void changedUpdate(final DocumentEvent e) { applyFilter(); }
		});
		export.addActionListener(e -> export());
		table.addMouseListener(new ArticleMenuMouseListener(this, table));
		// Reload whenever refresh event 26 fires, for example after StockLogic.updateStock.
		StockLogic.getInstance().addListener(this::reload, 26);
		// Initial fill; it also applies the default type and the empty search.
		reload();
	}

	/**
	 * Reciteste stocurile, pastrand filtrul si cautarea.
	 */
	public void reload()
	{
		// Rows are rebuilt from scratch, so ArticleItem objects from earlier loads no longer
		// appear in items or shown.
		items.clear();
		for (Stock s : StockLogic.getInstance().getStocks())
		{
			final ArticleItem i = new ArticleItem();
			i.fullName = s.name;
			i.shortName = s.shortName;
			i.details = s.details;
			i.price = s.price;
			i.usedInternally = s.usedInternally;
			// The quantity is a snapshot of the stock's double value, so later stock changes show
			// only after the next reload.
			i.quantity = new Quantity(s.quantity);
			i.type = s.type;
			// stockId links the row back to its Stock for the popup menu actions.
			i.stockId = s.id;
			items.add(i);
		}
		// Refilter so the current type and search text apply to the new rows.
		applyFilter();
	}

	private void applyFilter()
	{
		final ArticleType t = (ArticleType) type.getSelectedItem();
		// The search text is lowercased, so "CaF" is compared as "caf"; empty text matches every
		// row because contains("") is true.
		final String text = search.getText().toLowerCase();
		shown.clear();
		// A row passes when the type is TOATE or equals the row's type, and its lowercase full
		// name contains the text.
		for (ArticleItem i : items)
			if ((t == ArticleType.TOATE || i.type == t) && i.getFullNameLowerCase().contains(text))
				shown.add(i);
		// shown was rebuilt entirely, so the whole table is announced as changed.
		model.fireTableDataChanged();
	}

	private void export()
	{
		final JFileChooser chooser = new JFileChooser();
		// Cancelling or closing the save dialog returns without exporting.
		if (chooser.showSaveDialog(this) != JFileChooser.APPROVE_OPTION)
			return;
		try
		{
			// Only the filtered rows in shown are exported, in their displayed order.
			new ArticleSheetExporter(this).export(shown, chooser.getSelectedFile());
		}
		catch (IOException | WriteException e)
		{
			// File and spreadsheet write failures are shown through ErrorHandler instead of
			// propagating.
			ErrorHandler.handle(this, e);
		}
	}

	/**
	 * Arata stocul intr-un dialog modal; inchiderea lui reincarca raportul.
	 */
	public static void showStock(final ArticoleReport report, final Stock stock, final ArticleItem item)
	{
		// The owner is the window holding the report; APPLICATION_MODAL makes setVisible(true)
		// below block until the dialog closes.
		final JDialog dialog = new JDialog(SwingUtilities.getWindowAncestor(report), item.fullName,
				Dialog.ModalityType.APPLICATION_MODAL);
		// Two columns of label and value pairs; zero rows lets the grid grow as pairs are added.
		final JPanel fields = new JPanel(new GridLayout(0, 2, 8, 4));
		fields.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		fields.add(new JLabel("Nume"));
		fields.add(new JLabel(stock.name));
		fields.add(new JLabel("Tip"));
		fields.add(new JLabel(stock.type.toString()));
		fields.add(new JLabel(Labels.cantitate));
		fields.add(new JLabel(MoneyUtil.formatQuantity(stock.quantity)));
		fields.add(new JLabel(Labels.pret));
		fields.add(new JLabel(MoneyUtil.formatMoney(stock.price)));
		// The button and the window close both go through this one listener built with the report.
		final DialogCloseListener closer = new DialogCloseListener(report, dialog);
		final JButton close = new JButton("Inchide");
		close.addActionListener(e -> closer.close());
		final JPanel buttons = new JPanel();
		buttons.add(close);
		// The title-bar close does not dispose the dialog directly; windowClosing routes it to
		// closer.close, the same path as the button.
		dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		dialog.addWindowListener(new WindowAdapter()
		{
			@Override
			public void windowClosing(final WindowEvent e) { closer.close(); }
		});
		dialog.add(fields, BorderLayout.CENTER);
		dialog.add(buttons, BorderLayout.SOUTH);
		dialog.pack();
		dialog.setLocationRelativeTo(report);
		dialog.setVisible(true);
	}

	/**
	 * getTableForRow and getTableForColumn both return the report's single table.
	 */
	public static JTable getTableForRow(final ArticoleReport report) { return report.table; }

	public static JTable getTableForColumn(final ArticoleReport report) { return report.table; }

	/**
	 * @return randurile asa cum sunt afisate
	 */
	public static Vector<ArticleItem> getItems(final ArticoleReport report) { return report.shown; }

	/**
	 * Meniul unui articol: stocul, folosirea in retete, actiunea proprie tipului si stergerea.
	 */
	private static JPopupMenu createMenu(final ArticoleReport report, final ArticleItem i, final Component c,
			final String label, final Function<JPopupMenu, ActionListener> action)
	{
		// Items appear in this order: show stock, recipe usage, the action for the article type,
		// delete stock.
		final JPopupMenu menu = new JPopupMenu();
		final StockLogic sl = StockLogic.getInstance();
		menu.add(new JMenuItem("Arata stocul")).addActionListener(new ShowStockListener(report, sl, i, menu));
		menu.add(new JMenuItem(Labels.folosireInRetete)).addActionListener(new ShowRecipeUsageListener(sl, i, c, menu));
		// The listener is built from the menu being assembled, so it receives the menu it belongs
		// to.
		menu.add(new JMenuItem(label)).addActionListener(action.apply(menu));
		menu.add(new JMenuItem("Sterge stocul")).addActionListener(new DeleteStockListener(report, c, sl, i, menu));
		return menu;
	}

	public static JPopupMenu createRecipeMenu(final ArticoleReport report, final ArticleItem i, final Component c)
	{
		// Recipe or service rows get a service operation as their own action.
		return createMenu(report, i, c, "Operatie de service", m -> new ServiceOperationListener(report, c, m, i));
	}

	public static JPopupMenu createGoodsMenu(final ArticoleReport report, final ArticleItem i, final Component c)
	{
		// Goods rows can be turned into a recipe.
		return createMenu(report, i, c, "Transforma in reteta", m -> new ConvertToRecipeListener(report, c, i, m));
	}

	public static JPopupMenu createRawMaterialMenu(final ArticoleReport report, final ArticleItem i, final Component c)
	{
		// Raw material rows can be turned into goods.
		return createMenu(report, i, c, "Transforma in marfa", m -> new ConvertToGoodsListener(report, c, i, m));
	}

	/**
	 * Menus are invoked on the report's table.
	 */
	public static Component getInvokerComponent(final ArticoleReport report) { return report.table; }

	public static boolean hasManageRights(final ArticoleReport report)
	{
		// The answer comes from the global manageRights user setting, whatever report is passed.
		return UserSettings.getInstance().getBoolean("manageRights");
	}

	public static String[] getExportColumnNames() { return COLUMNS.clone(); }
}
