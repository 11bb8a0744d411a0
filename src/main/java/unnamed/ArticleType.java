/*
 * Article kinds that pick the context menu and fill the exported type column.
 */
package unnamed;

public enum ArticleType {
	TOATE, MARFA, MATERIE_PRIMA, RETETA_SAU_SERVICIU
};
