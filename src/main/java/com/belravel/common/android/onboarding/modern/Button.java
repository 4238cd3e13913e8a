/*
 * Onboarding button read from JSON by Gson through the SerializedName keys and passed between
 * screens as a Parcelable. writeToParcel and the Parcel constructor must keep the same order: four
 * strings (id, text, target page id, unselected style), then the actions list as one value.
 */
package com.belravel.common.android.onboarding.modern;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A button of an onboarding page: its label, the page it leads to (none ends onboarding), the
 * actions it runs first and the name of its style.
 */
public class Button implements Parcelable {

    @SerializedName("id")
    private String mId;

    @SerializedName("text")
    private String mText;

    @SerializedName("targetPageId")
    private String mTargetPageId;

    @SerializedName("unselectedStyle")
    private String mUnselectedStyle;

    /**
     * Each action is a map of strings to strings; Gson leaves this null when the JSON has no
     * actions.
     */
    @SerializedName("actions")
    private List<HashMap<String, String>> actions;

    public String getId() {
        return mId;
    }

    public String getText() {
        return mText;
    }

    public String getTargetPageId() {
        return mTargetPageId;
    }

    public String getUnselectedStyle() {
        return mUnselectedStyle;
    }

    public List<HashMap<String, String>> getActions() {
        return actions;
    }

    /**
     * No-argument constructor that Gson can use when building buttons from JSON.
     */
    public Button() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeString(this.mText);
        dest.writeString(this.mTargetPageId);
        dest.writeString(this.mUnselectedStyle);
        // writeValue handles null and lists alike, so a button without actions comes back with
        // null actions.
        dest.writeValue(this.actions == null ? null : new ArrayList<>(this.actions));
    }

    @SuppressWarnings("unchecked")
    protected Button(Parcel in) {
        this.mId = in.readString();
        this.mText = in.readString();
        this.mTargetPageId = in.readString();
        this.mUnselectedStyle = in.readString();
        // readValue rebuilds the list, loading its maps with the HashMap class loader; the cast to
        // the generic type is unchecked.
        this.actions = (List<HashMap<String, String>>) in.readValue(HashMap.class.getClassLoader());
    }

    public static final Parcelable.Creator<Button> CREATOR = new Parcelable.Creator<Button>() {
        @Override
        public Button createFromParcel(Parcel source) {
            return new Button(source);
        }

        @Override
        public Button[] newArray(int size) {
            return new Button[size];
        }
    };
}
