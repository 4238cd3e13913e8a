/*
 * Kinds of autocomplete hit; each SerializedName is the JSON string Gson reads and writes for that
 * constant. The base class parcels these by ordinal, so reordering the constants changes what a
 * parcelled number means.
 */
package com.galrotro.api.model.autocomplete;

import com.google.gson.annotations.SerializedName;

public enum AutocompleteTopResultType
{
  @SerializedName("event")
  EVENT,

  @SerializedName("list")
  LIST,

  @SerializedName("performer")
  PERFORMER,

  @SerializedName("venue")
  VENUE,

  @SerializedName("venue_pass")
  VENUE_PASS,

  @SerializedName("performer_pass")
  PERFORMER_PASS
}
