/*
 * Renders one generic-list row (title, optional subtitle, optional masked image and an optional
 * secondary action shown as a tracking heart or a link) from a RowItemData. The host sets data,
 * contentContext and listener, then calls onChanged to rebind; onUnbind disposes the Rx
 * subscriptions. Dependencies are injected during construction unless the view is in edit mode.
 * Row clicks are debounced and sent to the listener on the main scheduler, tracking state is
 * observed from dayOfEventTracking, and heart toggles report to the listener and then call track
 * or untrack.
 */
package com.galrotro.android.dayofevent.widgets.genericlist.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.jakewharton.rxbinding2.view.RxView
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse.Widget
import com.galrotro.android.dayofevent.featureswitch.DayOfEventFeatureSwitch
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.generic.content.view.GenericContentActionView
import com.galrotro.android.dayofevent.tracking.DayOfEventTracking
import com.galrotro.android.dayofevent.tracking.EntityType
import com.galrotro.android.dayofevent.widgets.genericlist.R
import com.galrotro.android.dayofevent.widgets.genericlist.getViewInjector
import com.galrotro.android.dayofevent.widgets.genericlist.util.toDisplayString
import com.galrotro.android.dayofevent.widgets.genericlist.util.toMaskedImageViewMask
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.colorRes
import com.galrotro.android.ui.utilities.findViewLazy
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.view.ForegroundConstraintLayout
import com.galrotro.android.ui.view.MaskedImageView
import com.galrotro.android.ui.view.TrackingHeartButton
import com.galrotro.android.ui.view.TrackingHeartButton.OnTrackedChangedListener
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.android.utilities.exhaustive
import com.galrotro.domain.common.model.content.GenericContent.Item.ItemAction
import com.galrotro.domain.common.model.content.GenericContent.Item.ItemImage
import com.sebchlan.picassocompat.CallbackCompat
import com.sebchlan.picassocompat.PicassoCompat
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * JvmOverloads generates the one-, two- and three-argument constructors, so the view can be built
 * from code or inflated from XML.
 */
class GenericListRowItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ForegroundConstraintLayout(context, attrs, defStyleAttr), GenericContentActionView {

    @Inject
    lateinit var dayOfEventFeatureSwitch: DayOfEventFeatureSwitch

    @Inject
    lateinit var dayOfEventTracking: DayOfEventTracking

    @Inject
    lateinit var rxSchedulerFactory: RxSchedulerFactory2

    @Inject
    lateinit var picasso: PicassoCompat

    override lateinit var contentContext: GenericContentContext
    /**
     * Must be assigned before onChanged runs; reading an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var data: Widget.GenericList.Item.RowItem.RowItemData

    override lateinit var listener: GenericContentActionView.Listener

    /**
     * Holds the isTracked observation for the current item so a rebind or unbind can stop updates
     * meant for a previous item.
     */
    private var subscription: Disposable? = null
    /**
     * Holds the debounced row-click stream, disposed on every rebind so a reused view never fires
     * the old item's action.
     */
    private var clickSubscription: Disposable? = null

    val rowImage: MaskedImageView by findViewLazy(R.id.row_image)
    private val title: GalroTroTextView by findViewLazy(R.id.title)
    private val subTitle: GalroTroTextView by findViewLazy(R.id.sub_title)
    private val trackingHeart: TrackingHeartButton by findViewLazy(R.id.track_button)
    private val secondaryActionsContainer: ForegroundConstraintLayout by findViewLazy(R.id.secondary_actions_container)
    private val secondaryLink: GalroTroTextView by findViewLazy(R.id.secondary_link)

    private val textPrimary: Int by colorRes(R.color.sg_brand_text_primary)
    private val brandPrimary: Int by colorRes(R.color.sg_brand_main_primary)

    /**
     * Builds a fresh Picasso callback per load that captures that image's mask and accessibility
     * text, so the image is only shown and masked once loading succeeds.
     */
    private val imageLoadCallback: (mask: ItemImage.Image.Mask?, contentDescription: String?) -> CallbackCompat = { mask, accessibilityText ->
        object : CallbackCompat {
            override fun onSuccess() {
                rowImage.visibility = View.VISIBLE
                rowImage.contentDescription = accessibilityText
                rowImage.setMask(mask.toMaskedImageViewMask())
            }

            // A failed load hides the image and clears any mask left from a previous item.
            override fun onError() {
                rowImage.visibility = View.GONE
                rowImage.setMask(MaskedImageView.Companion.Mask.NONE)
            }
        }
    }

    init {
        // Inflates the layout into this view, so the findViewLazy lookups above resolve against
        // its children.
        inflate(context, R.layout.sg_generic_list_row_item_view, this)

        // The layout preview has no injector; when getViewInjector returns null, injection is also
        // skipped and the lateinit fields stay unset.
        if (!isInEditMode) {
            context.getViewInjector()?.inject(this)
        }
    }

    fun onChanged() {
        title.text = data.primaryTitle.toDisplayString()
        // Both old subscriptions are disposed before rebinding; the new isTracked subscription is
        // created only in the event-tracking branch.
        clickSubscription?.dispose()
        subscription?.dispose()

        val clickAction = data.action
        // With a click action the title takes the brand color and the row gets a ripple; debounce
        // only emits after one quiet second, so taps at 0s, 0.3s and 0.6s yield a single onClick
        // at about 1.6s.
        if (clickAction != null) {
            title.setTextColor(brandPrimary)

            foregroundCompat = DrawableUtil.getDefaultRipple(context, false)
            clickSubscription = RxView.clicks(this)
                .debounce(CLICK_DEBOUNCE_TIME_S, TimeUnit.SECONDS)
                .observeOn(rxSchedulerFactory.main())
                .subscribe {
                    listener.onClick(contentContext, clickAction)
                }
        } else {
            // Without an action the ripple and any click listener are cleared and the title
            // reverts to the primary text color.
            foregroundCompat = null
            setOnClickListener(null)
            title.setTextColor(textPrimary)
        }

        subTitle.setTextOrGoneIfEmpty(data.secondaryTitle?.toDisplayString())

        // Load the image
        val image = data.image
        if (image != null) {
            // Visibility is decided in the load callback, not here.
            picasso.load(image.url)
                .into(rowImage, imageLoadCallback(image.mask, image.accessibilityText))
        } else {
            rowImage.visibility = View.GONE
        }

        // Both secondary widgets are hidden and unwired before the branch below, so each case only
        // turns on what it shows; a TRACK action with the feature switch off therefore leaves both
        // hidden.
        secondaryLink.visibility = View.GONE
        secondaryLink.setOnClickListener(null)

        trackingHeart.visibility = View.GONE
        trackingHeart.setOnTrackChangedListener(null)

        when (val action = data.secondaryAction) {
            is Widget.GenericList.Item.RowItem.RowItemData.SecondaryAction.TrackAction -> {
                // Show the heart for actions that are in the track action family

                when (action.action?.type) {
                    // Hide the heart since there is no action
                    null -> {
                        trackingHeart.visibility = View.GONE
                        secondaryLink.visibility = View.GONE
                    }

                    // Show the heart for events
                    ItemAction.Action.Type.TRACK -> {
                        // The heart is shown whenever event tracking is supported, but its state
                        // and toggle listener are only wired when the meta item is an
                        // EventTrackingItem.
                        if (dayOfEventFeatureSwitch.getSupportsEventTracking()) {
                            secondaryLink.visibility = View.GONE
                            trackingHeart.visibility = View.VISIBLE

                            val trackingAction = getTrackingAction(action)
                            if (trackingAction is ItemAction.Action.Meta.TrackingItem.EventTrackingItem) {
                                // Updates the heart on the main scheduler whenever the tracked
                                // state for this event id changes; kept in subscription so
                                // onChanged and onUnbind can dispose it.
                                subscription = dayOfEventTracking.isTracked(
                                    id = trackingAction.id,
                                    entityType = EntityType.EVENT
                                ).observeOn(rxSchedulerFactory.main()).subscribe(trackingHeart::setTracking)

                                trackingHeart.setOnTrackChangedListener(object : OnTrackedChangedListener {
                                    override fun onTrackedChanged(
                                        button: TrackingHeartButton,
                                        tracked: Boolean
                                    ) {
                                        // The listener is told first, then the tracking call is
                                        // made with no success callback.
                                        listener.onTrackClick(contentContext, tracked)

                                        if (tracked) {
                                            dayOfEventTracking.track(
                                                id = trackingAction.id,
                                                name = trackingAction.name,
                                                entityType = EntityType.EVENT,
                                                success = null
                                            )
                                        } else {
                                            dayOfEventTracking.untrack(
                                                id = trackingAction.id,
                                                name = trackingAction.name,
                                                entityType = EntityType.EVENT,
                                                success = null
                                            )
                                        }
                                    }
                                })
                            } else Unit
                        } else Unit
                    }

                    // Render the actions as a link
                    ItemAction.Action.Type.WEBVIEW, ItemAction.Action.Type.COPY, ItemAction.Action.Type.FAQ, ItemAction.Action.Type.ROUTE, ItemAction.Action.Type.LINK, ItemAction.Action.Type.SHARE, ItemAction.Action.Type.VENUE_NEXT, ItemAction.Action.Type.ENABLE_NOTIFICATIONS -> {
                        // Every link-style action type shares this path: the link is shown and a
                        // tap passes the nested action, not the secondary-action wrapper, to the
                        // listener.
                        trackingHeart.visibility = View.GONE
                        secondaryLink.visibility = View.VISIBLE
                        secondaryLink.setOnClickListener {
                            listener.onClick(
                                contentContext = contentContext,
                                action = action.action
                            )
                        }
                    }
                }.exhaustive
            }
            // No secondary action: the reset above already hid the heart and link.
            null -> Unit
        }
    }

    /**
     * Call when the row is detached or recycled so neither stream keeps calling into this view.
     */
    fun onUnbind() {
        subscription?.dispose()
        clickSubscription?.dispose()
    }

    /**
     * Yields null when the secondary action's action is not a Track or has no meta or item, so
     * callers must type-check the result.
     */
    private fun getTrackingAction(
        action: Widget.GenericList.Item.RowItem.RowItemData.SecondaryAction
    ): ItemAction.Action.Meta.TrackingItem? {
        return (action.action as? ItemAction.Action.Track)?.meta?.item
    }

    companion object {
        /**
         * One second of quiet is needed before a row click is delivered.
         */
        private const val CLICK_DEBOUNCE_TIME_S = 1L
    }
}
