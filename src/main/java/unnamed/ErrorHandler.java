package unnamed;

import java.awt.Component;

/**
 * Arata o eroare neasteptata si o scrie in jurnal.
 */
public final class ErrorHandler
{
	public static void handle(final Object source, final Exception e)
	{
		e.printStackTrace();
		DialogUtil.errorDialog(source instanceof Component ? (Component) source : null,
				String.valueOf(e.getMessage()), Labels.eroare);
	}
}
