package kd.bos.orm.util;

import java.util.Collection;

// kd.bos stand-in.
public class CollectionUtils {
    public static boolean isEmpty(Collection<?> collection) { return collection == null || collection.isEmpty(); }
}
