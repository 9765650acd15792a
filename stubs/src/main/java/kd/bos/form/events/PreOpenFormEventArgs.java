package kd.bos.form.events;

// kd.bos stand-in.
public class PreOpenFormEventArgs extends BeforeClosedEvent {
    private String cancelMessage;
    public String getCancelMessage() { return this.cancelMessage; }
    public void setCancelMessage(String cancelMessage) { this.cancelMessage = cancelMessage; }
}
