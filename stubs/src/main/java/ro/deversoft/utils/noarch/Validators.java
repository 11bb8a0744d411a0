// Stand-in for the maker's utility library, which no registry serves: only the member the
// program calls, written from its callers.
package ro.deversoft.utils.noarch;

public final class Validators
{
	/**
	 * @return true cand textul este un numar, cu punct sau virgula zecimala
	 */
	public static boolean correctDouble(final String text)
	{
		return text != null && text.trim().matches("[-+]?\\d+([.,]\\d+)?");
	}
}
