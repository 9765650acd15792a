/*
 * Drives form plugins through FormView by opening forms, setting values, selecting rows and
 * clicking buttons. It then checks the lines each view shows, the link records stored in the
 * in-memory tables and the entries collected in ServiceFactory.LOGS. Stored records and logs are
 * static and outlive each test. For that reason the link tests use separate rule ids (7 and 8, 20,
 * 30), and the log tests look only at the newest entry or at the count.
 */
package kd.fi.fircm.formplugin;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.form.FormShowParameter;
import kd.bos.form.FormView;
import kd.bos.form.MessageBoxResult;
import kd.bos.form.control.AbstractGrid;
import kd.bos.orm.query.QFilter;
import kd.bos.service.ServiceFactory;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.fi.fircm.formplugin.creditlevel.CreditScoreRangeFormPlugin;
import kd.fi.fircm.formplugin.subscorerule.SubScoreDistributeListPlugin;

public class FormPluginsTest {
    private static final String ASK = "confirm: 数据已改变，是否继续退出？";
    /**
     * JUnit 4 makes a fresh test object for each test method, so each test gets its own plugin;
     * creditRule hands it to the view, and the tests then call it directly.
     */
    private final CreditChangeRuleAbstractFormPlugin plugin = new CreditChangeRuleAbstractFormPlugin();

    static {
        // Each entry is a bill id, a bill name and an enable flag; bill 12 has enable 0, and
        // selectedBillsAreLinkedToEachRule expects the grid to list only bills 11 and 13.
        for (String bill : new String[] {"11,应收单,1", "12,停用单,0", "13,付款单,1"}) {
            String[] values = bill.split(",");
            DynamicObject creditArg = new DynamicObject("fircm_creditarg");
            creditArg.set("bizbill.id", values[0]);
            creditArg.set("bizbill.name", values[1]);
            creditArg.set("enable", values[2]);
            SaveServiceHelper.save(new DynamicObject[] {creditArg});
        }
    }

    /**
     * The form always opens with minval 0 and maxval 100; minVal and maxVal are only set
     * afterwards, and the result is every line the view showed.
     */
    private List<String> range(int minVal, int maxVal) {
        FormShowParameter showParam = new FormShowParameter();
        showParam.setCustomParam("minval", "0");
        showParam.setCustomParam("maxval", "100");
        FormView view = new FormView(showParam, new CreditScoreRangeFormPlugin());
        view.open();
        assertTrue(view.getModel().toString().matches("\\{minval=0, maxval=100, textareafield=温馨提示.+}"));
        view.getModel().setValue("minval", minVal);
        view.getModel().setValue("maxval", maxVal);
        view.getControl("btnok").click();
        return view.shown;
    }

    @Test
    public void scoreRangeGoesBackToParent() {
        // (0, 10000) lies within 0 to 10000 with min below max, so the range is returned and the
        // form closes.
        assertEquals(asList("returned: {maxval=10000, minval=0}", "closed"), this.range(0, 10000));
    }

    @Test
    public void badScoreRangeKeepsFormOpen() {
        // A rejected range shows one tip and no closed line, so the form stays open; -1 and 10001
        // both fall outside 0 to 10000 and get the same tip.
        assertEquals(this.range(-1, 100), asList("tip: 自定义信用分数范围为0到10000，请重新设置。"));
        assertEquals(this.range(-1, 100), this.range(0, 10001));
        assertEquals(asList("tip: 最小值应小于最大值。"), this.range(50, 50));
    }

    private FormView distribute(Long subScoreRuleId, int... rows) {
        FormShowParameter showParam = new FormShowParameter();
        showParam.setCustomParam("subScoreRuleList", asList(subScoreRuleId, subScoreRuleId + 1));
        FormView view = new FormView(showParam, new SubScoreDistributeListPlugin());
        view.open();
        view.<AbstractGrid>getControl("entryentity").getEntryState().setSelectedRows(rows);
        view.getControl("btnok").click();
        return view;
    }

    /** Bill id, status and enable of each stored link of the rule. */
    private String links(Long subScoreRuleId) {
        String links = "";
        for (DynamicObject link : BusinessDataServiceHelper.load("fircm_subscoredisquery", "", new QFilter[] {new QFilter("subscoreruleid", "=", subScoreRuleId)})) {
            // The empty string turns + into string concatenation, since get returns Object; for
            // bill 13 with status C and enable 1 the entry is 13C1 plus a space.
            links += link.get("taskbillid") + "" + link.get("status") + link.get("enable") + " ";
        }
        return links;
    }

    @Test
    public void selectedBillsAreLinkedToEachRule() {
        assertEquals(asList("entryentity: [{taskbillname=应收单, taskbillid=11}, {taskbillname=付款单, taskbillid=13}]",
                "returned: assignok", "closed"), this.distribute(7L, 1).shown);
        // Row 1 is bill 13, and rule 8, the second id in the list, holds a link to it with status
        // C and enable 1.
        assertEquals("13C1 ", this.links(8L));
    }

    @Test
    public void storedLinkIsNotSavedAgain() {
        this.distribute(20L, 0);
        // Row 0, bill 11, is already linked from the first run, so only bill 13 is added and 11
        // appears once.
        this.distribute(20L, 0, 1);
        assertEquals("11C1 13C1 ", this.links(20L));
    }

    @Test
    public void noRowSelectedSavesNothing() {
        // No row is selected, so OK shows a tip instead of saving, and cancel then closes the
        // form.
        FormView view = this.distribute(30L);
        view.getControl("btncancel").click();
        assertEquals(asList("tip: 请选择一条数据。", "closed"), view.shown.subList(1, 3));
        assertEquals("", this.links(30L));
    }

    /** The licence stand-in always refuses: the credit rule form is one whose open was cancelled. */
    private FormView creditRule() {
        FormShowParameter showParam = new FormShowParameter();
        showParam.setAppId("fircm");
        FormView view = new FormView(showParam, this.plugin);
        assertFalse(view.open());
        assertEquals("open cancelled: 没有财务+供应链+制造分组中共享运营管理应用许可，请联系管理员。", view.shown.remove(0));
        // Marks the model as changed, which makes a later close ask for confirmation unless a
        // successful save clears the flag.
        view.getModel().setValue("name", "A");
        return view;
    }

    private String lastLog() {
        return ServiceFactory.LOGS.get(ServiceFactory.LOGS.size() - 1).toString();
    }

    @Test
    public void savedFormLogsAndClosesWithoutAsking() {
        FormView view = this.creditRule();
        this.plugin.afterSaveOperation(new OperationResult(true, null), "fircm_creditrule", view);
        assertTrue(this.lastLog().contains("bizAppID=fircm, bizObjID=fircm_creditrule, opName=保存, opDescription=保存成功。"));
        // A successful save clears the changed flag, and the test expects close not to ask even
        // after name is set again.
        assertFalse(view.getModel().getDataChanged());
        view.getModel().setValue("name", "A");
        view.close();
        assertEquals(asList("success: 保存成功。", "closed"), view.shown);
    }

    @Test
    public void changedFormAsksBeforeClosingAfterFailedSave() {
        FormView view = this.creditRule();
        int logs = ServiceFactory.LOGS.size();
        this.plugin.afterSaveOperation(new OperationResult(false, "编码已存在。"), "fircm_creditrule", view);
        assertEquals(logs, ServiceFactory.LOGS.size());
        view.close();
        // No keeps the form open, the second close asks again, and Yes lets the form close.
        view.answer(MessageBoxResult.No);
        view.close();
        view.answer(MessageBoxResult.Yes);
        assertEquals(asList("tip: 编码已存在。", ASK, ASK, "closed"), view.shown);
    }

    @Test
    public void statusUpdateLogsDisableOrEnable() {
        FormView view = this.creditRule();
        // Status 0 is expected to log 禁用 and clear the changed flag; status 1 is expected to log
        // 启用; each shows a success tip.
        this.plugin.afterUpdateStatus("0", "fircm_creditrule", view);
        assertTrue(this.lastLog().contains("opName=禁用, opDescription=禁用成功。"));
        assertFalse(view.getModel().getDataChanged());
        this.plugin.afterUpdateStatus("1", "fircm_creditrule", view);
        assertTrue(this.lastLog().contains("opName=启用, opDescription=启用成功。"));
        assertEquals(asList("success: 禁用成功。", "success: 启用成功。"), view.shown);
    }
}
