package kd.bos.logging;

// kd.bos stand-in.
public class LogFactory {
    /**
     * Returns a log with no methods, while a kd.bos log writes messages.
     */
    public static Log getLog(Class<?> type) { return new Log() { }; }
}
