/*
 * Activity extensions that look up an instance by reified class when the activity implements
 * InstanceProvider.
 */
package com.galrotro.android.ui.activities

import android.app.Activity
import com.galrotro.android.contract.InstanceProvider

inline fun <reified T: Any> Activity.findInstance(): T? {
    return (this as? InstanceProvider)?.provideInstance(T::class.java)
}

/**
 * Fails with IllegalArgumentException naming the activity class when no instance is found.
 */
inline fun <reified T: Any> Activity.requireInstance(): T {
    return requireNotNull((this as? InstanceProvider)?.provideInstance(T::class.java)) {
        "Required instance was not found in ${this::class.java}"
    }
}
