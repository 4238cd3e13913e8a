/*
 * At app start, starts two background threads and makes their handlers Epoxy's defaults for
 * diffing and for model building, so controllers pick them up unless told otherwise.
 */
package com.galrotro.android.epoxy

import android.app.Application
import android.os.Handler
import android.os.HandlerThread
import com.airbnb.epoxy.EpoxyController
import com.galrotro.android.contract.AppInitializable

class GalroTroEpoxyInitializer : AppInitializable {

    override fun initialize(application: Application) {
        HandlerThread("epoxy_diffing_thread").apply {
            // The thread must run before looper is read, or no looper exists yet.
            start()
            EpoxyController.defaultDiffingHandler = Handler(looper)
        }

        HandlerThread("epoxy_model_building_thread").apply {
            start()
            EpoxyController.defaultModelBuildingHandler = Handler(looper)
        }
    }
}
