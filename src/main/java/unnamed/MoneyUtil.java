package unnamed;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.Vector;

/**
 * Formatarea si citirea sumelor si cantitatilor.
 */
public final class MoneyUtil
{
	public static String formatQuantity(final double q) { return format(q, 3); }

	public static String formatMoney(final double m) { return format(m, 2); }

	/**
	 * Numarul cu zecimalele date, cu punct zecimal, asa incat textul se poate citi inapoi.
	 */
	public static String format(final double value, final int decimals)
	{
		return String.format(Locale.US, "%." + decimals + "f", value);
	}

	public static String formatMessage(final String pattern, final String[] args)
	{
		return MessageFormat.format(pattern, (Object[]) args);
	}

	/**
	 * Textul pentru un dialog, cu randurile pastrate.
	 */
	public static String formatText(final String text)
	{
		return "<html>" + text.replace("\n", "<br>") + "</html>";
	}

	public static Vector newVector(final int capacity) { return new Vector(capacity); }

	/**
	 * Citeste un numar scris cu punct sau virgula zecimala.
	 */
	public static double parse(final String text)
	{
		return Double.parseDouble(text.trim().replace(',', '.'));
	}
}
