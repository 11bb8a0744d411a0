/*
 * Starts the program by building, on the Swing event thread, one window whose tabs hold the
 * production panel, the deliveries panel and the articles report; closing the window ends the
 * program.
 */
package unnamed;

import javax.swing.JFrame;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import ro.atreides.restaurant.gui.admin.articole.ArticoleReport;
import ro.atreides.restaurant.gui.livrari.LivrariMainPanel;

/**
 * Porneste programul: o fereastra cu productia, livrarile si articolele.
 */
public final class Main
{
	public static void main(final String[] args)
	{
		SwingUtilities.invokeLater(() -> {
			final JFrame frame = new JFrame("Productie si livrari");
			final JTabbedPane tabs = new JTabbedPane();
			tabs.add("Productie", new ProductionPanel());
			tabs.add("Livrari", new LivrariMainPanel());
			final ArticoleReport report = new ArticoleReport();
			// The report's own component name supplies its tab title.
			tabs.add(report.getName(), report);
			frame.add(tabs);
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			frame.setSize(1200, 800);
			frame.setVisible(true);
		});
	}
}
