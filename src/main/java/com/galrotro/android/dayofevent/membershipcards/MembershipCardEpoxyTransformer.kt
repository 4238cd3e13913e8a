/*
 * Turns the Async membership-card UI model into the Epoxy rows shown in the bottom sheet. Each
 * Async case has its own builder. Loading and Fail reuse any header still held in the Async value,
 * so a reload keeps the header on screen above a loading or error row. Every row uses a fixed id,
 * so Epoxy can match rows across rebuilds. Uninitialized gives an empty list.
 */
package com.galrotro.android.dayofevent.membershipcards

import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.generic.content.GenericContentEpoxyTransformer
import com.galrotro.android.dayofevent.membershipcards.view.MembershipCardErrorView
import com.galrotro.android.dayofevent.membershipcards.view.MembershipCardErrorViewModel_
import com.galrotro.android.dayofevent.membershipcards.view.MembershipCardHeaderViewModel_
import com.galrotro.android.dayofevent.membershipcards.view.MembershipCardLoadingViewModel_

public object MembershipCardEpoxyTransformer {

    /**
     * The header uses the same id in every case, so moving from Loading to Success updates that
     * one row.
     */
    private const val HEADER_ID = "membership_card_header"
    private const val LOADING_ID = "membership_card_loading"
    private const val ERROR_ID = "membership_card_error"

    public fun buildModels(
        uiModel: Async<MembershipCardUiModel>,
        genericContentListener: GenericContentEpoxyTransformer.Listener,
        retryListener: MembershipCardErrorView.RetryListener
    ): List<EpoxyModel<*>> {
        // Covers all four Async subclasses, so no else branch is needed.
        return when (uiModel) {
            is Uninitialized -> emptyList()
            is Loading -> buildLoadingModels(uiModelAsync = uiModel)
            is Success -> buildSuccessModels(uiModelAsync = uiModel, listener = genericContentListener)
            is Fail -> buildErrorModel(uiModelAsync = uiModel, retryListener = retryListener)
        }
    }

    /**
     * A Fail can still carry the last value. Invoking it returns that value, or null when there is
     * none.
     */
    private fun buildErrorModel(uiModelAsync: Fail<MembershipCardUiModel>, retryListener: MembershipCardErrorView.RetryListener): List<EpoxyModel<*>> {
        val uiModel = uiModelAsync()?.headerUiModel

        return if (uiModel != null) {
            // If we have the header UI Model show that and set the error View to WRAP_CONTENT height
            listOf(
                MembershipCardHeaderViewModel_()
                    .uiModel(uiModel)
                    .id(HEADER_ID),
                MembershipCardErrorViewModel_()
                    .retryListener(retryListener)
                    .layoutParams(ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT))
                    .id(ERROR_ID)
            )
        } else {
            // With no header to show, the error row takes the whole sheet at MATCH_PARENT height.
            listOf(
                MembershipCardErrorViewModel_()
                    .retryListener(retryListener)
                    .layoutParams(ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT))
                    .id(ERROR_ID)
            )
        }
    }

    /**
     * Follows the same split as the error case: a header plus a WRAP_CONTENT loading row, or a
     * lone loading row at full height.
     */
    private fun buildLoadingModels(uiModelAsync: Loading<MembershipCardUiModel>): List<EpoxyModel<*>> {
        val uiModel = uiModelAsync()?.headerUiModel

        return if (uiModel != null) {
            // If we already have the header show that while we are waiting for the content
            listOf(
                MembershipCardHeaderViewModel_()
                    .uiModel(uiModel)
                    .id(HEADER_ID),
                MembershipCardLoadingViewModel_()
                    .layoutParams(ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT))
                    .id(LOADING_ID)
            )
        } else {
            listOf(
                MembershipCardLoadingViewModel_()
                    .layoutParams(ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT))
                    .id(LOADING_ID)
            )
        }
    }

    /**
     * Success always holds a value, so the header and the notes are read from it without a null
     * check on the model.
     */
    private fun buildSuccessModels(uiModelAsync: Success<MembershipCardUiModel>, listener: GenericContentEpoxyTransformer.Listener): List<EpoxyModel<*>> {
        val models = mutableListOf<EpoxyModel<*>>()
        val uiModel = uiModelAsync()

        models += MembershipCardHeaderViewModel_()
            .uiModel(uiModel.headerUiModel)
            .id(HEADER_ID)

        // The note rows go after the header in the AdditionalInfo context. They are wired to the
        // listener, so clicks reach the fragment's onClick.
        models += GenericContentEpoxyTransformer.convert(
            genericContentContext = GenericContentContext.AdditionalInfo(),
            data = uiModel.additionalNotes,
            listener = listener
        )

        return models
    }
}
