/*
 * Reloads the production panel's product list when StockLogic signals a refresh.
 */
package unnamed;

final class StockRefreshListener implements RefreshListener {
	
	private ProductionPanel panel;
	
	StockRefreshListener(ProductionPanel panel) { this.panel = panel; }
	
	@Override
	public final void refresh() { panel.refreshProducts(); }
}
