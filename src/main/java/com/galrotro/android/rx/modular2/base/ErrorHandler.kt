package com.galrotro.android.rx.modular2.base

class ErrorHandler(private val action: ErrorAction) : (Throwable) -> Boolean {
    // Returns whether the error is consumed
    override fun invoke(error: Throwable): Boolean {
        // The callback always runs first; consumption only decides what happens afterwards.
        action.onError(error)
        return action.consumeError
    }
}
