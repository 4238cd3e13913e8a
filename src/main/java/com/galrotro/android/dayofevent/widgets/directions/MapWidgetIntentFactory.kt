/*
 * Builds an Intent that opens a venue in a map app. It uses a chooser over a geo URI when some
 * activity can handle that URI. Otherwise it falls back to a Google Maps web search URL. The
 * result is None when context is null or no activity resolves the final intent.
 */
package com.galrotro.android.dayofevent.widgets.directions

import android.content.Context
import android.content.Intent
import android.net.Uri
import arrow.core.Option
import arrow.core.none
import arrow.core.some
import com.galrotro.android.dayofevent.api.model.core.Venue
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.utilities.urlEncode

object MapWidgetIntentFactory {

    private const val GOOGLE_MAPS_WEB_URL = "https://www.google.com/maps/search"

    fun getMapIntent(context: Context?, data: WidgetsResponse.Widget.Directions.Data): Option<Intent> {
        return getMapIntent(context, data.location)
    }

    fun getMapIntent(context: Context?, venue: Venue): Option<Intent> {

        // Needs a context to query the package manager, so every check fails without one.
        val isValidIntent = { intent : Intent ->
            context != null && intent.resolveActivity(context.packageManager) != null
        }

        val venueName = venue.name.orEmpty().urlEncode()
        val latitude = venue.coordinates.lat
        val longitude = venue.coordinates.lon

        // For example, lat 1.5 and lon 2.5 give geo:1.5,2.5?q= followed by the encoded venue name.
        val geoUri = "geo:$latitude,$longitude?q=$venueName"
        val geoIntent = Intent(Intent.ACTION_VIEW, Uri.parse(geoUri))
        // A null context gives an empty chooser title instead of failing here.
        val headerText = context?.getString(R.string.sg_get_directions_chooser_header).orEmpty()

        val mapIntent = Intent.createChooser(geoIntent, headerText).run {
            // Falls back to a Google Maps web URL when no app can take the geo link.
            if (isValidIntent(geoIntent)) {
                this
            } else {
                // Collapse doubled slashes in the path only, keeping the scheme's "//"
                val webUrl = "$GOOGLE_MAPS_WEB_URL/" + "$venueName/@$latitude,$longitude".replace("//", "/")
                Intent(Intent.ACTION_VIEW, Uri.parse(webUrl))
            }
        }

        // Checks the chosen intent again, so the web fallback also yields None if no browser
        // resolves it.
        return if (isValidIntent(mapIntent)) mapIntent.some() else none()
    }
}
