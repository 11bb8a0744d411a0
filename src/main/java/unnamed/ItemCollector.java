package unnamed;

/**
 * Filtrul cu care se strang liniile selectate pentru facturare.
 */
public final class ItemCollector extends SalesFilter
{
}
