/*
 * Models the membership-cards API response as a sealed Parcelable hierarchy with a MembershipCard
 * variant carrying card display data and an Unknown object. The base class holds the fields shared
 * by both variants, id, type, styleType and meta, which Gson fills through their @SerializedName
 * keys. The Type and Style.Type enums turn JSON strings into constants, and Style lists the card
 * layouts.
 */
package com.galrotro.android.dayofevent.membershipcards.api.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.domain.common.ui.ColorRgb
import kotlinx.android.parcel.Parcelize

sealed class MembershipCardsResponse : Parcelable {

  @SerializedName("id")
  val id: String = ""

  // Filled in by Gson during deserialization
  @SerializedName("data_type")
  var type: Type? = null
    /**
     * Code outside this class can only read the type; Gson writes the backing field reflectively.
     */
    private set

  // Filled in by Gson during deserialization
  @SerializedName("style_type")
  var styleType: Style.Type? = null
    private set

  @SerializedName("meta")
  val meta: Meta = Meta(cacheKey = "")

  @Parcelize
  data class Meta(
    @SerializedName("cache_key")
    val cacheKey: String
  ) : Parcelable

  /**
   * A data_type string matching neither name deserializes to null through Gson's enum adapter, not
   * UNKNOWN.
   */
  enum class Type {
    @SerializedName("membership_card")
    MEMBERSHIP_CARD,

    @SerializedName("unknown")
    UNKNOWN,
  }

  @Parcelize
  data class MembershipCard(
    @SerializedName("data")
    val data: Data,
  ) : MembershipCardsResponse() {

    /**
     * The keys for title and barcode match the property names, and barcode may be absent.
     */
    @Parcelize
    data class Data(
      @SerializedName("domain_slug")
      val domainSlug: String,
      @SerializedName("performer_id")
      val performerId: Long,
      @SerializedName("logo_url")
      val logoUrl: String,
      @SerializedName("background_image_url")
      val backgroundImageUrl: String,
      @SerializedName("background_color")
      val backgroundColor: ColorRgb,
      @SerializedName("tint_color")
      val tintColor: ColorRgb,
      val title: ColoredValue,
      val barcode: EventTicket.Barcode?,
      @SerializedName("member_name")
      val memberName: String,
      @SerializedName("member_id")
      val memberId: String,
      @SerializedName("additional_notes")
      val additionalNotes: List<GenericContent.Item>,
    ) : Parcelable
  }

  @Parcelize
  object Unknown : MembershipCardsResponse()

  /**
   * Style.Type comes from the "style_type" JSON key; CardWithAdditionalNotes is the only layout
   * object.
   */
  sealed class Style : Parcelable {
    enum class Type {
      @SerializedName("card_with_additional_notes")
      CARD_WITH_ADDITIONAL_NOTES,

      @SerializedName("unknown")
      UNKNOWN,
    }

    @Parcelize
    object CardWithAdditionalNotes : Style()
  }
}
