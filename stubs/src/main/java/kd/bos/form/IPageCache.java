package kd.bos.form;

// kd.bos stand-in.
public interface IPageCache {
    String get(String key);
    void put(String key, String value);
}
