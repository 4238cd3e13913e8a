/*
 * Autocomplete hit whose payload is a Pass. It layers the pass on top of the base type and score
 * for equality, hashing and parcelling. The pass is written after the base fields, and the Parcel
 * constructor reads it back after them in the same order.
 */
package com.galrotro.api.model.autocomplete;

import android.os.Parcel;

import com.galrotro.domain.common.model.pass.Pass;
import com.galrotro.domain.common.model.venue.Venue;

public class AutocompleteTopResultVenuePass extends AutocompleteTopResult
{
  public Pass data;

  public AutocompleteTopResultVenuePass() {}

  public boolean equals(Object o)
  {
    if (this == o)
    {
      return true;
    }
    // The instanceof check guards the cast below, and the base equals then enforces the exact
    // class.
    if (!(o instanceof AutocompleteTopResultVenuePass))
    {
      return false;
    }
    if (!super.equals(o))
    {
      return false;
    }
    AutocompleteTopResultVenuePass tmp = (AutocompleteTopResultVenuePass)o;
    // The passes are compared only after the base fields match, and two null passes count as
    // equal.
    return data != null ? data.equals(tmp.data) : tmp.data == null;
  }

  public int hashCode()
  {
    int result = super.hashCode();
    // The base hash is computed first and then combined with the pass hash, which is 0 when the
    // pass is null.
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
    // Written after the base fields; the constructor depends on this order to read the pass
    // correctly.
    dest.writeParcelable(data, flags);
  }

  public static final Creator<AutocompleteTopResultVenuePass> CREATOR =
    new Creator<AutocompleteTopResultVenuePass>()
    {
      public AutocompleteTopResultVenuePass createFromParcel(Parcel source)
      {
        return new AutocompleteTopResultVenuePass(source);
      }

      public AutocompleteTopResultVenuePass[] newArray(int size)
      {
        return new AutocompleteTopResultVenuePass[size];
      }
    };

  protected AutocompleteTopResultVenuePass(Parcel in)
  {
    super(in);
    // Read last, once super(in) has taken the type ordinal and score.
    data = in.readParcelable(Venue.class.getClassLoader());
  }
}
