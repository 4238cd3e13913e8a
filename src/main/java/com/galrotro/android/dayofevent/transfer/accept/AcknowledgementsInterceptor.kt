/*
 * Shows the acknowledgements view only when the Epoxy controller produced at least one model, and
 * hides it otherwise.
 */
package com.galrotro.android.dayofevent.transfer.accept

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel

class AcknowledgementsInterceptor(private val fragment: TransferAcceptFragment) : EpoxyController.Interceptor {

    override fun intercept(models: List<EpoxyModel<*>>) {
        // The visibility change is posted to the root view, so it runs after the model build
        // rather than during it.
        fragment.binding.root.post {
            fragment.binding.acknowledgements.setVisibility(if (models.isEmpty()) View.GONE else View.VISIBLE)
        }
    }
}
