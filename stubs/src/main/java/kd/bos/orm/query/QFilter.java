package kd.bos.orm.query;

import java.util.Objects;

import kd.bos.dataentity.entity.DynamicObject;

// kd.bos stand-in: serves "=" alone, a stored value equal as text.
public class QFilter {
    private final String property;
    private final Object value;
    public QFilter(String property, String cp, Object value) { this.property = property; this.value = value; }
    public boolean matches(DynamicObject record) {
        return Objects.equals(String.valueOf(this.value), String.valueOf(record.get(this.property)));
    }
}
