/*
 * Data holder for one row of the articles report; the lower-cased full name serves searching and
 * the full name is what lists display.
 */
package unnamed;

public final class ArticleItem implements SearchableItem {
	public String fullName;
	public String shortName;
	public String details;
	public double price;
	public boolean usedInternally;
	public Quantity quantity;
	public ArticleType type;
	public int groupId;
	public int depth;
	public int stockId;
	
	@Override
	public final String getFullNameLowerCase() { return fullName.toLowerCase(); }
	@Override
	public final String toString() { return fullName; }
}
