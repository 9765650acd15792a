package kd.bos.form;

import java.util.HashMap;
import java.util.Map;

// kd.bos stand-in.
public class FormShowParameter {
    private final Map<String, Object> customParams = new HashMap<>();
    private String appId;
    public Object getCustomParam(String key) { return this.customParams.get(key); }
    public void setCustomParam(String key, Object value) { this.customParams.put(key, value); }
    public String getAppId() { return this.appId; }
    public void setAppId(String appId) { this.appId = appId; }
}
