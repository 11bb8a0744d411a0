package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

/**
 * Scrie o lista de randuri intr-un fisier .xls: o foaie numita getTitle(), randul de antet cu
 * getColumnNames() si apoi cate un rand pentru fiecare element, scris de writeRow.
 */
public abstract class SheetExporter
{
	public abstract void writeRow(Object o, WritableSheet sheet, int row);

	public abstract String[] getColumnNames();

	public abstract String getTitle();

	/**
	 * @return randul antetului; randurile de date incep dupa el
	 */
	public abstract int getHeaderRowCount(WritableSheet sheet);

	/**
	 * Apelat dupa ce toate randurile sunt scrise, inainte de salvare.
	 */
	public abstract void onSheetReady(WritableSheet sheet, int rows, int cols, int startAt);

	public void export(final Vector<?> rows, final File file) throws IOException, WriteException
	{
		final WritableWorkbook workbook = Workbook.createWorkbook(file);
		try
		{
			final WritableSheet sheet = workbook.createSheet(getTitle(), 0);
			final String[] columns = getColumnNames();
			final int header = getHeaderRowCount(sheet);
			for (int c = 0; c < columns.length; c++)
				sheet.addCell(new Label(c, header, columns[c]));
			for (int r = 0; r < rows.size(); r++)
				writeRow(rows.get(r), sheet, header + 1 + r);
			onSheetReady(sheet, rows.size(), columns.length, header + 1);
			workbook.write();
		}
		finally
		{
			workbook.close();
		}
	}
}
