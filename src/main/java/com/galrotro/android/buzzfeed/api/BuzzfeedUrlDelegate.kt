/*
 * Builds request URLs from an input: a head URL from prior content, and a nullable next URL from
 * the prior responses.
 */
package com.galrotro.android.buzzfeed.api

import com.galrotro.android.buzzfeed.model.BuzzfeedContentList
import com.galrotro.android.buzzfeed.model.BuzzfeedResponse

interface BuzzfeedUrlDelegate<Response : BuzzfeedResponse, Input> {
    fun getHeadUrl(input: Input, priorOutput: BuzzfeedContentList<*, *>): String

    fun getNextUrl(input: Input, priorResponses: List<Response>): String?
}
