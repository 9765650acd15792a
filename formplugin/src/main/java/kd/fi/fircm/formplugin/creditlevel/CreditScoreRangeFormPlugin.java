/*
 * Dialog for editing a custom credit score range. It fills the min and max fields from string
 * parameters passed by the opener and shows a warning text. On OK it validates the pair, returns
 * both values to the parent as strings and closes. An invalid pair keeps the dialog open with a
 * tip.
 */
package kd.fi.fircm.formplugin.creditlevel;

import java.util.EventObject;
import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.form.FormShowParameter;
import kd.bos.form.control.Control;
import kd.bos.form.plugin.AbstractFormPlugin;

public class CreditScoreRangeFormPlugin extends AbstractFormPlugin {
    @Override
    public void initialize() {
        super.initialize();
        this.addClickListeners("btnok");
    }

    @Override
    public void afterCreateNewData(EventObject e) {
        super.afterCreateNewData(e);
        FormShowParameter showParam = this.getView().getFormShowParameter();
        // Both custom params must be numeric strings; parseInt throws otherwise, including when a
        // param is absent and the cast yields null.
        int minVal = Integer.parseInt((String) showParam.getCustomParam("minval"));
        int maxVal = Integer.parseInt((String) showParam.getCustomParam("maxval"));
        this.getModel().setValue("minval", minVal);
        this.getModel().setValue("maxval", maxVal);
        this.getModel().setValue("textareafield", ResManager.loadKDString("温馨提示：修改信用分数范围设置将影响信用档案，需要到信用档案进行初始化操作才能正常使用，请谨慎操作。", "CreditScoreRangeFormPlugin_2", "ssc-task-formplugin", new Object[0]));
    }

    @Override
    public void click(EventObject evt) {
        super.click(evt);
        Control c = (Control) evt.getSource();
        if ("btnok".equals(c.getKey())) {
            // 数据校验
            if (this.validate()) {
                Map<String, String> params = new HashMap<>();
                // Values go back as strings, for example "0" and "100", the same form in which the
                // dialog received them.
                params.put("minval", String.valueOf(this.getModel().getValue("minval")));
                params.put("maxval", String.valueOf(this.getModel().getValue("maxval")));
                this.getView().returnDataToParent(params);
                this.getView().close();
            }
        }
    }

    /**
     * 数据校验
     */
    private boolean validate() {
        int minVal = (Integer) this.getModel().getValue("minval");
        int maxVal = (Integer) this.getModel().getValue("maxval");
        // The range check comes first: min -1 or max 10001 fails here whatever the order of the
        // two values.
        if (minVal < 0 || maxVal < 0 || minVal > 10000 || maxVal > 10000) {
            this.getView()
                    .showTipNotification(ResManager.loadKDString("自定义信用分数范围为0到10000，请重新设置。", "CreditScoreRangeFormPlugin_0", "ssc-task-formplugin", new Object[0]));
            return false;
        }
        // Equal bounds are rejected too: min 100 with max 100 fails, min 0 with max 100 passes.
        if (minVal >= maxVal) {
            this.getView()
                    .showTipNotification(ResManager.loadKDString("最小值应小于最大值。", "CreditScoreRangeFormPlugin_1", "ssc-task-formplugin", new Object[0]));
            return false;
        }
        return true;
    }
}
