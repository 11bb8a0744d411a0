/*
 * Wrappers over JOptionPane for information, error and yes/no dialogs; each call blocks until the
 * user dismisses the dialog.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JOptionPane;

/**
 * Dialogurile de mesaj, eroare si confirmare ale programului.
 */
public final class DialogUtil
{
	public static void okDialog(final Component parent, final String message, final String title)
	{
		JOptionPane.showMessageDialog(parent, message, title, JOptionPane.INFORMATION_MESSAGE);
	}

	public static void errorDialog(final Component parent, final String message, final String title)
	{
		JOptionPane.showMessageDialog(parent, message, title, JOptionPane.ERROR_MESSAGE);
	}

	/**
	 * @return true daca utilizatorul a raspuns Da
	 */
	public static boolean confirmDialog(final Component parent, final String message, final String title)
	{
		// Choosing No or closing the dialog both give false.
		return JOptionPane.showConfirmDialog(parent, message, title, JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
	}
}
