package com.galrotro.android.ui.utilities

/**
 * Sizing constraints for a view
 */
enum class Constraint {
    /**
     * Constant order sets each ordinal, so reordering changes any stored or compared ordinal.
     */
    MATCH_WIDTH_CONSTRAINT,
    MATCH_HEIGHT_CONSTRAINT,
    KEEP_WIDTH,
    KEEP_HEIGHT,
}
