/*
 * Autocomplete hit whose payload is a Venue. Its equality, hash and Parcel handling extend the
 * base with that venue. The venue is always written and read after the base fields.
 */
package com.galrotro.api.model.autocomplete;

import android.os.Parcel;

import com.galrotro.domain.common.model.venue.Venue;

public class AutocompleteTopResultVenue extends AutocompleteTopResult
{
  public Venue data;

  public AutocompleteTopResultVenue() {}

  public boolean equals(Object o)
  {
    if (this == o)
    {
      return true;
    }
    // A non-venue hit or a null argument fails here before the base comparison runs.
    if (!(o instanceof AutocompleteTopResultVenue))
    {
      return false;
    }
    if (!super.equals(o))
    {
      return false;
    }
    AutocompleteTopResultVenue tmp = (AutocompleteTopResultVenue)o;
    // Falls back to a reference check for null, so a null venue never calls equals on null.
    return data != null ? data.equals(tmp.data) : tmp.data == null;
  }

  public int hashCode()
  {
    int result = super.hashCode();
    // Mixes in the venue hash with the same multiplier of 31 that the base uses, with 0 standing
    // in for a null venue.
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

  public static final Creator<AutocompleteTopResultVenue> CREATOR =
    new Creator<AutocompleteTopResultVenue>()
    {
      public AutocompleteTopResultVenue createFromParcel(Parcel source)
      {
        return new AutocompleteTopResultVenue(source);
      }

      public AutocompleteTopResultVenue[] newArray(int size)
      {
        return new AutocompleteTopResultVenue[size];
      }
    };

  protected AutocompleteTopResultVenue(Parcel in)
  {
    super(in);
    // Venue's class loader resolves the parcelled object; super(in) must run first to consume the
    // base fields.
    data = in.readParcelable(Venue.class.getClassLoader());
  }
}
