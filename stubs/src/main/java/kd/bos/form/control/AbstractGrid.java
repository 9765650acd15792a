package kd.bos.form.control;

// kd.bos stand-in: the grid of an entry, which is its own entry state: the rows the user selected.
public class AbstractGrid extends Control {
    private int[] selectedRows = new int[0];
    public AbstractGrid(String key) { super(key); }
    public AbstractGrid getEntryState() { return this; }
    public int[] getSelectedRows() { return this.selectedRows; }
    public void setSelectedRows(int... selectedRows) { this.selectedRows = selectedRows; }
}
