/*
 * Holds banner content parsed from JSON (text in BannerDisplayInfo, colour and two image sets in
 * BannerImages) and lets it pass through a Parcel. Each level writes its children inline with
 * their own writeToParcel and reads them back through the matching CREATOR, so no class names go
 * into the Parcel. Every constructor taking a Parcel must read values in the same order its
 * writeToParcel writes them, or later fields are read from the wrong offsets. Only backgroundColor
 * is optional at the Parcel level, so it is preceded by a presence flag. Every nested type is
 * non-null, and so is always written.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.galrotro.api.gson.ColorIntTypeAdapter

data class BannerData(
    @JvmField
    @SerializedName("display_info")
    val displayInfo: BannerDisplayInfo,
    @JvmField
    @SerializedName("images")
    val images: BannerImages
) : Parcelable {
    /**
     * Display info comes before images here because writeToParcel writes it first.
     */
    constructor(source: Parcel) : this(
        BannerDisplayInfo.CREATOR.createFromParcel(source),
        BannerImages.CREATOR.createFromParcel(source)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Nested objects are written without a class marker, which is why the constructor above
        // rebuilds them with CREATOR rather than readParcelable.
        displayInfo.writeToParcel(this, 0)
        images.writeToParcel(this, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BannerData> = object : Parcelable.Creator<BannerData> {
            override fun createFromParcel(source: Parcel): BannerData = BannerData(source)
            override fun newArray(size: Int): Array<BannerData?> = arrayOfNulls(size)
        }
    }

    /**
     * Both texts may be null, and writeString/readString carry the null through unchanged.
     */
    data class BannerDisplayInfo(
        @JvmField
        @SerializedName("short_description")
        val shortDescription: String?,
        @JvmField
        val description: String?
    ) : Parcelable {
        constructor(source: Parcel) : this(
            source.readString(),
            source.readString()
        )

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(shortDescription)
            writeString(description)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BannerDisplayInfo> =
                object : Parcelable.Creator<BannerDisplayInfo> {
                    override fun createFromParcel(source: Parcel): BannerDisplayInfo =
                        BannerDisplayInfo(source)

                    override fun newArray(size: Int): Array<BannerDisplayInfo?> = arrayOfNulls(size)
                }
        }
    }

    /**
     * backgroundColor is turned into an Int by ColorIntTypeAdapter while the JSON is read, and it
     * may be absent.
     */
    data class BannerImages(
        @JvmField
        @JsonAdapter(ColorIntTypeAdapter::class)
        @SerializedName("background_color")
        val backgroundColor: Int?,
        @JvmField
        @SerializedName("banner_image")
        val bannerImage: Image,
        @JvmField
        val logo: Image
    ) : Parcelable {
        constructor(source: Parcel) : this(
            source.readInt().takeIf { it != 0 }?.let { source.readInt() },
            Image.CREATOR.createFromParcel(source),
            Image.CREATOR.createFromParcel(source)
        )

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            // The branch inside let ends in writeInt, which returns Unit and never null, so the
            // elvis writeInt(0) runs only when backgroundColor is null.
            backgroundColor?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)

            bannerImage.writeToParcel(this, 0)
            logo.writeToParcel(this, 0)
        }

        /**
         * Each field is one image string keyed by Android screen density. Any of them may be null,
         * including all five when the JSON omits them.
         */
        data class Image(
            @SerializedName("image_android@mdpi")
            val mdpi: String? = null,
            @SerializedName("image_android@hdpi")
            val hdpi: String? = null,
            @SerializedName("image_android@xhdpi")
            val xhdpi: String? = null,
            @SerializedName("image_android@xxhdpi")
            val xxhdpi: String? = null,
            @SerializedName("image_android@xxxhdpi")
            val xxxhdpi: String? = null
        ) : Parcelable {
            /**
             * The five strings are read in declaration order, mdpi through xxxhdpi, mirroring
             * writeToParcel below.
             */
            constructor(source: Parcel) : this(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
            )

            override fun describeContents() = 0

            /**
             * Changing this order without changing the constructor above would put, for example,
             * the hdpi value into mdpi.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                writeString(mdpi)
                writeString(hdpi)
                writeString(xhdpi)
                writeString(xxhdpi)
                writeString(xxxhdpi)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Image> = object : Parcelable.Creator<Image> {
                    override fun createFromParcel(source: Parcel): Image = Image(source)
                    override fun newArray(size: Int): Array<Image?> = arrayOfNulls(size)
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BannerImages> = object : Parcelable.Creator<BannerImages> {
                override fun createFromParcel(source: Parcel): BannerImages = BannerImages(source)

                override fun newArray(size: Int): Array<BannerImages?> = arrayOfNulls(size)
            }
        }
    }
}
