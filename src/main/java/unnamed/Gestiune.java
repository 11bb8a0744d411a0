/*
 * Immutable id and name of a gestiune, as StockLogic builds them from the data file.
 */
package unnamed;

public final class Gestiune
{
	public final int id;
	public final String name;

	public Gestiune(int id, String name)
	{
		this.id = id;
		this.name = name;
	}
}
