package unnamed;

import com.j256.ormlite.logger.LoggerFactory$1;

import java.awt.Component;

/**
 * Arata o eroare neasteptata si o scrie in jurnal.
 */
public final class ErrorHandler
{
	public static void handle(final Object source, final Exception e)
	{
		e.printStackTrace();
		LoggerFactory$1.errorDialog(source instanceof Component ? (Component) source : null,
				String.valueOf(e.getMessage()), Labels.eroare);
	}
}
