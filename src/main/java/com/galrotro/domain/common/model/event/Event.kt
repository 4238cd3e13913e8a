/*
 * Holds one event as read from JSON through Gson field names and passed between Android components
 * through Parcelize. Its mutable defaults mean that missing keys leave empty, null or false
 * values. Most members are read-only views derived from the stored fields. The venue getters read
 * venue, and the image and performer getters go through primaryPerformer. The category flags
 * compare the lazily computed taxonomy, while eventDateTime and eventPrice turn the raw date flags
 * and stats into small value types. The nested classes model announcements, promotions, schedule
 * state and price.
 */
package com.galrotro.domain.common.model.event

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.galrotro.android.gson.adapter.UtcIso8601DateTypeAdapter
import com.galrotro.android.gson.exclusion.SerializeExclude
import com.galrotro.domain.common.model.Image
import com.galrotro.domain.common.model.Link
import com.galrotro.domain.common.model.ListingStats
import com.galrotro.domain.common.model.Map
import com.galrotro.domain.common.model.SimilarEvents
import com.galrotro.domain.common.model.Taxonomy
import com.galrotro.domain.common.model.performer.Performer
import com.galrotro.domain.common.model.social.SocialData
import com.galrotro.domain.common.model.venue.Venue
import java.math.BigDecimal
import java.util.Date
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only the constructor properties, so taxonomy is computed again on the receiving
 * side after unparceling.
 */
@Parcelize
public data class Event(
  @JvmField var id: Long = 0L,
  @JvmField var title: String = "",
  @SerializedName("short_title") var shortTitle: String? = null,
  var type: String? = null,
  var taxonomies: List<Taxonomy> = listOf(),
  @JvmField var url: String = "",
  var score: Double = 0.0,
  @JsonAdapter(UtcIso8601DateTypeAdapter::class) @SerializedName("datetime_utc") var datetimeUTC: Date? = null,
  @SerializedName("date_tbd") var isDateTBD: Boolean = false,
  @SerializedName("time_tbd") var isTimeTBD: Boolean = false,
  @SerializedName("datetime_tbd") var isDateAndTimeTBD: Boolean = false,
  @SerializedName("concierge_available") var isConciergeAvailable: Boolean = false,
  var venue: Venue? = null,
  var performers: List<Performer>? = listOf(),
  var map: Map? = null,
  @SerializedName("general_admission") var isGeneralAdmission: Boolean = false,
  var links: List<Link>? = listOf(),
  @JvmField var stats: ListingStats = ListingStats(),
  @SerializedName("datetime_local") var datetimeLocal: Date? = null,
  @JvmField var near: Boolean = false,
  @JvmField @SerializedName("announce_date") var announceDate: Date? = null,
  @JvmField @SerializedName("announcements") var announcements: Announcements? = null,
  @JvmField @JsonAdapter(UtcIso8601DateTypeAdapter::class) @SerializedName("visible_until_utc") var visibleUntilUtc: Date? = null,
  @JvmField @SerializedName("similar_events") var similarEvents: SimilarEvents? = null,
  @JvmField @SerializedName("is_open") var isOpenEvent: Boolean = false,
  @JvmField @SerializedName("social_data") var socialDataList: List<SocialData>? = listOf(),
  @JvmField @SerializedName("event_promotion") val promotion: Promotion? = null,
  @JvmField @SerializedName("sale_modes") val saleModes: List<EventSaleMode>? = listOf(),
) : Parcelable {

  // Computed once from the taxonomies and kept out of serialization and parceling
  @IgnoredOnParcel
  @delegate:Transient
  @delegate:SerializeExclude
  val taxonomy: Long by lazy {
    // The value is fixed at first read, so reassigning taxonomies afterwards changes neither
    // taxonomy nor the category flags.
    calculateTaxonomy()
  }

  // Scans taxonomies in list order and stops at the first entry that either is one of the four
  // tracked categories or has one as its parent; within an entry, its own id is checked before its
  // parentId. An earlier parent match therefore beats a later exact match: [{id 7, parent SPORT},
  // {id CONCERT}] yields SPORT. With no match the first entry's id is returned, and an empty list
  // gives -1.
  private fun calculateTaxonomy(): Long {
    when {
      taxonomies.isEmpty() -> return -1L
      else -> {
        // Check  to see if we find any child or parent matches which we care about
        taxonomies.forEach { taxonomy ->
          if (taxonomy.id == Taxonomy.MUSIC_FESTIVAL || taxonomy.id == Taxonomy.SPORT || taxonomy.id == Taxonomy.CONCERT || taxonomy.id == Taxonomy.THEATER) {
            return taxonomy.id
          } else if (taxonomy.parentId == Taxonomy.MUSIC_FESTIVAL || taxonomy.parentId == Taxonomy.SPORT || taxonomy.parentId == Taxonomy.CONCERT || taxonomy.parentId == Taxonomy.THEATER) {
            return taxonomy.parentId
          }
        }
        // If no match wa found which identifies sports, music festivals. concerts or theatre show we will just return the first taxonomy available.
        return taxonomies[0].id
      }
    }
  }

  // Each venue getter yields null whenever venue is null.
  val venueCity: String?
    get() = venue?.city

  val venueId: Long?
    get() = venue?.id

  val venueName: String?
    get() = venue?.name

  val venueState: String?
    get() = venue?.state

  val venueDisplayLocation: String?
    get() = venue?.displayLocation

  val primaryPerformer: Performer?
    get() {
      // A performer flagged primary wins; otherwise the first listed performer is used, and the
      // result is null when performers is null or empty.
      return performers?.firstOrNull { it.primary } ?: performers?.firstOrNull()
    }

  val primaryPerformerId: Long?
    get() = primaryPerformer?.id

  val primaryPerformerName: String?
    get() = primaryPerformer?.name

  val primaryPerformerTypeString: String?
    get() = primaryPerformer?.rawType

  // Both image overloads defer to the primary performer and yield null when there is none.
  fun getImage(size: Image.SquarishSize): String? {
    return primaryPerformer?.getImage(size)
  }

  fun getImage(size: Image.LandscapeSize): String? {
    return primaryPerformer?.getImage(size)
  }

  // At most one of these four flags is true, and all are false when taxonomy fell back to an
  // uncategorized id or to -1.
  val isTheater: Boolean
    get() = taxonomy == Taxonomy.THEATER

  val isConcert: Boolean
    get() = taxonomy == Taxonomy.CONCERT

  val isMusicFestival: Boolean
    get() = taxonomy == Taxonomy.MUSIC_FESTIVAL

  val isSport: Boolean
    get() = taxonomy == Taxonomy.SPORT

  val performerRecommendationIds: List<Long>
    get() {
      val ids: MutableList<Long> = mutableListOf()
      /* create a list of performer ids, to help enable the UI for fetching performer recommendations
       */
      val primaryPerformerId = primaryPerformer?.id
      // For a festival headliner, up to three ids of non-festival performers are taken in list
      // order, and festival entries, including the headliner, are skipped. Example: a festival
      // with five artists gives the first three artist ids.
      if (primaryPerformer?.performerType == Performer.PerformerType.MUSIC_FESTIVAL) {
        /* if this is a music festival, we want to pull some data from the sub-performers,
           exclude other music fests */
        for (performer in performers.orEmpty()) {
          val performerId = performer.id

          if (performer.performerType != Performer.PerformerType.MUSIC_FESTIVAL) {
            ids.add(performerId)
          }
          if (ids.size >= 3) {
            break
          }
        }
      }
      // Non-festival events, and festivals listing only festival performers, get just the primary
      // id; with no performers at all the list stays empty.
      if (primaryPerformerId != null && ids.size == 0) {
        /* if this isn't a music festival, or no sub-performers were found,
            fall back to the primary performer */
        ids.add(primaryPerformerId)
      }
      return ids
    }

  val dateLocal: Date?
    get() = datetimeLocal

  fun getStats(): ListingStats = stats

  // A fresh mutable map is built on each read, so callers may add keys without affecting later
  // reads; eventType may be null.
  val trackingData: MutableMap<String, String?>
    get() {
      return mutableMapOf<String, String?>().apply {
        this["eventId"] = id.toString()
        this["eventTitle"] = title
        this["eventType"] = type
      }
    }

  // A data class copy is shallow, so lists, venue and stats are shared with the original, while
  // the new instance computes its own taxonomy on first read.
  fun makeCopy(): Event {
    return copy()
  }

  /**
   * Determines whether the [EventSaleMode.BEST_AVAILABLE] is present.
   */
  val isInBestAvailableMode: Boolean
    get() = saleModes?.contains(EventSaleMode.BEST_AVAILABLE) ?: false

  val eventDateTime: DateTime
    get() {
      val date = datetimeUTC
      // Date TBD wins over time TBD: with isDateTBD set or no UTC date, both parts are unknown
      // even if isTimeTBD is false. Only a set date with isTimeTBD alone yields TimeTbd.
      return when {
        isDateTBD || date == null -> {
          DateTime.DateTbdTimeTbd
        }
        isTimeTBD -> {
          DateTime.TimeTbd(date)
        }
        else -> {
          DateTime.ScheduledDateTime(date)
        }
      }
    }

  // The price is always labeled USD, and no Price is produced when the stats give no lowest price.
  val eventPrice: Price?
    get() = stats.lowestPriceOrNullIfZero?.let {
      Price(
        value = it,
        currencyCode = "USD"
      )
    }

  @Parcelize
  public data class Announcements(
    @SerializedName("checkout_disclosures") val checkoutDisclosures: CheckoutDisclosures? = null
  ) : Parcelable {
    @Parcelize
    public data class CheckoutDisclosures(
      val messages: List<Message> = listOf()
    ) : Parcelable {
      @Parcelize
      public data class Message(val text: String = "") : Parcelable
    }
  }

  // headline and images have no defaults, so both must be supplied when a promotion is
  // constructed.
  @Parcelize
  data class Promotion(
    val headline: String,
    @SerializedName("additional_info") val additionalInfo: String? = null,
    val images: Images,
  ) : Parcelable {

    /**
     * The JSON keys icon, png@2x and png@3x map to the three image variants.
     */
    @Parcelize
    data class Images(
      @SerializedName("icon") val svgIcon: String,
      @SerializedName("png@2x") val png2x: String,
      @SerializedName("png@3x") val png3x: String,
    ) : Parcelable
  }

  // The three cases match eventDateTime's branches, so callers can use an exhaustive when instead
  // of checking the TBD flags again.
  public sealed class DateTime {
    public data class ScheduledDateTime(
      val dateTime: Date,
    ) : DateTime()

    public data class TimeTbd(
      val date: Date,
    ) : DateTime()

    public object DateTbdTimeTbd : DateTime()
  }

  data class Price(
    val value: BigDecimal,
    val currencyCode: String,
  )
}
