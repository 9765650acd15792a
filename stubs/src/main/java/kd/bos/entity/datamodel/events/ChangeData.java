package kd.bos.entity.datamodel.events;

// kd.bos stand-in.
public class ChangeData {
    private final Object newValue;
    private final Object oldValue;
    public ChangeData(Object newValue, Object oldValue) { this.newValue = newValue; this.oldValue = oldValue; }
    public Object getNewValue() { return this.newValue; }
    public Object getOldValue() { return this.oldValue; }
}
