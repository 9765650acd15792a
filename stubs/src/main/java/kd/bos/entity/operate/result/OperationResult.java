package kd.bos.entity.operate.result;

// kd.bos stand-in.
public class OperationResult {
    private final boolean success;
    private final String message;
    public OperationResult(boolean success, String message) { this.success = success; this.message = message; }
    public boolean isSuccess() { return this.success; }
    public String getMessage() { return this.message; }
}
