package com.galrotro.android.rx.modular2.base

class ThrowableClassMatcher(private val action: ConsumeAndIgnoreAction) : (Throwable) -> Boolean {
    // Matching errors are consumed without any further action
    override fun invoke(error: Throwable): Boolean {
        // A match means consumed; isAssignableFrom lets subclasses of throwableClass match too.
        return action.throwableClass.isAssignableFrom(error::class.java)
    }
}
