package kd.bos.form.events;

// kd.bos stand-in.
public class BeforeClosedEvent {
    private boolean cancel;
    public boolean isCancel() { return this.cancel; }
    public void setCancel(boolean cancel) { this.cancel = cancel; }
}
