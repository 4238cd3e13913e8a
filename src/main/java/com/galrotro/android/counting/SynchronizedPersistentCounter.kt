/*
 * Hands out increasing integers that survive restarts: the count is read from SharedPreferences
 * once, and each synchronized call returns it, bumps it, and saves asynchronously.
 */
package com.galrotro.android.counting

import android.content.SharedPreferences
import javax.inject.Inject

class SynchronizedPersistentCounter @Inject constructor(private val sharedPreferences: SharedPreferences): CountingRepository {

    private var counter = sharedPreferences.getInt(COUNTING_KEY, 0)

    @Synchronized
    override fun getAndIncrement(): Int {
        // Returns the value from before the increment, so an empty store yields 0, then 1, then 2.
        val current = counter
        counter++
        sharedPreferences.edit().putInt(COUNTING_KEY, counter).apply()
        return current
    }

    companion object {
        const val COUNTING_KEY = "synchronized_persistent_counter_counting_key"
    }
}
