/*
 * Autocomplete hit carrying an AutocompleteList payload. It extends the base equality, hash and
 * Parcel handling with that list. The list is always written after the base fields and read back
 * after them.
 */
package com.galrotro.api.model.autocomplete;

import android.os.Parcel;

public class AutocompleteTopResultList extends AutocompleteTopResult
{
  public AutocompleteList data;

  public AutocompleteTopResultList() {}

  public boolean equals(Object o)
  {
    if (this == o)
    {
      return true;
    }
    // The instanceof test comes first; the base equals then adds its exact-class, score and type
    // comparison.
    if (!(o instanceof AutocompleteTopResultList))
    {
      return false;
    }
    if (!super.equals(o))
    {
      return false;
    }
    AutocompleteTopResultList tmp = (AutocompleteTopResultList)o;
    // A null list equals only another null list, so two empty hits compare on their base fields
    // alone.
    return data != null ? data.equals(tmp.data) : tmp.data == null;
  }

  public int hashCode()
  {
    int result = super.hashCode();
    // Combines the base hash with the list hash, using 0 for a null list, in the same
    // 31-multiplier form as the base.
    result = 31 * result + (data != null ? data.hashCode() : 0);
    return result;
  }

  public int describeContents()
  {
    return 0;
  }

  public void writeToParcel(Parcel dest, int flags)
  {
    super.writeToParcel(dest, flags);
    dest.writeParcelable(data, flags);
  }

  public static final Creator<AutocompleteTopResultList> CREATOR =
    new Creator<AutocompleteTopResultList>()
    {
      public AutocompleteTopResultList createFromParcel(Parcel source)
      {
        return new AutocompleteTopResultList(source);
      }

      public AutocompleteTopResultList[] newArray(int size)
      {
        return new AutocompleteTopResultList[size];
      }
    };

  protected AutocompleteTopResultList(Parcel in)
  {
    super(in);
    // Read after super(in) has consumed the type ordinal and score, mirroring the write order.
    data = in.readParcelable(AutocompleteList.class.getClassLoader());
  }
}
