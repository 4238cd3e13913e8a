/*
 * Describes a ticket listing for transfer: its ids, header and description, ticket metadata,
 * total, and a list of actions a user can take on it. Each action may carry a Meta, and a Meta can
 * hold further actions and tickets, so actions can nest. Gson maps the lowercase JSON values onto
 * the enum constants through SerializedName. Action, Meta and ListingTicket are parceled by hand,
 * and each reader must take fields back in exactly the order its writer wrote them.
 */
package com.galrotro.android.dayofevent.eventtickets.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.core.CurrencyValue
import com.galrotro.domain.common.model.tickets.TicketMeta

interface ListingTransferData {
    val ticketGroupId: String?
    val id: String
    val header: String?
    val description: String?
    val ticketMeta: List<TicketMeta>?
    val actions: List<Action>?
    val total: CurrencyValue?

    data class Action(
        val type: Type? = null,
        val text: String? = null,
        val meta: Meta? = null,
    ) : Parcelable {
        // The parcel stores the constant name, such as DELIST, not the JSON value, so reading uses
        // valueOf on that name.
        enum class Type {
            @SerializedName("delist")
            DELIST,

            @SerializedName("cancel")
            CANCEL,

            @SerializedName("edit")
            EDIT,

            @SerializedName("options")
            OPTIONS,

            @SerializedName("list")
            LIST,
        }

        // The underscored fields hold the raw, possibly missing values, and the getters below give
        // defaults in their place. Because Meta holds Actions and Action holds a Meta, writing and
        // reading recurse through both types.
        data class Meta(
            @SerializedName("button_type")
            val _buttonType: ButtonType? = null,
            @SerializedName("path")
            val _path: String? = null,
            val actions: List<Action>? = null,
            val tickets: List<ListingTicket>? = null,
        ) : Parcelable {

            enum class ButtonType {
                @SerializedName("light")
                LIGHT,

                @SerializedName("primary")
                PRIMARY,
            }

            // default to light button type
            val buttonType: ButtonType
                get() = _buttonType ?: ButtonType.LIGHT

            /**
             * An absent path reads as the empty string.
             */
            val path: String
                get() = _path.orEmpty()

            override fun describeContents() = 0

            /**
             * A nullable field is written as an int flag, 0 for absent and 1 for present, followed
             * by its value. For example, PRIMARY with a null path, an empty actions list and null
             * tickets writes 1, "PRIMARY", null, 1, 0, 0.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                if (_buttonType == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeString(_buttonType.name)
                }

                // No flag is needed here, since writeString already encodes null.
                dest.writeString(_path)

                if (actions == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(actions.size)
                    for (item in actions) {
                        // Each nested action is written inline, with no class name, so the reader
                        // calls Action.CREATOR directly.
                        item.writeToParcel(dest, 0)
                    }
                }

                if (tickets == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(tickets.size)
                    for (item in tickets) {
                        item.writeToParcel(dest, 0)
                    }
                }
            }

            data class ListingTicket(
                val value: String? = null,
                val label: String? = null,
            ) : Parcelable {
                override fun describeContents() = 0

                /**
                 * Written as value then label, the same order createFromParcel reads them.
                 */
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeString(value)
                    dest.writeString(label)
                }

                companion object {
                    @JvmField
                    @Suppress("unused")
                    val CREATOR = object : Parcelable.Creator<ListingTicket> {
                        override fun createFromParcel(source: Parcel) = ListingTicket(source.readString(), source.readString())
                        override fun newArray(size: Int): Array<ListingTicket?> = arrayOfNulls(size)
                    }
                }
            }

            companion object {
                @JvmField
                @Suppress("unused")
                val CREATOR: Parcelable.Creator<Meta> = object : Parcelable.Creator<Meta> {
                    override fun createFromParcel(source: Parcel): Meta {
                        // The flag int is read inside takeIf. When it is 0 the whole chain is null
                        // and no string is read. valueOf throws IllegalArgumentException for a
                        // name that is not a ButtonType constant.
                        val buttonType = source.takeIf { it.readInt() != 0 }?.readString()?.let { ButtonType.valueOf(it) }
                        val path = source.readString()
                        // The element count is read only after a nonzero flag, so a size of 0
                        // gives an empty list, not null.
                        val actions = source.takeIf { it.readInt() != 0 }?.readInt()?.let { size -> ArrayList<Action>(size).also {
                            for (i in 0 until size) {
                                it.add(Action.CREATOR.createFromParcel(source))
                            }
                        } }
                        val tickets = source.takeIf { it.readInt() != 0 }?.readInt()?.let { size -> ArrayList<ListingTicket>(size).also {
                            for (i in 0 until size) {
                                it.add(ListingTicket.CREATOR.createFromParcel(source))
                            }
                        } }
                        return Meta(buttonType, path, actions, tickets)
                    }

                    override fun newArray(size: Int): Array<Meta?> = arrayOfNulls(size)
                }
            }
        }

        override fun describeContents() = 0

        // Written as a flag and the type name, then the text, then a flag and the inline Meta.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (type == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeString(type.name)
            }

            dest.writeString(text)

            if (meta == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                meta.writeToParcel(dest, 0)
            }
        }

        companion object {
            @JvmField
            @Suppress("unused")
            val CREATOR: Parcelable.Creator<Action> = object : Parcelable.Creator<Action> {
                override fun createFromParcel(source: Parcel): Action {
                    val type = source.takeIf { it.readInt() != 0 }?.readString()?.let { Type.valueOf(it) }
                    val text = source.readString()
                    // The Meta is read in place, and it may in turn read nested Actions.
                    val meta = source.takeIf { it.readInt() != 0 }?.let { Meta.CREATOR.createFromParcel(it) }
                    return Action(type, text, meta)
                }

                override fun newArray(size: Int): Array<Action?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns a ListingTransferData that carries the given action list. The list may be null.
     */
    fun makeCopy(updatedActions: List<Action>?): ListingTransferData
}
