/*
 * Formats a duration in seconds as a short label of days, hours and minutes, dropping smaller
 * units once the label gets long. Durations under one minute give null.
 */
@file:JvmName("MapWidgetDestinationTimesViewKt")

package com.galrotro.android.dayofevent.widgets.directions.view

import java.util.concurrent.TimeUnit

internal fun Long.toReadableTime(): String? {
  val days = TimeUnit.SECONDS.toDays(this)
  val remainingAfterDays = this - TimeUnit.DAYS.toSeconds(days)

  val hours = TimeUnit.SECONDS.toHours(remainingAfterDays)
  val remainingAfterHours = remainingAfterDays - TimeUnit.HOURS.toSeconds(hours)

  val minutes = TimeUnit.SECONDS.toMinutes(remainingAfterHours)
  val remainingAfterMinutes = remainingAfterHours - TimeUnit.MINUTES.toSeconds(minutes)

  // a unit of three or more characters suppresses the smaller units
  fun tooLarge(value: String): Boolean {
    return value.length >= 3
  }

  val d = if (days < 1) "" else "${days}d"
  val h = if (tooLarge(d) || hours < 1) "" else "${hours}h"
  // Minutes appear only when days and hours together take under three characters. For example, 600
  // gives 10m, 3900 gives 1h 5m, and 36000 gives 10h.
  val m = if (tooLarge(d) || tooLarge(h) || tooLarge(d + h) || minutes < 1) "" else "${minutes}m"

  val time = "$d $h ${m}"
      .replace("  ", " ")
      .trim()

  // Zero, negative and sub-minute input all end here.
  if (time.isBlank()) {
    return null
  }

  return time
}
