/*
 * Single-method callback that performs a close action.
 */
package unnamed;

public interface CloseCallback
{
	void close();
}
