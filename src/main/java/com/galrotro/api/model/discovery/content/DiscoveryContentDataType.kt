package com.galrotro.api.model.discovery.content

import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.discovery.content.DiscoveryContentStyleType.*

import java.util.Collections

/**
 * Each data type lists the style types it can be shown with; defaultType is always included in
 * allTypes.
 */
enum class DiscoveryContentDataType(
  @JvmField val serializedName: String,
  @JvmField val defaultType: DiscoveryContentStyleType,
  vararg additionalTypes: DiscoveryContentStyleType
) {
  /**
   * The list type describes a list that might be display in different ways
   */
  @SerializedName("list")
  LIST(
    "list",
    LIST_HORIZONTAL,
    LIST_HORIZONTAL_BAR,
    LIST_HORIZONTAL_FEATURED,
    LIST_HORIZONTAL_TALL,
    LIST_VERTICAL,
    LIST_TRENDING_ITEMS
  ),

  /**
   * The Event type describes an event to display
   */
  @SerializedName("event")
  EVENT(
    "event",
    EVENT_NORMAL,
    EVENT_FEATURED
  ),

  @SerializedName("performer")
  PERFORMER(
    "performer",
    PERFORMER_NORMAL
  ),

  @SerializedName("venue")
  VENUE(
    "venue",
    VENUE_NORMAL
  ),

  /**
   * The ListPointer type describes a command for moving to a list
   */
  @SerializedName("list_pointer")
  LIST_POINTER(
    "list_pointer",
    LIST_POINTER_NORMAL
  ),

  /**
   * Prompts ask the user to input data.
   */
  @SerializedName("prompt")
  PROMPT(
    "prompt",
    PROMPT_MEDIUM_CARD,
    PROMPT_ROW,
    PROMPT_LARGE_CARD,
    PROMPT_MODAL,
    PROMPT_INLINE,
    PROMPT_INVISIBLE,
    PROMPT_PRICE_DROP,
    PROMPT_LOTTERY_ENTRY
  ),

  @SerializedName("trending_item")
  TRENDING_ITEM(
    "trending_item",
    NORMAL
  ),

  @SerializedName("banner")
  BANNER(
    "banner",
    NORMAL
  );

  @JvmField
  val allTypes: List<DiscoveryContentStyleType>

  /**
   * Built here rather than inline because additionalTypes is only a constructor parameter;
   * defaultType goes last, so LIST yields its extra types followed by LIST_HORIZONTAL.
   */
  init {
    val list = mutableListOf<DiscoveryContentStyleType>()
    list.addAll(additionalTypes)
    list.add(defaultType)
    // Wrapped unmodifiable because the list is a shared field on an enum constant.
    allTypes = Collections.unmodifiableList(list)
  }

}
