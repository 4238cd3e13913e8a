/*
 * Autocomplete hit whose payload is a Performer. The class is final, so the instanceof test in
 * equals admits only this exact class. Equality, hashing and parcelling each take the base fields
 * first and then the performer, and the read order in the Parcel constructor matches the write
 * order.
 */
package com.galrotro.api.model.autocomplete;

import android.os.Parcel;

import com.galrotro.domain.common.model.performer.Performer;

public final class AutocompleteTopResultPerformer extends AutocompleteTopResult
{
  public Performer data;

  public AutocompleteTopResultPerformer() {}

  public boolean equals(Object o)
  {
    if (this == o)
    {
      return true;
    }
    if (!(o instanceof AutocompleteTopResultPerformer))
    {
      return false;
    }
    // The base fields are compared before the payload, so a score or type mismatch returns false
    // without touching the performer.
    if (!super.equals(o))
    {
      return false;
    }
    AutocompleteTopResultPerformer tmp = (AutocompleteTopResultPerformer)o;
    // Null-safe payload comparison: both null counts as equal, one null does not.
    return data != null ? data.equals(tmp.data) : tmp.data == null;
  }

  public int hashCode()
  {
    int result = super.hashCode();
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
    // Appended after the base fields; changing this order would make the constructor read the
    // wrong bytes.
    dest.writeParcelable(data, flags);
  }

  public static final Creator<AutocompleteTopResultPerformer> CREATOR =
    new Creator<AutocompleteTopResultPerformer>()
    {
      public AutocompleteTopResultPerformer createFromParcel(Parcel source)
      {
        return new AutocompleteTopResultPerformer(source);
      }

      public AutocompleteTopResultPerformer[] newArray(int size)
      {
        return new AutocompleteTopResultPerformer[size];
      }
    };

  protected AutocompleteTopResultPerformer(Parcel in)
  {
    super(in);
    // Performer's class loader resolves the parcelled object, read last to match writeToParcel.
    data = in.readParcelable(Performer.class.getClassLoader());
  }
}
