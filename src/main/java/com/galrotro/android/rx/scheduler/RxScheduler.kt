/*
 * String qualifiers used as @Named keys, so each scheduler role resolves to its own injected
 * Scheduler binding.
 */
package com.galrotro.android.rx.scheduler

object RxScheduler {
    const val NOTIFICATION = "notification"
    const val CHECKOUT = "checkout"
    const val COMPUTATION = "computation"
    const val API = "api"
    const val IO = "io"
    const val MAIN = "main"
    const val LOGGER = "logging"
    const val STATE_WRITE = "statewrite"
    const val TRAMPOLINE = "trampoline"
}
