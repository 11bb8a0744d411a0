/*
 * Base for order table renderers; it keeps the table's model so subclasses can read its lines.
 */
package unnamed;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * Deseneaza celulele tabelului liniilor unei comenzi.
 */
public abstract class OrderTableRenderer extends DefaultTableCellRenderer
{
	protected final TableModelFactory model;

	protected OrderTableRenderer(final TableModelFactory model) { this.model = model; }
}
