/*
 * Data row that sorts by name, ignoring case.
 */
package unnamed;

public final class SortableEntry implements Comparable {
	public String name;
	public String description;
	public double quantity;
	public double price;
	public double total;

	@Override
	public final int compareTo(Object x) {
		// Comparing with anything that is not a SortableEntry yields -1.
		int r=-1;
		
		if(x instanceof SortableEntry) {
			SortableEntry u = (SortableEntry)x;
			r = name.compareToIgnoreCase(u.name);
		}
			
		return r;
	}	
}
