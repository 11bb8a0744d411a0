/*
 * Contract for items that supply their full name already in lower case.
 */
package unnamed;

public interface SearchableItem
{
	String getFullNameLowerCase();
}
