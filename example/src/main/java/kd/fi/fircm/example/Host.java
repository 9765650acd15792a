/*
 * Runs a console session, one command per input line: a command word, an argument, then optional
 * name=value pairs that become both record fields and custom parameters. data saves the record,
 * list prints the stored records of an entity, and open builds the named plugin class and opens a
 * FormView on it. set, select, click, answer and close act on the view from the last open, and
 * they throw NullPointerException before any open. Unknown command words are ignored.
 */
package kd.fi.fircm.example;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.form.FormShowParameter;
import kd.bos.form.FormView;
import kd.bos.form.MessageBoxResult;
import kd.bos.form.control.AbstractGrid;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;

/**
 * 示例宿主：逐行读取命令，打开表单，传入用户的操作
 */
public class Host {
    public static void main(String[] args) throws Exception {
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        FormView view = null;
        for (String line; (line = in.readLine()) != null;) {
            String[] w = line.trim().split(" +");
            // name=value 为 data 的记录字段，或 open 的自定义参数（[7,8] 为 List<Long>）
            DynamicObject record = new DynamicObject(w.length > 1 ? w[1] : "");
            FormShowParameter showParam = new FormShowParameter();
            // Pairs end at the first word without '=', and spaces split words, so
            // subScoreRuleList=[7, 8] gives the list [7] and the pairs stop at 8].
            for (int i = 2; i < w.length && w[i].contains("="); i++) {
                String[] pair = w[i].split("=", 2);
                record.set(pair[0], pair[1]);
                showParam.setCustomParam(pair[0], !pair[1].startsWith("[") ? pair[1]
                        : Arrays.stream(pair[1].replaceAll("[\\[\\]]", "").split(",")).map(Long::valueOf).collect(Collectors.toList()));
            }
            if ("data".equals(w[0])) {
                SaveServiceHelper.save(new DynamicObject[] {record});
            } else if ("list".equals(w[0])) {
                Arrays.stream(BusinessDataServiceHelper.load(w[1], "", new QFilter[0])).forEach(System.out::println);
            } else if ("open".equals(w[0])) {
                view = new FormView(showParam, (AbstractFormPlugin) Class.forName(w[1]).getConstructor().newInstance());
                if (view.open()) {
                    System.out.println(view.getModel());
                }
            } else if ("set".equals(w[0])) {
                // A whole-number word becomes an Integer, so set minval -1 passes -1, while set
                // name A passes the text A.
                view.getModel().setValue(w[1], w[2].matches("-?\\d+") ? Integer.valueOf(w[2]) : w[2]);
            } else if ("select".equals(w[0])) {
                view.<AbstractGrid>getControl(w[1]).getEntryState().setSelectedRows(Arrays.stream(w, 2, w.length).mapToInt(Integer::parseInt).toArray());
            } else if ("click".equals(w[0])) {
                view.getControl(w[1]).click();
            } else if ("answer".equals(w[0])) {
                // The word must be exactly Yes or No, or valueOf throws IllegalArgumentException.
                view.answer(MessageBoxResult.valueOf(w[1]));
            } else if ("close".equals(w[0])) {
                view.close();
            }
        }
    }
}
