package com.galrotro.android.ui.animation.feature

// Requirements that complicated features can request to be met to make sure they function properly.
// Each requirement is fulfilled only once, however many features declare it.
// Declaring a requirement marked isDuplicateFatal from more than one feature is an error.
enum class FeatureAnimatorRequirement(val isDuplicateFatal: Boolean = false) {

    // Automatically invalidate the view after each update
    INVALIDATE,

    // Only one feature may declare this requirement
    LOCK_SCALE(true),

    // Resets the view's position
    RESET_POSITION,

    // Resets the view's translation
    RESET_TRANSLATION,
}
