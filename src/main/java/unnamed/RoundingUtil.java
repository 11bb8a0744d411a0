package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class RoundingUtil
{
	/**
	 * Rotunjeste la zecimalele date, cu jumatatea in sus: 2.345 la doua zecimale da 2.35.
	 */
	public static double round(final double value, final int decimals)
	{
		return BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).doubleValue();
	}
}
