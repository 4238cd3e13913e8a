/*
 * Turns a paged feed output into the flat list of Epoxy models that the my-tickets screen shows.
 * Each call to convert hands the walk over the output to a new BuzzfeedEpoxyTransformer and plugs
 * in three hooks. startVerticalList adds a full-width header, addModel maps each content item to a
 * view model by its type and style, and endVerticalList adds a footer for loading and error
 * states. The footer is built through the shared footerHelper, whose sectionResults are
 * overwritten just before each footer model is made. User actions from views and footers go out
 * through the single Listener passed in.
 */
package com.galrotro.android.dayofevent.mytickets

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.buzzfeed.model.BuzzfeedContent
import com.galrotro.android.buzzfeed.model.BuzzfeedContentList
import com.galrotro.android.buzzfeed.ui.BuzzfeedEpoxyTransformer
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContent
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentDefault
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentEventTicketsPointer
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentIngestion
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentList
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentNotice
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentPrompt
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedInput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedState
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedStyleType
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsCard
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedBannerViewModel_
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedCardView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedCardViewModel_
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerCompactView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModel_
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedIngestionView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedIngestionViewModel_
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedListVerticalHeaderViewModel_
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedPromptNormalViewModel_
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedTransferIncomingNormalView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedTransferIncomingNormalViewModel_
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptAcknowledgementsEpoxyController
import com.galrotro.android.dayofevent.ui.view.isCustomTicket
import com.galrotro.android.ui.list.ListSectionFooterHelper
import com.galrotro.android.ui.list.ListSectionFooterView
import com.galrotro.android.ui.list.ListSectionState
import com.galrotro.android.ui.list.ListSectionUtils
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement

/**
 * Holds the caller's listener and the footer helpers that every convert call shares; context is
 * used only to construct footerHelper.
 */
class MyTicketsEpoxyTransformer(
    context: Context,
    private val listener: Listener,
) {

    /**
     * Each call creates a fresh BuzzfeedEpoxyTransformer whose anonymous listener captures this
     * call's pending lists, acknowledgement states and error flag, so those values affect only the
     * models built during this call.
     */
    fun convert(
        output: BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>,
        pendingAccepts: List<String>,
        pendingDeclines: List<String>,
        transferAcknowledgementStates: Map<String, Map<String, Boolean>>,
        showAcknowledgementErrors: Boolean,
        excludedContentIds: Set<String>,
    ): List<EpoxyModel<*>> = BuzzfeedEpoxyTransformer(
        listener = object : BuzzfeedEpoxyTransformer.Listener<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState> {
            // Adds a header model only when the list's display info has a non-blank header, and
            // returns false in every case.
            override fun startVerticalList(
                models: MutableList<EpoxyModel<*>>,
                rootResponseContent: BuzzfeedContentList<*, *>,
                output: BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>,
            ): Boolean {
                // The cast throws ClassCastException if the root list is of another content type;
                // after it, rootResponseContent is smart-cast for the rest of the method.
                rootResponseContent as MyTicketsBuzzfeedContentList

                val displayInfo = rootResponseContent.data.displayInfo

                // A null displayInfo makes the safe call yield null, so isNullOrBlank is true and
                // no header is added; a header of "  " is skipped the same way.
                if (!displayInfo?.header.isNullOrBlank()) {
                    // The extra id key keeps the header's id distinct from any model that uses
                    // only the list's id, and the onBind hook makes the header span every grid
                    // column.
                    models.add(
                        MyTicketsBuzzfeedListVerticalHeaderViewModel_()
                            .data(rootResponseContent)
                            .id(rootResponseContent.id, "MyTicketsBuzzfeedListVerticalHeaderViewModel_")
                            .onBind { _, view, _ -> view.fullSpanInStaggeredGrid() }
                    )
                }

                return false
            }

            // Appends at most one footer model after a vertical list's items, based on the inner
            // output's content and paging state.
            override fun endVerticalList(
                models: MutableList<EpoxyModel<*>>,
                buzzfeedContentList: BuzzfeedContentList<*, *>,
                innerOutput: BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>?,
            ) {
                buzzfeedContentList as MyTicketsBuzzfeedContentList

                // With a null innerOutput the footer is computed from no content and the None
                // state, which getListState turns into None or LoadMore depending on
                // isLastInParent.
                buildMetadataModelForVerticalList(
                    content = buzzfeedContentList,
                    innerContent = innerOutput?.topLevelResponses.orEmpty()
                        .flatMap { it.data.data.content },
                    state = innerOutput?.state ?: MyTicketsBuzzfeedState.None()
                )?.let { models += it }
            }

            // Items for which getModel returns null add nothing, so models only ever receives
            // non-null entries.
            override fun addModel(
                rootOutput: BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>,
                excludedContentIds: Set<String>,
                models: MutableList<EpoxyModel<*>>,
                innerOutput: BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>?,
                content: BuzzfeedContent<*, *>,
            ) {
                getModel(rootOutput, excludedContentIds, models, innerOutput, content)?.let { models.add(it) }
            }

            // Returns null for content that is not my-tickets content, whose id is excluded, that
            // is a list or default item, or that is a card of any style other than
            // SEASON_TICKETHOLDER.
            private fun getModel(
                rootOutput: BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>,
                excludedContentIds: Set<String>,
                models: MutableList<EpoxyModel<*>>,
                innerOutput: BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>?,
                content: BuzzfeedContent<*, *>,
            ): EpoxyModel<*>? {
                // The exclusion check runs before any model is built, so an excluded id suppresses
                // the item whatever its type.
                if (content !is MyTicketsBuzzfeedContent || excludedContentIds.contains(content.id)) return null

                // This when is used as an expression and has no else branch, so it has to cover
                // every subtype of MyTicketsBuzzfeedContent to compile; a new subtype needs a
                // branch here.
                return when (content) {
                    is MyTicketsBuzzfeedContentList, is MyTicketsBuzzfeedContentDefault -> {
                        // Lists and default items produce no model of their own here.
                        null
                    }

                    is MyTicketsBuzzfeedContentIngestion -> MyTicketsBuzzfeedIngestionViewModel_()
                        .listener(listener)
                        .data(content)
                        .id(content.id)

                    is MyTicketsBuzzfeedContentPrompt -> MyTicketsBuzzfeedPromptNormalViewModel_()
                        .listener(listener)
                        .data(content)
                        .id(content.id)

                    is MyTicketsBuzzfeedContentNotice -> MyTicketsBuzzfeedBannerViewModel_()
                        .data(content.data)
                        .id(content.id)

                    is MyTicketsBuzzfeedContentEventTicketsPointer -> {
                        // Wrapped in a lambda so the compact model is only built when the style
                        // falls through to the else branch.
                        val compactViewModel = {
                            MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_()
                                .listener(listener)
                                .data(content)
                                .id(content.id)
                        }

                        // Only FEATURED gets the featured layouts; every other style, UNKNOWN
                        // included, uses the compact one.
                        when (content.styleType) {
                            MyTicketsBuzzfeedStyleType.FEATURED -> {
                                // Custom tickets get their own featured model class; both featured
                                // variants receive the same listener, data and id.
                                if (content.isCustomTicket()) {
                                    MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModel_()
                                        .listener(listener)
                                        .data(content)
                                        .id(content.id)
                                } else {
                                    MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_()
                                        .listener(listener)
                                        .data(content)
                                        .id(content.id)
                                }
                            }

                            else -> {
                                compactViewModel()
                            }
                        }
                    }

                    is MyTicketsBuzzfeedContentTransferIncoming -> MyTicketsBuzzfeedTransferIncomingNormalViewModel_()
                        .listener(listener)
                        .acknowledgementsListener(object : TransferAcceptAcknowledgementsEpoxyController.Listener {
                            // Wraps each acknowledgement change with the transfer content captured
                            // here, so the outer listener knows which transfer it belongs to. Its
                            // states are looked up by transferId, and a transfer with no entry
                            // gets an empty map.
                            override fun onAcknowledgementChange(
                                acknowledgement: Acknowledgement.Explicit,
                                newValue: Boolean,
                            ) {
                                // content is the item this model was built for, captured by the
                                // anonymous object.
                                listener.onAcknowledgementChanged(content, acknowledgement, newValue)
                            }

                            // Links inside the acknowledgements are not handled here; they are
                            // forwarded unchanged to the outer listener.
                            override fun launchLink(url: String) {
                                listener.onLinkClicked(url)
                            }
                        })
                        .acknowledgementStates(transferAcknowledgementStates[content.data.transferId] ?: emptyMap())
                        .showAcknowledgementErrors(showAcknowledgementErrors)
                        .data(content)
                        .id(content.id)
                        .state(
                            when {
                                // Accepts are checked before declines, so a transferId found in
                                // both pendingAccepts and pendingDeclines shows PENDING_ACCEPT;
                                // one found in neither shows NONE.
                                content.data.transferId in pendingAccepts -> MyTicketsBuzzfeedTransferIncomingNormalView.State.PENDING_ACCEPT
                                content.data.transferId in pendingDeclines -> MyTicketsBuzzfeedTransferIncomingNormalView.State.PENDING_DECLINE
                                else -> MyTicketsBuzzfeedTransferIncomingNormalView.State.NONE
                            }
                        )

                    is MyTicketsCard -> {
                        // This when covers each style value listed, with no else branch.
                        when (content.styleType) {
                            // Only season ticketholder cards are shown here. Note that id is set
                            // before data, unlike the other builders.
                            MyTicketsBuzzfeedStyleType.SEASON_TICKETHOLDER -> {
                                MyTicketsBuzzfeedCardViewModel_()
                                    .listener(listener)
                                    .id(content.id)
                                    .data(content)
                            }

                            // Cards in a vertical-list style yield no model.
                            MyTicketsBuzzfeedStyleType.LIST_VERTICAL -> {
                                null
                            }

                            // These three styles are grouped explicitly rather than through else,
                            // so a new style value will not compile here until it is handled.
                            MyTicketsBuzzfeedStyleType.FEATURED,
                            MyTicketsBuzzfeedStyleType.COMPACT,
                            MyTicketsBuzzfeedStyleType.UNKNOWN -> {
                                null
                            }
                        }
                    }
                }
            }
        }
    ).buildModels(output, excludedContentIds)

    /**
     * Shared by every footer built by this instance; its sectionResults hold only the most
     * recently computed list section.
     */
    private val footerHelper = ListSectionFooterHelper(
        context,
        object : ListSectionFooterHelper.Delegate {
            override fun getErrorMessageFor(result: ListSectionUtils.ListSectionResult): String {
                // No custom error text is given; the footer hides an empty message.
                return ""
            }

            // A result without an id is ignored; otherwise the automatic load-more path is asked
            // for the next page of that section.
            override fun runLoadMoreAction(result: ListSectionUtils.ListSectionResult) {
                result.id?.let {
                    listener.loadMore(it)
                }
            }

            // The first error action retries through the manual load path, the same call made by
            // the footer's first click action.
            override fun runErrorActionOne(result: ListSectionUtils.ListSectionResult) {
                result.id?.let {
                    listener.loadMoreManually(it)
                }
            }

            // The second error action does nothing.
            override fun runErrorActionTwo(result: ListSectionUtils.ListSectionResult) {
            }
        }
    )

    /**
     * Passed to every footer model this class builds; only the first action does anything, and
     * only when the footer state carries an id.
     */
    private val listSectionFooterViewListener = object : ListSectionFooterView.Listener {
        // state.id null means there is no section to reload, so the click is dropped.
        override fun onClickActionOne(state: ListSectionFooterView.State) {
            state.id?.let { listener.loadMoreManually(it) }
        }

        override fun onClickActionTwo(state: ListSectionFooterView.State) {
        }
    }

    /**
     * Builds a wrap-height footer that spans all grid columns, or returns null when footerHelper
     * yields no footer for the current state.
     */
    internal fun buildMetadataModelForVerticalList(
        content: MyTicketsBuzzfeedContentList,
        innerContent: List<MyTicketsBuzzfeedContent>,
        state: MyTicketsBuzzfeedState,
    ): EpoxyModel<*>? {
        // The footer position is fixed at 0 because buildMetadataModelForList computes results for
        // exactly one section.
        return buildMetadataModelForList(
            content = content,
            innerContent = innerContent,
            state = state,
            modelFunction = { position, listener ->
                footerHelper
                    .buildWrapHeightFooter(position, listener)
                    ?.onBind { _, view, _ -> view.fullSpanInStaggeredGrid() }
            }
        )
    }

    /**
     * Builds one section's metadata, stores its computed header and footer state in footerHelper,
     * then asks modelFunction for the model.
     */
    private fun buildMetadataModelForList(
        content: MyTicketsBuzzfeedContentList,
        innerContent: List<MyTicketsBuzzfeedContent>,
        state: MyTicketsBuzzfeedState,
        modelFunction: (position: Int, listener: ListSectionFooterView.Listener) -> EpoxyModel<*>?,
    ): EpoxyModel<*>? {
        // The metadata pairs this list's id with its inner content and the list state mapped from
        // the paging state.
        val metadata = ListSectionUtils.ListSectionMetadata(
            id = content.id,
            state = getListState(state, content),
            content = innerContent
        )

        // This assignment must come before modelFunction runs, because the footer is built through
        // this same footerHelper; each call replaces the results left by the previous list.
        footerHelper.sectionResults = ListSectionUtils.calculateHeaderFooterState(listOf(metadata))
        // A null footer model is passed through as null; otherwise the id is keyed by "footer"
        // plus the list id, so each list's footer is distinct from its items.
        return modelFunction(0, listSectionFooterViewListener)?.id("footer", content.id)
    }

    /**
     * Maps the feed's paging state to a footer state for the given list. For example, Complete on
     * a list that is not last in its parent gives LoadMore, while NoMoreNext gives Complete no
     * matter where the list sits.
     */
    private fun getListState(
        state: MyTicketsBuzzfeedState,
        content: MyTicketsBuzzfeedContentList,
    ): ListSectionState {
        return when (state) {
            is MyTicketsBuzzfeedState.None -> {
                // An idle list that is not last in its parent still offers load-more; only the
                // last one shows nothing.
                if (content.isLastInParent) {
                    ListSectionState.None(content.id)
                } else {
                    ListSectionState.LoadMore(content.id)
                }
            }

            is MyTicketsBuzzfeedState.Loading -> ListSectionState.Loading(content.id)

            is MyTicketsBuzzfeedState.Complete -> {
                if (content.isLastInParent) {
                    ListSectionState.Complete(content.id)
                } else {
                    ListSectionState.LoadMore(content.id)
                }
            }

            is MyTicketsBuzzfeedState.ErrorLoadingMore -> ListSectionState.Error(content.id)
            is MyTicketsBuzzfeedState.ErrorReloading -> ListSectionState.Error(content.id)
            is MyTicketsBuzzfeedState.NoMoreNext -> ListSectionState.Complete(content.id)
        }
    }

    /**
     * Implemented by the caller; the same instance is handed to view models and is the target of
     * the footer actions.
     */
    interface Listener {

        /**
         * Called from the footer helper's load-more action with the section id.
         */
        fun loadMore(id: String)
        /**
         * Called from both the first error action and the footer's first click action.
         */
        fun loadMoreManually(id: String)

        fun onIngestionDismiss(view: MyTicketsBuzzfeedIngestionView)

        fun onPromptDismiss(data: MyTicketsBuzzfeedContentPrompt)
        fun onPromptAccept(data: MyTicketsBuzzfeedContentPrompt)

        fun onClick(view: MyTicketsBuzzfeedCardView)
        /**
         * The isCustomTicket flag lets the caller handle custom and regular tickets differently
         * from the same compact or featured view.
         */
        fun onClick(view: MyTicketsBuzzfeedEventTicketsPointerCompactView, isCustomTicket: Boolean)
        fun onClick(view: MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView, isCustomTicket: Boolean)

        fun onTransferAccept(view: MyTicketsBuzzfeedTransferIncomingNormalView)
        fun onTransferDecline(view: MyTicketsBuzzfeedTransferIncomingNormalView)
        fun onTransferVerify(view: MyTicketsBuzzfeedTransferIncomingNormalView)

        /**
         * Called with the transfer content captured when that transfer's model was built, together
         * with the changed acknowledgement and its new value.
         */
        fun onAcknowledgementChanged(
            transfer: MyTicketsBuzzfeedContentTransferIncoming,
            acknowledgement: Acknowledgement.Explicit,
            newValue: Boolean
        )
        /**
         * Receives the URL exactly as given by the acknowledgements controller.
         */
        fun onLinkClicked(url: String)
    }
}

// Makes the view span every column of a staggered grid.
private fun View.fullSpanInStaggeredGrid() {
    // Sets a new params object each time it is called, so any layout params the view had before
    // are replaced by full width, wrapped height and full span.
    layoutParams = StaggeredGridLayoutManager.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    ).apply { isFullSpan = true }
}
