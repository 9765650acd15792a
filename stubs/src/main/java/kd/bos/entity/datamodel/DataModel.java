package kd.bos.entity.datamodel;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.entity.datamodel.events.ChangeData;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.form.plugin.AbstractFormPlugin;

// kd.bos stand-in: header values and entry rows in memory; each change fires propertyChanged.
public class DataModel implements IDataModel {
    private final List<AbstractFormPlugin> plugins;
    private final Map<String, Object> header = new LinkedHashMap<>();
    private final Map<String, DynamicObjectCollection> entries = new HashMap<>();
    private String entryKey;
    private boolean dataChanged;
    public DataModel(List<AbstractFormPlugin> plugins) { this.plugins = plugins; }
    public Object getValue(String name) { return this.header.get(name); }
    public void setValue(String name, Object value) { this.changed(value, this.header.put(name, value)); }
    /** Writes into a row of the entry that was last given a row. */
    public void setValue(String name, Object value, int row) {
        DynamicObject rowData = this.entries.get(this.entryKey).get(row);
        Object oldValue = rowData.get(name);
        rowData.set(name, value);
        this.changed(value, oldValue);
    }
    private void changed(Object newValue, Object oldValue) {
        this.dataChanged = true;
        PropertyChangedArgs e = new PropertyChangedArgs(new ChangeData(newValue, oldValue));
        this.plugins.forEach(p -> p.propertyChanged(e));
    }
    public int createNewEntryRow(String entryKey) {
        this.entryKey = entryKey;
        DynamicObjectCollection rows = this.getEntryEntity(entryKey);
        rows.add(new DynamicObject(entryKey));
        return rows.size() - 1;
    }
    public DynamicObjectCollection getEntryEntity(String entryKey) {
        return this.entries.computeIfAbsent(entryKey, k -> new DynamicObjectCollection());
    }
    public boolean hasEntry(String entryKey) { return this.entries.containsKey(entryKey); }
    public void setDataChanged(boolean dataChanged) { this.dataChanged = dataChanged; }
    public boolean getDataChanged() { return this.dataChanged; }
    @Override
    public String toString() { return this.header.toString(); }
}
