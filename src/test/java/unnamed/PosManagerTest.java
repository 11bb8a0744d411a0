/*
 * Exercises PosManager on the test orders: partial invoicing and the stock output it causes, order
 * item queries with and without invoiced lines, grouping of equal lines, and closing a fully
 * invoiced order through the panel.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Hashtable;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import ro.atreides.restaurant.gui.livrari.LivrariMainPanel;
import ro.atreides.stocks.StockLogic;

class PosManagerTest
{
	private final PosManager pos = PosManager.getInstance();

	/**
	 * Returns the order's lines grouped by SalesFilter, with or without the invoiced ones.
	 */
	private Vector<OrderLine> lines(final int orderId, final boolean withInvoiced)
	{
		return pos.getLines(orderId, withInvoiced, -1, new SalesFilter());
	}

	/**
	 * Builds a one-element vector with a copy of the line in which only the quantity changes; the
	 * line passed in is not modified here.
	 */
	private Vector<OrderLine> part(final OrderLine line, final double quantity)
	{
		final OrderLine l = line.copy();
		l.quantity = quantity;
		return new Vector<OrderLine>(java.util.List.of(l));
	}

	@Test
	void invoicingPartOfLineTakesStockOutAndLeavesRestOpen()
	{
		final Order order = pos.getOrder(1);
		final Vector<OrderLine> selectie = part(lines(1, false).get(0), 3);
		pos.registerInvoice(order, selectie);
		pos.processInvoicedLines(selectie);
		// After register, process and mark, 3 units stay open and the invoiced part appears as a
		// fourth line. Stock 201 drops to 37, and product 3's stock card ends with an output of 3
		// on Factura 1.
		pos.markInvoiced(order, selectie);
		assertEquals(3, lines(1, false).get(0).quantity);
		assertEquals(4, lines(1, true).size());
		assertEquals(37, StockLogic.getInstance().getStock(201).quantity);
		final StockEntry iesire = StockLogic.getStockCard(Nomenclator.getInstance().getProduct(3)).lastElement();
		assertEquals("Factura 1", iesire.document);
		assertEquals(3, iesire.out);
	}

	@Test
	void orderItemsWithKeySixHoldInvoicedLinesToo()
	{
		pos.markInvoiced(pos.getOrder(4), part(lines(4, false).get(0), 5));
		final Hashtable key = new Hashtable();
		key.put("id_order_key", 4);
		assertEquals(1, pos.getOrderItems(key, true, 1).size());
		assertEquals(42, ((OrderItem) pos.getOrderItems(key, true, 1).get(0)).value);
		// Adding key 6 with "true" makes the query include the invoiced part too, giving 2 items
		// instead of 1.
		key.put(6, "true");
		assertEquals(2, pos.getOrderItems(key, true, 1).size());
	}

	@Test
	void addLineGroupsIntoCopy()
	{
		final OrderLine line = lines(3, false).get(0);
		final Vector grupate = new Vector();
		PosManager.addLine(grupate, new SalesFilter(), line, true);
		PosManager.addLine(grupate, new SalesFilter(), line, true);
		// Adding the same line of quantity 4 twice gives one row of 8, while the line passed in
		// still reads 4, so addLine groups into a copy.
		assertEquals(1, grupate.size());
		assertEquals(8, ((OrderLine) grupate.get(0)).quantity);
		assertEquals(4, line.quantity);
	}

	@Test
	void finishClosesFullyInvoicedOrder()
	{
		final OrderStockPanel panel = new OrderStockPanel(pos, new LivrariMainPanel(), AppConfig.getInstance(),
				new Vector(), true);
		final Order order = pos.getOrder(2);
		pos.markInvoiced(order, lines(2, false));
		panel.loadOrder(null, null, order, false, true);
		assertTrue(panel.incasat.isEnabled());
		// Once every line is invoiced, incasat is enabled; clicking it closes the order, clears
		// panel.order and removes the order from the open list.
		panel.incasat.doClick();
		assertTrue(order.closed);
		assertNull(panel.order);
		assertTrue(pos.getOpenOrders().stream().noneMatch(s -> s.order == order));
	}
}
