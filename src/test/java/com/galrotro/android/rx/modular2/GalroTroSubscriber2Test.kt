/*
 * Checks how GalroTroSubscriber2 routes an error through its handlers. When the first handler
 * consumes the error, the later one does not run and nothing goes to the crash reporter. An error
 * left unconsumed still runs its handler and then reaches failsafe.
 */
package com.galrotro.android.rx.modular2

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.rx.modular2.base.GalroTroSubscriber2
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.lang.reflect.Proxy

class GalroTroSubscriber2Test {

    private val failsafes = mutableListOf<Throwable?>()

    /**
     * A CrashReporter proxy that records the argument of each failsafe call and ignores every
     * other method.
     */
    private val reporter = Proxy.newProxyInstance(
        CrashReporter::class.java.classLoader, arrayOf(CrashReporter::class.java)
    ) { _, method, args ->
        if (method.name == "failsafe") failsafes.add(args[0] as Throwable?)
        null
    } as CrashReporter

    @Test
    fun consumedErrorGoesToTheFirstConsumingModuleOnly() {
        // The delegate is set on the class, not on a subscriber, so each test sets it before
        // building one.
        GalroTroSubscriber2.crashReporterDelegate = { reporter }
        val seen = mutableListOf<String>()
        val subscriber = GalroTroSubscriber2.builderNoLogging<String>()
            .onUnknownError { _: Throwable -> seen.add("unknown") }
            .onError(true) { seen.add("error") }
            .build()

        Observable.error<String>(IllegalStateException("boom")).subscribe(subscriber)

        assertEquals(listOf("unknown"), seen)
        // The error was consumed, so nothing reached failsafe.
        assertTrue(failsafes.isEmpty())
    }

    @Test
    fun unconsumedErrorIsReportedToTheCrashReporter() {
        GalroTroSubscriber2.crashReporterDelegate = { reporter }
        val seen = mutableListOf<String>()
        val subscriber = GalroTroSubscriber2.builderNoLogging<String>()
            .onError(false) { seen.add("error") }
            .build()

        Observable.error<String>(IllegalStateException("boom")).subscribe(subscriber)

        assertEquals(listOf("error"), seen)
        // onError(false) still runs its handler, and the error is reported exactly once.
        assertEquals(1, failsafes.size)
    }
}
