package com.galrotro.android.dagger

import android.content.Context
import com.galrotro.android.sdk.dagger.SdkComponentManager
import com.galrotro.android.sdk.ui.component.GalroTroSdkUiComponent

/**
 * Both lookups ignore [context] and [systemServiceName]; the parameters only keep existing call
 * sites compiling.
 */
object GalroTroDaggerUtils {

    /**
     *  Returns the SDK component held by [SdkComponentManager]; [systemServiceName] is not used.
     */
    @JvmStatic
    @JvmOverloads
    fun <T> getMainComponent(context: Context, systemServiceName: String? = null): T {
        // Unchecked cast: a wrong T fails with ClassCastException at the caller's use site, not
        // here.
        return SdkComponentManager.sdkComponent as T
    }

    /**
     *  Returns the [GalroTroSdkUiComponent] component; [systemServiceName] is not used.
     */
    @JvmStatic
    @JvmOverloads
    fun <T> getViewComponent(context: Context, systemServiceName: String? = null): T {
        return GalroTroSdkUiComponent.component as T
    }
}
