package com.galrotro.java.util;

/**
 * Text helpers that need no Android classes.
 */
public final class SgTextUtils {

    private SgTextUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * The first character as a string (a whole surrogate pair where there is one), or "" for null
     * or empty text.
     */
    public static String firstCharacter(String text) {
        if (isEmpty(text)) {
            return "";
        }
        // charCount is 2 for a code point above U+FFFF, such as many emoji, so both halves of the
        // pair are kept.
        return text.substring(0, Character.charCount(text.codePointAt(0)));
    }
}
