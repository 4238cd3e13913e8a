package com.galrotro.android.ui.animation.feature

/**
 * An animation that declares the requirements it needs.
 */
interface FeatureAnimation {
    /**
     * Returns the set of requirements this animation declares.
     */
    fun declareRequirements(): Set<FeatureAnimatorRequirement>
}
