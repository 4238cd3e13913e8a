/*
 * Holds one onboarding page as read from JSON through Gson's SerializedName keys, and carries it
 * between Android components as a Parcelable. A Parcel stores no field names, so writeToParcel and
 * the Parcel constructor must handle the fields in exactly the same order and with matching types.
 * A new field therefore has to be added at the same position in both methods. CREATOR is what
 * Android calls to rebuild a Page from a Parcel.
 */
package com.belravel.common.android.onboarding.modern;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Page implements Parcelable {

    @SerializedName("id")
    private String mId;

    @SerializedName("style")
    private String mStyle;

    @SerializedName("pageType")
    private String mPageType;

    @SerializedName("descriptionHtml")
    private String mDescriptionHtml;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("descriptionText")
    private String mDescriptionText;

    @SerializedName("skipText")
    private String mSkipText;

    @SerializedName("nextPageId")
    private String mNextPageId;

    @SerializedName("buttonOrientation")
    private Orientation mButtonOrientation;

    /**
     * controls the visibility of skip button
     */
    @SerializedName("showSkip")
    private Boolean mShowSkip;

    /**
     * Written with writeTypedList and read back with Button.CREATOR, so Button must itself be
     * Parcelable.
     */
    @SerializedName("buttons")
    private List<Button> mButtons;

    @SerializedName("backgroundImageUrl")
    private String mBackgroundImageUrl;

    @SerializedName("topImageUrl")
    private String mTopImageUrl;

    /**
     * Each entry is a string-to-string map from the JSON "onLaunchActions" array, parcelled
     * element by element with writeList.
     */
    @SerializedName("onLaunchActions")
    private List<HashMap<String, String>> actions;

    @SerializedName("sponsorImageUrl")
    private String mSponsorImageUrl;

    /**
     * Boxed Boolean, so a key missing from the JSON stays null rather than false; it is parcelled
     * with writeValue so that the null survives.
     */
    @SerializedName("gradientEnabled")
    private Boolean mGradientEnabled;

    public String getBackgroundImageUrl() {
        return mBackgroundImageUrl;
    }

    public void setBackgroundImageUrl(String backgroundImageUrl) {
        mBackgroundImageUrl = backgroundImageUrl;
    }

    public Orientation getButtonOrientation() {
        return mButtonOrientation;
    }

    public void setButtonOrientation(Orientation buttonOrientation) {
        mButtonOrientation = buttonOrientation;
    }

    public List<Button> getButtons() {
        return mButtons;
    }

    public void setButtons(List<Button> buttons) {
        mButtons = buttons;
    }

    public String getDescriptionHtml() {
        return mDescriptionHtml;
    }

    public void setDescriptionHtml(String descriptionHtml) {
        mDescriptionHtml = descriptionHtml;
    }

    public Boolean getGradientEnabled() {
        return mGradientEnabled;
    }

    public void setGradientEnabled(Boolean gradientEnabled) {
        mGradientEnabled = gradientEnabled;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getNextPageId() {
        return mNextPageId;
    }

    public void setNextPageId(String nextPageId) {
        mNextPageId = nextPageId;
    }

    public String getPageType() {
        return mPageType;
    }

    public void setPageType(String pageType) {
        mPageType = pageType;
    }

    public Boolean getShowSkip() {
        return mShowSkip;
    }

    public void setShowSkip(Boolean showSkip) {
        mShowSkip = showSkip;
    }

    public String getSkipText() {
        return mSkipText;
    }

    public void setSkipText(String skipText) {
        mSkipText = skipText;
    }

    public String getSponsorImageUrl() {
        return mSponsorImageUrl;
    }

    public void setSponsorImageUrl(String sponsorImageUrl) {
        mSponsorImageUrl = sponsorImageUrl;
    }

    public String getStyle() {
        return mStyle;
    }

    public void setStyle(String style) {
        mStyle = style;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getDescriptionText() {
        return mDescriptionText;
    }

    public List<HashMap<String, String>> getActions() {
        return actions;
    }

    public void setActions(List<HashMap<String, String>> actions) {
        this.actions = actions;
    }

    public String getTopImageUrl() {
        return mTopImageUrl;
    }

    public void setTopImageUrl(String topImageUrl) {
        mTopImageUrl = topImageUrl;
    }

    /**
     * Leaves every field null until Gson or the setters fill it.
     */
    public Page() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in Page(Parcel) mirrors this write order exactly; change both together.
        dest.writeString(this.mBackgroundImageUrl);
        // The enum is written as its ordinal, with -1 standing for null. For example, a null
        // orientation writes -1 and reads back as null, while the second constant writes 1 and
        // reads back as Orientation.values()[1].
        dest.writeInt(this.mButtonOrientation == null ? -1 : this.mButtonOrientation.ordinal());
        dest.writeTypedList(this.mButtons);
        dest.writeString(this.mDescriptionHtml);
        dest.writeString(this.mDescriptionText);
        // writeValue rather than a primitive write, so that a null Boolean is kept.
        dest.writeValue(this.mGradientEnabled);
        dest.writeString(this.mId);
        dest.writeString(this.mNextPageId);
        dest.writeString(this.mPageType);
        dest.writeValue(this.mShowSkip);
        dest.writeString(this.mSkipText);
        dest.writeString(this.mSponsorImageUrl);
        dest.writeString(this.mStyle);
        dest.writeString(this.mTitle);
        dest.writeList(this.actions);
        dest.writeString(this.mTopImageUrl);
    }

    /**
     * Consumes the values in the sequence writeToParcel produced them; reading one out of turn
     * shifts every later field.
     */
    protected Page(Parcel in) {
        this.mBackgroundImageUrl = in.readString();
        int tmpMButtonOrientation = in.readInt();
        // Any value other than -1 indexes Orientation.values(), so the writer and the reader must
        // see the same constant order.
        this.mButtonOrientation = tmpMButtonOrientation == -1 ? null : Orientation.values()[tmpMButtonOrientation];
        // writeTypedList marks a null list with -1, so a null buttons list comes back as null
        // here.
        this.mButtons = in.createTypedArrayList(Button.CREATOR);
        this.mDescriptionHtml = in.readString();
        this.mDescriptionText = in.readString();
        this.mGradientEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.mId = in.readString();
        this.mNextPageId = in.readString();
        this.mPageType = in.readString();
        this.mShowSkip = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.mSkipText = in.readString();
        this.mSponsorImageUrl = in.readString();
        this.mStyle = in.readString();
        this.mTitle = in.readString();
        // A fresh list is created because readList appends into an existing list. A null actions
        // field therefore comes back as an empty list, not null.
        this.actions = new ArrayList<>();
        in.readList(this.actions, HashMap.class.getClassLoader());
        this.mTopImageUrl = in.readString();
    }

    public static final Parcelable.Creator<Page> CREATOR = new Parcelable.Creator<Page>() {
        @Override
        public Page createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which reads the fields in write order.
            return new Page(source);
        }

        @Override
        public Page[] newArray(int size) {
            // Android uses this to size arrays of Pages; every slot starts null.
            return new Page[size];
        }
    };
}
