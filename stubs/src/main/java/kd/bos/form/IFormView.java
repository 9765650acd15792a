package kd.bos.form;

import kd.bos.entity.datamodel.IDataModel;
import kd.bos.form.control.Control;

// kd.bos stand-in.
public interface IFormView {
    FormShowParameter getFormShowParameter();
    IDataModel getModel();
    IPageCache getPageCache();
    <T extends Control> T getControl(String key);
    void showTipNotification(String msg);
    void showSuccessNotification(String msg);
    void showConfirm(String msg, MessageBoxOptions options, ConfirmCallBackListener listener);
    void returnDataToParent(Object data);
    void updateView(String key);
    void close();
}
