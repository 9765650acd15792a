package kd.bos.dataentity.resource;

// kd.bos stand-in: the text comes back as written.
public class ResManager {
    public static String loadKDString(String text, String key, String project, Object... args) { return text; }
}
