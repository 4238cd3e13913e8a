/*
 * Turns a list of GenericContent items into Epoxy models, choosing the view model from each item's
 * subtype and, for generic items, its type field. convert walks the data in order and appends the
 * models to one list. Most models get an id made from ID_PREFIX and the item's position, and
 * carousel items are expanded into nested models through toContentModels. Auxiliary buttons are
 * counted before the loop, because their total decides whether they become one shared pair model
 * or one row each, and a flag keeps the pair from being added twice. A trailing space model is
 * appended when a context is given and more than one model was built.
 */
package com.galrotro.android.dayofevent.generic.content

import android.content.Context
import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.dayofevent.generic.content.view.GenericContentActionView
import com.galrotro.android.dayofevent.generic.content.view.GenericContentAuxiliaryButtonViewModel_
import com.galrotro.android.dayofevent.generic.content.view.GenericContentBulletedItemViewModel_
import com.galrotro.android.dayofevent.generic.content.view.GenericContentButtonViewModel_
import com.galrotro.android.dayofevent.generic.content.view.GenericContentHeadlineViewModel_
import com.galrotro.android.dayofevent.generic.content.view.GenericContentImageViewModel_
import com.galrotro.android.dayofevent.generic.content.view.GenericContentKeylineViewModel_
import com.galrotro.android.dayofevent.generic.content.view.GenericContentLabelValueViewModel_
import com.galrotro.android.dayofevent.generic.content.view.GenericContentLabelViewModel_
import com.galrotro.android.dayofevent.generic.content.view.GenericContentLineItemNormalViewModel_
import com.galrotro.android.dayofevent.generic.content.view.GenericContentLineItemTotalViewModel_
import com.galrotro.android.dayofevent.generic.content.view.GenericContentParagraphViewModel_
import com.galrotro.android.dayofevent.generic.content.view.GenericContentRowButtonViewModel_
import com.galrotro.android.dayofevent.generic.content.view.carousel.CarouselItemFeaturedCardViewModel_
import com.galrotro.android.dayofevent.generic.content.view.carousel.GenericContentCarouselViewModel_
import com.galrotro.android.ui.recyclerview.epoxy.SpaceEpoxyModel_
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.utilities.exhaustive
import com.galrotro.domain.common.model.content.GenericContent

@Suppress("NestedBlockDepth")
object GenericContentEpoxyTransformer {
    /**
     * Shared id prefix; paired with the item's position, it keeps ids stable across rebuilds as
     * long as the items keep their order.
     */
    private const val ID_PREFIX = "orderStatusDetailItem"

    /**
     * Returns models in the same order as data, though one item can yield zero, one or several
     * models; context is used only for the bottom space and eventId only for image models.
     */
    fun convert(
        genericContentContext: GenericContentContext,
        data: List<GenericContent.Item>,
        listener: Listener,
        context: Context? = null,
        eventId: String? = null
    ): List<EpoxyModel<*>> {
        val models = mutableListOf<EpoxyModel<*>>()

        // Counts only ItemAction entries whose type is BUTTON and whose buttonType is AUXILIARY;
        // the loop needs this total before it reaches the first auxiliary button.
        val auxiliaryButtons = data.filterIsInstance<GenericContent.Item.ItemAction>()
            .filter {
                it.type == GenericContent.Type.BUTTON &&
                    it.action?.meta?.buttonType == GenericContent.Item.ItemAction.Action.Meta.ButtonType.AUXILIARY
            }

        // Set once the pair model is emitted, so that later auxiliary buttons in the two-or-fewer
        // case add nothing.
        var auxiliaryButtonsAdded = false

        data.forEachIndexed { index, item ->
            when (item) {
                is GenericContent.Item.ItemGeneric -> {
                    // LABEL_VALUE, LABEL_VALUE_MULTILINE and any type not listed here get the
                    // label-value model with listener and context; LABEL, HEADLINE, PARAGRAPH and
                    // BULLETED_ITEM get only their data.
                    when (item.type) {
                        GenericContent.Type.LABEL_VALUE,
                        GenericContent.Type.LABEL_VALUE_MULTILINE -> models.add(
                            GenericContentLabelValueViewModel_()
                                .data(item)
                                .listener(listener)
                                .contentContext(genericContentContext)
                                .id(ID_PREFIX, index.toLong())
                        )
                        GenericContent.Type.LABEL -> models.add(
                            GenericContentLabelViewModel_()
                                .data(item)
                                .id(ID_PREFIX, index.toLong())
                        )
                        GenericContent.Type.HEADLINE -> models.add(
                            GenericContentHeadlineViewModel_()
                                .data(item)
                                .id(ID_PREFIX, index.toLong())
                        )
                        GenericContent.Type.PARAGRAPH -> models.add(
                            GenericContentParagraphViewModel_()
                                .data(item)
                                .id(ID_PREFIX, index.toLong())
                        )
                        // A keyline carries no item data, only an id.
                        GenericContent.Type.KEYLINE -> models.add(
                            GenericContentKeylineViewModel_()
                                .id(ID_PREFIX, index.toLong())
                        )
                        // The cast requires every generic item typed CAROUSEL to be an
                        // ItemCarousel; any other subtype throws ClassCastException.
                        GenericContent.Type.CAROUSEL ->
                            models.add(
                                GenericContentCarouselViewModel_()
                                    .models(toContentModels(item as GenericContent.Item.ItemGeneric.ItemCarousel, genericContentContext, listener))
                                    .id(ID_PREFIX, index.toLong())
                            )
                        GenericContent.Type.BULLETED_ITEM -> models.add(
                            GenericContentBulletedItemViewModel_()
                                .data(item)
                                .id(ID_PREFIX, index.toLong())
                        )
                        else -> models.add(
                            GenericContentLabelValueViewModel_()
                                .data(item)
                                .listener(listener)
                                .contentContext(genericContentContext)
                                .id(ID_PREFIX, index.toLong())
                        )
                    }
                }
                is GenericContent.Item.ItemImage -> {
                    // Image models are the only ones that receive eventId.
                    models.add(
                        GenericContentImageViewModel_()
                            .data(item)
                            .eventId(eventId)
                            .listener(listener)
                            .contentContext(genericContentContext)
                            .id(ID_PREFIX, index.toLong())
                    )
                }
                is GenericContent.Item.ItemAction -> {
                    // A null action or meta gives a null buttonType, which falls into the else
                    // branch as an ordinary button.
                    when (item.action?.meta?.buttonType) {

                        // If these buttons cant be displayed horizontally
                        // (if there are more than 2 of them)
                        // fall back to a vertical layout
                        GenericContent.Item.ItemAction.Action.Meta.ButtonType.AUXILIARY -> {

                            // getOrNull returns null for the first item (index - 1 = -1), so no
                            // separator is added there. Otherwise a keyline goes in front of this
                            // auxiliary button when the previous item is neither a BUTTON nor a
                            // KEYLINE. Its id uses "manual_keyline" so it cannot clash with
                            // keylines that come from the data.
                            val safePrevious = data.getOrNull(index - 1)
                            if (safePrevious != null && safePrevious.type != GenericContent.Type.BUTTON && safePrevious.type != GenericContent.Type.KEYLINE) {
                                models.add(
                                    GenericContentKeylineViewModel_()
                                        .id(ID_PREFIX, "manual_keyline", (index - 1).toString())
                                )
                            }

                            // Example: with two auxiliary buttons, the first one reached emits a
                            // single pair model of auxiliaryButtons[0] and [1], and the second
                            // emits nothing. With one button, the pair's second slot is null. With
                            // three, each button gets its own row model.
                            if (auxiliaryButtons.size <= 2) {
                                // All auxiliary buttons are added together once, skip the rest
                                if (!auxiliaryButtonsAdded) {
                                    val buttonPair = Pair(
                                        auxiliaryButtons.getOrNull(0),
                                        auxiliaryButtons.getOrNull(1)
                                    )

                                    models.add(
                                        GenericContentAuxiliaryButtonViewModel_()
                                            .data(buttonPair)
                                            .listener(listener)
                                            .contentContext(genericContentContext)
                                            .id(ID_PREFIX, index.toLong())
                                    )

                                    // Later auxiliary buttons still run the keyline check above,
                                    // but they add no second pair.
                                    auxiliaryButtonsAdded = true
                                } else Unit
                            } else {
                                models.add(
                                    GenericContentRowButtonViewModel_()
                                        .data(item)
                                        .listener(listener)
                                        .contentContext(genericContentContext)
                                        .id(ID_PREFIX, index.toLong())
                                )
                            }
                        }
                        // Any other button type, or none
                        else -> {
                            // Every button that is not auxiliary gets its own standalone button
                            // model.
                            models.add(
                                GenericContentButtonViewModel_()
                                    .data(item)
                                    .listener(listener)
                                    .contentContext(genericContentContext)
                                    .id(ID_PREFIX, index.toLong())
                            )
                        }
                    }
                }

                is GenericContent.Item.ItemLineItems -> {
                    // A null value adds no models at all, and an empty list adds none either,
                    // since the padding is only added after the last index.
                    item.value?.let { lineItems ->
                        lineItems.forEachIndexed { itemIndex, lineItem ->
                            val itemModel: EpoxyModel<*> = when (lineItem.type) {
                                // The line item "Total" is styled differently from the rest
                                GenericContent.Item.ItemLineItems.Type.TOTAL,
                                -> GenericContentLineItemTotalViewModel_().data(lineItem)

                                // LINE_ITEM, null (default)
                                GenericContent.Item.ItemLineItems.Type.LINE_ITEM,
                                null -> GenericContentLineItemNormalViewModel_().data(lineItem)
                            }

                            // The id combines the outer and inner positions, so line items from
                            // different groups never collide; for example, the second line item of
                            // the group at index 3 gets (prefix, "3", "1").
                            models.add(
                                itemModel.id(ID_PREFIX, index.toString(), itemIndex.toString())
                            )

                            // Add bottom padding after the last line item
                            if (itemIndex == lineItems.lastIndex) {
                                // The id includes the outer index so each line item group gets
                                // its own padding id.
                                models.add(
                                    SpaceEpoxyModel_()
                                        .heightDp(14)
                                        .id("line_items_bottom_padding", index.toLong())
                                )
                            }
                        }
                    }
                }
            }.exhaustive
        }

        // Handle the padding at the bottom
        if (models.size > 1 && context != null) {
            // Skipped when there is at most one model or no context, because dpToPx needs a
            // context to turn 8dp into pixels.
            models.add(
                SpaceEpoxyModel_()
                    .height(8.dpToPx(context))
                    .id("bottom_space")
            )
        }

        return models
    }

    /**
     * Maps each carousel entry to a featured card model; other entry types map to null and are
     * dropped, so the result can be shorter than item.value. Ids use the entry position and are
     * local to the nested carousel. isOnlyItem counts every entry, including dropped ones; for
     * example, a single featured card gets onlyItem true.
     */
    private fun toContentModels(item: GenericContent.Item.ItemGeneric.ItemCarousel, genericContentContext: GenericContentContext, listener: Listener): List<EpoxyModel<*>> {
        val isOnlyItem = item.value.size == 1
        return item.value
            .mapIndexed { i, carouselItem ->

                when (carouselItem) {
                    is GenericContent.Item.ItemGeneric.ItemCarousel.CarouselItem.FeaturedCard -> CarouselItemFeaturedCardViewModel_()
                        .data(carouselItem)
                        .genericContentContext(genericContentContext)
                        .listener(listener)
                        .onlyItem(isOnlyItem)
                        .id(i)
                    else -> null
                }
            }.filterNotNull()
    }

    /**
     * Adds nothing beyond the action view's listener, since onTrackClick only delegates to the
     * inherited default; implementers keep that behavior unless they override it.
     */
    interface Listener : GenericContentActionView.Listener {
        override fun onTrackClick(
            contentContext: GenericContentContext,
            isTracking: Boolean
        ) {
            super.onTrackClick(contentContext, isTracking)
        }
    }
}
