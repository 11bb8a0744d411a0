/*
 * Immutable pair of a section id and its name.
 */
package ro.atreides.nomenclatura;

public final class Sectie
{
	private final int id;
	public final String name;

	public Sectie(int id, String name)
	{
		this.id = id;
		this.name = name;
	}

	public int getId() { return id; }
}
