package com.belravel.common.android.util;

/**
 * A key and its value, e.g. one profile field to save.
 */
public class KeyValuePair<T> {
    public String key;
    public T value;

    /**
     * Either argument may be null; nothing checks them.
     */
    public KeyValuePair(String key, T value) {
        this.key = key;
        this.value = value;
    }
}
