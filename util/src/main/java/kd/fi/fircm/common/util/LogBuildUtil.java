/*
 * Builds an AppLogInfo from the request context and the form view without sending it anywhere, and
 * returns the filled entry to the caller.
 */
package kd.fi.fircm.common.util;

import java.util.Date;

import kd.bos.context.RequestContext;
import kd.bos.form.IFormView;
import kd.bos.log.api.AppLogInfo;

/**
 * 业务日志构建工具
 */
public class LogBuildUtil {
    /**
     * 构建应用日志：当前用户，组织（为空取当前组织），表单所属应用，业务对象，操作名称与描述，操作时间
     */
    public static AppLogInfo buildLogInfo(IFormView view, String opDescription, Long orgId, String bizObjId, String opName) {
        RequestContext context = RequestContext.get();
        AppLogInfo logInfo = new AppLogInfo();
        // getUserId returns text, so a non-numeric user id throws NumberFormatException.
        logInfo.setUserID(Long.valueOf(context.getUserId()));
        logInfo.setOrgID(orgId == null ? context.getOrgId() : orgId);
        // Null if the form was opened without setAppId.
        logInfo.setBizAppID(view.getFormShowParameter().getAppId());
        logInfo.setBizObjID(bizObjId);
        logInfo.setOpName(opName);
        logInfo.setOpDescription(opDescription);
        logInfo.setOpTime(new Date());
        return logInfo;
    }
}
