/*
 * Turns a failure description into a user-facing message. It uses caller-supplied string resources
 * for timeouts and generic failures, and the API's own text otherwise.
 */
package com.galrotro.domain.view.extensions

import android.content.Context

import androidx.annotation.StringRes

import com.galrotro.domain.common.presentation.GalroTroApiFailureProps
import com.galrotro.domain.common.presentation.GalroTroApiFailureProps.Props

fun GalroTroApiFailureProps.decodeToVerboseMessage(
    context: Context,
    @StringRes onTimeoutRes: Int,
    @StringRes onGenericRes: Int
): String {
    return when (val props = failureProps) {
        Props.Timeout -> context.getString(onTimeoutRes)
        Props.Generic -> context.getString(onGenericRes)
        is Props.ApiDriven -> {
            // When the API error gives a null message, the generic resource is used instead, so
            // the result is never null.
            props.apiError.verboseMessageOrMessageIfEmpty
                ?: context.getString(onGenericRes)
        }
    }
}
