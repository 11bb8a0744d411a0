/*
 * Writes one ArticleItem per spreadsheet row through JExcelAPI for the articles report export.
 * Columns 0 to 6 hold the type, short name, details, full name, quantity value, price and an
 * internal-use marker. Column headers come from the report and the title from the report's name,
 * with no header rows and no post-processing.
 */
package unnamed;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

import ro.atreides.restaurant.gui.admin.articole.ArticoleReport;

public final class ArticleSheetExporter extends SheetExporter {
	
	private ArticoleReport report;
	
	public ArticleSheetExporter(ArticoleReport report) { this.report = report; }
	
	@Override
	public final void writeRow(Object o, WritableSheet sheet, int row) {
		ArticleItem i = (ArticleItem)o;
		
		// Any write failure, including going past the sheet's row limit, goes to ErrorHandler;
		// cells after the failing one in that row are not written.
		try {
			sheet.addCell(new Label(0,row,i.type.toString()));
			sheet.addCell(new Label(1,row,i.shortName));
			sheet.addCell(new Label(2,row,i.details));
			sheet.addCell(new Label(3,row,i.fullName));
			sheet.addCell(new jxl.write.Number(4,row,i.quantity.getValue()));
			sheet.addCell(new jxl.write.Number(5,row,i.price));
			sheet.addCell(new Label(6,row,i.usedInternally ? "Uz intern" : ""));
		} catch (RowsExceededException e) {
			ErrorHandler.handle(this,e);
		} catch (WriteException e) {
			ErrorHandler.handle(this,e);
		}
	}
	
	@Override
	public final String[] getColumnNames() { return ArticoleReport.getExportColumnNames(); }
	@Override
	public final String getTitle() { return report.getName(); }
	@Override
	public final int getHeaderRowCount(WritableSheet sheet) { return 0; }
	@Override
	public final void onSheetReady(WritableSheet sheet, int rows, int cols, int startAt) {  }
}
