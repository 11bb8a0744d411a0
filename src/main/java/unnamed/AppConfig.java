package unnamed;

/**
 * Configuratia aplicatiei, citita din setari.
 */
public final class AppConfig
{
	private static AppConfig instance;

	/** Arata panoul de selectie a produselor in editorul comenzii. */
	public boolean showProductPanel;
	/** Factura se tipareste: ospatarul vine de la imprimanta de facturi. */
	public boolean printInvoice;
	/** 0 arata doar totalul, 1 si totalurile comenzii si precomenzii. */
	public int totalsPanelMode;
	public int headerFontSize;
	public int priceDecimals;

	private AppConfig()
	{
		final UserSettings s = UserSettings.getInstance();
		showProductPanel = s.getBoolean("showProductPanel");
		printInvoice = s.getBoolean("printInvoice");
		totalsPanelMode = Integer.parseInt(s.get("totalsPanelMode"));
		headerFontSize = Integer.parseInt(s.get("headerFontSize"));
		priceDecimals = Integer.parseInt(s.get("priceDecimals"));
	}

	public static synchronized AppConfig getInstance()
	{
		if (instance == null)
			instance = new AppConfig();
		return instance;
	}
}
