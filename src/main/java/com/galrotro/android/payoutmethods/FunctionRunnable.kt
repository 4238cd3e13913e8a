/*
 * Adapts a no-argument Kotlin function to Runnable, calling it on every run().
 */
package com.galrotro.android.payoutmethods

private class FunctionRunnable(private val function: () -> Unit) : Runnable {

    override fun run() {
        function()
    }
}
