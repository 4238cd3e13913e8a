package com.galrotro.android.dayofevent.ui.view.shared

/**
 * Whether a view draws on a light or a dark background.
 */
enum class ViewTheme {
    /**
     * With only two values, a when over this enum is exhaustive with two branches.
     */
    LIGHT,
    DARK
}
