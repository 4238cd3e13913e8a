/*
 * Holds one performer as decoded from JSON (the @SerializedName keys map snake_case fields) and
 * moves it between Android components as a Parcelable through a hand-written parcel format.
 * writeToParcel writes fields in a fixed order and Creator.createFromParcel reads them back in
 * that same order, so the two must change together or every later field is read from the wrong
 * bytes. Nullable scalars, nested objects and lists are each prefixed by an int flag of 1 or 0,
 * and lists then carry their size before the elements. The remaining members derive display and
 * tracking values from the stored fields without changing them.
 */
package com.galrotro.domain.common.model.performer

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.Image
import com.galrotro.domain.common.model.Link
import com.galrotro.domain.common.model.Taxonomy
import com.galrotro.domain.common.model.pass.Pass
import com.galrotro.domain.common.model.social.SocialData
import kotlinx.parcelize.parcelableCreator

data class Performer(
    @JvmField var id: Long = 0,
    @JvmField var name: String,
    @SerializedName("short_name") @JvmField var shortName: String? = null,
    @JvmField var url: String,
    @JvmField var image: String? = null,
    @JvmField var images: Image = Image(),
    @SerializedName("home_venue_name") @JvmField var homeVenueName: String? = null,
    @SerializedName("home_venue_id") @JvmField var homeVenueId:Int? = null,
    @JvmField var score: Double = 0.0,
    @JvmField var slug: String? = null,
    @SerializedName("type") @JvmField var rawType: String? = null,
    @JvmField var taxonomies: List<Taxonomy>? = ArrayList(),
    @SerializedName("has_upcoming_events") @JvmField var hasUpcomingEvents: Boolean = false,
    @JvmField var links: List<Link>? = ArrayList(),
    @JvmField var primary: Boolean = false,
    @JvmField var stats: PerformerStats? = PerformerStats(),
    @JvmField var colors: PerformerColors? = null,
    @SerializedName("official_logo") @JvmField var officialLogo: PerformerOfficialLogo? = PerformerOfficialLogo(),
    @SerializedName("social_data") @JvmField var socialDataList: List<SocialData>? = ArrayList(),
    @SerializedName("passes") @JvmField val passes: List<Pass>? = listOf()
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Performer> = Creator()
    }

    class Creator : Parcelable.Creator<Performer> {
        /**
         * Arguments are positional and read in writeToParcel's order, and each flag read happens
         * before its value so the cursor stays aligned.
         */
        override fun createFromParcel(source: Parcel): Performer = Performer(
            source.readLong(),
            source.readString()!!,
            source.readString(),
            source.readString()!!,
            source.readString(),
            parcelableCreator<Image>().createFromParcel(source),
            source.readString(),
            if (source.readInt() != 0) {
                // homeVenueId was written as a flag then the int, so 42 arrives as 1,42 and null
                // as a single 0.
                source.readInt()
            }else{
                null
            },
            source.readDouble(),
            source.readString(),
            source.readString(),
            if (source.readInt() != 0) {
                // Lists come as flag, size, then elements; a size of 3 reads three Taxonomy
                // records and presizes the ArrayList to 3.
                val length = source.readInt()
                ArrayList<Taxonomy>(length).apply {
                    repeat(length) { add(parcelableCreator<Taxonomy>().createFromParcel(source)) }
                }
            } else {
                // A zero flag yields null, while flag 1 with size 0 yields an empty list, so the
                // two stay distinct across the round trip.
                null
            },
            source.readInt() != 0,
            if (source.readInt() != 0) {
                val length = source.readInt()
                ArrayList<Link>(length).apply {
                    repeat(length) { add(Link.CREATOR.createFromParcel(source)) }
                }
            } else {
                null
            },
            source.readInt() != 0,
            if (source.readInt() != 0) PerformerStats.CREATOR.createFromParcel(source) else null,
            if (source.readInt() != 0) PerformerColors.CREATOR.createFromParcel(source) else null,
            if (source.readInt() != 0) PerformerOfficialLogo.CREATOR.createFromParcel(source) else null,
            if (source.readInt() != 0) {
                val length = source.readInt()
                ArrayList<SocialData>(length).apply {
                    repeat(length) { add(SocialData.CREATOR.createFromParcel(source)) }
                }
            } else {
                null
            },
            if (source.readInt() != 0) {
                val length = source.readInt()
                ArrayList<Pass>(length).apply {
                    repeat(length) { add(Pass.CREATOR.createFromParcel(source)) }
                }
            } else {
                null
            })

        /**
         * newArray returns an array of nulls of the requested size, as Parcelable.Creator
         * requires.
         */
        override fun newArray(size: Int): Array<Performer?> = arrayOfNulls(size)
    }

    /**
     * Maps API type strings to constants; raw values not listed here map to no constant, and
     * performerType then returns null.
     */
    enum class PerformerType(val apiName: String) {
        ADDON("addon"),
        ANIMAL_SPORTS("animal_sports"),
        AUTO_RACING("auto_racing"),
        BAND("band"),
        BASEBALL("baseball"),
        BASKETBALL("basketball"),
        BOXING("boxing"),
        CIRCUS("circus"),
        CIRQUE_DU_SOLEIL("cirque_du_soleil"),
        CLIMBING("climbing"),
        CLUB_PASSES("club_passes"),
        ESPORTS("esports"),
        EUROPEAN_SOCCER("european_soccer"),
        EXTREME_SPORTS("extreme_sports"),
        F1("f1"),
        FIGHT("fight"),
        FIGHTING("fighting"),
        FILM("film"),
        FOOTBALL("football"),
        GOLF("golf"),
        HOCKEY("hockey"),
        HORSE_RACING("horse_racing"),
        INDYCAR("indycar"),
        INTERNATIONAL_SOCCER("international_soccer"),
        LACROSSE("lacrosse"),
        LITERARY("literary"),
        LPGA("lpga"),
        MAJOR_LEAGUE_LACROSSE("major_league_lacrosse"),
        MINOR_LEAGUE_BASEBALL("minor_league_baseball"),
        MINOR_LEAGUE_HOCKEY("minor_league_hockey"),
        MLB("mlb"),
        MLS("mls"),
        MLS_PLAYOFF("mls_playoff"),
        MMA("mma"),
        MONSTER_TRUCK("monster_truck"),
        MOTOCROSS("motocross"),
        MUSIC_FESTIVAL("music_festival"),
        NASCAR("nascar"),
        NASCAR_CAMPING("nascar_camping"),
        NASCAR_NATIONWIDE("nascar_nationwide"),
        NASCAR_SPRINTCUP("nascar_sprintcup"),
        NATIONAL_WOMENS_HOCKEY("national_womens_hockey"),
        NATIONAL_WOMENS_SOCCER("national_womens_soccer"),
        NBA("nba"),
        NBA_DLEAGUE("nba_dleague"),
        NCAA_BASEBALL("ncaa_baseball"),
        NCAA_BASKETBALL("ncaa_basketball"),
        NCAA_FOOTBALL("ncaa_football"),
        NCAA_HOCKEY("ncaa_hockey"),
        NCAA_SOCCER("ncaa_soccer"),
        NCAA_WOMENS_BASKETBALL("ncaa_womens_basketball"),
        NCA_BASKETBALL("nca_basketball"),
        NFL("nfl"),
        NHL("nhl"),
        OLYMPIC_SPORTS("olympic_sports"),
        PARKING("parking"),
        PGA("pga"),
        RODEO("rodeo"),
        SOCCER("soccer"),
        SPORTS("sports"),
        TENNIS("tennis"),
        THEATER("theater"),
        THEATER_BALLET_COMPANY("theater_ballet_company"),
        THEATER_BROADWAY_NATIONAL_TOURS("theater_broadway_national_tours"),
        THEATER_CLASSICAL("theater_classical"),
        THEATER_CLASSICAL_OPERA("theater_classical_opera"),
        THEATER_CLASSICAL_ORCHESTRAL_INSTRUMENTAL("theater_classical_orchestral_instrumental"),
        THEATER_CLASSICAL_VOCAL("theater_classical_vocal"),
        THEATER_COMEDY("theater_comedy"),
        THEATER_DANCE_PERFORMANCE_TOUR("theater_dance_performance_tour"),
        THEATER_FAMILY("theater_family"),
        US_MINOR_LEAGUE_SOCCER("us_minor_league_soccer"),
        WNBA("wnba"),
        WOMENS_PROFESSIONAL_LEAGUE_LACROSSE("womens_professional_league_lacrosse"),
        WORLD_CUP("world_cup"),
        WRESTLING("wrestling"),
        WWE("wwe"),
        XFL("xfl")
    }

    /**
     * Nested stats use a one-int parcel format with no flag; Performer adds the flag itself when
     * writing stats.
     */
    data class PerformerStats(@SerializedName("event_count") var eventCount: Int = 0) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PerformerStats> = Creator()
        }

        class Creator : Parcelable.Creator<PerformerStats> {
            /**
             * Reads the single int that writeToParcel writes, so a default instance round-trips as
             * eventCount 0.
             */
            override fun createFromParcel(source: Parcel): PerformerStats = PerformerStats(source.readInt())
            override fun newArray(size: Int): Array<PerformerStats?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(eventCount)
        }
    }

    /**
     * Falls back to the plain image URL when images has nothing for this size; the result is null
     * only if both are null.
     */
    fun getImage(size: Image.SquarishSize): String? {
        return images.getSquarishImage(size) ?: image
    }

    fun getImage(size: Image.LandscapeSize): String? {
        return images.getLandscapeImage(size) ?: image
    }

    /**
     * Checks only the plain image field, so a performer with sized images in images but no image
     * still reports false.
     */
    fun hasImage(): Boolean {
        return image != null
    }

    /**
     * A blank or empty logo URL also falls back, so a smallImageUrl of "" returns image instead.
     */
    val smallImage: String?
        get() = if (officialLogo?.smallImageUrl?.isNotBlank() == true) officialLogo?.smallImageUrl else image
    /**
     * Scans all constants on every access and compares case-sensitively, so "nba" matches NBA but
     * "NBA" gives null.
     */
    val performerType: PerformerType?
        get() = PerformerType.values().firstOrNull { it.apiName == rawType }
    /**
     * True when any taxonomy name equals Taxonomy.NAME_SPORTS ignoring case; a null taxonomies
     * list gives false.
     */
    val isSports: Boolean
        get() = taxonomies?.any { it.name.equals(Taxonomy.NAME_SPORTS, ignoreCase = true) } ?: false

    /**
     * Builds a new map on each access, with id written as decimal text (7 becomes "7") and rawType
     * possibly null.
     */
    val trackingData: MutableMap<String, String?>
        get() = mutableMapOf<String, String?>().apply {
            put("performerId", "$id")
            put("performerName", name)
            put("performerType", rawType)
        }

    /**
     * Returns the first pass whose type matches ignoring case, or null when passes is null or
     * nothing matches.
     */
    fun passByType(passType: String) = passes?.firstOrNull { it.passType.equals(passType, true) }

    override fun describeContents() = 0

    /**
     * The order here is the parcel layout that createFromParcel reads back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(shortName)
        dest.writeString(url)
        dest.writeString(image)
        // images is written without a presence flag because the property is non-null and the
        // reader always expects it.
        images.writeToParcel(dest, 0)
        dest.writeString(homeVenueName)
        // The !! is needed because a var property is not smart-cast after its null check.
        if (homeVenueId != null) {
            dest.writeInt(1)
            dest.writeInt(homeVenueId!!)
        } else {
            dest.writeInt(0)
        }
        dest.writeDouble(score)
        dest.writeString(slug)
        dest.writeString(rawType)
        // Writes 1, the size, then each element, matching the three-step read in createFromParcel.
        if (taxonomies != null) {
            dest.writeInt(1)
            dest.writeInt(taxonomies!!.size)
            taxonomies!!.forEach { it.writeToParcel(dest, 0) }
        } else {
            dest.writeInt(0)
        }
        // Booleans are stored as ints, 1 for true and 0 for false, and read back as "not zero".
        dest.writeInt((if (hasUpcomingEvents) 1 else 0))
        if (links != null) {
            dest.writeInt(1)
            dest.writeInt(links!!.size)
            links!!.forEach { it.writeToParcel(dest, 0) }
        } else {
            dest.writeInt(0)
        }
        dest.writeInt((if (primary) 1 else 0))
        // Nested objects get a flag so a null stats, colors or officialLogo is restored as null
        // rather than as a default instance.
        if (stats != null) {
            dest.writeInt(1)
            stats!!.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (colors != null) {
            dest.writeInt(1)
            colors!!.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (officialLogo != null) {
            dest.writeInt(1)
            officialLogo!!.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (socialDataList != null) {
            dest.writeInt(1)
            dest.writeInt(socialDataList!!.size)
            socialDataList!!.forEach { it.writeToParcel(dest, 0) }
        } else {
            dest.writeInt(0)
        }
        // passes comes last, so any field appended later must be written after it and read after
        // it as well.
        if (passes != null) {
            dest.writeInt(1)
            dest.writeInt(passes!!.size)
            passes!!.forEach { it.writeToParcel(dest, 0) }
        } else {
            dest.writeInt(0)
        }
    }

}
