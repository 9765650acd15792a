package kd.bos.dataentity.utils;

import java.util.Objects;

// kd.bos stand-in.
public class StringUtils {
    public static boolean equals(String a, String b) { return Objects.equals(a, b); }
}
