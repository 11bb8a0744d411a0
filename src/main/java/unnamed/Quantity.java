/*
 * Immutable wrapper around one double amount, read back through getValue.
 */
package unnamed;

public final class Quantity
{
	private final double value;

	public Quantity(double value) { this.value = value; }

	public double getValue() { return value; }
}
