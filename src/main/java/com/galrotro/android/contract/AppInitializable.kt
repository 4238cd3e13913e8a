package com.galrotro.android.contract

import android.app.Application

/**
 * Can be used right after an [Application] is created
 *
 * @see AppInitializablePriority
 */
interface AppInitializable {

  fun initialize(application: Application)

  companion object {
    /**
     * Creates an [AppInitializable] implementation which fires a simply callback
     *
     * Useful helper for SAM conversion to provide proper [toString] debugging
     */
    inline fun create(
      crossinline callback: (Application) -> Unit,
    ): AppInitializable {
      // Reads the stack at the call site; create is inline, so frame 3 is expected to be the
      // caller of create.
      val caller = Thread.currentThread().stackTrace
        // Frame 3 is taken as the code that called create
        .getOrNull(3)

      // Captures only the stack frame, so toString stays cheap after creation.
      return object : AppInitializable {
        override fun initialize(application: Application) {
          callback(application)
        }

        override fun toString(): String {
          // Falls back to the default toString when the stack is shallower than four frames.
          return (if (caller != null) {
            "${caller.className}#${caller.methodName} (${caller.fileName}:${caller.lineNumber})"
          } else {
            super.toString()
          })
        }
      }
    }
  }
}
