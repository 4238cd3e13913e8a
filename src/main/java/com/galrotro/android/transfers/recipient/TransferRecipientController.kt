/*
 * Turns the current Suggestions into an Epoxy list. The parsed recipient, if any, comes first with
 * no header. Then each non-empty section (recents, friends, contacts and strangers, in that order)
 * gets a header followed by one row per recipient. Assigning suggestions triggers a rebuild, and
 * every recipient row passes its clicks to the listener given to the constructor.
 */
package com.galrotro.android.transfers.recipient

import com.airbnb.epoxy.EpoxyController
import com.galrotro.android.transfers.R
import com.galrotro.android.transfers.recipient.TransferRecipientViewModel.Suggestions
import com.galrotro.android.utilities.isNotNullOrEmpty
import kotlin.properties.Delegates

class TransferRecipientController(
    private val itemClickListener: (Recipient) -> Unit,
) : EpoxyController() {

    /**
     * The observable delegate requests a rebuild on every assignment, even when the new value
     * equals the old one.
     */
    var suggestions: Suggestions by Delegates.observable(Suggestions()) { _, _, _ ->
        requestModelBuild()
    }

    override fun buildModels() {
        val parsed = suggestions.parsed
        // Recipient.None marks that nothing was parsed, so no row is added for it.
        if (parsed !is Recipient.None) {
            TransferRecipientParsedItemViewModel_()
                .id(parsed.uniqueRecipientId(Category.PARSED))
                .recipient(parsed)
                .clickListener(itemClickListener)
                .addTo(this)
        }

        val recents = suggestions.recents
        if (recents.isNotNullOrEmpty()) {
            // The header's id is its string resource, which stays stable and differs between
            // sections.
            TransferRecipientHeaderItemViewModel_()
                .id(R.string.sg_recents)
                .titleResId(R.string.sg_recents)
                .addTo(this)

            recents.forEach {
                TransferRecipientItemViewModel_()
                    .id(it.uniqueRecipientId(Category.RECENTS))
                    .recipient(it)
                    .clickListener(itemClickListener)
                    .addTo(this)
            }
        }

        val friends = suggestions.friends
        if (friends.isNotNullOrEmpty()) {
            TransferRecipientHeaderItemViewModel_()
                .id(R.string.sg_friends)
                .titleResId(R.string.sg_friends)
                .addTo(this)

            friends.forEach {
                TransferRecipientItemViewModel_()
                    .id(it.uniqueRecipientId(Category.FRIENDS))
                    .recipient(it)
                    .clickListener(itemClickListener)
                    .addTo(this)
            }
        }

        val contacts = suggestions.contacts
        if (contacts.isNotNullOrEmpty()) {
            TransferRecipientHeaderItemViewModel_()
                .id(R.string.sg_contacts)
                .titleResId(R.string.sg_contacts)
                .addTo(this)

            contacts.forEach {
                TransferRecipientItemViewModel_()
                    .id(it.uniqueRecipientId(Category.CONTACTS))
                    .recipient(it)
                    .clickListener(itemClickListener)
                    .addTo(this)
            }
        }

        val strangers = suggestions.strangers
        if (strangers.isNotNullOrEmpty()) {
            TransferRecipientHeaderItemViewModel_()
                .id(R.string.sg_strangers)
                .titleResId(R.string.sg_strangers)
                .addTo(this)

            strangers.forEach {
                TransferRecipientItemViewModel_()
                    .id(it.uniqueRecipientId(Category.STRANGERS))
                    .recipient(it)
                    .clickListener(itemClickListener)
                    .addTo(this)
            }
        }
    }

    // Offsets the id by section so the same recipient can appear in several sections.
    private fun Recipient.uniqueRecipientId(category: Category): Long {
        // For example, FRIENDS has ordinal 3, so a hash of 42 gives 30000000042. An Int hash stays
        // within about ±2.1 billion, well below the 10-billion step, so the sections' id ranges
        // never overlap.
        return category.ordinal * 10000000000L + hashCode()
    }

    /**
     * Only the ordinal is used here, and it sets the id offset, not the display order. Reordering
     * these entries changes every row id.
     */
    private enum class Category {
        RECENTS,
        PARSED,
        CONTACTS,
        FRIENDS,
        STRANGERS
    }
}
