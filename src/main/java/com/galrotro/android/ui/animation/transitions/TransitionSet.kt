/*
 * Scales a Long through a float factor in dev builds only; other builds return it unchanged.
 */
package com.galrotro.android.ui.animation.transitions

import com.galrotro.android.environment.SGEnvironment

private fun Long.multiplyByDebugModifier(): Long {
  return if (SGEnvironment.isDevBuild()) {
    (this * 1.0f).toLong()
  } else {
    this
  }
}
