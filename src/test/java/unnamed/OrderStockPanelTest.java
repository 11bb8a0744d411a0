/*
 * Drives the order and stock panel on test orders from PosManager: loading an order, stock
 * figures, price lookup, adding and storing lines, selecting a row by double click, and the offer,
 * delivery and invoice actions. JUnit builds a fresh panel for each test, while the orders and
 * lines stay in the PosManager returned by getInstance.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.JTable;

import org.junit.jupiter.api.Test;

import ro.atreides.restaurant.gui.livrari.LivrariMainPanel;

class OrderStockPanelTest
{
	private final PosManager pos = PosManager.getInstance();
	private final OrderStockPanel panel = new OrderStockPanel(pos, new LivrariMainPanel(), AppConfig.getInstance(),
			new Vector(), true);

	/**
	 * Loads the open order with this id; if none matches, nothing is loaded and the panel keeps
	 * its previous order, which may be null.
	 */
	private Order open(final int id)
	{
		for (OrderSelection s : pos.getOpenOrders())
			if (s.order.id == id)
				panel.loadOrder(s, null, s.order, false, true);
		return panel.order;
	}

	/**
	 * Returns the first line whose product name starts with the prefix, or null if there is none.
	 */
	private OrderLine line(final TableModelFactory model, final String name)
	{
		for (Object o : model._sales)
			if (((OrderLine) o).productName.startsWith(name))
				return (OrderLine) o;
		return null;
	}

	@Test
	void openShowsClientLinesAndTotal()
	{
		open(1);
		assertEquals("SC Alfa SRL", panel.clientText.getText());
		assertEquals(3, panel.orderTm.getRowCount());
		assertEquals("98.00", panel.totalOrder.getText());
		// Order 1 still has uninvoiced lines, so incasat stays disabled; compare
		// finishClosesFullyInvoicedOrder.
		assertFalse(panel.incasat.isEnabled());
	}

	@Test
	void stockAvailableLeavesOutOtherFirmOrders()
	{
		open(1);
		panel.refreshStock(Nomenclator.getInstance().getProduct(4));
		assertEquals(10, panel.infoMagazieProdus.stock);
		assertEquals(12, panel.infoMagazieProdus.firmOrders);
		// Seen from order 1, available is stock minus firm orders, 10 - 12 = -2; asked for order
		// 4, the same product reports all 10 units available.
		assertEquals(-2, panel.infoMagazieProdus.available);
		assertEquals(1, panel.fisaMagazieForProduct.size());
		assertEquals(10, pos.getStockInfo(new Vector<Integer>(java.util.List.of(4)), pos.getOrder(4)).values()
				.stream().mapToDouble(i -> ((StockInfo) i).available).sum());
	}

	@Test
	void priceFieldShowsPromotionPrice()
	{
		open(3);
		panel.produseCombo.setSelectedItem(Nomenclator.getInstance().getProduct(2));
		panel.updateProductPrice();
		assertEquals("16.20", panel.productsPrice.getText());
	}

	@Test
	void addPutsLineInPreorderAndMarcajStoresIt()
	{
		open(3);
		panel.produseCombo.setSelectedItem(Nomenclator.getInstance().getProduct(5));
		panel.productsQuantity.setText("1");
		panel.productsPrice.setText("10");
		panel.productsAddButton.doClick();
		// The added line waits in the preorder table; marcaj moves it into the order table as a
		// line not yet transmitted.
		assertEquals("livrare la domiciliu", line(panel.preorderTm, "Transport").getDetails());
		panel.marcaj.doClick();
		assertEquals(0, panel.preorderTm.getRowCount());
		assertFalse(line(panel.orderTm, "Transport").transmitted);
	}

	@Test
	void doubleClickSelectsOrderLine()
	{
		open(1);
		final JTable table = (JTable) ((JScrollPane) panel.tabs.getComponentAt(1)).getViewport().getView();
		final MouseEvent dublu = new MouseEvent(table, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 1, 2, false);
		// Calls the last registered mouse listener directly with a two-click press at x 5, y 1, a
		// point inside row 0 of the table in tab 1.
		table.getMouseListeners()[table.getMouseListeners().length - 1].mousePressed(dublu);
		assertTrue(((OrderLine) panel.orderTm._sales.get(0)).selected);
	}

	@Test
	void offerSetsStatusSix()
	{
		final Order order = open(1);
		new OfferListener(panel, panel, panel).actionPerformed(null);
		assertEquals(6, order.status);
	}

	@Test
	void deliverySelectionAndDelivery()
	{
		open(1);
		new SelectDeliveryListener(panel).actionPerformed(null);
		assertTrue(line(panel.orderTm, "Apa").selected);
		assertFalse(line(panel.orderTm, "Cola").selected);
		line(panel.orderTm, "Cola").selected = true;
		// Cola, selected by hand, becomes transmitted, while Pizza does not.
		new DeliveryListener(panel, panel, panel).actionPerformed(null);
		assertTrue(line(panel.orderTm, "Cola").transmitted);
		assertFalse(line(panel.orderTm, "Pizza").transmitted);
	}

	@Test
	void invoiceSelectionSplitsLineOverStock()
	{
		final Order order = open(2);
		final OrderLine mare = line(panel.orderTm, "Apa").copy();
		mare.quantity = 50;
		// The different detail keeps the 50-unit line apart from the existing Apa line, because
		// SalesFilter compares details.
		mare.setDetails("bax");
		pos.addLines(order, new Vector<OrderLine>(java.util.List.of(mare)));
		new SelectInvoiceListener(panel).actionPerformed(null);
		double selectat = 0, ramas = 0;
		for (Object o : panel.orderTm._sales)
			if (((OrderLine) o).selected)
				selectat += ((OrderLine) o).quantity;
			else
				ramas += ((OrderLine) o).quantity;
		assertEquals(3, panel.orderTm.getRowCount());
		// Quantities total 52 over three rows: the selection takes 40 and the other 12 stay
		// unselected, so one line is split between the two.
		assertEquals(40, selectat);
		assertEquals(12, ramas);
	}
}
