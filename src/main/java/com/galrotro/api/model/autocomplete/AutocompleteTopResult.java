/*
 * Base for a ranked autocomplete hit, holding its kind and score, which Gson fills from JSON and
 * which are written to and read from an Android Parcel. Each subclass adds a data payload, writes
 * it after calling this writeToParcel, and reads it after calling this Parcel constructor, so both
 * sides keep the same field order.
 */
package com.galrotro.api.model.autocomplete;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public abstract class AutocompleteTopResult
  implements Parcelable
{
  public AutocompleteTopResultType type;

  @SerializedName("adjusted_score")
  public double adjustedScore;

  public boolean equals(Object o)
  {
    if (this == o)
    {
      return true;
    }
    // Exact class check, so hits of two different subclasses are never equal here, even with the
    // same type and score.
    if ((o == null) || (getClass() != o.getClass()))
    {
      return false;
    }
    AutocompleteTopResult tmp = (AutocompleteTopResult)o;
    if (Double.compare(tmp.adjustedScore, adjustedScore) != 0)
    {
      return false;
    }
    return type == tmp.type;
  }

  public int hashCode()
  {
    int result = type != null ? type.hashCode() : 0;
    long temp = Double.doubleToLongBits(adjustedScore);
    // Folds the 64 score bits into an int by XOR of the high and low halves; a score of 0.0 adds
    // 0, leaving 31 times the type hash.
    result = 31 * result + (int)(temp ^ temp >>> 32);
    return result;
  }

  public AutocompleteTopResult() {}

  public int describeContents()
  {
    return 0;
  }

  public void writeToParcel(Parcel dest, int flags)
  {
    // -1 marks a missing type
    dest.writeInt(type == null ? -1 : type.ordinal());
    dest.writeDouble(adjustedScore);
  }

  protected AutocompleteTopResult(Parcel in)
  {
    int tmpType = in.readInt();
    // Reads back the ordinal written above, which relies on the enum constants keeping the same
    // order on both sides; -1 restores a null type, and any other out-of-range number throws.
    type = tmpType == -1 ? null : AutocompleteTopResultType.values()[tmpType];
    adjustedScore = in.readDouble();
  }
}
