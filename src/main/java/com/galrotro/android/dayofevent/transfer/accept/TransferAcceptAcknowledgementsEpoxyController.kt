/*
 * Turns a ViewModel of acknowledgements into Epoxy models for the transfer-accept acknowledgement
 * list, with an error message at the top when one is present. Explicit acknowledgements become
 * checkbox rows whose state comes from the ViewModel's override map, implicit ones become text
 * rows, and unknown entries produce nothing. One Listener supplies both link launching and
 * checkbox-change callbacks to the rows.
 */
package com.galrotro.android.dayofevent.transfer.accept

import com.airbnb.epoxy.TypedEpoxyController
import com.galrotro.android.epoxy.view.EpoxyErrorMessageViewModel_
import com.galrotro.android.ui.navigation.LinkLauncher
import com.galrotro.android.ui.recyclerview.epoxy.SpaceEpoxyModel_
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement

internal class TransferAcceptAcknowledgementsEpoxyController constructor(val listener: Listener) :
    TypedEpoxyController<TransferAcceptAcknowledgementsEpoxyController.ViewModel>() {
    /**
     * Source of distinct spacer ids; it is incremented for each spacer added and is not reset
     * between builds.
     */
    private var spacerId = 0

    override fun buildModels(viewModel: ViewModel) {
        if (viewModel.error != null) {
            EpoxyErrorMessageViewModel_().id("error-view").errorText(viewModel.error).addTo(this)
        }

        var lastModel: Acknowledgement? = null
        for (acknowledgement in viewModel.acknowledgements) {
            when (acknowledgement) {
                is Acknowledgement.Explicit -> {
                    TransferAcceptExplicitAcknowledgementViewModel_()
                        .id(acknowledgement.id)
                        .linkLauncher(listener)
                        .listener(listener)
                        .data(acknowledgement)
                        .acknowledged(viewModel.acknowledgementStates[acknowledgement.id] ?: acknowledgement.isAcknowledged)
                        .showRequiredError(viewModel.showRequiredErrors)
                        .addTo(this)
                }
                is Acknowledgement.Implicit -> {
                    // Only two implicit rows in a row get a 16dp gap between them; for example,
                    // Implicit, Implicit, Explicit yields text, spacer, text, checkbox.
                    if (lastModel is Acknowledgement.Implicit) {
                        SpaceEpoxyModel_().id("spacer-${spacerId++}").heightDp(16).addTo(this)
                    }

                    TransferAcceptImplicitAcknowledgementViewModel_()
                        .id(acknowledgement.id)
                        .linkLauncher(listener)
                        .data(acknowledgement)
                        .addTo(this)
                }
                Acknowledgement.Unknown -> {
                    // no-op
                }
            }

            // Unknown entries also update lastModel, so an Unknown between two implicit rows stops
            // the spacer from being added.
            lastModel = acknowledgement
        }
    }

    data class ViewModel(
        val acknowledgements: List<Acknowledgement>,
        val acknowledgementStates: Map<String, Boolean>,
        val showRequiredErrors: Boolean,
        val error: String?
    )

    interface Listener : TransferAcceptExplicitAcknowledgementView.OnAcknowledgementChangeListener, LinkLauncher
}
