package com.galrotro.java.util;

/**
 * Equality checks where either side may be null; two nulls are equal.
 */
public final class ObjectUtils {

    private ObjectUtils() {
    }

    public static boolean nullSafeEquals(Object a, Object b) {
        // When a is non-null, a's equals decides.
        return a == null ? b == null : a.equals(b);
    }

    public static boolean nullSafeEqualsIgnoreCase(String a, String b) {
        // The same rule, with case ignored by equalsIgnoreCase.
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }
}
