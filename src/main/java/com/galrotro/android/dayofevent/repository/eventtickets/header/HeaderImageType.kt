/*
 * Enumerates the header image kinds; values builds a new list on each read, with Performer using
 * the plot service by default.
 */
package com.galrotro.android.dayofevent.repository.eventtickets.header

public sealed class HeaderImageType {
  public data class Performer(
    public val usePlotService: Boolean = true
  ) : HeaderImageType()

  public object FlattenedLayeredImage : HeaderImageType()
  public object LayeredImage : HeaderImageType()
  public object Compact : HeaderImageType()
  public object Primary : HeaderImageType()
  public object Secondary : HeaderImageType()

  public companion object {
    public val values: List<HeaderImageType>
      get() = listOf(
        Performer(),
        FlattenedLayeredImage,
        LayeredImage,
        Compact,
        Primary,
        Secondary,
      )
  }
}
