package kd.bos.form;

// kd.bos stand-in.
public class ConfirmCallBackListener {
    private final String callBackId;
    public ConfirmCallBackListener(String callBackId) { this.callBackId = callBackId; }
    public String getCallBackId() { return this.callBackId; }
}
