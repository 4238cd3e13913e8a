/*
 * Autocomplete hit whose payload is a Pass. Equality and hashing combine the base type and score
 * with the pass. Parcelling writes the base fields and then the pass, and the Parcel constructor
 * reads them back in that order.
 */
package com.galrotro.api.model.autocomplete;

import android.os.Parcel;

import com.galrotro.domain.common.model.pass.Pass;
import com.galrotro.domain.common.model.venue.Venue;

public class AutocompleteTopResultPerformerPass extends AutocompleteTopResult
{
  public Pass data;

  public AutocompleteTopResultPerformerPass() {}

  public boolean equals(Object o)
  {
    if (this == o)
    {
      return true;
    }
    // The instanceof guard keeps the cast below from failing, and the base equals then applies its
    // exact-class rule.
    if (!(o instanceof AutocompleteTopResultPerformerPass))
    {
      return false;
    }
    if (!super.equals(o))
    {
      return false;
    }
    AutocompleteTopResultPerformerPass tmp = (AutocompleteTopResultPerformerPass)o;
    // Matches only when both passes are null or the passes are equal by their own equals.
    return data != null ? data.equals(tmp.data) : tmp.data == null;
  }

  public int hashCode()
  {
    int result = super.hashCode();
    // For a null pass this adds 0, so the result is 31 times the base hash.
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

  public static final Creator<AutocompleteTopResultPerformerPass> CREATOR =
    new Creator<AutocompleteTopResultPerformerPass>()
    {
      public AutocompleteTopResultPerformerPass createFromParcel(Parcel source)
      {
        return new AutocompleteTopResultPerformerPass(source);
      }

      public AutocompleteTopResultPerformerPass[] newArray(int size)
      {
        return new AutocompleteTopResultPerformerPass[size];
      }
    };

  protected AutocompleteTopResultPerformerPass(Parcel in)
  {
    super(in);
    // Read last, after the base type and score, matching the order written by writeToParcel.
    data = in.readParcelable(Venue.class.getClassLoader());
  }
}
