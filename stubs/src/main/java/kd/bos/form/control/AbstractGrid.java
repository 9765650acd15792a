package kd.bos.form.control;

// kd.bos stand-in: the grid of an entry and its selected rows.
public class AbstractGrid extends Control {
    private int[] selectedRows = new int[0];
    public AbstractGrid(String key) { super(key); }
    public AbstractGrid getEntryState() { return this; }
    public int[] getSelectedRows() { return this.selectedRows; }
    public void setSelectedRows(int... selectedRows) { this.selectedRows = selectedRows; }
}
