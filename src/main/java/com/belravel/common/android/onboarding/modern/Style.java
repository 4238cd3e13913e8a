/*
 * Holds one style entry that Gson reads from the onboarding JSON config. Each field is filled from
 * the JSON key named in its @SerializedName, not from the field's own name. The getters return the
 * values as read, and a key the JSON omits leaves its field null.
 */
package com.belravel.common.android.onboarding.modern;

import com.google.gson.annotations.SerializedName;

/**
 * A named style of the onboarding config: colours of a page, a button or the progress indicator.
 */
public class Style {

    /**
     * The colour values stay raw strings, and nothing in this class checks their format;
     * UiUtils.colorFromHex is one way to turn one into a colour int with a fallback resource.
     */
    @SerializedName("backgroundColor")
    private String mBackgroundColor;

    @SerializedName("borderColor")
    private String mBorderColor;

    @SerializedName("textColor")
    private String mTextColor;

    @SerializedName("buttonType")
    private String mButtonType;

    @SerializedName("gradientColor")
    private String mGradientColor;

    @SerializedName("progressColor")
    private String mProgressColor;

    @SerializedName("progressViewBackgroundColor")
    private String mProgressViewBackgroundColor;

    /**
     * Gson fills this from the enum constant name in the JSON, BAR or DOT.
     */
    @SerializedName("progressViewStyle")
    private ProgressViewStyle mProgressViewStyle;

    public String getBackgroundColor() {
        return mBackgroundColor;
    }

    public String getBorderColor() {
        return mBorderColor;
    }

    public String getTextColor() {
        return mTextColor;
    }

    public String getButtonType() {
        return mButtonType;
    }

    public String getGradientColor() {
        return mGradientColor;
    }

    public String getProgressColor() {
        return mProgressColor;
    }

    public String getProgressViewBackgroundColor() {
        return mProgressViewBackgroundColor;
    }

    public ProgressViewStyle getProgressViewStyle() {
        return mProgressViewStyle;
    }
}
