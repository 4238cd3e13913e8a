/*
 * Couples one response with a map of controller implementations keyed by string, so each response
 * carries its own controllers.
 */
package com.galrotro.android.buzzfeed.api.model

import com.galrotro.android.buzzfeed.api.BuzzfeedInternalControllerImpl
import com.galrotro.android.buzzfeed.model.BuzzfeedResponse

internal data class ResponseWithControllers<Response : BuzzfeedResponse, Input : Any, State : Any>(
    val response: Response,
    val controllers: Map<String, BuzzfeedInternalControllerImpl<Response, Input, State>>,
)
