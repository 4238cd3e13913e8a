/*
 * Holds one incoming ticket transfer as it arrives in JSON and lets Android carry it between
 * components as a Parcelable. Gson fills the objects through the field names and @SerializedName
 * keys. Each class writes its fields into a Parcel in a fixed order, and its CREATOR reads them
 * back in that same order. A nullable nested object whose own writeToParcel is called directly
 * gets a 1 or 0 presence flag in front of it. Values written with writeParcelable or writeString
 * need no flag, because those calls record null themselves.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.android.buzzfeed.model.BuzzfeedContent
import com.galrotro.android.dayofevent.api.model.core.MetaItem
import com.galrotro.android.dayofevent.api.model.core.Schedule
import com.galrotro.android.dayofevent.api.model.core.TitleMetadata
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import com.galrotro.domain.common.model.core.CurrencyValue
import kotlinx.parcelize.parcelableCreator

data class MyTicketsBuzzfeedContentTransferIncoming(
    override val id: String,
    override val type: String?,
    override val meta: MyTicketsBuzzfeedContent.MetaDefault?,
    var data: Data,

    /**
     * Not part of the JSON payload; set separately after parsing.
     */
    @Transient
    var paymentDrawable: Int? = null,

    /**
     * Not part of the JSON payload; set separately after parsing.
     */
    @Transient
    var paymentInfo: String? = null
) : MyTicketsBuzzfeedContent() {

    /**
     * This field is never written to the parcel, so an instance rebuilt by createFromParcel always
     * has null here.
     */
    override var localMetadata: BuzzfeedContent.LocalMetadata? = null

    /**
     * The write order is id, type, meta, data, paymentDrawable, paymentInfo, and createFromParcel
     * reads exactly this order. Adding, removing or reordering a field on one side without the
     * other shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)

        // Both the flag and meta.writeToParcel are needed because the nested call writes no null
        // marker of its own. The reader checks the int before it builds a MetaDefault.
        if (meta != null) {
            parcel.writeInt(1)
            meta.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        // data is never null, so no flag is written. It is written without a class name because
        // the reader calls Data.CREATOR directly.
        data.writeToParcel(parcel, 0)

        // A nullable Int is stored as a flag and then a value. For example, 42 is written as 1
        // then 42, and null is written as 0 alone.
        if (paymentDrawable != null) {
            parcel.writeInt(1)
            parcel.writeInt(paymentDrawable!!)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(paymentInfo)

    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives the static CREATOR field that Android looks up when it
     * unparcels this class.
     */
    companion object CREATOR : Parcelable.Creator<MyTicketsBuzzfeedContentTransferIncoming> {
        override fun createFromParcel(parcel: Parcel): MyTicketsBuzzfeedContentTransferIncoming {
            // The reads mirror writeToParcel. The cast on id fails if a null string was written.
            // meta is rebuilt through parcelize's parcelableCreator for MetaDefault, so
            // MetaDefault's own parcel format must match what meta.writeToParcel wrote.
            return MyTicketsBuzzfeedContentTransferIncoming(
                id = parcel.readString() as String,
                type = parcel.readString(),
                meta = if (parcel.readInt() != 0) parcelableCreator<MyTicketsBuzzfeedContent.MetaDefault>().createFromParcel(parcel) else null,
                data = Data.CREATOR.createFromParcel(parcel),
                paymentDrawable = if (parcel.readInt() != 0) parcel.readInt() else null,
                paymentInfo = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MyTicketsBuzzfeedContentTransferIncoming?> = arrayOfNulls(size)
    }

    /**
     * transferId, signature, displayInfo and event are non-nullable, and the reader casts or
     * constructs them without checking for null. Every other field is optional.
     */
    data class Data(
        @SerializedName("display_info") val displayInfo: DisplayInfo,
        val event: Event,
        @SerializedName("transfer_id") val transferId: String,
        val actions: List<Action>?,
        @SerializedName("ticket_group_id") val ticketGroupId: String?,
        val acknowledgements: List<Acknowledgement>?,
        val type: String?,
        val sender: String?,
        val payment: Payment?,
        val signature: String
    ) : Parcelable {
        /**
         * The write order must match Data.CREATOR.createFromParcel field for field, including the
         * presence flags and list sizes.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            displayInfo.writeToParcel(parcel, 0)
            event.writeToParcel(parcel, 0)
            parcel.writeString(transferId)
            // A list is written as a flag, then its size, then its elements. Two actions give 1,
            // 2, action, action. An empty list gives 1, 0 and is read back as an empty list, not
            // null, while a null list gives 0 alone.
            if (actions != null) {
                parcel.writeInt(1)
                parcel.writeInt(actions.size)
                actions.forEach {
                    it.writeToParcel(parcel, 0)
                }
            } else {
                parcel.writeInt(0)
            }
            parcel.writeString(ticketGroupId)
            // Acknowledgement elements go through writeParcelable, which also writes each
            // element's class name. The Action elements above are written directly because their
            // reader is known.
            if (acknowledgements != null) {
                parcel.writeInt(1)
                parcel.writeInt(acknowledgements.size)
                acknowledgements.forEach {
                    parcel.writeParcelable(it, flags)
                }
            } else {
                parcel.writeInt(0)
            }
            parcel.writeString(type)
            parcel.writeString(sender)

            // payment uses a presence flag because Payment.writeToParcel is called directly and
            // cannot mark a null.
            if (payment != null) {
                parcel.writeInt(1)
                payment.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }

            parcel.writeString(signature)

        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Data> {
            /**
             * Each nested reader consumes its own bytes from the shared parcel, so the order of
             * these named arguments is the read order.
             */
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(
                    displayInfo = DisplayInfo.CREATOR.createFromParcel(parcel),
                    event = Event.CREATOR.createFromParcel(parcel),
                    transferId = parcel.readString() as String,
                    actions = if (parcel.readInt() != 0) {
                        // The size is read only after a nonzero flag. MutableList then runs the
                        // lambda size times in sequence, and each run reads one element.
                        val size = parcel.readInt()
                        MutableList(size) {
                            Action.CREATOR.createFromParcel(parcel)
                        }
                    } else null,
                    ticketGroupId = parcel.readString(),
                    acknowledgements = if (parcel.readInt() != 0) {
                        val size = parcel.readInt()
                        MutableList(size) {
                            // The !! throws if a stored element reads back as null. Data's class
                            // loader is used to resolve the Acknowledgement class name found in
                            // the stream.
                            parcel.readParcelable<Acknowledgement>(Data::class.java.classLoader)!!
                        }
                    } else null,
                    type = parcel.readString(),
                    sender = parcel.readString(),
                    payment = if (parcel.readInt() != 0) {
                        Payment.CREATOR.createFromParcel(parcel)
                    } else null,
                    signature = parcel.readString() as String
                )
            }

            override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
        }

        data class DisplayInfo(
            val title: TitleMetadata?,
            val images: Images?
        ) : Parcelable {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // writeParcelable records a null title in a form that readParcelable turns back
                // into null, so title needs no separate flag.
                parcel.writeParcelable(title, flags)

                if (images != null) {
                    parcel.writeInt(1)
                    images.writeToParcel(parcel, 0)
                } else {
                    parcel.writeInt(0)
                }
            }

            override fun describeContents(): Int = 0

            companion object CREATOR : Parcelable.Creator<DisplayInfo> {
                override fun createFromParcel(parcel: Parcel): DisplayInfo {
                    return DisplayInfo(
                        title = parcel.readParcelable(DisplayInfo::class.java.classLoader),
                        images = if (parcel.readInt() != 0) {
                            Images.CREATOR.createFromParcel(parcel)
                        } else null
                    )
                }

                override fun newArray(size: Int): Array<DisplayInfo?> = arrayOfNulls(size)
            }

            /**
             * These are two optional strings read from the sender_image and event_image keys.
             * writeString and readString keep null as null.
             */
            data class Images(
                @SerializedName("sender_image") val senderImage: String?,
                @SerializedName("event_image") val eventImage: String?
            ) : Parcelable {
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(senderImage)
                    parcel.writeString(eventImage)
                }

                override fun describeContents(): Int = 0

                companion object CREATOR : Parcelable.Creator<Images> {
                    override fun createFromParcel(parcel: Parcel): Images {
                        return Images(
                            senderImage = parcel.readString(),
                            eventImage = parcel.readString()
                        )
                    }

                    override fun newArray(size: Int): Array<Images?> = arrayOfNulls(size)
                }

            }
        }

        /**
         * Inside Event, the name DisplayInfo means Event.DisplayInfo, both in the constructor and
         * in the reader. It does not mean the Data.DisplayInfo declared above, which has different
         * fields.
         */
        data class Event(
            @SerializedName("event_id") val eventId: String?,
            @SerializedName("display_info") val displayInfo: DisplayInfo?,
            val schedule: Schedule?
        ) : Parcelable {
            /**
             * displayInfo gets a presence flag because it is written directly, while schedule goes
             * through writeParcelable, which handles null itself.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(eventId)

                if (displayInfo != null) {
                    parcel.writeInt(1)
                    displayInfo.writeToParcel(parcel, 0)
                } else {
                    parcel.writeInt(0)
                }

                parcel.writeParcelable(schedule, flags)
            }

            override fun describeContents(): Int = 0

            companion object CREATOR : Parcelable.Creator<Event> {
                override fun createFromParcel(parcel: Parcel): Event {
                    return Event(
                        eventId = parcel.readString(),
                        displayInfo = if (parcel.readInt() != 0) {
                            DisplayInfo.CREATOR.createFromParcel(parcel)
                        } else null,
                        schedule = parcel.readParcelable(Event::class.java.classLoader)
                    )
                }

                override fun newArray(size: Int): Array<Event?> = arrayOfNulls(size)
            }

            data class DisplayInfo(
                val title: TitleMetadata?,
                @SerializedName("short_title")
                val shortTitle: TitleMetadata?,
                @SerializedName("ticket_meta")
                val ticketMeta: List<MetaItem>?
            ) : Parcelable {
                /**
                 * Both titles use writeParcelable, so each may be null. ticketMeta uses the same
                 * flag-and-size list form as Data.actions, but each element is written with
                 * writeParcelable.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeParcelable(title, flags)
                    parcel.writeParcelable(shortTitle, flags)

                    if (ticketMeta != null) {
                        parcel.writeInt(1)
                        parcel.writeInt(ticketMeta.size)
                        ticketMeta.forEach {
                            parcel.writeParcelable(it, flags)
                        }
                    } else {
                        parcel.writeInt(0)
                    }
                }

                override fun describeContents(): Int = 0

                companion object CREATOR : Parcelable.Creator<DisplayInfo> {
                    override fun createFromParcel(parcel: Parcel): DisplayInfo {
                        return DisplayInfo(
                            title = parcel.readParcelable(DisplayInfo::class.java.classLoader),
                            shortTitle = parcel.readParcelable(DisplayInfo::class.java.classLoader),
                            ticketMeta = if (parcel.readInt() != 0) {
                                val size = parcel.readInt()
                                MutableList(size) {
                                    // The !! throws if an element reads back as null, which can
                                    // only happen if the list held a null when it was written.
                                    parcel.readParcelable<MetaItem>(DisplayInfo::class.java.classLoader)!!
                                }
                            } else null
                        )
                    }

                    override fun newArray(size: Int): Array<DisplayInfo?> = arrayOfNulls(size)
                }
            }
        }


        data class Action(
            val type: Type?,
            val text: String?,
            val meta: Meta?
        ) : Parcelable {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // The enum is stored by its Kotlin constant name, such as VERIFY_EMAIL, not by its
                // JSON value, such as verify_email.
                if (type != null) {
                    parcel.writeInt(1)
                    parcel.writeString(type.name)
                } else {
                    parcel.writeInt(0)
                }
                parcel.writeString(text)
                if (meta != null) {
                    parcel.writeInt(1)
                    meta.writeToParcel(parcel, 0)
                } else {
                    parcel.writeInt(0)
                }

            }

            override fun describeContents(): Int = 0

            companion object CREATOR : Parcelable.Creator<Action> {
                override fun createFromParcel(parcel: Parcel): Action {
                    // enumValueOf throws IllegalArgumentException when the stored name matches no
                    // constant, so renaming a constant breaks the reading of any parcel written
                    // under the old name.
                    return Action(
                        type = if (parcel.readInt() != 0) {
                            enumValueOf<Type>(parcel.readString() as String)
                        } else null,
                        text = parcel.readString(),
                        meta = if (parcel.readInt() != 0) Meta.CREATOR.createFromParcel(parcel) else null
                    )
                }

                override fun newArray(size: Int): Array<Action?> = arrayOfNulls(size)
            }

            enum class Type {
                @SerializedName("accept") ACCEPT,
                @SerializedName("decline") DECLINE,
                @SerializedName("verify_email") VERIFY_EMAIL,
                @SerializedName("verify_phone") VERIFY_PHONE
            }

            data class Meta(
                val url: String?
            ) : Parcelable {
                /**
                 * url is the only field, and writeString keeps a null value as null.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(url)
                }

                override fun describeContents(): Int = 0

                companion object CREATOR : Parcelable.Creator<Meta> {
                    override fun createFromParcel(parcel: Parcel): Meta {
                        return Meta(
                            url = parcel.readString()
                        )
                    }

                    override fun newArray(size: Int): Array<Meta?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * quantity is kept as a string, and both prices are CurrencyValue objects that may be
         * null.
         */
        data class Payment(
            @SerializedName("price_per_ticket") val pricePerTicket: CurrencyValue?,
            val total: CurrencyValue?,
            val quantity: String?
        ) : Parcelable {
            /**
             * The two prices use writeParcelable, so a null price is written without an extra flag
             * and read back as null.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeParcelable(pricePerTicket, flags)
                parcel.writeParcelable(total, flags)
                parcel.writeString(quantity)
            }

            override fun describeContents(): Int = 0

            companion object CREATOR : Parcelable.Creator<Payment> {
                override fun createFromParcel(parcel: Parcel): Payment {
                    return Payment(
                        pricePerTicket = parcel.readParcelable(Payment::class.java.classLoader),
                        total = parcel.readParcelable(Payment::class.java.classLoader),
                        quantity = parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<Payment?> = arrayOfNulls(size)
            }
        }
    }
}
