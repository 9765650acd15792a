package kd.bos.servicehelper.operation;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;

// kd.bos stand-in: stores each record in the table of its type.
public class SaveServiceHelper {
    public static DynamicObject[] save(DynamicObject[] dataEntities) {
        for (DynamicObject record : dataEntities) {
            BusinessDataServiceHelper.table(record.getDataEntityType()).add(record);
        }
        return dataEntities;
    }
}
