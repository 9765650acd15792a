package kd.bos.form.control;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

import kd.bos.form.control.events.ClickListener;

// kd.bos stand-in.
public class Control {
    private final String key;
    private final List<ClickListener> clickListeners = new ArrayList<>();
    public Control(String key) { this.key = key; }
    public String getKey() { return this.key; }
    public void addClickListener(ClickListener listener) { this.clickListeners.add(listener); }
    /** The user clicks the control. */
    public void click() { this.clickListeners.forEach(l -> l.click(new EventObject(this))); }
}
