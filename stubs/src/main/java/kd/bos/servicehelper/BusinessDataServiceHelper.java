package kd.bos.servicehelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;

// kd.bos stand-in: one in-memory table per entity name.
public class BusinessDataServiceHelper {
    private static final Map<String, List<DynamicObject>> TABLES = new HashMap<>();
    public static List<DynamicObject> table(String entityName) { return TABLES.computeIfAbsent(entityName, k -> new ArrayList<>()); }
    /** The stored records that match every filter, with all their fields. */
    public static DynamicObject[] load(String entityName, String selectFields, QFilter[] filters) {
        return table(entityName).stream().filter(r -> Arrays.stream(filters).allMatch(f -> f.matches(r))).toArray(DynamicObject[]::new);
    }
}
