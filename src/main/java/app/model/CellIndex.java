/*
 * A mutable holder for a cell's row, column and page indices, filled through the three-argument
 * constructor or the setters and read through the getters.
 */
package app.model;

/**
 * CellIndex stores the indices of a cell.
 */
public class CellIndex {


    private int rowIndex;
    private int columnIndex;
    private int pageIndex;

    /**
     * Leaves row, column and page at 0 until the setters are called.
     */
    public CellIndex() {}

    //(GETTERS AND SETTERS)------------------------------
    public int getPageIndex() {
        return pageIndex;
    }

    public int getRowIndex() {
        return rowIndex;
    }

    public int getColumnIndex() {
        return columnIndex;
    }
    //END(GETTERS AND SETTERS)------------------------------

    public CellIndex(int rowN, int columnN, int pageN) {
        // The arguments map in row, column, page order.
        this.rowIndex = rowN;
        this.columnIndex = columnN;
        this.pageIndex = pageN;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setRowIndex(int rowIndex) {
        this.rowIndex = rowIndex;
    }

    public void setColumnIndex(int columnIndex) {
        this.columnIndex = columnIndex;
    }

}
