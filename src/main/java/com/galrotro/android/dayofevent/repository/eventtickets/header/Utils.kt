/*
 * Picks the URL for a header image type out of Images, or returns null when that image or a
 * matching layer is absent.
 */
package com.galrotro.android.dayofevent.repository.eventtickets.header

import android.content.Context
import com.galrotro.android.dayofevent.api.model.core.Images
import com.galrotro.android.plotServiceUrl
import com.galrotro.android.ui.utilities.dpToPx

public fun Images.urlForType(context: Context, type: HeaderImageType, zIndex: Float? = null): String? = when (type) {
  is HeaderImageType.Performer -> {
    if (type.usePlotService) {
      // Resizes the performer image through the plot service to 328 by 344 dp, converted to
      // pixels.
      performerImage
        ?.let { it.plotServiceUrl(328.dpToPx(context), 344.dpToPx(context)) }
    } else {
      performerImage
    }
  }

  HeaderImageType.Compact -> compactImage
  HeaderImageType.FlattenedLayeredImage -> flattenedImage
  // With the default null zIndex, this matches only a layer whose zIndex is null.
  HeaderImageType.LayeredImage -> layers?.find { it.zIndex == zIndex }?.url
  HeaderImageType.Primary -> primaryLogo
  HeaderImageType.Secondary -> secondaryLogo
}
