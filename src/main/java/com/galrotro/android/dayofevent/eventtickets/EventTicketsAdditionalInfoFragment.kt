/*
 * Dialog fragment that shows extra details for a ticket group. newInstance packs the items, the
 * display mode and the ids into arguments. onStart logs an analytics event and builds a spacer
 * plus the transformed content models on the computation scheduler. It then hands the list to
 * epoxyController on the main thread. The subscription is tied to this fragment's lifecycle, so
 * AutoDispose disposes it at the matching stop event.
 */
package com.galrotro.android.dayofevent.eventtickets

import androidx.core.os.bundleOf
import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.generic.content.GenericContentEpoxyTransformer
import com.galrotro.android.dayofevent.orderstatus.BaseOrderStatusDetailsDialogFragment
import com.galrotro.android.ui.recyclerview.epoxy.SpaceEpoxyModel_
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.domain.common.model.content.GenericContent
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.autoDispose
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Displays [GenericContent.Item] types as a list of additional details for a ticket group.
 */
class EventTicketsAdditionalInfoFragment : BaseOrderStatusDetailsDialogFragment() {

    /**
     * This is recomputed on each access. It keeps only the GenericContent.Item elements of the
     * stored array and falls back to an empty array when the arguments or the entry are missing.
     */
    @Suppress("UNCHECKED_CAST")
    private val detailItems: Array<GenericContent.Item>
        get() = arguments?.getParcelableArray(EXTRA_DETAIL_ITEMS)?.filterIsInstance<GenericContent.Item>()?.toTypedArray() ?: emptyArray()

    /**
     * Read once, on first use. requireArguments throws if there are no arguments, and the value is
     * null if the key is absent.
     */
    private val ticketGroupDisplayType by lazy {
        requireArguments().getString(EXTRA_TICKET_GROUP_DISPLAY_TYPE)
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so returning to the fragment logs the event again.
        analytics.onAdditionalNotesShown(eventId, ticketGroupId, ticketGroupDisplayType)

        // The list is built off the main thread. requireContext inside the callable needs the
        // fragment to be attached when it runs.
        Observable.fromCallable {
            val models = mutableListOf<EpoxyModel<*>>()
            models += SpaceEpoxyModel_()
                .height(16.dpToPx(requireContext()))
                .id("additional_notes_space")

            // The content models follow the 16dp spacer, so the spacer is always first.
            models += GenericContentEpoxyTransformer.convert(GenericContentContext.AdditionalInfo(), detailItems.asList(), itemsListener)
            models
        }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(AndroidLifecycleScopeProvider.from(this))
            .subscribe(epoxyController::setModels)
    }

    companion object {
        private const val EXTRA_DETAIL_ITEMS = "EXTRA_DETAIL_ITEMS"
        private const val EXTRA_TICKET_GROUP_DISPLAY_TYPE = "EXTRA_TICKET_GROUP_DISPLAY_TYPE"

        /**
         * A null items array is stored as-is, and detailItems reads it back as an empty array.
         */
        fun newInstance(
            items: Array<GenericContent.Item>?,
            eventId: String?,
            ticketGroupId: String?,
            ticketGroupDisplayMode: EventTicketGroup.DisplayMode
        ) =
            EventTicketsAdditionalInfoFragment().apply {
                // The display mode is stored as its serializedName string and read back by
                // ticketGroupDisplayType. The bundle then goes through applyArguments with the
                // event and ticket group ids, and the result becomes the arguments.
                arguments = bundleOf(
                    EXTRA_DETAIL_ITEMS to items,
                    EXTRA_TICKET_GROUP_DISPLAY_TYPE to ticketGroupDisplayMode.serializedName
                ).applyArguments(
                    eventId,
                    ticketGroupId,
                    null,
                    null
                )
            }
    }
}
