package unnamed;

import java.util.Vector;

import javax.swing.DefaultComboBoxModel;

/**
 * Produsele unei liste de selectie.
 */
public final class ProductComboModel extends DefaultComboBoxModel
{
	public ProductComboModel(final Vector items) { super(items); }

	/**
	 * Inlocuieste produsele; produsul ales ramane ales daca mai este in lista.
	 */
	public void setItems(final Vector items)
	{
		final Object ales = getSelectedItem();
		removeAllElements();
		addAll(items);
		for (Object o : items)
			if (ales != null && o.toString().equals(ales.toString()))
				setSelectedItem(o);
	}
}
