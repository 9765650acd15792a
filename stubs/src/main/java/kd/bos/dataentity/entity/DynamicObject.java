package kd.bos.dataentity.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

// kd.bos stand-in: a record of named values; its type is the entity's name.
public class DynamicObject {
    private final String dataEntityType;
    private final Map<String, Object> values = new LinkedHashMap<>();
    /**
     * Takes a bare type name, where kd.bos builds a record from a metadata type.
     */
    public DynamicObject(String dataEntityType) { this.dataEntityType = dataEntityType; }
    public String getDataEntityType() { return this.dataEntityType; }
    public Object get(String name) { return this.values.get(name); }
    public String getString(String name) { return Objects.toString(this.values.get(name), null); }
    public void set(String name, Object value) { this.values.put(name, value); }
    @Override
    public String toString() { return this.values.toString(); }
}
