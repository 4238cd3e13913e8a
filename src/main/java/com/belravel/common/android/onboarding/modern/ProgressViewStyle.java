package com.belravel.common.android.onboarding.modern;

/**
 * The onboarding progress indicator: a bar or a row of dots.
 */
public enum ProgressViewStyle {
    /**
     * Gson matches config values against these constant names, so renaming a constant changes
     * which config it accepts.
     */
    BAR,
    DOT
}
