package kd.bos.form;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EventObject;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.entity.datamodel.events.ChangeData;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.form.control.AbstractGrid;
import kd.bos.form.control.Button;
import kd.bos.form.control.Control;
import kd.bos.form.events.BeforeClosedEvent;
import kd.bos.form.events.MessageBoxClosedEvent;
import kd.bos.form.events.PreOpenFormEventArgs;
import kd.bos.form.plugin.AbstractFormPlugin;

// kd.bos stand-in: the form, its data model and page cache; fires the plugins' events, prints and keeps what it shows.
public class FormView implements IFormView, IDataModel, IPageCache {
    /**
     * Not in kd.bos: every shown line, in order, kept for callers to read.
     */
    public final List<String> shown = new ArrayList<>();
    private final FormShowParameter formShowParameter;
    private final List<AbstractFormPlugin> plugins;
    private final Map<String, Control> controls = new HashMap<>();
    private final Map<String, String> pageCache = new HashMap<>();
    private final Map<String, Object> header = new LinkedHashMap<>();
    private final Map<String, DynamicObjectCollection> entries = new HashMap<>();
    private String entryKey;
    private boolean dataChanged;
    private ConfirmCallBackListener confirmListener;
    public FormView(FormShowParameter formShowParameter, AbstractFormPlugin... plugins) {
        this.formShowParameter = formShowParameter;
        this.plugins = Arrays.asList(plugins);
        this.plugins.forEach(p -> p.setView(this));
    }
    /** Opens the form, unless a plugin cancels in preOpenForm. */
    public boolean open() {
        PreOpenFormEventArgs e = new PreOpenFormEventArgs();
        this.plugins.forEach(p -> p.preOpenForm(e));
        if (e.isCancel()) {
            this.show("open cancelled: " + e.getCancelMessage());
            return false;
        }
        // Only these three events follow preOpenForm; kd.bos also fires data-binding events such
        // as afterBindData.
        this.plugins.forEach(AbstractFormPlugin::initialize);
        this.plugins.forEach(p -> p.registerListener(new EventObject(this)));
        this.plugins.forEach(p -> p.afterCreateNewData(new EventObject(this)));
        return true;
    }
    /** The user answers the last message box. */
    public void answer(MessageBoxResult result) {
        // Not in kd.bos: stands for the user's reply, and throws NullPointerException before any
        // showConfirm.
        MessageBoxClosedEvent e = new MessageBoxClosedEvent(this.confirmListener.getCallBackId(), result);
        this.plugins.forEach(p -> p.confirmCallBack(e));
    }
    private void show(String line) {
        System.out.println(line);
        this.shown.add(line);
    }
    public FormShowParameter getFormShowParameter() { return this.formShowParameter; }
    /**
     * The view is its own model and page cache, where kd.bos keeps separate objects.
     */
    public FormView getModel() { return this; }
    public IPageCache getPageCache() { return this; }
    public String get(String key) { return this.pageCache.get(key); }
    public void put(String key, String value) { this.pageCache.put(key, value); }
    /** A control is made on its first lookup: a grid for a key that names an entry, else a button. */
    @SuppressWarnings("unchecked")
    public <T extends Control> T getControl(String key) {
        // Controls come from no metadata: an entry key first looked up before the entry has a row
        // becomes a Button for good.
        return (T) this.controls.computeIfAbsent(key, k -> this.entries.containsKey(k) ? new AbstractGrid(k) : new Button(k));
    }
    public void showTipNotification(String msg) { this.show("tip: " + msg); }
    public void showSuccessNotification(String msg) { this.show("success: " + msg); }
    public void showConfirm(String msg, MessageBoxOptions options, ConfirmCallBackListener listener) {
        this.confirmListener = listener;
        this.show("confirm: " + msg);
    }
    public void returnDataToParent(Object data) { this.show("returned: " + data); }
    public void updateView(String key) { this.show(key + ": " + this.getEntryEntity(key)); }
    public void close() {
        BeforeClosedEvent e = new BeforeClosedEvent();
        this.plugins.forEach(p -> p.beforeClosed(e));
        if (!e.isCancel()) {
            this.show("closed");
        }
    }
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
        this.getEntryEntity(entryKey).add(new DynamicObject(entryKey));
        return this.getEntryEntity(entryKey).size() - 1;
    }
    public DynamicObjectCollection getEntryEntity(String entryKey) {
        return this.entries.computeIfAbsent(entryKey, k -> new DynamicObjectCollection());
    }
    public void setDataChanged(boolean dataChanged) { this.dataChanged = dataChanged; }
    public boolean getDataChanged() { return this.dataChanged; }
    @Override
    public String toString() { return this.header.toString(); }
}
