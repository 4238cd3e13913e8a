/*
 * Parcelable holder for a screen position, a size, an optional target colour and an image URL, so
 * they can be written to a Parcel and rebuilt from one. writeToParcel and the Parcel constructor
 * must handle the fields in the same order, or values land in the wrong fields. CREATOR is what
 * Android calls to rebuild instances and arrays of them.
 */
package com.galrotro.android.ui.animation;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class PerformerHeaderHeroAnimationHolder implements Parcelable {

    public int[] coordinates;
    public int width;
    public int height;
    public Integer targetColor;
    public String imageUrl;

    public PerformerHeaderHeroAnimationHolder(
            int[] coordinates,
            int width,
            int height,
            Integer targetColor,
            String imageUrl) {
        // Keeps only the first two coordinates, and a shorter array is padded with zeros: {5}
        // becomes {5, 0}.
        this.coordinates = Arrays.copyOf(coordinates, 2);
        this.width = width;
        this.height = height;
        this.targetColor = targetColor;
        this.imageUrl = imageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeIntArray(this.coordinates);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        // writeValue stores the Integer with a type marker, so a null colour comes back as null
        // from readValue.
        dest.writeValue(this.targetColor);
        dest.writeString(this.imageUrl);
    }

    protected PerformerHeaderHeroAnimationHolder(Parcel in) {
        this.coordinates = in.createIntArray();
        this.width = in.readInt();
        this.height = in.readInt();
        this.targetColor = (Integer) in.readValue(Integer.class.getClassLoader());
        this.imageUrl = in.readString();
    }

    public static final Creator<PerformerHeaderHeroAnimationHolder> CREATOR = new Creator<PerformerHeaderHeroAnimationHolder>() {
        @Override
        public PerformerHeaderHeroAnimationHolder createFromParcel(Parcel source) {
            return new PerformerHeaderHeroAnimationHolder(source);
        }

        @Override
        public PerformerHeaderHeroAnimationHolder[] newArray(int size) {
            return new PerformerHeaderHeroAnimationHolder[size];
        }
    };
}
