package kd.bos.entity;

// kd.bos stand-in: every entity name is a type; no metadata is read.
public class EntityMetadataCache {
    public static String getDataEntityType(String name) { return name; }
}
