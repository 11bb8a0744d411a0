package unnamed;

import javax.swing.JComboBox;

/**
 * Lista de produse: tastand, se alege primul produs al carui nume incepe cu textul scris sau,
 * cu cautarea in produs, il contine.
 */
public final class ProductComboBox extends JComboBox
{
	private final ProductComboModel model;
	private String cautat = "";
	private long ultimaTasta;

	public ProductComboBox(final ProductComboModel model, final boolean searchInProduct)
	{
		super(model);
		this.model = model;
		setKeySelectionManager((key, m) -> {
			final long acum = System.currentTimeMillis();
			cautat = (acum - ultimaTasta < 1000 ? cautat : "") + Character.toLowerCase(key);
			ultimaTasta = acum;
			for (int i = 0; i < m.getSize(); i++)
			{
				final String nume = m.getElementAt(i).toString().toLowerCase();
				if (searchInProduct ? nume.contains(cautat) : nume.startsWith(cautat))
					return i;
			}
			return -1;
		});
	}

	/**
	 * Reincarca produsele din nomenclator.
	 */
	public void refresh() { model.setItems(Nomenclator.getInstance().getProducts()); }
}
