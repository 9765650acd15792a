package kd.bos.form.events;

import kd.bos.form.MessageBoxResult;

// kd.bos stand-in.
public class MessageBoxClosedEvent {
    private final String callBackId;
    private final MessageBoxResult result;
    public MessageBoxClosedEvent(String callBackId, MessageBoxResult result) { this.callBackId = callBackId; this.result = result; }
    public String getCallBackId() { return this.callBackId; }
    public MessageBoxResult getResult() { return this.result; }
}
