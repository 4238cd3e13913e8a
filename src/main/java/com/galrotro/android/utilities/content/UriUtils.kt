@file:JvmName("UriUtils")

package com.galrotro.android.utilities.content

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * Will take any query parameters that exist on the activity's current intent and append them to the existing Uri.
 */
fun Uri.withQueryParametersFromIntent(activity: Activity): Uri {
  return withQueryParametersFromIntentData(activity.intent)
}

/**
 * if [intent] has data, it will then append the new intent's query params onto the base uri and return that
 * if [intent] does not have data, it returns just the base uri
 */
fun Uri.withQueryParametersFromIntentData(intent: Intent): Uri {
  // With no intent data the receiver is returned as is, not rebuilt.
  return intent.data?.let { withQueryParametersFrom(it) } ?: this
}

/**
 * Takes two URIs and merges them keeping the booty in (so you can easily navigate to deeplinks with
 * your original query strings). It doesn't replace existing parameters but appends the new ones
 * (i.e. if base uri query is "i=borrow" and then the new one is "i=steal&too=much" resulting uri = "i=borrow&i=steal&too=much" )
 */
fun Uri.withQueryParametersFrom(uri: Uri?): Uri {
  // Only the first value of each repeated parameter in uri is copied, since getQueryParameter
  // returns one value per name; existing parameters are kept and duplicates appended.
  return buildUpon().also { builder ->
    uri?.queryParameterNames?.forEach { name ->
      builder.appendQueryParameter(name, uri.getQueryParameter(name))
    }
  }.build()
}
