package kd.bos.form;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EventObject;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.entity.datamodel.DataModel;
import kd.bos.form.control.AbstractGrid;
import kd.bos.form.control.Button;
import kd.bos.form.control.Control;
import kd.bos.form.events.BeforeClosedEvent;
import kd.bos.form.events.MessageBoxClosedEvent;
import kd.bos.form.events.PreOpenFormEventArgs;
import kd.bos.form.plugin.AbstractFormPlugin;

// Stand-in for the kd.bos form runtime: fires the plugins' events; prints and keeps each thing the form shows.
public class FormView implements IFormView {
    public final List<String> shown = new ArrayList<>();
    private final FormShowParameter formShowParameter;
    private final List<AbstractFormPlugin> plugins;
    private final DataModel model;
    private final Map<String, Control> controls = new HashMap<>();
    private final Map<String, String> pageCache = new HashMap<>();
    private ConfirmCallBackListener confirmListener;
    public FormView(FormShowParameter formShowParameter, AbstractFormPlugin... plugins) {
        this.formShowParameter = formShowParameter;
        this.plugins = Arrays.asList(plugins);
        this.model = new DataModel(this.plugins);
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
        this.plugins.forEach(AbstractFormPlugin::initialize);
        this.plugins.forEach(p -> p.registerListener(new EventObject(this)));
        this.plugins.forEach(p -> p.afterCreateNewData(new EventObject(this)));
        return true;
    }
    /** The user answers the last message box. */
    public void answer(MessageBoxResult result) {
        MessageBoxClosedEvent e = new MessageBoxClosedEvent(this.confirmListener.getCallBackId(), result);
        this.plugins.forEach(p -> p.confirmCallBack(e));
    }
    private void show(String line) {
        System.out.println(line);
        this.shown.add(line);
    }
    public FormShowParameter getFormShowParameter() { return this.formShowParameter; }
    public DataModel getModel() { return this.model; }
    public IPageCache getPageCache() {
        return new IPageCache() {
            public String get(String key) { return FormView.this.pageCache.get(key); }
            public void put(String key, String value) { FormView.this.pageCache.put(key, value); }
        };
    }
    /** A control is made on its first lookup: a grid for a key that names an entry, else a button. */
    @SuppressWarnings("unchecked")
    public <T extends Control> T getControl(String key) {
        return (T) this.controls.computeIfAbsent(key, k -> this.model.hasEntry(k) ? new AbstractGrid(k) : new Button(k));
    }
    public void showTipNotification(String msg) { this.show("tip: " + msg); }
    public void showSuccessNotification(String msg) { this.show("success: " + msg); }
    public void showConfirm(String msg, MessageBoxOptions options, ConfirmCallBackListener listener) {
        this.confirmListener = listener;
        this.show("confirm: " + msg);
    }
    public void returnDataToParent(Object data) { this.show("returned: " + data); }
    public void updateView(String key) { this.show(key + ": " + this.model.getEntryEntity(key)); }
    public void close() {
        BeforeClosedEvent e = new BeforeClosedEvent();
        this.plugins.forEach(p -> p.beforeClosed(e));
        if (!e.isCancel()) {
            this.show("closed");
        }
    }
}
