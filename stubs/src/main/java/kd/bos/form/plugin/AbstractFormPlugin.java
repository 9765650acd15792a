package kd.bos.form.plugin;

import java.util.EventObject;

import kd.bos.entity.datamodel.IDataModel;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.form.IFormView;
import kd.bos.form.IPageCache;
import kd.bos.form.control.Control;
import kd.bos.form.control.events.ClickListener;
import kd.bos.form.events.BeforeClosedEvent;
import kd.bos.form.events.MessageBoxClosedEvent;
import kd.bos.form.events.PreOpenFormEventArgs;

// kd.bos stand-in: a form plugin, with its view and events that do nothing.
public class AbstractFormPlugin implements ClickListener {
    private IFormView view;
    public void setView(IFormView view) { this.view = view; }
    public IFormView getView() { return this.view; }
    public IDataModel getModel() { return this.view.getModel(); }
    public IPageCache getPageCache() { return this.view.getPageCache(); }
    public <T extends Control> T getControl(String key) { return this.view.getControl(key); }
    public void addClickListeners(String... keys) {
        for (String key : keys) {
            this.getControl(key).addClickListener(this);
        }
    }
    public void preOpenForm(PreOpenFormEventArgs e) { }
    public void initialize() { }
    public void registerListener(EventObject e) { }
    public void afterCreateNewData(EventObject e) { }
    public void propertyChanged(PropertyChangedArgs e) { }
    public void click(EventObject evt) { }
    public void beforeClosed(BeforeClosedEvent e) { }
    public void confirmCallBack(MessageBoxClosedEvent e) { }
}
