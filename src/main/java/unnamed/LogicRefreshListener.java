/*
 * Reloads the production panel's product list when PosManager signals a refresh.
 */
package unnamed;

final class LogicRefreshListener implements RefreshListener {
	
	private ProductionPanel panel;
	
	LogicRefreshListener(ProductionPanel panel) { this.panel = panel; }
	
	@Override
	public final void refresh() { panel.refreshProducts(); }
}
