/*
 * Autocomplete hit whose payload is an Event. Equality and hashing add the event to the base type
 * and score. Parcelling writes the base fields first and then the event, and the Parcel
 * constructor reads them back in that same order.
 */
package com.galrotro.api.model.autocomplete;

import android.os.Parcel;

import com.galrotro.domain.common.model.event.Event;

public class AutocompleteTopResultEvent extends AutocompleteTopResult
{
  public Event data;

  public AutocompleteTopResultEvent() {}

  public boolean equals(Object o)
  {
    if (this == o)
    {
      return true;
    }
    // Rejects other classes with instanceof; the base equals called next does the exact-class
    // check for subclasses.
    if (!(o instanceof AutocompleteTopResultEvent))
    {
      return false;
    }
    if (!super.equals(o))
    {
      return false;
    }
    AutocompleteTopResultEvent tmp = (AutocompleteTopResultEvent)o;
    // Two hits that both have a null event count as equal when their base fields match.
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
    // Written after the base fields, the event must also be read after them in the Parcel
    // constructor.
    dest.writeParcelable(data, flags);
  }

  public static final Creator<AutocompleteTopResultEvent> CREATOR =
    new Creator<AutocompleteTopResultEvent>()
    {
      public AutocompleteTopResultEvent createFromParcel(Parcel source)
      {
        return new AutocompleteTopResultEvent(source);
      }

      public AutocompleteTopResultEvent[] newArray(int size)
      {
        return new AutocompleteTopResultEvent[size];
      }
    };

  protected AutocompleteTopResultEvent(Parcel in)
  {
    super(in);
    // Event's class loader resolves the parcelled class; a null event written by writeParcelable
    // reads back as null.
    data = in.readParcelable(Event.class.getClassLoader());
  }
}
