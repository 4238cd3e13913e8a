/*
 * Supplies an AutoDispose lifecycle scope for the held LifecycleOwner, calling
 * AndroidLifecycleScopeProvider.from(owner) anew on every read of androidScope.
 */
package com.galrotro.android.rx

import androidx.lifecycle.LifecycleOwner
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.lifecycle.LifecycleScopeProvider

class DefaultGalroTroAutoDispose(private val owner: LifecycleOwner) : GalroTroAutoDispose {

    override val androidScope: LifecycleScopeProvider<*>
        get() = AndroidLifecycleScopeProvider.from(owner)

}
