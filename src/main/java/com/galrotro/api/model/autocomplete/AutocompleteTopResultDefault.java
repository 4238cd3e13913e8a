/*
 * Autocomplete hit with no payload: it parcels only the base type and score, and its CREATOR
 * rebuilds it through the base Parcel constructor.
 */
package com.galrotro.api.model.autocomplete;

import android.os.Parcel;

public class AutocompleteTopResultDefault extends AutocompleteTopResult
{
  /**
   * Android looks this field up by name when unparcelling, so it has to stay a public static field
   * called CREATOR.
   */
  public static final Creator<AutocompleteTopResultDefault> CREATOR =
    new Creator<AutocompleteTopResultDefault>()
    {
      public AutocompleteTopResultDefault createFromParcel(Parcel source)
      {
        return new AutocompleteTopResultDefault(source);
      }

      public AutocompleteTopResultDefault[] newArray(int size)
      {
        return new AutocompleteTopResultDefault[size];
      }
    };

  public AutocompleteTopResultDefault() {}

  public int describeContents()
  {
    return 0;
  }

  public void writeToParcel(Parcel dest, int flags)
  {
    super.writeToParcel(dest, flags);
  }

  protected AutocompleteTopResultDefault(Parcel in)
  {
    super(in);
  }
}
