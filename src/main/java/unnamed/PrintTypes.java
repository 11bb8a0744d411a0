package unnamed;

/**
 * Tipurile de documente tiparite.
 */
public enum PrintTypes
{
	INVOICE
}
