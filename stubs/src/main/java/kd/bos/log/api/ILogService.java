package kd.bos.log.api;

// kd.bos stand-in.
public interface ILogService {
    void addLog(AppLogInfo logInfo);
}
