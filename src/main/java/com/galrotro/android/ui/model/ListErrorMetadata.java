/*
 * Carries what a list's error state shows: an icon and its tint color, a message, up to two button
 * labels and the actions those buttons run, keyed by a list id. Instances are usually made through
 * the nested Builder, which presets a default icon and tint and resolves string resources through
 * the application context. The copy constructor copies every field, so the copy points at the same
 * action objects. Fields are public and mutable, so equals and hashCode reflect their values at
 * the moment of the call.
 */
package com.galrotro.android.ui.model;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.galrotro.android.ui.R;

import rx.functions.Action0;

public class ListErrorMetadata {

  public String listId;
  /**
   * Drawable resource id; the Builder presets an error-outline icon here.
   */
  public Integer errorIconResource;
  /**
   * Holds a resolved color int, not a resource id: the Builder presets it with the result of
   * ContextCompat.getColor.
   */
  public Integer colorFilterColor;
  public String errorMessage;
  public String errorButtonTextOne;
  public String errorButtonTextTwo;
  /**
   * Callbacks run by the first and second buttons; equals and hashCode leave both out, so two
   * instances that differ only in their actions compare equal.
   */
  public Action0 errorActionOne;
  public Action0 errorActionTwo;

  public ListErrorMetadata() {
  }

  public ListErrorMetadata(ListErrorMetadata listErrorMetadata) {
    this.listId = listErrorMetadata.listId;
    this.errorIconResource = listErrorMetadata.errorIconResource;
    this.colorFilterColor = listErrorMetadata.colorFilterColor;
    this.errorMessage = listErrorMetadata.errorMessage;
    this.errorButtonTextOne = listErrorMetadata.errorButtonTextOne;
    this.errorButtonTextTwo = listErrorMetadata.errorButtonTextTwo;
    this.errorActionOne = listErrorMetadata.errorActionOne;
    this.errorActionTwo = listErrorMetadata.errorActionTwo;
  }

  @Override
  public String toString() {
    return "ListErrorMetadata{"
        + "listId='" + listId + '\''
        + ", errorIconResource=" + errorIconResource
        + ", colorFilterColor=" + colorFilterColor
        + ", errorMessage='" + errorMessage + '\''
        + ", errorButtonTextOne='" + errorButtonTextOne + '\''
        + ", errorButtonTextTwo='" + errorButtonTextTwo + '\''
        + ", errorActionOne=" + errorActionOne
        + ", errorActionTwo=" + errorActionTwo
        + '}';
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ListErrorMetadata)) {
      return false;
    }

    ListErrorMetadata that = (ListErrorMetadata) o;

    // Each field is compared null-safely: two nulls match, and a null never matches a non-null.
    if (listId != null ? !listId.equals(that.listId) : that.listId != null) {
      return false;
    }
    if (errorIconResource != null ? !errorIconResource.equals(that.errorIconResource)
        : that.errorIconResource != null) {
      return false;
    }
    if (colorFilterColor != null ? !colorFilterColor.equals(that.colorFilterColor)
        : that.colorFilterColor != null) {
      return false;
    }
    if (errorMessage != null ? !errorMessage.equals(that.errorMessage) : that.errorMessage != null) {
      return false;
    }
    if (errorButtonTextOne != null ? !errorButtonTextOne.equals(that.errorButtonTextOne)
        : that.errorButtonTextOne != null) {
      return false;
    }
    return errorButtonTextTwo != null ? errorButtonTextTwo.equals(that.errorButtonTextTwo)
        : that.errorButtonTextTwo == null;
  }

  @Override
  public int hashCode() {
    // Uses the same six fields as equals, folded with the multiplier 31; with every field null the
    // result is 0, and if only errorButtonTextTwo is set the result equals that string's hash.
    int result = listId != null ? listId.hashCode() : 0;
    result = 31 * result + (errorIconResource != null ? errorIconResource.hashCode() : 0);
    result = 31 * result + (colorFilterColor != null ? colorFilterColor.hashCode() : 0);
    result = 31 * result + (errorMessage != null ? errorMessage.hashCode() : 0);
    result = 31 * result + (errorButtonTextOne != null ? errorButtonTextOne.hashCode() : 0);
    result = 31 * result + (errorButtonTextTwo != null ? errorButtonTextTwo.hashCode() : 0);
    return result;
  }

  public static class Builder {

    private Context context;

    private ListErrorMetadata listErrorMetadata;

    /**
     * Only the application context is kept for the later string lookups, while the default tint
     * color is resolved from the context passed in.
     */
    public Builder(Context context) {
      this.context = context.getApplicationContext();
      this.listErrorMetadata = new ListErrorMetadata();
      this.listErrorMetadata.errorIconResource = R.drawable.sg_ic_error_outline_white_48dp;
      this.listErrorMetadata.colorFilterColor = ContextCompat.getColor(context, com.galrotro.android.ui.R.color.sg_brand_action_icon);
    }

    public Builder setListId(String listId) {
      this.listErrorMetadata.listId = listId;
      return this;
    }

    public Builder setErrorIcon(Integer iconResId) {
      this.listErrorMetadata.errorIconResource = iconResId;
      return this;
    }

    public Builder setColorFilterColor(Integer colorResId) {
      this.listErrorMetadata.colorFilterColor = colorResId;
      return this;
    }

    /**
     * Resolves the resource to text immediately; the int and String overloads write the same
     * field, so the last call wins.
     */
    public Builder setErrorMessage(int resId) {
      this.listErrorMetadata.errorMessage = context.getString(resId);
      return this;
    }

    public Builder setErrorMessage(String errorMessage) {
      this.listErrorMetadata.errorMessage = errorMessage;
      return this;
    }

    public Builder setErrorButtonTextOne(int resId) {
      this.listErrorMetadata.errorButtonTextOne = context.getString(resId);
      return this;
    }

    public Builder setErrorButtonTextOne(String errorButtonTextOne) {
      this.listErrorMetadata.errorButtonTextOne = errorButtonTextOne;
      return this;
    }

    public Builder setErrorButtonTextTwo(int resId) {
      this.listErrorMetadata.errorButtonTextTwo = context.getString(resId);
      return this;
    }

    public Builder setErrorButtonTextTwo(String errorButtonTextTwo) {
      this.listErrorMetadata.errorButtonTextTwo = errorButtonTextTwo;
      return this;
    }

    public Builder setErrorActionOne(Action0 errorActionOne) {
      this.listErrorMetadata.errorActionOne = errorActionOne;
      return this;
    }

    public Builder setErrorActionTwo(Action0 errorActionTwo) {
      this.listErrorMetadata.errorActionTwo = errorActionTwo;
      return this;
    }

    /**
     * Returns the builder's own instance rather than a copy, so setters called after build change
     * the object already handed out; the copy constructor gives a detached one.
     */
    public ListErrorMetadata build() {
      return this.listErrorMetadata;
    }
  }
}
