/*
 * In dev builds rethrows the throwable, or a RuntimeException when null; otherwise it does
 * nothing.
 */
package com.galrotro.android.sdk.util

import com.galrotro.android.environment.SGEnvironment

object SdkFailsafe {

  @JvmStatic
  fun failsafe(t: Throwable?) {
    if (SGEnvironment.isDevBuild()) {
      throw t ?: RuntimeException("SdkFailsafe")
    }
  }
}
