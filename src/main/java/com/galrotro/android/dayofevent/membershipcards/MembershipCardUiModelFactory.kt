/*
 * Turns a MembershipCardState into the Async UI model that the screen renders, based on the Async
 * state of the card request. While the request is loading or has failed, a header is still built
 * from the MyTicketsCard pointer data if there is any, with an empty notes list. Without pointer
 * data, those states carry no value. A successful response builds both the header and the notes
 * from the fetched card, and an Unknown response becomes a Fail.
 */
package com.galrotro.android.dayofevent.membershipcards

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.galrotro.android.dayofevent.membershipcards.api.model.MembershipCardsResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsCard
import com.galrotro.android.utilities.exhaustive

internal object MembershipCardUiModelFactory {

    fun from(
        state : MembershipCardState
    ) : Async<MembershipCardUiModel> = when (val membershipCardsRequest = state.membershipCardsResponse) {
        // Before the first request emits, the screen shows the same loading state as an in-flight
        // request.
        Uninitialized,
        is Loading          -> buildLoadingModel(state.membershipCardPointerData)
        is Fail             -> buildFailModel(membershipCardsRequest.error, state.membershipCardPointerData)
        is Success          -> buildSuccessModel(membershipCardsRequest())
    }

    private fun buildFailModel(
        throwable       : Throwable,
        pointerCardData : MyTicketsCard?
    ) : Async<MembershipCardUiModel> = if (pointerCardData == null) {
        // With no pointer data there is nothing to render, so the failure carries no value.
        Fail(throwable)
    } else {
        val headerModel = MembershipCardHeaderUiModel.fromMyTicketsCard(pointerCardData)

        // Putting a value in Fail lets the UI keep showing the card header next to the error.
        Fail(
            error = throwable,
            value = MembershipCardUiModel(
                headerUiModel = headerModel,
                additionalNotes = emptyList()
            )
        )
    }

    private fun buildLoadingModel(pointerCardData: MyTicketsCard?) : Async<MembershipCardUiModel> = if (pointerCardData == null) {
        Loading()
    } else {
        val headerModel = MembershipCardHeaderUiModel.fromMyTicketsCard(pointerCardData)

        Loading(
            MembershipCardUiModel(
                headerUiModel = headerModel,
                additionalNotes = emptyList()
            )
        )
    }

    private fun buildSuccessModel(cardsResponse: MembershipCardsResponse) : Async<MembershipCardUiModel> = when(cardsResponse) {
        is MembershipCardsResponse.MembershipCard -> {
            // On success the header comes from the fetched card, not from the pointer data used
            // while loading.
            val headerModel = MembershipCardHeaderUiModel.fromMembershipCard(cardsResponse)

            Success(
                MembershipCardUiModel(
                    headerUiModel = headerModel,
                    additionalNotes = cardsResponse.data.additionalNotes
                )
            )
        }
        is MembershipCardsResponse.Unknown        -> Fail(UnknownCardTypeException())
    }.exhaustive
}
