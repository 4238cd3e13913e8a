/*
 * Base type for custom features: a ValueAnimator that also declares requirements.
 */
package com.galrotro.android.ui.animation.feature.custom

import android.animation.ValueAnimator
import com.galrotro.android.ui.animation.feature.FeatureAnimation

abstract class CustomFeatureAnimator : ValueAnimator(), FeatureAnimation
