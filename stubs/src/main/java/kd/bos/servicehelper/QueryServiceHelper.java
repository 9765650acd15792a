package kd.bos.servicehelper;

import kd.bos.orm.query.QFilter;

// kd.bos stand-in.
public class QueryServiceHelper {
    public static boolean exists(String entityName, QFilter[] filters) {
        // Searches the in-memory tables, not a database as kd.bos does.
        return BusinessDataServiceHelper.load(entityName, "id", filters).length > 0;
    }
}
