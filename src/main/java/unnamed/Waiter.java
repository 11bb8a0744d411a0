/*
 * Immutable pair of a numeric id and a name.
 */
package unnamed;

public final class Waiter
{
	public final int id;
	public final String name;

	public Waiter(int id, String name)
	{
		this.id = id;
		this.name = name;
	}
}
