package com.galrotro.android.rx.modular2.base

class TypedErrorHandler(private val action: TypedErrorAction) : (Throwable) -> Boolean {
    override fun invoke(error: Throwable): Boolean {
        var consumed = false
        // Only errors of the given type (or a subtype) are handled
        if (action.throwableClass.isAssignableFrom(error::class.java)) {
            action.onError(error)
            consumed = action.consumeError
        }
        // Non-matching errors return false and are left for the modules after this one.
        return consumed
    }
}
