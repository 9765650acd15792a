package kd.bos.entity;

// kd.bos stand-in: an app's id is its number.
public class AppMetadataCache {
    public static AppInfo getAppInfo(String number) { return new AppInfo(number); }
    public static class AppInfo {
        private final String id;
        public AppInfo(String id) { this.id = id; }
        public String getId() { return this.id; }
    }
}
