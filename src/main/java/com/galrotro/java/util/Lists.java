package com.galrotro.java.util;

import java.util.Collection;
import java.util.List;
import java.util.function.Predicate;

/**
 * List helpers that treat a null list like an empty one.
 */
public final class Lists {

    private Lists() {
    }

    /**
     * Null counts as empty.
     */
    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * The index of the first element the predicate accepts, or -1 when none does or the list is
     * null.
     */
    public static <T> int findIndexOf(List<T> list, Predicate<? super T> predicate) {
        if (list == null) {
            return -1;
        }
        // Returns on the first match, so the predicate never sees later elements.
        for (int i = 0; i < list.size(); i++) {
            if (predicate.test(list.get(i))) {
                return i;
            }
        }
        return -1;
    }
}
