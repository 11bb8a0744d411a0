/*
 * Handles the add button of the production panel. It checks that the selected product has a recipe
 * stock and that the typed quantity is a positive number. It then merges the quantity and value
 * into the panel's shared item rows and refreshes the table and the shown total. Rows are keyed by
 * the recipe stock id, so adding the same product twice grows a single row.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collections;
import java.util.Vector;

import ro.atreides.nomenclatura.Product;
import ro.deversoft.utils.noarch.Validators;

final class AddProductListener implements ActionListener {
	
	private ProductionPanel panel;
	
	AddProductListener(ProductionPanel panel) { this.panel = panel; }
	
	@Override
	public final void actionPerformed(ActionEvent evt) {
		Product product = (Product)panel.produse.getSelectedItem();
		int stockId;
		// A recipe stock id of zero or less means the product has no recipe, so an error dialog is
		// shown and nothing is added.
		if((stockId = panel.logic.getRecipeStockId(product.getId())) <= 0) {
			DialogUtil.errorDialog(
					panel, 
					"Nu puteti prepara decat produse cu reteta",
					Labels.nuPotContinua
				);
				return;
		}

		String sq = panel.cantitate.getText();
		if(!Validators.correctDouble(sq)) { 
			DialogUtil.errorDialog(
					panel, 
					"Cantitatea trebuie sa fie un numar",
					Labels.nuPotContinua
				);
				panel.cantitate.requestFocus();
				return;
		}
	
		double q = MoneyUtil.parse(sq);
		if(q <= 0) { 
				DialogUtil.errorDialog(
						panel, 
						"Cantitatea trebuie sa fie > 0", 
						Labels.nuPotContinua
					);
				panel.cantitate.requestFocus();
				return;
		}
		
		ItemRow newRow = new ItemRow();
		// Value is the quantity times the unit price, e.g. 2.5 × 12.00 gives 30.00, which is then
		// added to the matching row or put into the new row.
		double value = q * PosManager.getPrice(product.getId());
		boolean newEntry = true;
		Vector<ItemRow> v = panel.itemsTm.data;
		// an existing row for the same stock only has its quantity and value increased
		for(int i=0;i<v.size() && newEntry;i++) {
			ItemRow row = v.elementAt(i);
			if(row.productId == stockId) { 
				newEntry = false; 
				row.quantity += q;
				row.total += value;
			}
		}
		
		if(newEntry) {
			newRow.quantity = q;
			newRow.name = product.getName();
			newRow.total = value;
			newRow.productId = stockId;
			v.add(newRow);
		}
			
		panel.totalGeneral += value;
		Collections.sort(panel.itemsTm.data);			
		panel.itemsTm.fireTableDataChanged();
		panel.clearQuantity();
		// Recomputes totalGeneral from every row's total and shows it formatted.
		panel.updateTotal();
	}
}
