package kd.bos.service;

import java.util.ArrayList;
import java.util.List;

import kd.bos.log.api.AppLogInfo;
import kd.bos.log.api.ILogService;

// kd.bos stand-in: serves the log service alone, which prints and keeps each entry.
public class ServiceFactory {
    public static final List<AppLogInfo> LOGS = new ArrayList<>();
    public static Object getService(Class<?> type) {
        return (ILogService) logInfo -> {
            System.out.println("log: " + logInfo);
            LOGS.add(logInfo);
        };
    }
}
