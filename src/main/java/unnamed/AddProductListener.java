package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collections;
import java.util.Vector;

import ro.atreides.nomenclatura.Product;
import ro.deversoft.utils.noarch.Validators;

/**
 * Adds the selected product to the list, keyed by its recipe stock id, after checking the recipe
 * and the quantity.
 */
final class AddProductListener implements ActionListener {
	
	private ProductionPanel panel;
	
	AddProductListener(ProductionPanel panel) { this.panel = panel; }
	
	@Override
	public final void actionPerformed(ActionEvent evt) {
		ProductionPanel pp = panel;
		
		Product r = (Product)pp.produse.getSelectedItem();
		int stockId;
		// Products whose recipe stock id is zero or negative are refused.
		if((stockId = pp.logic.getRecipeStockId(r.getId())) <= 0) {
			DialogUtil.errorDialog(
					pp, 
					"Nu puteti prepara decat produse cu reteta",
					Labels.nuPotContinua
				);
				return;
		}

		String sq = pp.cantitate.getText();
		if(!Validators.correctDouble(sq)) { 
			DialogUtil.errorDialog(
					pp, 
					"Cantitatea trebuie sa fie un numar",
					Labels.nuPotContinua
				);
				pp.cantitate.requestFocus();
				return;
		}
	
		double q = MoneyUtil.parse(sq);
		// Zero and negative quantities are rejected, and focus returns to the field.
		if(q <= 0) { 
				DialogUtil.errorDialog(
						pp, 
						"Cantitatea trebuie sa fie > 0", 
						Labels.nuPotContinua
					);
				pp.cantitate.requestFocus();
				return;
		}
		
		ItemRow h = new ItemRow();
		// The row value is the quantity times the unit price, for example 2.5 × 4.00 = 10.00.
		double m = q * PosManager.getPrice(r.getId());
		boolean newEntry = true;
		Vector<ItemRow> v = pp.itemsTm.data;
		// an existing row for the same stock only has its quantity and value increased
		for(int i=0;i<v.size() && newEntry;i++) {
			ItemRow k = (ItemRow)v.elementAt(i);
			if(k.productId == stockId) { 
				newEntry = false; 
				k.quantity += q;
				k.total += m;
			}
		}
		
		if(newEntry) {
			h.quantity = q;
			h.name = r.getName();
			h.total = m;
			h.productId = stockId;
			v.add(h);
		}
			
		// updateTotal below recomputes the sum from the rows, so this running addition is
		// overwritten.
		pp.totalGeneral += m;
		// Sorting requires ItemRow to be Comparable, and it runs before the table is told to
		// redraw.
		Collections.sort(pp.itemsTm.data);			
		pp.itemsTm.fireTableDataChanged();
		pp.clearQuantity();
		pp.updateTotal();
	}
}
