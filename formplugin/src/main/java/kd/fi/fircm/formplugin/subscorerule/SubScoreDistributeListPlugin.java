/*
 * List dialog that assigns a set of sub-score rules, passed in by the opener, to task bills the
 * user picks. On new data it fills the entry grid with the business bill name and id of every
 * enabled credit argument record. Pressing OK reads the selected grid rows and pairs every
 * selected bill id with every rule id. Each pair not already stored becomes a new record, then
 * "assignok" is returned to the parent and the dialog closes; Cancel just closes.
 */
package kd.fi.fircm.formplugin.subscorerule;

import java.util.ArrayList;
import java.util.Date;
import java.util.EventObject;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.form.FormShowParameter;
import kd.bos.form.control.AbstractGrid;
import kd.bos.form.control.Button;
import kd.bos.form.control.Control;
import kd.bos.form.control.events.ClickListener;
import kd.bos.list.plugin.AbstractListPlugin;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.orm.util.CollectionUtils;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;

/** 
 * @Description 基础积分规则分配动态表单插件
 */

public class SubScoreDistributeListPlugin extends AbstractListPlugin implements ClickListener {

    private static final Log log = LogFactory.getLog(SubScoreDistributeListPlugin.class);

    /**
     * Captured in initialize and read at click time for the "subScoreRuleList" custom parameter.
     */
    private FormShowParameter showParameter;

    @Override
    public void initialize() {
        super.initialize();
        this.showParameter = this.getView().getFormShowParameter();
    }

    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        Button cancelBtn = this.getView().getControl("btncancel");
        // The plugin implements ClickListener itself, so both buttons route to click below.
        cancelBtn.addClickListener(this);
        Button okBtn = this.getView().getControl("btnok");
        okBtn.addClickListener(this);
    }

    @Override
    public void afterCreateNewData(EventObject e) {
        QFilter qfilter = new QFilter("enable", "=", "1");
        String selectField = "bizbill.name,bizbill.id";
        DynamicObject[] taskbills = BusinessDataServiceHelper.load("fircm_creditarg", selectField,
            new QFilter[] {qfilter});
        // Grid row i is filled from taskbills[i], so the grid follows the load order; an empty
        // result leaves the grid empty.
        for (int i = 0; i < taskbills.length; i++) {
            this.getModel().createNewEntryRow("entryentity");
            DynamicObject dynObj = taskbills[i];
            this.getModel().setValue("taskbillname", dynObj.get("bizbill.name"), i);
            this.getModel().setValue("taskbillid", dynObj.get("bizbill.id"), i);
        }
        this.getView().updateView("entryentity");
    }

    @Override
    public void click(EventObject evt) {
        super.click(evt);
        Control c = (Control)evt.getSource();
        // Button keys are matched ignoring case.
        if ("btnok".equalsIgnoreCase(c.getKey())) {
            this.distributeSubScoreRule();
        } else if ("btncancel".equalsIgnoreCase(c.getKey())) {
            this.getView().close();
        }
    }

    private void distributeSubScoreRule() {
        List<String> taskBillIds = this.getCurrentSelector();
        // With no row selected the dialog stays open and nothing is saved.
        if (CollectionUtils.isEmpty(taskBillIds)) {
            this.getView()
                .showTipNotification(ResManager.loadKDString("请选择一条数据。", "WithdrawalDealDynamicPlugin_5",
                    "ssc-task-formplugin", new Object[0]));
            return;
        }
        @SuppressWarnings("unchecked")
        List<Long> subScoreRuleIds = (List<Long>)this.showParameter.getCustomParam("subScoreRuleList");
        this.saveData(taskBillIds, subScoreRuleIds);
        this.getView().returnDataToParent("assignok");
        this.getView().close();
    }

    private void saveData(List<String> taskBillIds, List<Long> subScoreRuleIds) {
        List<DynamicObject> saveDataList = new ArrayList<>();
        // 双重循环，保存任务单据与基础积分规则的关联关系，已存在的跳过
        for (String taskBillId : taskBillIds) {
            for (Long subScoreRuleId : subScoreRuleIds) {
                // The check sees only stored records, so a pair built earlier in this same loop is
                // not visible to it.
                if (!this.checkIsExist(taskBillId, subScoreRuleId)) {
                    DynamicObject distributeQuery =
                        new DynamicObject(EntityMetadataCache.getDataEntityType("fircm_subscoredisquery"));
                    distributeQuery.set("taskbillid", taskBillId);
                    distributeQuery.set("subscoreruleid", subScoreRuleId);
                    // New links are stored with status "C" and enable "1", stamped with the
                    // current time.
                    distributeQuery.set("status", "C");
                    distributeQuery.set("enable", "1");
                    distributeQuery.set("createtime", new Date());
                    saveDataList.add(distributeQuery);
                }
            }
        }
        // All new pairs go in one save call; if every pair already existed, the array passed is
        // empty.
        SaveServiceHelper.save(saveDataList.toArray(new DynamicObject[0]));
    }

    private boolean checkIsExist(String taskBillId, Long subScoreRuleId) {
        List<QFilter> filterList = new ArrayList<>();
        filterList.add(new QFilter("taskbillid", "=", taskBillId));
        filterList.add(new QFilter("subscoreruleid", "=", subScoreRuleId));
        return QueryServiceHelper.exists("fircm_subscoredisquery",
            filterList.toArray(new QFilter[0]));
    }

    private List<String> getCurrentSelector() {
        DynamicObjectCollection dynamicObjects = this.getModel().getEntryEntity("entryentity");
        AbstractGrid grid = this.getControl("entryentity");
        // Selected row indexes map straight into the entry collection, since both come from the
        // same entryentity.
        int[] selectedRows = grid.getEntryState().getSelectedRows();
        List<String> taskBillIdList = new ArrayList<>(8);
        for (int row : selectedRows) {
            DynamicObject dyo = dynamicObjects.get(row);
            // Bill ids are read as strings, the same type that saveData and checkIsExist use for
            // taskbillid.
            taskBillIdList.add(dyo.getString("taskbillid"));
        }
        return taskBillIdList;
    }
}
