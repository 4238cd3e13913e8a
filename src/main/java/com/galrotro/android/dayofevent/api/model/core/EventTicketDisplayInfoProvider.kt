/*
 * Resolves a ticket's active layout from layouts, then picks that layout's colors and images from
 * layoutStyles, defaulting to Colors() and Images() when absent.
 */
package com.galrotro.android.dayofevent.api.model.core

import android.os.Parcelable

interface EventTicketDisplayInfoProvider : Parcelable {
  val shortTitle: TitleMetadata?
  val title: TitleMetadata?
  val meta: List<MetaItem>?
  val layouts: EventTicketLayout?
  val layoutStyles: EventTicketLayoutStyles?

  val layout: EventTicketDisplayInfoLayout
    get() = layouts?.primary ?: EventTicketDisplayInfoLayout.UNKNOWN

  val colors: Colors
    get() {
      // A null style or null colors for the chosen layout also falls back to Colors().
      return when (layout) {
        EventTicketDisplayInfoLayout.PERFORMER_IMAGE -> layoutStyles?.performerImage?.colors
        EventTicketDisplayInfoLayout.LAYERED_IMAGE -> layoutStyles?.layeredImage?.colors
        EventTicketDisplayInfoLayout.TWO_LOGO -> layoutStyles?.twoLogo?.colors
        EventTicketDisplayInfoLayout.NO_IMAGE -> layoutStyles?.noImage?.colors
        // Reached only when layouts is null: primary skips UNKNOWN, so a list of only UNKNOWN
        // yields NO_IMAGE.
        EventTicketDisplayInfoLayout.UNKNOWN -> null
      } ?: Colors()
    }

  val images: Images
    get() {
      // Same lookup as colors, falling back to Images().
      return when (layout) {
        EventTicketDisplayInfoLayout.PERFORMER_IMAGE -> layoutStyles?.performerImage?.images
        EventTicketDisplayInfoLayout.TWO_LOGO -> layoutStyles?.twoLogo?.images
        EventTicketDisplayInfoLayout.NO_IMAGE -> layoutStyles?.noImage?.images
        EventTicketDisplayInfoLayout.LAYERED_IMAGE -> layoutStyles?.layeredImage?.images
        EventTicketDisplayInfoLayout.UNKNOWN -> null
      } ?: Images()
    }
}
