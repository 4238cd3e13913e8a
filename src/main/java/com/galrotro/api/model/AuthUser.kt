/*
 * Holds the signed-in user's profile as parsed from JSON, using the Gson `@SerializedName` keys,
 * and carries it across Android Parcels with hand-written Parcelable code.
 * `AuthUser.writeToParcel` writes every field in a fixed order. `CREATOR.createFromParcel` reads
 * them back in exactly that order, because a Parcel stores no field names. Each nullable nested
 * object is preceded by an int flag, 1 when present and 0 when absent, and the nested type's own
 * writer and creator handle the fields in between. Any field added or reordered must change both
 * the writer and the matching reader at the same position.
 */
package com.galrotro.api.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.error.auth.TwoFAMode
import com.galrotro.api.model.promocodes.PromoCode
import com.galrotro.domain.common.model.user.UserAvatar
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal
import java.util.UUID

/**
 * All properties have defaults, so `AuthUser()` yields id 0, false flags, null strings and an
 * empty `Referrals`. `firstName` and `lastName` override `UserAvatar` members.
 */
data class AuthUser(
    var id: Int = 0,
    @SerializedName("access_level")
    var accessLevel: Int = 0,
    @SerializedName("fb_id")
    var facebookId: String? = null,
    @SerializedName("fb_is_login_credential")
    var isFacebookLogin: Boolean = false,
    @SerializedName("has_password")
    var hasPassword: Boolean = false,
    var sguuid: UUID? = null,
    @SerializedName("first_name")
    override var firstName: String? = null,
    @SerializedName("last_name")
    override var lastName: String? = null,
    var city: String? = null,
    var state: String? = null,
    @SerializedName("display_location")
    var displayLocation: String? = null,
    @SerializedName("zip_code")
    var postalCode: String? = null,
    var country: String? = null,
    var email: String? = null,
    var username: String? = null,
    @SerializedName("profile_image_url")
    var profileImage: String? = null,
    @SerializedName("mobile_phone")
    var phoneNumber: String? = null,
    var location: AuthUserLocation? = null,
    @SerializedName("email_preferences")
    var emailPreferences: EmailPreferences? = null,
    @SerializedName("promocode")
    var promoCode: String? = null,
    @SerializedName("verified_contact_methods")
    var verifiedContactMethods: VerifiedContactMethods? = null,
    @SerializedName("two_fa")
    var twoFA: TwoFA? = null,
    var referrals: Referrals = Referrals(),
    var open: Open? = null,
) : Parcelable, UserAvatar {

    /**
     * True whenever `facebookId` is non-null and non-empty, regardless of `isFacebookLogin`. For
     * example, an id of "" gives false.
     */
    val isFacebookUser: Boolean
        get() = !facebookId.isNullOrEmpty()

    /**
     * A null `open` becomes an empty list through `orEmpty`, and only domains with
     * `hasSubscription` true are kept. For example, domains A(true) and B(false) give [A].
     */
    fun openDomainsWithSubscription() = open?.domains.orEmpty().filter { it.hasSubscription }
    /**
     * Rebuilds the filtered list on every call and only checks whether it has any element.
     */
    fun hasOpenDomainsWithSubscription() = openDomainsWithSubscription().isNotEmpty()

    /**
     * Maps an empty `profileImage` to null, so callers see a single "no photo" value. For example,
     * "" returns null and "x.png" returns "x.png".
     */
    override val defaultPhoto
        get() = if (profileImage.isNullOrEmpty()) null else profileImage

    /**
     * Returns 0, declaring no special contents such as file descriptors.
     */
    override fun describeContents() = 0

    /**
     * The write order here is the read order in `CREATOR.createFromParcel` below. Inserting or
     * moving one write shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(accessLevel)
        dest.writeString(facebookId)
        // Booleans travel as ints. The writer emits 1 or 0, and the reader takes any non-zero
        // value as true.
        dest.writeInt((if (isFacebookLogin) 1 else 0))
        dest.writeInt((if (hasPassword) 1 else 0))
        // `writeSerializable` accepts a null UUID, and the reader casts the result back to
        // `UUID?`.
        dest.writeSerializable(sguuid)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(city)
        dest.writeString(state)
        dest.writeString(displayLocation)
        dest.writeString(postalCode)
        dest.writeString(country)
        dest.writeString(email)
        dest.writeString(username)
        dest.writeString(profileImage)
        dest.writeString(phoneNumber)
        // The presence flag comes first, then the nested fields only when the flag is 1. The
        // reader tests the flag before calling the nested `CREATOR`, keeping both sides aligned.
        if (location != null) {
            dest.writeInt(1)
            location!!.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (emailPreferences != null) {
            dest.writeInt(1)
            emailPreferences!!.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(promoCode)
        if (verifiedContactMethods != null) {
            dest.writeInt(1)
            verifiedContactMethods!!.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (twoFA != null) {
            dest.writeInt(1)
            twoFA!!.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        // `referrals` is non-null, so no flag is written, and the reader calls `Referrals.CREATOR`
        // unconditionally.
        referrals.writeToParcel(dest, 0)
        if (open != null) {
            dest.writeInt(1)
            open!!.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }

    /**
     * Both coordinates default to 0.0. However, the creator starts from nulls, so a coordinate
     * written as absent comes back null, not 0.0.
     */
    data class AuthUserLocation(var lat: Double? = 0.0, var lon: Double? = 0.0) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Each coordinate has its own flag. For example, lat 40.7 and lon null write 1, 40.7,
            // 0.
            if (lat != null) {
                dest.writeInt(1)
                dest.writeDouble(lat!!)
            } else {
                dest.writeInt(0)
            }
            if (lon != null) {
                dest.writeInt(1)
                dest.writeDouble(lon!!)
            } else {
                dest.writeInt(0)
            }
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<AuthUserLocation> = object : Parcelable.Creator<AuthUserLocation> {

                override fun createFromParcel(`in`: Parcel): AuthUserLocation {
                    // Starting from nulls means only flagged values are set. Using the default
                    // constructor would turn a missing coordinate into 0.0.
                    val authUserLocation = AuthUserLocation(lat = null, lon = null)
                    // Compares the flag with 1, while `AuthUser`'s reader uses `!= 0`. Both agree
                    // because the writer only emits 1 or 0.
                    if (`in`.readInt() == 1) {
                        authUserLocation.lat = `in`.readDouble()
                    }
                    if (`in`.readInt() == 1) {
                        authUserLocation.lon = `in`.readDouble()
                    }
                    return authUserLocation
                }

                override fun newArray(size: Int): Array<AuthUserLocation?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Four nullable booleans, so each can be null, false or true. Each is written as a flag plus
     * 1/0, so all three states survive the round trip. For example, false writes 1, 0 and null
     * writes 0.
     */
    data class EmailPreferences(
        @SerializedName("event_alerts")
        var eventAlerts: Boolean? = false,
        @SerializedName("ticket_alerts")
        var ticketAlerts: Boolean? = false,
        @SerializedName("product_news")
        var productNews: Boolean? = false,
        @SerializedName("galrotro_spotlight")
        var galrotroSpotlight: Boolean? = false
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (eventAlerts != null) {
                dest.writeInt(1)
                dest.writeInt((if (eventAlerts!!) 1 else 0))
            } else {
                dest.writeInt(0)
            }
            if (ticketAlerts != null) {
                dest.writeInt(1)
                dest.writeInt((if (ticketAlerts!!) 1 else 0))
            } else {
                dest.writeInt(0)
            }
            if (productNews != null) {
                dest.writeInt(1)
                dest.writeInt((if (productNews!!) 1 else 0))
            } else {
                dest.writeInt(0)
            }
            if (galrotroSpotlight != null) {
                dest.writeInt(1)
                dest.writeInt((if (galrotroSpotlight!!) 1 else 0))
            } else {
                dest.writeInt(0)
            }
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<EmailPreferences> = object : Parcelable.Creator<EmailPreferences> {
                override fun createFromParcel(`in`: Parcel): EmailPreferences {
                    // Starts with every preference null, so any flag of 0 leaves null instead of
                    // the default false.
                    val emailPreferences = EmailPreferences(null, null, null, null)
                    if (`in`.readInt() == 1) {
                        emailPreferences.eventAlerts = `in`.readInt() != 0
                    }
                    if (`in`.readInt() == 1) {
                        emailPreferences.ticketAlerts = `in`.readInt() != 0
                    }
                    if (`in`.readInt() == 1) {
                        emailPreferences.productNews = `in`.readInt() != 0
                    }
                    if (`in`.readInt() == 1) {
                        emailPreferences.galrotroSpotlight = `in`.readInt() != 0
                    }
                    return emailPreferences
                }

                override fun newArray(size: Int): Array<EmailPreferences?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * `mode` is parcelled by enum constant name and restored with `valueOf`, which throws
     * `IllegalArgumentException` for a name that is no longer a constant. `backupCodeFirstFour`
     * needs no flag because `writeString` and `readString` carry null themselves.
     */
    data class TwoFA(
        var active: Boolean? = false,
        var mode: TwoFAMode? = null,
        @SerializedName("backup_code_first_four")
        var backupCodeFirstFour: String? = null
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (active != null) {
                dest.writeInt(1)
                dest.writeInt((if (active!!) 1 else 0))
            } else {
                dest.writeInt(0)
            }
            if (mode != null) {
                dest.writeInt(1)
                dest.writeString(mode!!.name)
            } else {
                dest.writeInt(0)
            }
            dest.writeString(backupCodeFirstFour)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TwoFA> = object : Parcelable.Creator<TwoFA> {
                override fun createFromParcel(`in`: Parcel): TwoFA {
                    // Only `active` is overridden to null. `mode` and `backupCodeFirstFour`
                    // already default to null, and the reads below set them.
                    val twoFa = TwoFA(active = null)
                    if (`in`.readInt() == 1) {
                        twoFa.active = `in`.readInt() != 0
                    }
                    if (`in`.readInt() == 1) {
                        // The string is read only after a flag of 1, which the writer emits only
                        // together with a non-null name.
                        twoFa.mode = TwoFAMode.valueOf(`in`.readString()!!)
                    }
                    twoFa.backupCodeFirstFour = `in`.readString()
                    return twoFa
                }

                override fun newArray(size: Int): Array<TwoFA?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Properties are `val`, so the creator builds the instance in one constructor call. Kotlin
     * evaluates the arguments in the order written, so `redemptionUrl` is read before the bonuses
     * flag, matching `writeToParcel`.
     */
    data class Referrals(
        @SerializedName("redemption_url")
        val redemptionUrl: String? = null,
        val bonuses: ReferralBonuses? = null
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the URL string, which may be null, then the flag and the bonuses.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(redemptionUrl)
            if (bonuses != null) {
                dest.writeInt(1)
                bonuses.writeToParcel(dest, 0)
            } else {
                dest.writeInt(0)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Referrals> = object : Parcelable.Creator<Referrals> {
                override fun createFromParcel(`in`: Parcel): Referrals {
                    return Referrals(
                        redemptionUrl = `in`.readString(),
                        bonuses = if (`in`.readInt() == 1) ReferralBonuses.CREATOR.createFromParcel(`in`) else null,
                    )
                }

                override fun newArray(size: Int): Array<Referrals?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Two optional bonuses, each written as its own flag plus contents, `advocate` first.
     */
    data class ReferralBonuses(
        val advocate: ReferralBonus? = null,
        val prospect: ReferralBonus? = null
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (advocate != null) {
                dest.writeInt(1)
                advocate.writeToParcel(dest, 0)
            } else {
                dest.writeInt(0)
            }
            if (prospect != null) {
                dest.writeInt(1)
                prospect.writeToParcel(dest, 0)
            } else {
                dest.writeInt(0)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ReferralBonuses> = object : Parcelable.Creator<ReferralBonuses> {
                override fun createFromParcel(`in`: Parcel): ReferralBonuses {
                    // With `val` properties, the reader fills fields through `copy`, one present
                    // bonus at a time, in writer order.
                    var referralBonuses = ReferralBonuses()
                    if (`in`.readInt() == 1) {
                        referralBonuses = referralBonuses.copy(
                            advocate = parcelableCreator<ReferralBonus>().createFromParcel(`in`),
                        )
                    }
                    if (`in`.readInt() == 1) {
                        referralBonuses = referralBonuses.copy(
                            prospect = parcelableCreator<ReferralBonus>().createFromParcel(`in`),
                        )
                    }
                    return referralBonuses
                }

                override fun newArray(size: Int): Array<ReferralBonuses?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    @Parcelize
    data class ReferralBonus(
        @SerializedName("discount_type")
        var discountType: PromoCode.Companion.DiscountType? = null,
        var discount: BigDecimal? = null,
    ) : Parcelable

    /**
     * The list is non-null, so no presence flag is written for it. A count comes first, then each
     * domain in list order.
     */
    data class Open(
        val domains: List<SgoDomain> = emptyList()
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The count tells the reader how many `SgoDomain` records follow. An empty list writes
            // just 0.
            dest.writeInt(domains.size)
            domains.forEach { it.writeToParcel(dest, 0) }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Open> = object : Parcelable.Creator<Open> {
                override fun createFromParcel(parcel: Parcel): Open {
                    val domains = mutableListOf<SgoDomain>()
                    // Reads the count, then that many domains. For example, 2 leads to two
                    // `SgoDomain.CREATOR` reads, and 0 yields an empty list.
                    repeat(parcel.readInt()) {
                        domains.add(SgoDomain.CREATOR.createFromParcel(parcel))
                    }

                    return Open(domains)
                }

                override fun newArray(size: Int): Array<Open?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Every property is non-null, and the creator asserts each string with `!!`. The five strings
     * must therefore be present whenever a domain is parcelled.
     */
    data class SgoDomain(
        var id: String,
        var slug: String,
        var name: String,
        var url: String,
        @SerializedName("image_url")
        var imageUrl: String,
        @SerializedName("has_subscription")
        var hasSubscription: Boolean,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Five strings followed by the subscription flag as an int, in the same order the creator
         * reads them.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(slug)
            dest.writeString(name)
            dest.writeString(url)
            dest.writeString(imageUrl)
            dest.writeInt((if (hasSubscription) 1 else 0))
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SgoDomain> = object : Parcelable.Creator<SgoDomain> {
                override fun createFromParcel(`in`: Parcel): SgoDomain {
                    return SgoDomain(
                        id = `in`.readString()!!,
                        slug = `in`.readString()!!,
                        name = `in`.readString()!!,
                        url = `in`.readString()!!,
                        imageUrl = `in`.readString()!!,
                        hasSubscription = `in`.readInt() != 0,
                    )
                }

                override fun newArray(size: Int): Array<SgoDomain?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        /**
         * A single shared instance built from all defaults. Its properties are `var`, so any
         * change to it is seen everywhere it is referenced.
         */
        val LOGGED_OUT = AuthUser()

        @JvmField
        val CREATOR: Parcelable.Creator<AuthUser> = object : Parcelable.Creator<AuthUser> {
            // The named arguments are evaluated top to bottom, so their listed order is the read
            // order and must mirror `writeToParcel`. Nested objects are read through their own
            // creators after a non-zero flag.
            override fun createFromParcel(`in`: Parcel): AuthUser {
                return AuthUser(
                    id = `in`.readInt(),
                    accessLevel = `in`.readInt(),
                    facebookId = `in`.readString(),
                    isFacebookLogin = `in`.readInt() != 0,
                    hasPassword = `in`.readInt() != 0,
                    sguuid = `in`.readSerializable() as UUID?,
                    firstName = `in`.readString(),
                    lastName = `in`.readString(),
                    city = `in`.readString(),
                    state = `in`.readString(),
                    displayLocation = `in`.readString(),
                    postalCode = `in`.readString(),
                    country = `in`.readString(),
                    email = `in`.readString(),
                    username = `in`.readString(),
                    profileImage = `in`.readString(),
                    phoneNumber = `in`.readString(),
                    location = if (`in`.readInt() != 0) AuthUserLocation.CREATOR.createFromParcel(`in`) else null,
                    emailPreferences = if (`in`.readInt() != 0) EmailPreferences.CREATOR.createFromParcel(`in`) else null,
                    promoCode = `in`.readString(),
                    verifiedContactMethods = if (`in`.readInt() != 0) VerifiedContactMethods.CREATOR.createFromParcel(
                        `in`
                    ) else null,
                    twoFA = if (`in`.readInt() != 0) TwoFA.CREATOR.createFromParcel(`in`) else null,
                    referrals = Referrals.CREATOR.createFromParcel(`in`),
                    open = if (`in`.readInt() != 0) Open.CREATOR.createFromParcel(`in`) else null,
                )
            }

            // Supplies a null-filled array of the requested size for Parcel's typed-array
            // handling.
            override fun newArray(size: Int): Array<AuthUser?> {
                return arrayOfNulls(size)
            }
        }
    }
}
