package com.galrotro.domain.common.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.Image.LandscapeSize.*
import com.galrotro.domain.common.model.Image.SquarishSize.*
import kotlinx.android.parcel.Parcelize

/**
 * Gson fills the fields by name; the annotated ones map keys that are not valid or idiomatic
 * Kotlin names, such as "1200x525".
 */
@Parcelize
data class Image(
    var huge: String? = null,
    var mongo: String? = null,
    @SerializedName("ipad_mini_explore") var ipadMiniExplore: String? = null,
    @SerializedName("square_mid") var squareMid: String? = null,
    @SerializedName("ipad_event_modal") var ipadEventModal: String? = null,
    @SerializedName("1200x525") var _1200x525: String? = null,
    var banner: String? = null,
    var block: String? = null,
    @SerializedName("ipad_header") var ipadHeader: String? = null
) : Parcelable {

    enum class SquarishSize(val width: Int, val height: Int) {
        IPAD_EVENT_MODAL(776, 616),
        SQUARE_MID(600,600),
        HUGE(280,210),
        IPAD_MINI_EXPLORE(208,208)
    }

    enum class LandscapeSize(val width: Int, val height: Int) {
        IPAD_HEADER(1536,650),
        _1200x525(1200,525),
        BANNER(970,250),
        BLOCK(713,312),
        MONGO(640,270)
    }

    /**
     * Quick getter method so we can access fields like arrays
     */
    private fun getField(size: SquarishSize): String? =
        when(size) {
            IPAD_EVENT_MODAL -> this@Image.ipadEventModal
            SQUARE_MID -> this@Image.squareMid
            HUGE -> this@Image.huge
            IPAD_MINI_EXPLORE -> this@Image.ipadMiniExplore
        }
    private fun getField(size: LandscapeSize): String? =
        when(size) {
            IPAD_HEADER -> this@Image.ipadHeader
            LandscapeSize._1200x525 -> this@Image._1200x525
            BANNER -> this@Image.banner
            BLOCK -> this@Image.block
            MONGO -> this@Image.mongo
        }

    /**
     * The non-landscape version of the image
     *
     * allows up and down retrieval
     *
     * @return the image if found, null otherwise..
     */
    fun getSquarishImage(defaultSize: SquarishSize): String? =
        getSquarishImage(defaultSize, true)

    /**
     * @param fallbackToLandscape false/true depending on whether landscape can be an acceptable alternative
     */
    private fun getSquarishImage(defaultSize: SquarishSize, fallbackToLandscape: Boolean): String? {
        val allSizes = SquarishSize.values()
        // go down
        for (index in allSizes.indexOf(defaultSize) downTo 0) {
            val result = getField(allSizes[index])
            if (result != null) return result
        }
        // go up
        for (index in allSizes.indexOf(defaultSize) + 1 .. allSizes.lastIndex) {
            val result = getField(allSizes[index])
            if (result != null) return result
        }
        // fallback to landscape query
        return if (fallbackToLandscape) getLandscapeImage(LandscapeSize.values()[0], false) else null
    }

    /**
     * The landscape version of the image
     *
     * allows up and down retrieval
     *
     * @return the image if found, null otherwise..
     */
    fun getLandscapeImage(defaultSize: LandscapeSize): String? =
        getLandscapeImage(defaultSize, true)

    /**
     * @param fallbackToSquarish false/true depending on whether squares can be an acceptable alternative
     */
    private fun getLandscapeImage(defaultSize: LandscapeSize, fallbackToSquarish: Boolean): String? {
        val allSizes = LandscapeSize.values()
        // go down
        for (index in allSizes.indexOf(defaultSize) downTo 0) {
            val result = getField(allSizes[index])
            if (result != null) return result
        }
        // go up
        for (index in allSizes.indexOf(defaultSize) + 1 .. allSizes.lastIndex) {
            val result = getField(allSizes[index])
            if (result != null) return result
        }
        // fallback to squarish query
        return if (fallbackToSquarish) getSquarishImage(SquarishSize.values()[0], false) else null
    }

    /**
     * Builds the url of the huge image with its last "huge" part replaced by the given width and height
     *
     * @return the url, or null when there is no huge image
     */
    fun getExactSizeImage(width: Int, height: Int): String? {
        return huge?.let {
            // Only the last "huge" is replaced, e.g. ".../huge/x_huge.jpg" with 300x200 gives
            // ".../huge/x_300x200.jpg"; 4 is the length of "huge".
            val i = it.lastIndexOf("huge")
            // With no "huge" in the url, it comes back unchanged rather than null.
            if (i < 0) return it
            it.substring(0, i) + width + "x" + height + it.substring(i + 4)
        }
    }
}
