/*
 * Base form plugin for the credit rule forms. It runs a group license check before the form opens,
 * logs and notifies after a save or an enable/disable, and guards closing against unsaved edits.
 * The guard uses the page-cache key "mark": propertyChanged sets it to "0" when a value really
 * changes, and a successful save sets it to "1". beforeClosed stops the close only while the key
 * holds something other than "1". A Yes in the confirm box makes confirmCallBack set "1" and close
 * again, so the second beforeClosed lets the close through.
 */
package kd.fi.fircm.formplugin;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.entity.datamodel.events.ChangeData;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.form.ConfirmCallBackListener;
import kd.bos.form.IFormView;
import kd.bos.form.MessageBoxOptions;
import kd.bos.form.MessageBoxResult;
import kd.bos.form.events.BeforeClosedEvent;
import kd.bos.form.events.MessageBoxClosedEvent;
import kd.bos.form.events.PreOpenFormEventArgs;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.log.api.AppLogInfo;
import kd.bos.log.api.ILogService;
import kd.bos.service.ServiceFactory;
import kd.fi.fircm.common.util.LogBuildUtil;
import kd.fi.fircm.task.util.FircmLicenseUtil;

/**
 * 信用规则基础插件
 * 封装重复代码
 */
public class CreditChangeRuleAbstractFormPlugin extends AbstractFormPlugin {
    @Override
    public void preOpenForm(PreOpenFormEventArgs e) {
        FircmLicenseUtil.checkGroupLicense(e);
    }

    @Override
    public void initialize() {
        super.initialize();
    }

    /**
     * 保存后反写缓存
     */
    public void afterSaveOperation(OperationResult opResult, String formId, IFormView formView) {
        // On failure nothing is logged and the mark is left as it was, so earlier edits still
        // trigger the close prompt.
        if (opResult.isSuccess()) {
            // 记录日志
            ILogService logService = (ILogService) ServiceFactory.getService(ILogService.class);
            // The log entry is built from this plugin's own view, while the notification goes to
            // the formView argument, which may be a different view.
            AppLogInfo logInfo = LogBuildUtil.buildLogInfo(this.getView(),
                    ResManager.loadKDString("保存成功。", "CreditLevelListPlugin_6", "fi-fircm-formplugin", new Object[0]),
                    null, formId, ResManager.loadKDString("保存", "CreditLevelListPlugin_7", "fi-fircm-formplugin", new Object[0]));
            logService.addLog(logInfo);
            formView.showSuccessNotification(ResManager.loadKDString("保存成功。", "CreditLevelListPlugin_6", "fi-fircm-formplugin", new Object[0]));
            // Clearing the dirty flag and setting mark to "1" together let the form close without
            // a prompt until the next real field change.
            this.getModel().setDataChanged(false);
            this.getPageCache().put("mark", "1");
        } else {
            formView.showTipNotification(opResult.getMessage());
        }
    }

    /**
     * 启用/禁用成功后记录日志并提示
     *
     * @param opVal  操作值，0为禁用，其他为启用
     * @param formId 动态表单ID
     */
    public void afterUpdateStatus(String opVal, String formId, IFormView parentView) {
        ILogService logService = (ILogService) ServiceFactory.getService(ILogService.class);
        String opName;
        String msg;
        // 是否启用 0禁用  1启用
        if ("0".equals(opVal)) {
            opName = ResManager.loadKDString("禁用", "CreditChangeRuleAbstractFormPlugin_2", "fi-fircm-formplugin", new Object[0]);
            msg = ResManager.loadKDString("禁用成功。", "CreditChangeRuleAbstractFormPlugin_0", "fi-fircm-formplugin", new Object[0]);
        } else {
            opName = ResManager.loadKDString("启用", "CreditChangeRuleAbstractFormPlugin_3", "fi-fircm-formplugin", new Object[0]);
            msg = ResManager.loadKDString("启用成功。", "CreditChangeRuleAbstractFormPlugin_1", "fi-fircm-formplugin", new Object[0]);
        }
        // 记录日志
        AppLogInfo logInfo = LogBuildUtil.buildLogInfo(this.getView(), msg, null, formId, opName);
        logService.addLog(logInfo);
        parentView.showSuccessNotification(msg);
        // Unlike a save, this leaves the "mark" key untouched, so a pending "0" from earlier edits
        // still prompts on close.
        this.getModel().setDataChanged(false);
    }

    @Override
    public void beforeClosed(BeforeClosedEvent e) {
        String mark = this.getPageCache().get("mark");
        // A null mark means no field changed and no save happened since opening, so the close goes
        // ahead.
        if (mark == null) {
            return;
        }
        if (!"1".equals(mark)) {
            ConfirmCallBackListener close = new ConfirmCallBackListener("close");
            this.getView()
                    .showConfirm(ResManager.loadKDString("数据已改变，是否继续退出？", "CreditChangeRuleFormPlugin_0", "fi-fircm-formplugin", new Object[0]), MessageBoxOptions.YesNo, close);
            // Cancelling keeps the form open while the Yes/No box waits; the real close is redone
            // in confirmCallBack.
            e.setCancel(true);
        }
    }

    @Override
    public void confirmCallBack(MessageBoxClosedEvent e) {
        super.confirmCallBack(e);
        String callBackId = e.getCallBackId();
        if ("close".equals(callBackId) && e.getResult() == MessageBoxResult.Yes) {
            // Setting mark to "1" before close() makes the re-entered beforeClosed pass instead of
            // asking again.
            this.getPageCache().put("mark", "1");
            this.getView().close();
        }
    }

    @Override
    public void propertyChanged(PropertyChangedArgs e) {
        super.propertyChanged(e);
        // Only the first entry of the change set is inspected.
        ChangeData changeData = e.getChangeSet()[0];
        Object newValue = changeData.getNewValue();
        Object oldValue = changeData.getOldValue();
        // Values are compared as strings, so Integer 5 and string "5" both give "5" and count as
        // unchanged, and a null becomes "null".
        if (!StringUtils.equals(newValue + "", oldValue + "")) {
            this.getPageCache().put("mark", "0");
        }
    }
}
