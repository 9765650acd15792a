/*
 * Declares only seven methods, a small part of the kd.bos model interface.
 */
package kd.bos.entity.datamodel;

import kd.bos.dataentity.entity.DynamicObjectCollection;

// kd.bos stand-in.
public interface IDataModel {
    Object getValue(String name);
    void setValue(String name, Object value);
    void setValue(String name, Object value, int row);
    int createNewEntryRow(String entryKey);
    DynamicObjectCollection getEntryEntity(String entryKey);
    void setDataChanged(boolean dataChanged);
    boolean getDataChanged();
}
