/*
 * Two compile-time string constants, so they can serve as annotation arguments.
 */
package com.galrotro.api.gson

object GsonNamed {
    const val STANDARD = "standard"
    const val REMOTE_CONFIG = "remote_config"
}
