package kd.bos.form.control.events;

import java.util.EventObject;

// kd.bos stand-in.
public interface ClickListener {
    void click(EventObject evt);
}
